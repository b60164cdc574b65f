/*
 * Mirrors a native structure of two shorts, scp_number then file_type, four bytes in all, for
 * passing to native code through JNA.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FS_FILE_INFO extends Structure<CC_FS_FILE_INFO, CC_FS_FILE_INFO.ByValue, CC_FS_FILE_INFO.ByReference> {
	public CC_FS_FILE_INFO() {
		super();
	}

	protected List<?> getFieldOrder() {
		// scp_number sits at offset 0 and file_type at 2, even though file_type is declared first
		// below.
		return Arrays.asList(new String[] { "scp_number", "file_type" });
	}

	public CC_FS_FILE_INFO(final short scp_number, final short file_type) {
		super();
		this.scp_number = scp_number;
		this.file_type = file_type;
	}

	/**
	 * Maps existing native memory at peer instead of allocating.
	 */
	public CC_FS_FILE_INFO(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_FS_FILE_INFO implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_FS_FILE_INFO implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_FS_FILE_INFO newInstance() {
		return new CC_FS_FILE_INFO();
	}

	/**
	 * Returns arrayLength structures packed into one four-bytes-per-entry block.
	 */
	public static CC_FS_FILE_INFO[] newArray(final int arrayLength) {
		return Structure.newArray(CC_FS_FILE_INFO.class, arrayLength);
	}

	public short file_type;

	/// <summary>Device's ID</summary>
	public short scp_number;
}
