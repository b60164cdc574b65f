/*
 * Mirrors a native structure of three 16-bit fields, six bytes at offsets 0, 2 and 4, for JNA to
 * marshal.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UNLOCK_EL extends Structure<CC_UNLOCK_EL, CC_UNLOCK_EL.ByValue, CC_UNLOCK_EL.ByReference> {
	public short scp_number;
	public short acr_number;
	public short floor;

	public CC_UNLOCK_EL() {
	}

	public CC_UNLOCK_EL(short scp_number, short acr_number, short floor) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.floor = floor;
	}

	public CC_UNLOCK_EL(Pointer peer) {
		super(peer);
	}

	/**
	 * These three factory overrides give the JNAerator Structure base new instances of the exact
	 * by-reference, by-value or plain kind of this type.
	 */
	@Override
	protected CC_UNLOCK_EL.ByReference newByReference() {
		return new CC_UNLOCK_EL.ByReference();
	}

	@Override
	protected CC_UNLOCK_EL.ByValue newByValue() {
		return new CC_UNLOCK_EL.ByValue();
	}

	@Override
	protected CC_UNLOCK_EL newInstance() {
		return new CC_UNLOCK_EL();
	}

	public static CC_UNLOCK_EL[] newArray(final int arrayLength) {
		return Structure.newArray(CC_UNLOCK_EL.class, arrayLength);
	}

	public static class ByReference extends CC_UNLOCK_EL implements Structure.ByReference {
	}

	/**
	 * This marker subclass passes the six bytes inline, as a copy, rather than as a pointer.
	 */
	public static class ByValue extends CC_UNLOCK_EL implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "floor");
	}
};
