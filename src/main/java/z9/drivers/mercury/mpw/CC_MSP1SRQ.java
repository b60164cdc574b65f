/*
 * Wraps a single 16-bit scp_number as a JNA structure, so native code can receive it as a two-byte
 * struct, either by pointer through ByReference or inline through ByValue.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MSP1SRQ
		extends
			Structure<CC_MSP1SRQ, CC_MSP1SRQ.ByValue, CC_MSP1SRQ.ByReference> {
	public short scp_number;

	public CC_MSP1SRQ() {
		super();
	}

	protected List<?> getFieldOrder() {
		// The single entry must match the field name exactly, or JNA cannot map the structure.
		return Arrays.asList("scp_number");
	}

	public CC_MSP1SRQ(short scp_number) {
		super();
		this.scp_number = scp_number;
	}

	public CC_MSP1SRQ(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_MSP1SRQ
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_MSP1SRQ
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_MSP1SRQ.ByReference newByReference() {
		return new CC_MSP1SRQ.ByReference();
	}

	@Override
	protected CC_MSP1SRQ.ByValue newByValue() {
		return new CC_MSP1SRQ.ByValue();
	}

	@Override
	protected CC_MSP1SRQ newInstance() {
		return new CC_MSP1SRQ();
	}

	/**
	 * Returns arrayLength of these two-byte records packed back to back in one native block.
	 */
	public static CC_MSP1SRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_MSP1SRQ.class, arrayLength);
	}

}
