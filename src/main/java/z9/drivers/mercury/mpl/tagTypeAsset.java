/*
 * Mirrors a native record for JNA made of a 16-byte identifier, two 16-bit values and a double.
 * cAssetId is a raw byte array, so the caller encodes any text placed in it and that text must fit
 * in 16 bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAsset extends Structure<tagTypeAsset, tagTypeAsset.ByValue, tagTypeAsset.ByReference> {
	public byte[] cAssetId = new byte[16];
	public short cardholder_tran_type;
	public short cardholder_tran_code;
	public double cardholder_id;
	public tagTypeAsset() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Where double is aligned to 8 bytes, the shorts sit at 16 and 18, four padding bytes
		// follow, and cardholder_id lands at offset 24, for a 32-byte record. Where double is
		// aligned to 4 bytes, it sits at 20 instead.
		return Arrays.asList("cAssetId", "cardholder_tran_type", "cardholder_tran_code", "cardholder_id");
	}
	/**
	 * @param cAssetId const char[]<br>
	 * C type : char[16]<br>
	 * @param cardholder_tran_type C type : short<br>
	 * @param cardholder_tran_code C type : short<br>
	 * @param cardholder_id C type : double
	 */
	public tagTypeAsset(byte cAssetId[], short cardholder_tran_type, short cardholder_tran_code, double cardholder_id) {
		super();
		// Only an array of exactly 16 bytes is accepted. This check comes first, so a bad length
		// throws before any field is set.
		if ((cAssetId.length != this.cAssetId.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cAssetId = cAssetId;
		this.cardholder_tran_type = cardholder_tran_type;
		this.cardholder_tran_code = cardholder_tran_code;
		this.cardholder_id = cardholder_id;
	}
	public tagTypeAsset(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagTypeAsset newInstance() { return new tagTypeAsset(); }
	public static tagTypeAsset[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeAsset.class, arrayLength);
	}
	public static class ByReference extends tagTypeAsset implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeAsset implements Structure.ByValue {
		
	};
}
