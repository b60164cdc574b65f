/*
 * Maps a native record of a 16-bit value, a C double and another 16-bit value for JNA, which moves
 * the fields to and from native memory in the listed order.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_USELIMITDBL extends com.ochafik.lang.jnaerator.runtime.Structure<CC_USELIMITDBL, CC_USELIMITDBL.ByValue, CC_USELIMITDBL.ByReference> {

	public short scp_number;
	/**
	 * A double holds whole numbers exactly only up to 2^53, so larger ids would not round-trip
	 * unchanged.
	 */
	public double cardholder_id;
	public short new_limit;

	public CC_USELIMITDBL() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Where doubles align to 8 bytes, scp_number sits at 0 and six padding bytes follow.
		// cardholder_id is at 8 and new_limit at 16, rounded up to a 24-byte record.
		return Arrays.asList("scp_number", "cardholder_id", "new_limit");
	}

	public CC_USELIMITDBL(final short scp_number, final double cardholder_id, final short new_limit) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
		this.new_limit = new_limit;
	}

	public CC_USELIMITDBL(final Pointer peer) {
		super(peer);
	}

	protected CC_USELIMITDBL.ByReference newByReference() {
		return new CC_USELIMITDBL.ByReference();
	}

	protected CC_USELIMITDBL.ByValue newByValue() {
		return new CC_USELIMITDBL.ByValue();
	}

	protected CC_USELIMITDBL newInstance() {
		return new CC_USELIMITDBL();
	}

	public static CC_USELIMITDBL[] newArray(final int arrayLength) {
		return (CC_USELIMITDBL[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_USELIMITDBL.class, arrayLength);
	}

	public static class ByReference extends CC_USELIMITDBL implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_USELIMITDBL implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
