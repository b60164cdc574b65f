/*
 * JNA mapping of a native struct holding two shorts, a platform-sized C long, another short and a
 * 511-byte inline buffer, in getFieldOrder's order.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIODC extends Structure<CC_SIODC, CC_SIODC.ByValue, CC_SIODC.ByReference> {
	public CC_SIODC() {
		super();
	}
	public short scp_number;
	public short sio_number;
	/**
	 * NativeLong follows the platform's C long size, so the struct's total size and padding differ
	 * between platforms.
	 */
	public NativeLong cmnd_tag;
	public short cmnd_id;
	/**
	 * (255 * 2) + 1 evaluates to 511, and constructor arguments must match that length exactly.
	 */
	public byte[] data = new byte[(255 * 2) + 1];
	/**
	 * The names must match the public fields exactly, because JNA lays out memory from this list
	 * rather than from declaration order.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number", "cmnd_tag", "cmnd_id", "data");
	}
	public CC_SIODC(short scp_number, short sio_number, NativeLong cmnd_tag, short cmnd_id, byte data[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.cmnd_tag = cmnd_tag;
		this.cmnd_id = cmnd_id;
		if (data.length != this.data.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.data = data;
	}
	public CC_SIODC(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIODC newInstance() { return new CC_SIODC(); }
	public static CC_SIODC[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIODC.class, arrayLength);
	}
	public static class ByReference extends CC_SIODC implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIODC implements Structure.ByValue {
		
	};
}
