/*
 * Maps a native record of a 16-bit value, an id of MpwLibrary's _int64 type and another 16-bit
 * value, laid out by JNA in the listed order.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_USELIMITI64 extends com.ochafik.lang.jnaerator.runtime.Structure<CC_USELIMITI64, CC_USELIMITI64.ByValue, CC_USELIMITI64.ByReference> {

	public short scp_number;
	/**
	 * The size and alignment of MpwLibrary._int64 decide both the offset of new_limit and the
	 * record's total size.
	 */
	public MpwLibrary._int64 cardholder_id;
	public short new_limit;

	public CC_USELIMITI64() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id", "new_limit");
	}

	public CC_USELIMITI64(final short scp_number, final MpwLibrary._int64 cardholder_id, final short new_limit) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
		this.new_limit = new_limit;
	}

	/**
	 * Adopts the native memory at peer rather than allocating new memory. Nothing in this
	 * constructor reads that memory into the fields.
	 */
	public CC_USELIMITI64(final Pointer peer) {
		super(peer);
	}

	protected CC_USELIMITI64.ByReference newByReference() {
		return new CC_USELIMITI64.ByReference();
	}

	protected CC_USELIMITI64.ByValue newByValue() {
		return new CC_USELIMITI64.ByValue();
	}

	protected CC_USELIMITI64 newInstance() {
		return new CC_USELIMITI64();
	}

	public static CC_USELIMITI64[] newArray(final int arrayLength) {
		return (CC_USELIMITI64[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_USELIMITI64.class, arrayLength);
	}

	public static class ByReference extends CC_USELIMITI64 implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_USELIMITI64 implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
