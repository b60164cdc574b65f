/*
 * Wraps a single inline 257-byte buffer as a native record for JNA, so a prefix can travel to or
 * from native code in one block. With no other fields, the record's size is exactly the buffer
 * length.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_HARDWARE_PREFIX extends Structure<PIPE_HARDWARE_PREFIX, PIPE_HARDWARE_PREFIX.ByValue, PIPE_HARDWARE_PREFIX.ByReference > {
	public byte[] szPrefix = new byte[257];
	public PIPE_HARDWARE_PREFIX() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("szPrefix");
	}
	public PIPE_HARDWARE_PREFIX(byte szPrefix[]) {
		super();
		// Rejects any array whose length differs from 257. An accepted array becomes the field
		// itself, so later changes to it are what the next write to native memory sends.
		if ((szPrefix.length != this.szPrefix.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.szPrefix = szPrefix;
	}
	public PIPE_HARDWARE_PREFIX(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_HARDWARE_PREFIX newInstance() { return new PIPE_HARDWARE_PREFIX(); }
	public static PIPE_HARDWARE_PREFIX[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_HARDWARE_PREFIX.class, arrayLength);
	}
	public static class ByReference extends PIPE_HARDWARE_PREFIX implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_HARDWARE_PREFIX implements Structure.ByValue {
		
	};
}
