/*
 * A native record of six shorts, 12 bytes with no padding, that JNA passes to C code in the order
 * nScpId, nIpsNumber, nCommand, nArg1, nArg2, nArg3. ByValue and ByReference pick how it is
 * passed, and newArray builds several records in one call.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_SET extends Structure<CC_IPS_SET, CC_IPS_SET.ByValue, CC_IPS_SET.ByReference> {

	public short nScpId;
	public short nIpsNumber;
	public short nCommand;
	public short nArg1;
	public short nArg2;
	public short nArg3;

	protected List<?> getFieldOrder() {
		// This list fixes offsets 0 through 10 in steps of 2. A name missing from it or misspelled
		// makes JNA fail when it computes the layout.
		return Arrays.asList("nScpId", "nIpsNumber", "nCommand", "nArg1", "nArg2", "nArg3");
	}

	/**
	 * All six fields start at zero, so any argument left unset goes to native code as 0.
	 */
	public CC_IPS_SET() {
	}

	/**
	 * No check ties the arguments to the command: all six values are stored exactly as given.
	 */
	public CC_IPS_SET(short nScpId, short nIpsNumber, short nCommand, short nArg1, short nArg2, short nArg3) {
		this.nScpId = nScpId;
		this.nIpsNumber = nIpsNumber;
		this.nCommand = nCommand;
		this.nArg1 = nArg1;
		this.nArg2 = nArg2;
		this.nArg3 = nArg3;
	}

	/**
	 * Maps this record onto native memory already at peer instead of allocating a new block.
	 */
	public CC_IPS_SET(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_IPS_SET implements Structure.ByReference {
	};
	public static class ByValue extends CC_IPS_SET implements Structure.ByValue {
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
	protected CC_IPS_SET newInstance() {
		return new CC_IPS_SET();
	}

	/**
	 * The cast is needed because the base helper returns a generic Structure array.
	 */
	public static CC_IPS_SET[] newArray(int arrayLength) {
		return (CC_IPS_SET[]) Structure.newArray(CC_IPS_SET.class, arrayLength);
	}
}
