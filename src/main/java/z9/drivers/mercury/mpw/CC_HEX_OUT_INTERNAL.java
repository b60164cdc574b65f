/*
 * Mirrors a native structure of two shorts followed by an inline 2048-byte array for JNA calls.
 * The value constructor requires exactly 2048 bytes because that length sets the native size. The
 * Pointer constructor maps existing native memory instead.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HEX_OUT_INTERNAL extends Structure<CC_HEX_OUT_INTERNAL, CC_HEX_OUT_INTERNAL.ByValue, CC_HEX_OUT_INTERNAL.ByReference> {
	public CC_HEX_OUT_INTERNAL() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Native order: scp_number at 0, data_len at 2, data from 4 through 2051.
		return Arrays.asList(new String[] { "scp_number", "data_len", "data" });
	}

	public CC_HEX_OUT_INTERNAL(final short scp_number, final short data_len, final byte[] data) {
		super();
		this.scp_number = scp_number;
		this.data_len = data_len;
		// Only the array's length is checked; data_len is stored as given, so sending 10
		// meaningful bytes still needs a 2048-byte array.
		if (data.length != this.data.length)
			throw new IllegalArgumentException("Wrong array size !");
		this.data = data;
	}

	public CC_HEX_OUT_INTERNAL(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_HEX_OUT_INTERNAL implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_HEX_OUT_INTERNAL implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_HEX_OUT_INTERNAL newInstance() {
		return new CC_HEX_OUT_INTERNAL();
	}

	public static CC_HEX_OUT_INTERNAL[] newArray(final int arrayLength) {
		return Structure.newArray(CC_HEX_OUT_INTERNAL.class, arrayLength);
	}

	/**
	 * 2048 bytes inline, making this the largest structure here.
	 */
	public byte data[] = new byte[2048];

	public short data_len;

	/// <summary>Device's ID</summary>
	public short scp_number;
}
