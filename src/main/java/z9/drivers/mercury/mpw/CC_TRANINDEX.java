/*
 * JNA mapping of a native struct holding a short scp_number followed by a C long tran_index.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRANINDEX extends Structure<CC_TRANINDEX, CC_TRANINDEX.ByValue, CC_TRANINDEX.ByReference> {
	public CC_TRANINDEX() {
		super();
	}
	public short scp_number;
	/**
	 * Under default alignment, tran_index starts after padding: at offset 4 for a 4-byte C long or
	 * 8 for an 8-byte one, giving totals of 8 or 16 bytes.
	 */
	public NativeLong tran_index;
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "tran_index");
	}
	public CC_TRANINDEX(short scp_number, NativeLong tran_index) {
		super();
		this.scp_number = scp_number;
		this.tran_index = tran_index;
	}
	/**
	 * Wraps native memory at peer instead of allocating new memory.
	 */
	public CC_TRANINDEX(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_TRANINDEX newInstance() { return new CC_TRANINDEX(); }
	public static CC_TRANINDEX[] newArray(int arrayLength) {
		return Structure.newArray(CC_TRANINDEX.class, arrayLength);
	}
	public static class ByReference extends CC_TRANINDEX implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TRANINDEX implements Structure.ByValue {
		
	};
}
