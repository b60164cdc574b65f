/*
 * Maps a native record of a 16-bit key count followed by a 16-byte key buffer onto JNA memory, in
 * the order given by getFieldOrder. Instances can be passed to native code or filled by it, and
 * the ByValue and ByReference subclasses decide whether a call sees the bytes themselves or a
 * pointer to them.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeUserCmnd extends Structure<tagTypeUserCmnd, tagTypeUserCmnd.ByValue, tagTypeUserCmnd.ByReference> {
	public tagTypeUserCmnd () {
		super();
	}
	/** < number of keys */
	public short nKeys;
	/** < list of keys */
	public byte keys[] = new byte[16];
	protected List<?> getFieldOrder() {
		return Arrays.asList("nKeys", "keys");
	}
	/**
	 * @param nKeys < number of keys<br>
	 * @param keys < list of keys<br>
	 * C type : BYTE[MAX_KEY_NUMBER]
	 */
	public tagTypeUserCmnd (short nKeys, byte keys[]) {
		super();
		this.nKeys = nKeys;
		// The native buffer is always 16 bytes, so an array of any other length is rejected. An
		// accepted array becomes the field itself, so later changes to it by the caller show up
		// here.
		if ((keys.length != this.keys.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.keys = keys;
	}
	public tagTypeUserCmnd (Pointer peer) {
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
	protected tagTypeUserCmnd newInstance() {
		return new tagTypeUserCmnd();
	}
	public static tagTypeUserCmnd[] newArray(int arrayLength) {
		return (tagTypeUserCmnd[])Structure.newArray(tagTypeUserCmnd.class, arrayLength);
	}
	public static class ByReference extends tagTypeUserCmnd implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeUserCmnd implements Structure.ByValue {
		
	};
}
