/*
 * JNA view of a native struct with two shorts and a fixed 200-byte file_name buffer. Instances can
 * be allocated fresh, filled through the value constructor, or mapped onto memory at a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIOHEX extends Structure<CC_SIOHEX, CC_SIOHEX.ByValue, CC_SIOHEX.ByReference> {
	public CC_SIOHEX() {
		super();
	}
	public short scp_number;
	public short sio_number;
	/**
	 * The buffer is stored inline in the struct, so any text must fit in 200 bytes; the Java side
	 * does no encoding or termination.
	 */
	public byte[] file_name = new byte[200];
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number", "file_name");
	}
	public CC_SIOHEX(short scp_number, short sio_number, byte file_name[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		if (file_name.length != this.file_name.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	/**
	 * Reads and writes go to the memory at peer, so it must stay valid while this object is in
	 * use.
	 */
	public CC_SIOHEX(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIOHEX newInstance() { return new CC_SIOHEX(); }
	public static CC_SIOHEX[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIOHEX.class, arrayLength);
	}
	public static class ByReference extends CC_SIOHEX implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIOHEX implements Structure.ByValue {
		
	};
}
