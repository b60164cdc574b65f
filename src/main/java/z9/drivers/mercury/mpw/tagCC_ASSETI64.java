/*
 * Maps a native record onto a JNA structure with the same field names and order as tagCC_ASSET,
 * except that nOwners holds 64-bit integers. The constructors fill or map that memory, and the
 * subclasses select pointer passing or by-value passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSETI64 extends Structure<tagCC_ASSETI64, tagCC_ASSETI64.ByValue, tagCC_ASSETI64.ByReference > {
	public NativeLong lastModified;
	public short nScpId;
	/// C type : byte[16]
	public byte[] cAssetId=new byte[16];
	/// C type : __int64[8]
	public long[] nOwners=new long[8];
	/// C type : short[16]
	public short[] nAssetArg=new short[16];
	public tagCC_ASSETI64() {
		super();
	}
	/**
	 * The names must match the public fields. Swapping entries changes which native bytes each
	 * field reads.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList(new String[]{"lastModified", "nScpId", "cAssetId", "nOwners", "nAssetArg"});
	}
	/**
	 * @param cAssetId C type : byte[16]<br>
	 * @param nOwners C type : __int64[8]<br>
	 * @param nAssetArg C type : short[16]
	 */
	public tagCC_ASSETI64(NativeLong lastModified, short nScpId, byte cAssetId[], long nOwners[], short nAssetArg[]) {
		super();
		this.lastModified = lastModified;
		this.nScpId = nScpId;
		// Each length must equal the preset size (16, 8, 16). A mismatch throws
		// IllegalArgumentException, and a null argument throws NullPointerException. The caller's
		// arrays are then shared, not copied.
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
	 * Maps the structure onto memory already at peer.
	 */
	public tagCC_ASSETI64(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagCC_ASSETI64.ByReference newByReference() { return new tagCC_ASSETI64.ByReference(); }
	@Override
	protected tagCC_ASSETI64.ByValue newByValue() { return new tagCC_ASSETI64.ByValue(); }
	@Override
	protected tagCC_ASSETI64 newInstance() { return new tagCC_ASSETI64(); }
	public static tagCC_ASSETI64[] newArray(int arrayLength) {
		return Structure.newArray(tagCC_ASSETI64.class, arrayLength);
	}
	/**
	 * The two empty subclasses only signal to JNA whether to pass a pointer or a copy of the
	 * record.
	 */
	public static class ByReference extends tagCC_ASSETI64 implements Structure.ByReference {
		
	}
	public static class ByValue extends tagCC_ASSETI64 implements Structure.ByValue {
		
	}
}
