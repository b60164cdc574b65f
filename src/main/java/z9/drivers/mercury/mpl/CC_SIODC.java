/*
 * Bundles a command for JNA: target ids, an int tag, a command id and a 511-byte inline data
 * buffer. The full constructor checks the buffer size before storing the caller's array. The other
 * constructors and variants follow the package pattern.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Run arbitrary DC command
 */
public class CC_SIODC extends Structure<CC_SIODC, CC_SIODC.ByValue, CC_SIODC.ByReference> {
	public short scp_number;

	public short sio_number;

	public int cmnd_tag;

	public short cmnd_id;

	/**
	 * 511 bytes reserved inline, so a shorter payload still needs a full 511-byte array.
	 */
	public byte data[] = new byte[511];

	public CC_SIODC() {
	}

	protected List<?> getFieldOrder() {
		// data is last, so the 511 bytes follow cmnd_id directly in field order.
		return Arrays.asList("scp_number", "sio_number", "cmnd_tag", "cmnd_id", "data");
	}

	public CC_SIODC(short scp_number, short sio_number, int cmnd_tag, short cmnd_id, byte data[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.cmnd_tag = cmnd_tag;
		this.cmnd_id = cmnd_id;
		// Any other length, such as a 64-byte array, throws IllegalArgumentException. The accepted
		// array is stored, not copied.
		if ((data.length != this.data.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.data = data;
	}

	public CC_SIODC(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_SIODC implements Structure.ByReference {
	}

	public static class ByValue extends CC_SIODC implements Structure.ByValue {
	}

	@Override
	protected CC_SIODC.ByReference newByReference() {
		return new CC_SIODC.ByReference();
	}

	@Override
	protected CC_SIODC.ByValue newByValue() {
		return new CC_SIODC.ByValue();
	}

	@Override
	protected CC_SIODC newInstance() {
		return new CC_SIODC();
	}

	public static CC_SIODC[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIODC.class, arrayLength);
	}
}
