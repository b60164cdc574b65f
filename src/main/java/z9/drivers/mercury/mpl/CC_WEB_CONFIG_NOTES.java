/*
 * Pairs a WORD scp_number with a fixed 251-byte notes buffer for native calls through JNA. The
 * checking constructor rejects a buffer of any other length, so the native size stays as declared.
 * ByValue and ByReference choose copy or pointer passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_NOTES extends Structure<CC_WEB_CONFIG_NOTES, CC_WEB_CONFIG_NOTES.ByValue, CC_WEB_CONFIG_NOTES.ByReference> {
	public short scp_number;
	/**
	 * Stored inline in the structure rather than as a pointer; a default instance starts with all
	 * 251 bytes zero.
	 */
	public byte[] notes = new byte[251];
	public CC_WEB_CONFIG_NOTES() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number", "notes");
	}
	/**
	 * @param scp_number<br>
	 * C type : WORD<br>
	 * @param notes<br>
	 * C type : BYTE[251]
	 */
	public CC_WEB_CONFIG_NOTES(short scp_number, byte notes[]) {
		super();
		this.scp_number = scp_number;
		// A null notes throws NullPointerException here, and a 250- or 252-byte array throws
		// IllegalArgumentException. An exact fit is kept as the caller's own array, so the
		// caller's later writes show up in this structure.
		if ((notes.length != this.notes.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.notes = notes;
	}
	public CC_WEB_CONFIG_NOTES(Pointer peer) {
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
	protected CC_WEB_CONFIG_NOTES newInstance() {
		return new CC_WEB_CONFIG_NOTES();
	}
	public static CC_WEB_CONFIG_NOTES[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_NOTES[]) Structure.newArray(CC_WEB_CONFIG_NOTES.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_NOTES implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_NOTES implements Structure.ByValue {
		
	};
}
