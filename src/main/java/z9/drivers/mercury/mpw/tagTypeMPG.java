/*
 * Mirrors a native record of mask_count, nActiveMps and a fixed 20-entry short array nMpList, so
 * JNA can copy it to and from C memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeMPG extends Structure<tagTypeMPG, tagTypeMPG.ByValue, tagTypeMPG.ByReference> {
	public short mask_count;
	public short nActiveMps;
	/**
	 * The 20-element initializer sets the inline array size: 2 + 2 + 40 gives a 44-byte structure.
	 */
	public short nMpList[] = new short[20];
	public tagTypeMPG() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("mask_count", "nActiveMps", "nMpList");
	}
	public tagTypeMPG(short mask_count, short nActiveMps, short nMpList[]) {
		super();
		this.mask_count = mask_count;
		this.nActiveMps = nActiveMps;
		// Any other length would alter the 44-byte layout, so it is refused; a matching array is
		// kept without copying.
		if ((nMpList.length != this.nMpList.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nMpList = nMpList;
	}
	public tagTypeMPG(Pointer peer) {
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
	protected tagTypeMPG newInstance() {
		return new tagTypeMPG();
	}
	public static tagTypeMPG[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeMPG.class, arrayLength);
	}
	public static class ByReference extends tagTypeMPG implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeMPG implements Structure.ByValue {
		
	};
}
