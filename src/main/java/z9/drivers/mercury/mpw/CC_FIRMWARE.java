/*
 * Mirrors a native structure of one short followed by an inline 200-byte array for passing through
 * JNA. The value constructor requires exactly 200 bytes, since that length sets the native size.
 * The Pointer constructor wraps existing native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FIRMWARE extends Structure<CC_FIRMWARE, CC_FIRMWARE.ByValue, CC_FIRMWARE.ByReference> {
	public CC_FIRMWARE() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Native order puts scp_number at offset 0 and file_name at offset 2.
		return Arrays.asList(new String[] { "scp_number", "file_name" });
	}

	public CC_FIRMWARE(final short scp_number, final byte[] file_name) {
		super();
		this.scp_number = scp_number;
		// this.file_name is the 200-byte default at this point, so a shorter array such as 12
		// bytes throws instead of being padded.
		if (file_name.length != this.file_name.length)
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array becomes the field as is, without being copied.
		this.file_name = file_name;
	}

	public CC_FIRMWARE(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_FIRMWARE implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_FIRMWARE implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_FIRMWARE newInstance() {
		return new CC_FIRMWARE();
	}

	public static CC_FIRMWARE[] newArray(final int arrayLength) {
		return Structure.newArray(CC_FIRMWARE.class, arrayLength);
	}

	public byte file_name[] = new byte[200];

	/// <summary>Device's ID</summary>
	public short scp_number;
}
