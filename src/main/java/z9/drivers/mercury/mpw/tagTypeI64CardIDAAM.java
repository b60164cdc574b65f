/*
 * Mirrors a packed native card record for JNA: format and cardholder values, floor_number,
 * nAuthModType, nAuthDataLen, a 32-byte nAuthData array, then card_type_flags and elev_cab. Each
 * constructor sets ALIGN_NONE so no padding is inserted, and the value constructor rejects an
 * nAuthData array of any length but 32.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeI64CardIDAAM extends Structure<tagTypeI64CardIDAAM, tagTypeI64CardIDAAM.ByValue, tagTypeI64CardIDAAM.ByReference> {
	public short format_number;
	/**
	 * Filler that keeps cardholder_id at offset 4 in the packed layout; the value constructor
	 * leaves it zero.
	 */
	public short align0;
	public long cardholder_id;
	public short floor_number;
	public short nAuthModType;
	public short nAuthDataLen;
	public byte nAuthData[] = new byte[32];
	public short card_type_flags;
	public short elev_cab;
	public tagTypeI64CardIDAAM() {
		super();
		setAlignType(Structure.ALIGN_NONE);
	}
	protected List<? > getFieldOrder() {
		// Packed offsets: cardholder_id 4, floor_number 12, nAuthModType 14, nAuthDataLen 16,
		// nAuthData 18 to 49, card_type_flags 50, elev_cab 52, so 54 bytes.
		return Arrays.asList("format_number", "align0", "cardholder_id", "floor_number", "nAuthModType", "nAuthDataLen", "nAuthData", "card_type_flags", "elev_cab");
	}
	public tagTypeI64CardIDAAM(short format_number, long cardholder_id, short floor_number, short nAuthModType, short nAuthDataLen, byte nAuthData[], short card_type_flags, short elev_cab) {
		super();
		this.format_number = format_number;
		this.cardholder_id = cardholder_id;
		this.floor_number = floor_number;
		this.nAuthModType = nAuthModType;
		this.nAuthDataLen = nAuthDataLen;
		if ((nAuthData.length != this.nAuthData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The accepted array is stored by reference, so later changes to it are seen at the next
		// write.
		this.nAuthData = nAuthData;
		this.card_type_flags = card_type_flags;
		this.elev_cab = elev_cab;
		setAlignType(Structure.ALIGN_NONE);
	}
	public tagTypeI64CardIDAAM(Pointer peer) {
		super(peer);
		setAlignType(Structure.ALIGN_NONE);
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
	protected tagTypeI64CardIDAAM newInstance() {
		return new tagTypeI64CardIDAAM();
	}
	public static tagTypeI64CardIDAAM[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardIDAAM.class, arrayLength);
	}
	public static class ByReference extends tagTypeI64CardIDAAM implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeI64CardIDAAM implements Structure.ByValue {
		
	};
}
