/*
 * Maps a packed native card identity record, whose cardholder id is a double, with no alignment
 * padding between fields. Every constructor switches the layout to ALIGN_NONE. The align0 field
 * fills the two bytes that place the double at offset 4.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeDblCardID extends Structure<tagTypeDblCardID, tagTypeDblCardID.ByValue, tagTypeDblCardID.ByReference > {
	public short format_number;
	/**
	 * No constructor sets this field, so it stays 0 unless assigned. It keeps cardholder_id at
	 * offset 4.
	 */
	public short align0;
	public double cardholder_id;
	public short floor_number;
	public short card_type_flags;
	public short elev_cab;
	public tagTypeDblCardID() {
		super();
		setAlignType(Structure.ALIGN_NONE);
	}
	public tagTypeDblCardID(short format_number, double cardholder_id, short floor_number, short card_type_flags, short elev_cab) {
		super();
		this.format_number = format_number;
		this.cardholder_id = cardholder_id;
		this.floor_number = floor_number;
		this.card_type_flags = card_type_flags;
		this.elev_cab = elev_cab;
		// The packed layout gives offsets 0, 2, 4, 12, 14 and 16, for 18 bytes in all. Under
		// default alignment the double could move to offset 8.
		setAlignType(Structure.ALIGN_NONE);
	}
	public tagTypeDblCardID(Pointer peer) {
		super(peer);
		// Alignment is set here too, so a record wrapped around native memory uses the same packed
		// offsets as one allocated in Java.
		setAlignType(Structure.ALIGN_NONE);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeDblCardID newInstance() { return new tagTypeDblCardID(); }
	public static tagTypeDblCardID[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeDblCardID.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("format_number", "align0", "cardholder_id", "floor_number", "card_type_flags", "elev_cab"); }
	public static class ByReference extends tagTypeDblCardID implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeDblCardID implements Structure.ByValue {
		
	};
}
