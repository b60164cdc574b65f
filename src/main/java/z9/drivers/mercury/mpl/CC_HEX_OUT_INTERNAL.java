/*
 * Describes, for JNA, a native structure of two 16-bit fields followed by a 2048-byte buffer, 2052
 * bytes in all. The constructors allocate it or map it onto existing native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HEX_OUT_INTERNAL extends Structure<CC_HEX_OUT_INTERNAL, CC_HEX_OUT_INTERNAL.ByValue, CC_HEX_OUT_INTERNAL.ByReference > {
	public short scp_number;
	public short data_len;
	public byte[] data = new byte[2048];
	public CC_HEX_OUT_INTERNAL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "data_len", "data");
	}
	public CC_HEX_OUT_INTERNAL(short scp_number, short data_len, byte data[]) {
		super();
		this.scp_number = scp_number;
		// data_len is stored as given. Nothing here checks it against the 2048-byte buffer, so any
		// bound on it must hold at the caller.
		this.data_len = data_len;
		// The buffer must always be exactly 2048 bytes, even when data_len counts fewer, because
		// the native size is fixed. For example, 10 bytes of content still go in a 2048-element
		// array.
		if (data.length != this.data.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.data = data;
	}
	public CC_HEX_OUT_INTERNAL(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected CC_HEX_OUT_INTERNAL newInstance() {
		return new CC_HEX_OUT_INTERNAL();
	}
	public static CC_HEX_OUT_INTERNAL[] newArray(int arrayLength) {
		return (CC_HEX_OUT_INTERNAL[]) Structure.newArray(CC_HEX_OUT_INTERNAL.class, arrayLength);
	}
	public static class ByReference extends CC_HEX_OUT_INTERNAL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_HEX_OUT_INTERNAL implements Structure.ByValue {
		
	};
}
