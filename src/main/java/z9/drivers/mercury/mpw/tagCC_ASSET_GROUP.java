/*
 * Maps a native record of two shorts and a 64-entry short list, after a NativeLong, onto a JNA
 * structure. getFieldOrder sets the layout, and the constructors allocate, fill or overlay it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSET_GROUP extends Structure<tagCC_ASSET_GROUP, tagCC_ASSET_GROUP.ByValue, tagCC_ASSET_GROUP.ByReference > {
	public NativeLong lastModified;
	public short nScpId;
	public short nAssetGroup;
	/// C type : short[64]
	public short[] nClassList=new short[64];
	public tagCC_ASSET_GROUP() {
		super();
	}
	/**
	 * The order here decides native offsets, and every name must match a public field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList(new String[]{"lastModified", "nScpId", "nAssetGroup", "nClassList"});
	}
	/** @param nClassList C type : short[64] */
	public tagCC_ASSET_GROUP(NativeLong lastModified, short nScpId, short nAssetGroup, short nClassList[]) {
		super();
		this.lastModified = lastModified;
		this.nScpId = nScpId;
		this.nAssetGroup = nAssetGroup;
		// The list must have exactly 64 entries, or the constructor throws
		// IllegalArgumentException. The array is kept by reference.
		if ((nClassList.length != this.nClassList.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nClassList = nClassList;
	}
	/**
	 * Uses native memory at peer rather than allocating new memory.
	 */
	public tagCC_ASSET_GROUP(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagCC_ASSET_GROUP.ByReference newByReference() { return new tagCC_ASSET_GROUP.ByReference(); }
	@Override
	protected tagCC_ASSET_GROUP.ByValue newByValue() { return new tagCC_ASSET_GROUP.ByValue(); }
	@Override
	protected tagCC_ASSET_GROUP newInstance() { return new tagCC_ASSET_GROUP(); }
	public static tagCC_ASSET_GROUP[] newArray(int arrayLength) {
		return Structure.newArray(tagCC_ASSET_GROUP.class, arrayLength);
	}
	/**
	 * Subclass that JNA passes as a pointer to the record.
	 */
	public static class ByReference extends tagCC_ASSET_GROUP implements Structure.ByReference {
		
	}
	/**
	 * Subclass that JNA passes by value.
	 */
	public static class ByValue extends tagCC_ASSET_GROUP implements Structure.ByValue {
		
	}
}
