package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeFileDownloadStatus.
 */
public class tagTypeFileDownloadStatus extends Structure<tagTypeFileDownloadStatus, tagTypeFileDownloadStatus.ByValue, tagTypeFileDownloadStatus.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// Both fields are bytes, so no padding arises. fileType sits at offset 0 and fileName at 1
		// through 101, for 102 bytes in all.
		return Arrays.asList("fileType", "fileName");
	}
	
	/** The file type. */
	public byte fileType;
	
	/** The file name. */
	public byte[] fileName = new byte[101];

	/**
	 * Instantiates a new tag type file download status.
	 */
	public tagTypeFileDownloadStatus() {
		super();
	}

	/**
	 * Instantiates a new tag type file download status.
	 *
	 * @param fileType the file type
	 * @param fileName the file name
	 */
	public tagTypeFileDownloadStatus(byte fileType, byte fileName[]) {
		super();
		this.fileType = fileType;
		// fileName must be exactly the 101 bytes JNA reserves for it. A shorter name has to be
		// placed in a 101-byte array by the caller. A null argument fails with
		// NullPointerException.
		if (fileName.length != this.fileName.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Kept by reference, so the caller's array and this field stay shared.
		this.fileName = fileName;
	}

	/**
	 * Instantiates a new tag type file download status.
	 *
	 * @param peer the peer
	 */
	public tagTypeFileDownloadStatus(Pointer peer) {
		// Uses the native memory at peer instead of allocating; that memory must outlive this
		// object.
		super(peer);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeFileDownloadStatus implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeFileDownloadStatus implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type file download status. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type file download status. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type file download status
	 */
	@Override
	protected tagTypeFileDownloadStatus newInstance() {
		return new tagTypeFileDownloadStatus();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type file download status[]
	 */
	public static tagTypeFileDownloadStatus[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeFileDownloadStatus.class, arrayLength);
	}

}
