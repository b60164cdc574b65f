/*
 * Maps a native record of a short followed by inline 30-byte and 16-byte buffers, for JNA to
 * transfer between Java and native memory. The field constructor checks both buffer lengths
 * against the defaults, and the Pointer constructor overlays memory the native side already
 * filled.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyHidMfgInfo extends Structure<tagSCPReplyHidMfgInfo, tagSCPReplyHidMfgInfo.ByValue, tagSCPReplyHidMfgInfo.ByReference> {
	public short sio_number;
	/**
	 * The array lengths set the native size of each inline buffer, so replacing either array with
	 * one of another length changes the layout.
	 */
	public byte[] serial_no = new byte[30];
	public byte[] uuid = new byte[16];
	public tagSCPReplyHidMfgInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("sio_number", "serial_no", "uuid");
	}
	public tagSCPReplyHidMfgInfo(short sio_number, byte serial_no[], byte uuid[]) {
		super();
		this.sio_number = sio_number;
		// The defaults are 30 and 16 bytes when these checks run, so a serial_no of 29 bytes
		// throws and uuid is never examined. A null array throws NullPointerException.
		if ((serial_no.length != this.serial_no.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.serial_no = serial_no;
		if ((uuid.length != this.uuid.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.uuid = uuid;
	}
	/**
	 * Overlays the given native memory rather than allocating.
	 */
	public tagSCPReplyHidMfgInfo(Pointer peer) {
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
	protected tagSCPReplyHidMfgInfo newInstance() {
		return new tagSCPReplyHidMfgInfo();
	}

	public static tagSCPReplyHidMfgInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyHidMfgInfo.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyHidMfgInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyHidMfgInfo implements Structure.ByValue {
		
	};
}
