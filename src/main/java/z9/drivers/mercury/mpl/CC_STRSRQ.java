/*
 * Mirrors a native struct of a 16-bit ID, a 16-bit length and a fixed array of 32 16-bit entries
 * (C type WORD). JNA lays it out in getFieldOrder order, and the value constructor requires the
 * entry array to have exactly 32 slots.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_STRSRQ extends Structure<CC_STRSRQ, CC_STRSRQ.ByValue, CC_STRSRQ.ByReference>  {
	public short nScpID;
	public short nListLength;
	public short[] nStructId = new short[32];
	public CC_STRSRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "nListLength", "nStructId");
	}
	/** @param nStructId C type : WORD[32] */
	public CC_STRSRQ(short nScpID, short nListLength, short nStructId[]) {
		super();
		this.nScpID = nScpID;
		this.nListLength = nListLength;
		// Only the array length is checked here. nListLength is stored as given even if it exceeds
		// 32, and the caller's array is kept without copying.
		if (nStructId.length != this.nStructId.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nStructId = nStructId;
	}
	public CC_STRSRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_STRSRQ.ByReference newByReference() {
		return new CC_STRSRQ.ByReference();
	}
	@Override
	protected CC_STRSRQ.ByValue newByValue() {
		return new CC_STRSRQ.ByValue();
	}
	@Override
	protected CC_STRSRQ newInstance() {
		return new CC_STRSRQ();
	}
	public static CC_STRSRQ[] newArray(int arrayLength) {
		return (CC_STRSRQ[]) Structure.newArray(CC_STRSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_STRSRQ implements Structure.ByReference {}
	public static class ByValue extends CC_STRSRQ implements Structure.ByValue {}
};
