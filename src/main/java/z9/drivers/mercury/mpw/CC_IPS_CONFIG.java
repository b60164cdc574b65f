/*
 * Gathers a native configuration record: five shorts, an inline 16-short nIpsProc array, an inline
 * 8-short nArgList array, four more shorts, and a platform-sized nSiaTimeout at the end. There is
 * no all-fields constructor. Callers either create an empty instance and assign fields one by one,
 * or wrap existing memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_CONFIG extends Structure<CC_IPS_CONFIG, CC_IPS_CONFIG.ByValue, CC_IPS_CONFIG.ByReference > {
	public short nScpId;
	public short nIpsNumber;
	public short nIpsDfltState;
	public short nEntryDelay;
	public short nExitDelay;
	/**
	 * The 16-element initializer fixes how many shorts sit inline; no constructor here checks the
	 * length of a replacement array.
	 */
	public short nIpsProc[] = new short[16];
	/**
	 * Eight inline shorts immediately after the 16 of nIpsProc.
	 */
	public short nArgList[] = new short[8];
	public short nSiaReporting;
	public short nSiaAccountId;
	public short nSiaAccountIdAlt;
	public short nSiaGroupNum;
	/**
	 * Placed last, so its platform-dependent width changes only the record's total size, not the
	 * offsets of the fields before it.
	 */
	public NativeLong nSiaTimeout;
	public CC_IPS_CONFIG() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Twelve names in native order; each array entry counts as a single name covering all its
		// elements.
		return Arrays.asList("nScpId", "nIpsNumber", "nIpsDfltState", "nEntryDelay", "nExitDelay", "nIpsProc", "nArgList", "nSiaReporting", "nSiaAccountId", "nSiaAccountIdAlt", "nSiaGroupNum", "nSiaTimeout");
	}
	public CC_IPS_CONFIG(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IPS_CONFIG.ByReference newByReference() {
		return new CC_IPS_CONFIG.ByReference();
	}
	@Override
	protected CC_IPS_CONFIG.ByValue newByValue() {
		return new CC_IPS_CONFIG.ByValue();
	}
	@Override
	protected CC_IPS_CONFIG newInstance() {
		return new CC_IPS_CONFIG();
	}
	public static CC_IPS_CONFIG[] newArray(int arrayLength) {
		return (CC_IPS_CONFIG[]) Structure.newArray(CC_IPS_CONFIG.class, arrayLength);
	}
	public static class ByReference extends CC_IPS_CONFIG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IPS_CONFIG implements Structure.ByValue {
		
	};
}
