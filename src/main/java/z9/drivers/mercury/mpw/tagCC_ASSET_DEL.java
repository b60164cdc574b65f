/*
 * Maps a native record of a timestamp-sized long, a short and a 16-byte identifier onto a JNA
 * structure. Field order fixes the layout, and the constructors create, fill or overlay that
 * memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSET_DEL extends Structure<tagCC_ASSET_DEL, tagCC_ASSET_DEL.ByValue, tagCC_ASSET_DEL.ByReference > {
	public NativeLong lastModified;
	public short nScpId;
	/// C type : byte[16]
	public byte[] cAssetId=new byte[16];
	public tagCC_ASSET_DEL() {
		super();
	}
	/**
	 * This list is the layout, so reordering or renaming its entries breaks the mapping.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList(new String[]{"lastModified", "nScpId", "cAssetId"});
	}
	/** @param cAssetId C type : byte[16] */
	public tagCC_ASSET_DEL(NativeLong lastModified, short nScpId, byte cAssetId[]) {
		super();
		this.lastModified = lastModified;
		this.nScpId = nScpId;
		// Only a 16-byte array is accepted. The array is stored as given, so the structure and the
		// caller share it.
		if ((cAssetId.length != this.cAssetId.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cAssetId = cAssetId;
	}
	/**
	 * Maps the structure onto memory already at peer instead of allocating.
	 */
	public tagCC_ASSET_DEL(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagCC_ASSET_DEL.ByReference newByReference() { return new tagCC_ASSET_DEL.ByReference(); }
	@Override
	protected tagCC_ASSET_DEL.ByValue newByValue() { return new tagCC_ASSET_DEL.ByValue(); }
	@Override
	protected tagCC_ASSET_DEL newInstance() { return new tagCC_ASSET_DEL(); }
	public static tagCC_ASSET_DEL[] newArray(int arrayLength) {
		return Structure.newArray(tagCC_ASSET_DEL.class, arrayLength);
	}
	/**
	 * JNA passes the ByReference form as a pointer and the ByValue form as an inline copy.
	 */
	public static class ByReference extends tagCC_ASSET_DEL implements Structure.ByReference {
		
	}
	public static class ByValue extends tagCC_ASSET_DEL implements Structure.ByValue {
		
	}
}
