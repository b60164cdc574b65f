/*
 * Describes, for JNA, a native structure that mixes 16-bit fields, one 32-bit int and a fixed
 * 129-byte buffer. The values constructor checks the buffer's length. The other constructors
 * allocate new memory or wrap existing memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HEXOUT extends Structure<CC_HEXOUT, CC_HEXOUT.ByValue, CC_HEXOUT.ByReference > {
	public short scp_number;
	/**
	 * This int follows a short, so JNA adds padding according to the alignment in use. The offsets
	 * of baud and of the later fields depend on that alignment.
	 */
	public int baud;
	public short port;
	public short channel;
	public byte[] data = new byte[129];
	public CC_HEXOUT() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Reordering this list moves the int relative to the shorts and changes the padding, so it
		// must match the native declaration exactly.
		return Arrays.asList("scp_number", "baud", "port", "channel", "data");
	}
	public CC_HEXOUT(short scp_number, int baud, short port, short channel, byte data[]) {
		super();
		this.scp_number = scp_number;
		this.baud = baud;
		this.port = port;
		this.channel = channel;
		// Requires exactly 129 bytes, the size JNA reserved for the field. A null array fails with
		// NullPointerException, and the array is stored without copying.
		if (data.length != this.data.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.data = data;
	}
	public CC_HEXOUT(Pointer peer) {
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
	protected CC_HEXOUT newInstance() {
		return new CC_HEXOUT();
	}
	public static CC_HEXOUT[] newArray(int arrayLength) {
		return (CC_HEXOUT[]) Structure.newArray(CC_HEXOUT.class, arrayLength);
	}
	public static class ByReference extends CC_HEXOUT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_HEXOUT implements Structure.ByValue {
		
	};
}
