/*
 * Wraps a fixed 256-byte file name buffer as an inline char array for native calls. The default
 * constructor provides a zeroed buffer. The array constructor takes a caller's buffer only if it
 * is exactly 256 bytes long.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_BATCH extends Structure<CC_BATCH, CC_BATCH.ByValue, CC_BATCH.ByReference> {
	/**
	 * JNA sizes an inline array from the array that is present when layout is computed, so the
	 * field is created at 256 bytes up front.
	 */
	public byte[] cfilename = new byte[256];
	public CC_BATCH() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("cfilename");
	}
	public CC_BATCH(byte cfilename[]) {
		super();
		// Any other length would change the struct size that JNA computes. A null argument fails
		// here with NullPointerException.
		if ((cfilename.length != this.cfilename.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array itself is kept, not a copy, so later changes to it show up in this
		// struct.
		this.cfilename = cfilename;
	}
	public CC_BATCH(Pointer peer) {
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
	protected CC_BATCH newInstance() {
		return new CC_BATCH();
	}
	public static CC_BATCH[] newArray(int arrayLength) {
		return (CC_BATCH[]) Structure.newArray(CC_BATCH.class, arrayLength);
	}
	public static class ByReference extends CC_BATCH implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_BATCH implements Structure.ByValue {
		
	};
}
