/*
 * Maps a native record of a 16-bit value, a C long and another 16-bit value for JNA, with marker
 * subclasses for passing by pointer or by value and a factory for arrays of the record.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_USELIMIT extends com.ochafik.lang.jnaerator.runtime.Structure<CC_USELIMIT, CC_USELIMIT.ByValue, CC_USELIMIT.ByReference> {

	public short scp_number;
	/**
	 * NativeLong takes the size of the platform's C long: 4 bytes on Windows and 32-bit systems,
	 * and 8 on 64-bit Unix-like systems.
	 */
	public com.sun.jna.NativeLong cardholder_id;
	public short new_limit;

	public CC_USELIMIT() {
		super();
	}

	protected List<?> getFieldOrder() {
		// With a 4-byte long, default alignment puts scp_number at 0, two padding bytes,
		// cardholder_id at 4 and new_limit at 8, for 12 bytes in all.
		return Arrays.asList("scp_number", "cardholder_id", "new_limit");
	}

	public CC_USELIMIT(final short scp_number, final com.sun.jna.NativeLong cardholder_id, final short new_limit) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
		this.new_limit = new_limit;
	}

	public CC_USELIMIT(final Pointer peer) {
		super(peer);
	}

	protected CC_USELIMIT.ByReference newByReference() {
		return new CC_USELIMIT.ByReference();
	}

	protected CC_USELIMIT.ByValue newByValue() {
		return new CC_USELIMIT.ByValue();
	}

	protected CC_USELIMIT newInstance() {
		return new CC_USELIMIT();
	}

	public static CC_USELIMIT[] newArray(final int arrayLength) {
		return (CC_USELIMIT[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_USELIMIT.class, arrayLength);
	}

	public static class ByReference extends CC_USELIMIT implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_USELIMIT implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
