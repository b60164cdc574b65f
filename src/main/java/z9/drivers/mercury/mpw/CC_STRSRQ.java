/*
 * JNA mapping of a native struct of two shorts followed by an inline array of 32 shorts, 68 bytes
 * in total.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_STRSRQ extends Structure<CC_STRSRQ, CC_STRSRQ.ByValue, CC_STRSRQ.ByReference> {
	public CC_STRSRQ() {
		super();
	}
	public short nScpID;
	public short nListLength;
	/**
	 * This is an inline array of 32 shorts. nListLength is stored separately, and no code here
	 * compares the two.
	 */
	public short[] nStructId = new short[32];
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "nListLength", "nStructId");
	}
	public CC_STRSRQ(short nScpID, short nListLength, short nStructId[]) {
		super();
		this.nScpID = nScpID;
		this.nListLength = nListLength;
		// Passing an array of any length other than 32 throws. The array itself is kept, not
		// copied.
		if (nStructId.length != this.nStructId.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.nStructId = nStructId;
	}
	public CC_STRSRQ(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_STRSRQ newInstance() { return new CC_STRSRQ(); }
	public static CC_STRSRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_STRSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_STRSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_STRSRQ implements Structure.ByValue {
		
	};
}
