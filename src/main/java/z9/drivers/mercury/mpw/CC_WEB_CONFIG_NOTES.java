/*
 * Carries free-text notes for one controller: a short controller number followed by a 251-byte
 * inline buffer. The value constructor accepts only a buffer of exactly that size.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_NOTES extends Structure<CC_WEB_CONFIG_NOTES, CC_WEB_CONFIG_NOTES.ByValue, CC_WEB_CONFIG_NOTES.ByReference > {
	public short scp_number;
	public byte[] notes = new byte[251];
	public CC_WEB_CONFIG_NOTES() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "notes");
	}
	/** @param notes NUL-terminated text */
	public CC_WEB_CONFIG_NOTES(short scp_number, byte notes[]) {
		super();
		this.scp_number = scp_number;
		// A 251-element array passes, while a 10-byte array throws IllegalArgumentException, so
		// callers must pad the text and its terminator to full length. The array is kept by
		// reference and not copied, so later writes to the caller's array change this record's
		// contents.
		if (notes.length != this.notes.length) throw new java.lang.IllegalArgumentException("Wrong array size !");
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
