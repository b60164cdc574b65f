/*
 * Maps a native struct of one short and two inline byte arrays of 30 and 16 bytes, placed at
 * offsets 0, 2 and 32 for 48 bytes in total. The value constructor checks both array lengths
 * before storing them, and the Pointer constructor reuses existing native memory. The nested
 * subclasses choose pointer or inline passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyHidMfgInfo}
 */
public class tagSCPReplyHidMfgInfo extends Structure<tagSCPReplyHidMfgInfo, tagSCPReplyHidMfgInfo.ByValue, tagSCPReplyHidMfgInfo.ByReference > {
	public short sio_number;
	public byte serial_no[] = new byte[30];
	public byte uuid[] = new byte[16];
	public tagSCPReplyHidMfgInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("sio_number", "serial_no", "uuid");
	}
	public tagSCPReplyHidMfgInfo(short sio_number, byte serial_no[], byte uuid[]) {
		super();
		this.sio_number = sio_number;
		// Each array is checked before it is stored: a 29-byte serial_no throws
		// IllegalArgumentException, and uuid is then never checked or set.
		if ((serial_no.length != this.serial_no.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.serial_no = serial_no;
		if ((uuid.length != this.uuid.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.uuid = uuid;
	}
	public tagSCPReplyHidMfgInfo(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplyHidMfgInfo implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyHidMfgInfo implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyHidMfgInfo newInstance() { return new tagSCPReplyHidMfgInfo(); }
	/**
	 * Returns instances of this exact class, ready for native code that fills several of these
	 * structs in one call.
	 */
	public static tagSCPReplyHidMfgInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyHidMfgInfo.class, arrayLength);
	}
}
