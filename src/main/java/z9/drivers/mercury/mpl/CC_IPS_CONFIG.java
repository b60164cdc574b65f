/*
 * A native configuration record of five shorts, two inline short arrays, four more shorts and a
 * trailing int, which JNA copies field by field in the listed order. There is no field
 * constructor: callers set the public fields one by one after construction and before the record
 * is written.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_CONFIG extends Structure<CC_IPS_CONFIG, CC_IPS_CONFIG.ByValue, CC_IPS_CONFIG.ByReference> {

	public short nScpId;
	public short nIpsNumber;
	public short nIpsDfltState;
	public short nEntryDelay;
	public short nExitDelay;
	/**
	 * Sixteen shorts (32 bytes) stored inline, starting at offset 10 right after nExitDelay.
	 */
	public short[] nIpsProc = new short[16];
	/**
	 * Eight shorts (16 bytes) stored inline at offset 42. Both arrays must keep their lengths,
	 * because JNA sizes the record from them.
	 */
	public short[] nArgList = new short[8];
	public short nSiaReporting;
	public short nSiaAccountId;
	public short nSiaAccountIdAlt;
	public short nSiaGroupNum;
	/**
	 * This int follows 66 bytes of shorts. Under natural alignment JNA adds 2 padding bytes, so it
	 * starts at offset 68 and the record is 72 bytes.
	 */
	public int nSiaTimeout;

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nIpsNumber", "nIpsDfltState", "nEntryDelay", "nExitDelay",
			"nIpsProc", "nArgList", "nSiaReporting", "nSiaAccountId", "nSiaAccountIdAlt", "nSiaGroupNum",
			"nSiaTimeout");
	}

	public CC_IPS_CONFIG() {
	}

	/**
	 * Maps this record onto native memory already at peer instead of allocating a new block.
	 */
	public CC_IPS_CONFIG(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_IPS_CONFIG implements Structure.ByReference {
	};
	public static class ByValue extends CC_IPS_CONFIG implements Structure.ByValue {
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_IPS_CONFIG newInstance() {
		return new CC_IPS_CONFIG();
	}

	/**
	 * The cast is needed because the base helper returns a generic Structure array.
	 */
	public static CC_IPS_CONFIG[] newArray(int arrayLength) {
		return (CC_IPS_CONFIG[]) Structure.newArray(CC_IPS_CONFIG.class, arrayLength);
	}
}
