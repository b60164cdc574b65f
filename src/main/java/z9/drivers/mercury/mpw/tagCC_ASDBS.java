/*
 * Maps a native record onto a JNA structure so it can be passed to or read from native code. The
 * public fields, in the order getFieldOrder lists them, define the native memory layout, and the
 * base class converts between the Java fields and that memory. An instance comes from the
 * no-argument constructor, from the all-fields constructor, or from a Pointer to existing memory.
 * The ByReference and ByValue subclasses choose how the record is passed.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASDBS extends Structure<tagCC_ASDBS, tagCC_ASDBS.ByValue, tagCC_ASDBS.ByReference > {
	/**
	 * NativeLong is as wide as the platform's C long, so the offsets of every later field change
	 * from one platform to another.
	 */
	public NativeLong lastModified;
	public short nScpId;
	public NativeLong nAssets;
	public short nAssetIdSize;
	public short nOwners;
	/// C type : short[16]
	public short[] nAssetArgId=new short[16];
	public short nAssetGroups;
	public short nEntriesPerGroup;
	public tagCC_ASDBS() {
		super();
	}
	/**
	 * These names must match the public fields exactly, and reordering them moves native offsets.
	 * With a 4-byte NativeLong and default alignment: nScpId is at 4, then 2 padding bytes,
	 * nAssets at 8, nAssetArgId from 16 to 48, and the record totals 52 bytes.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList(new String[]{"lastModified", "nScpId", "nAssets", "nAssetIdSize", "nOwners", "nAssetArgId", "nAssetGroups", "nEntriesPerGroup"});
	}
	/** @param nAssetArgId C type : short[16] */
	public tagCC_ASDBS(NativeLong lastModified, short nScpId, NativeLong nAssets, short nAssetIdSize, short nOwners, short nAssetArgId[], short nAssetGroups, short nEntriesPerGroup) {
		super();
		this.lastModified = lastModified;
		this.nScpId = nScpId;
		this.nAssets = nAssets;
		this.nAssetIdSize = nAssetIdSize;
		this.nOwners = nOwners;
		// Rejects any array whose length is not 16; a null array throws NullPointerException on
		// the length read. The accepted array is stored, not copied, so later writes by the caller
		// show through.
		if ((nAssetArgId.length != this.nAssetArgId.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nAssetArgId = nAssetArgId;
		this.nAssetGroups = nAssetGroups;
		this.nEntriesPerGroup = nEntriesPerGroup;
	}
	/**
	 * Uses the native memory at peer instead of allocating new memory.
	 */
	public tagCC_ASDBS(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagCC_ASDBS.ByReference newByReference() { return new tagCC_ASDBS.ByReference(); }
	@Override
	protected tagCC_ASDBS.ByValue newByValue() { return new tagCC_ASDBS.ByValue(); }
	@Override
	protected tagCC_ASDBS newInstance() { return new tagCC_ASDBS(); }
	public static tagCC_ASDBS[] newArray(int arrayLength) {
		return Structure.newArray(tagCC_ASDBS.class, arrayLength);
	}
	/**
	 * Marker subclasses: JNA passes a ByReference instance as a pointer to the record and a
	 * ByValue instance as the record's bytes.
	 */
	public static class ByReference extends tagCC_ASDBS implements Structure.ByReference {
		
	}
	public static class ByValue extends tagCC_ASDBS implements Structure.ByValue {
		
	}
}
