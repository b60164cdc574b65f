/*
 * Wraps one fixed 256-byte file name in a JNA structure, so the native layout is exactly that byte
 * array; the ByReference and ByValue subclasses choose between passing it by pointer or copying it
 * inline.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_BATCH extends Structure<CC_BATCH, CC_BATCH.ByValue, CC_BATCH.ByReference > {
	public byte[] cfilename = new byte[256];
	public CC_BATCH() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("cfilename");
	}
	/** @param cfilename   Name of buffer file, exactly 256 bytes. */
	public CC_BATCH(byte cfilename[]) {
		super();
		// JNA sizes an inline array from the field's array length, so any other length would
		// change the structure's size; for example, a 10-byte array throws here, and a null
		// argument fails with NullPointerException.
		if ((cfilename.length != this.cfilename.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cfilename = cfilename;
	}
	public CC_BATCH(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_BATCH implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_BATCH implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_BATCH newInstance() {return new CC_BATCH();}
	public static CC_BATCH[] newArray(int arrayLength) {
		return Structure.newArray(CC_BATCH.class, arrayLength);
	}
}
