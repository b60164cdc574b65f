/*
 * Maps a native record with a 16-byte identifier, eight doubles and sixteen shorts onto a JNA
 * structure. getFieldOrder fixes the layout, the constructors fill or map it, and the nested
 * subclasses choose between pointer passing and by-value passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSET extends Structure<tagCC_ASSET, tagCC_ASSET.ByValue, tagCC_ASSET.ByReference > {
	public NativeLong lastModified;
	public short nScpId;
	/// C type : byte[16]
	public byte[] cAssetId=new byte[16];
	/**
	 * Eight 8-byte doubles, 64 bytes in all. With a 4-byte NativeLong and doubles aligned to 8,
	 * cAssetId ends at 22, so two padding bytes place this array at offset 24.
	 */
	public double[] nOwners=new double[8];
	/// C type : short[16]
	public short[] nAssetArg=new short[16];
	public tagCC_ASSET() {
		super();
	}
	/**
	 * The order sets the native layout, and each name must match a public field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList(new String[]{"lastModified", "nScpId", "cAssetId", "nOwners", "nAssetArg"});
	}
	/**
	 * @param cAssetId C type : byte[16]<br>
	 * @param nAssetArg C type : short[16]
	 */
	public tagCC_ASSET(NativeLong lastModified, short nScpId, byte cAssetId[], double nOwners[], short nAssetArg[]) {
		super();
		this.lastModified = lastModified;
		this.nScpId = nScpId;
		// The arrays are checked in turn, so the first wrong length (for example a 15-byte
		// cAssetId) throws before the later arrays are assigned. Accepted arrays are kept by
		// reference, not copied.
		if ((cAssetId.length != this.cAssetId.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cAssetId = cAssetId;
		if ((nOwners.length != this.nOwners.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nOwners = nOwners;
		if ((nAssetArg.length != this.nAssetArg.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nAssetArg = nAssetArg;
	}
	/**
	 * Reads and writes go to the existing native memory at peer.
	 */
	public tagCC_ASSET(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagCC_ASSET.ByReference newByReference() { return new tagCC_ASSET.ByReference(); }
	@Override
	protected tagCC_ASSET.ByValue newByValue() { return new tagCC_ASSET.ByValue(); }
	@Override
	protected tagCC_ASSET newInstance() { return new tagCC_ASSET(); }
	public static tagCC_ASSET[] newArray(int arrayLength) {
		return Structure.newArray(tagCC_ASSET.class, arrayLength);
	}
	/**
	 * JNA passes this subclass as a pointer to the record.
	 */
	public static class ByReference extends tagCC_ASSET implements Structure.ByReference {
		
	}
	/**
	 * JNA passes this subclass as the record's bytes, by value.
	 */
	public static class ByValue extends tagCC_ASSET implements Structure.ByValue {
		
	}
}
