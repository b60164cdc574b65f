/*
 * Mirrors a native structure of a short, an int and a short for JNA to copy to and from native
 * memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_USELIMIT extends Structure<CC_USELIMIT, CC_USELIMIT.ByValue, CC_USELIMIT.ByReference> {
	public short scp_number;
	/**
	 * With 4-byte int alignment this field sits at offset 4, not 2, which leaves two padding bytes
	 * after scp_number. new_limit follows at 8, and the size rounds up to 12.
	 */
	public int cardholder_id;
	public short new_limit;

	public CC_USELIMIT() {
	}

	/**
	 * The id is a signed 32-bit int here, and the short arguments need explicit narrowing from int
	 * literals.
	 */
	public CC_USELIMIT(short scp_number, int cardholder_id, short new_limit) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
		this.new_limit = new_limit;
	}

	public CC_USELIMIT(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_USELIMIT.ByReference newByReference() {
		return new CC_USELIMIT.ByReference();
	}

	@Override
	protected CC_USELIMIT.ByValue newByValue() {
		return new CC_USELIMIT.ByValue();
	}

	@Override
	protected CC_USELIMIT newInstance() {
		return new CC_USELIMIT();
	}

	public static CC_USELIMIT[] newArray(final int arrayLength) {
		return Structure.newArray(CC_USELIMIT.class, arrayLength);
	}

	public static class ByReference extends CC_USELIMIT implements Structure.ByReference {
	}

	public static class ByValue extends CC_USELIMIT implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id", "new_limit");
	}
};
