/*
 * Describes a native record of two 16-bit shorts, scp_number and oem_code, which JNA marshals in
 * declared order as four bytes with no padding.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_OEMCODE
		extends
			Structure<CC_OEMCODE, CC_OEMCODE.ByValue, CC_OEMCODE.ByReference> {
	public short scp_number, oem_code;

	public CC_OEMCODE() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "oem_code");
	}

	public CC_OEMCODE(short scp_number, short oem_code) {
		super();
		this.scp_number = scp_number;
		this.oem_code = oem_code;
	}

	/**
	 * Overlays existing native memory at peer instead of allocating, so the record reflects
	 * whatever bytes that block holds once JNA reads it.
	 */
	public CC_OEMCODE(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_OEMCODE
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_OEMCODE
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_OEMCODE.ByReference newByReference() {
		return new CC_OEMCODE.ByReference();
	}

	@Override
	protected CC_OEMCODE.ByValue newByValue() {
		return new CC_OEMCODE.ByValue();
	}

	@Override
	protected CC_OEMCODE newInstance() {
		return new CC_OEMCODE();
	}

	/**
	 * Allocates arrayLength four-byte records back to back in one block.
	 */
	public static CC_OEMCODE[] newArray(int arrayLength) {
		return Structure.newArray(CC_OEMCODE.class, arrayLength);
	}

}
