/*
 * Mirrors a native structure of two shorts followed by three inline byte arrays of 256, 256 and
 * 129 bytes for JNA calls. The value constructor checks each array against its preset length
 * before storing it, because those lengths define the native layout. The Pointer constructor maps
 * existing memory instead of allocating. ByReference and ByValue choose pointer or copy passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FILETRANSFER extends Structure<CC_FILETRANSFER, CC_FILETRANSFER.ByValue, CC_FILETRANSFER.ByReference> {
	public CC_FILETRANSFER() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Native order is scp_number, file_type, then src_file, dest_file and filePass back to
		// back: 4 bytes of shorts, then 256 + 256 + 129 = 641 bytes of array data.
		return Arrays.asList(new String[] { "scp_number", "file_type", "src_file", "dest_file", "filePass" });
	}

	public CC_FILETRANSFER(final short scp_number, final short file_type, final byte[] src_file, final byte[] dest_file, final byte[] filePass) {
		super();
		this.scp_number = scp_number;
		this.file_type = file_type;
		// The arrays are checked one at a time in native order, and the first mismatch throws with
		// that field's name. For example, a 256-byte src_file with a 255-byte dest_file fails with
		// the dest_file message.
		if (src_file.length != this.src_file.length)
			throw new IllegalArgumentException("Wrong array size (src_file) !");
		this.src_file = src_file;
		if (dest_file.length != this.dest_file.length)
			throw new IllegalArgumentException("Wrong array size (dest_file) !");
		this.dest_file = dest_file;
		if (filePass.length != this.filePass.length)
			throw new IllegalArgumentException("Wrong array size (filePass) !");
		this.filePass = filePass;
	}

	public CC_FILETRANSFER(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_FILETRANSFER implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_FILETRANSFER implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_FILETRANSFER newInstance() {
		return new CC_FILETRANSFER();
	}

	public static CC_FILETRANSFER[] newArray(final int arrayLength) {
		return Structure.newArray(CC_FILETRANSFER.class, arrayLength);
	}

	public short file_type;

	public byte dest_file[] = new byte[256];

	/**
	 * 129 bytes, not 256, so a filePass argument must be exactly this long.
	 */
	public byte filePass[] = new byte[129];

	public byte src_file[] = new byte[256];

	/// <summary>Device's ID</summary>
	public short scp_number;
}
