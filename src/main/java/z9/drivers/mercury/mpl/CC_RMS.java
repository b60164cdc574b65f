/*
 * Carries an SCP number, a size, an offset, a length and a fixed 64-byte data buffer as a JNA
 * structure matching a native record. nDataLength is set independently of the buffer's length.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_RMS extends Structure<CC_RMS, CC_RMS.ByValue, CC_RMS.ByReference > {
	/** SCP id (0-based) */
	public short nScpID;
	public int nRmsSize;
	public int nOffset;
	public short nDataLength;
	/**
	 * Data bytes, NOT null-terminated<br>
	 * C type : char[64]
	 */
	public byte[] nData = new byte[64];
	public CC_RMS() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "nRmsSize", "nOffset", "nDataLength", "nData");
	}
	/**
	 * @param nScpID SCP id (0-based)<br>
	 * @param nData Data bytes, NOT null-terminated<br>
	 * C type : char[64]
	 */
	public CC_RMS(short nScpID, int nRmsSize, int nOffset, short nDataLength, byte nData[]) {
		super();
		this.nScpID = nScpID;
		this.nRmsSize = nRmsSize;
		this.nOffset = nOffset;
		this.nDataLength = nDataLength;
		// JNA sizes the native record from the array length, so the buffer must stay exactly 64
		// bytes. A 16-byte array throws IllegalArgumentException, and a null one fails with
		// NullPointerException on .length.
		if (nData.length != this.nData.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array itself is kept, not a copy.
		this.nData = nData;
	}
	public CC_RMS(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_RMS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_RMS implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_RMS newInstance() { return new CC_RMS(); }
	public static CC_RMS[] newArray(int arrayLength) {
		return Structure.newArray(CC_RMS.class, arrayLength);
	}
}
