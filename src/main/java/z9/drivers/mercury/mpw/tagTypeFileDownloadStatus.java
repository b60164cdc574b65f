/*
 * Maps a native record onto JNA memory: a one-byte file type followed by a 101-byte file-name
 * buffer. ByValue and ByReference subclasses pass it inline or through a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeFileDownloadStatus extends Structure<tagTypeFileDownloadStatus, tagTypeFileDownloadStatus.ByValue, tagTypeFileDownloadStatus.ByReference > {
	public byte fileType;
	/**
	 * The name is held as raw bytes, not a Java String. Any text encoding and terminator are up to
	 * the code that fills or reads the buffer.
	 */
	public byte[] fileName = new byte[101];
	public tagTypeFileDownloadStatus() {
		super();
	}
	public tagTypeFileDownloadStatus(byte fileType, byte fileName[]) {
		super();
		this.fileType = fileType;
		// Exactly 101 bytes are required, so a shorter name must be padded into a full-size array
		// before the call. Because every field is byte-sized, the record is 102 bytes with no
		// padding.
		if ((fileName.length != this.fileName.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.fileName = fileName;
	}
	public tagTypeFileDownloadStatus(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeFileDownloadStatus newInstance() { return new tagTypeFileDownloadStatus(); }
	public static tagTypeFileDownloadStatus[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeFileDownloadStatus.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("fileType", "fileName"); }
	public static class ByReference extends tagTypeFileDownloadStatus implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeFileDownloadStatus implements Structure.ByValue {
		
	};
}
