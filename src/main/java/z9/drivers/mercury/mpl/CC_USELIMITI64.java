/*
 * Mirrors a native structure of a short, a 64-bit integer and a short for JNA to copy to and from
 * native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_USELIMITI64 extends Structure<CC_USELIMITI64, CC_USELIMITI64.ByValue, CC_USELIMITI64.ByReference> {
	public short scp_number;
	/**
	 * A Java long maps to a 64-bit native integer, so this field takes eight bytes. It is aligned
	 * by the platform rule JNA applies, which can add padding after scp_number and after
	 * new_limit.
	 */
	public long cardholder_id;
	public short new_limit;

	public CC_USELIMITI64() {
	}

	public CC_USELIMITI64(short scp_number, long cardholder_id, short new_limit) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
		this.new_limit = new_limit;
	}

	public CC_USELIMITI64(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_USELIMITI64.ByReference newByReference() {
		return new CC_USELIMITI64.ByReference();
	}

	@Override
	protected CC_USELIMITI64.ByValue newByValue() {
		return new CC_USELIMITI64.ByValue();
	}

	@Override
	protected CC_USELIMITI64 newInstance() {
		return new CC_USELIMITI64();
	}

	public static CC_USELIMITI64[] newArray(final int arrayLength) {
		return Structure.newArray(CC_USELIMITI64.class, arrayLength);
	}

	public static class ByReference extends CC_USELIMITI64 implements Structure.ByReference {
	}

	public static class ByValue extends CC_USELIMITI64 implements Structure.ByValue {
	}

	/**
	 * The names match the other use-limit variants, and this list places the id between the two
	 * shorts.
	 */
	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id", "new_limit");
	}
};
