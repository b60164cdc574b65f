/*
 * Carries a request for JNA that names a file: two target ids and a fixed 200-byte file-name
 * buffer. The full constructor checks the buffer length and adopts the caller's array. Pointer
 * binding and the by-reference and by-value variants work as in the other structures.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * put .HEX firmware file to controller
 */
public class CC_SIOHEX extends Structure<CC_SIOHEX, CC_SIOHEX.ByValue, CC_SIOHEX.ByReference> {
	public short scp_number;

	public short sio_number;

	/**
	 * Fixed 200-byte buffer. Any name must be written into a 200-byte array before it is passed to
	 * the constructor.
	 */
	public byte file_name[] = new byte[200];

	public CC_SIOHEX() {
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number", "file_name");
	}

	public CC_SIOHEX(short scp_number, short sio_number, byte file_name[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		// Rejects every array that is not exactly 200 bytes, whatever the length of the name it
		// holds.
		if ((file_name.length != this.file_name.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}

	public CC_SIOHEX(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_SIOHEX implements Structure.ByReference {
	}

	public static class ByValue extends CC_SIOHEX implements Structure.ByValue {
	}

	@Override
	protected CC_SIOHEX.ByReference newByReference() {
		return new CC_SIOHEX.ByReference();
	}

	@Override
	protected CC_SIOHEX.ByValue newByValue() {
		return new CC_SIOHEX.ByValue();
	}

	@Override
	protected CC_SIOHEX newInstance() {
		return new CC_SIOHEX();
	}

	public static CC_SIOHEX[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIOHEX.class, arrayLength);
	}
}
