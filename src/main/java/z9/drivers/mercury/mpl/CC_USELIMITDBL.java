/*
 * Mirrors a native structure of a short, a double and a short for JNA to marshal. It carries the
 * same three field names as the int and 64-bit variants and differs only in cardholder_id's type.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_USELIMITDBL extends Structure<CC_USELIMITDBL, CC_USELIMITDBL.ByValue, CC_USELIMITDBL.ByReference> {
	public short scp_number;
	/**
	 * The 8-byte double needs alignment padding after scp_number, and how much depends on the
	 * platform alignment rule JNA applies. Whole numbers stored here are exact only up to 2^53.
	 */
	public double cardholder_id;
	public short new_limit;

	public CC_USELIMITDBL() {
	}

	public CC_USELIMITDBL(short scp_number, double cardholder_id, short new_limit) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
		this.new_limit = new_limit;
	}

	public CC_USELIMITDBL(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_USELIMITDBL.ByReference newByReference() {
		return new CC_USELIMITDBL.ByReference();
	}

	@Override
	protected CC_USELIMITDBL.ByValue newByValue() {
		return new CC_USELIMITDBL.ByValue();
	}

	@Override
	protected CC_USELIMITDBL newInstance() {
		return new CC_USELIMITDBL();
	}

	public static CC_USELIMITDBL[] newArray(final int arrayLength) {
		return Structure.newArray(CC_USELIMITDBL.class, arrayLength);
	}

	public static class ByReference extends CC_USELIMITDBL implements Structure.ByReference {
	}

	public static class ByValue extends CC_USELIMITDBL implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id", "new_limit");
	}
};
