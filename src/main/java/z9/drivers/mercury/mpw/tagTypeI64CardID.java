/*
 * Mirrors a packed native record of format, cardholder, floor, card_type_flags and elev_cab values
 * for JNA; every constructor switches off automatic alignment so the Java layout matches the
 * packed C one.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeI64CardID extends Structure<tagTypeI64CardID, tagTypeI64CardID.ByValue, tagTypeI64CardID.ByReference> {
	public short format_number;
	/**
	 * Explicit 2-byte filler, never set by the value constructor, that puts cardholder_id at
	 * offset 4.
	 */
	public short align0;
	public long cardholder_id;
	public short floor_number;
	public short card_type_flags;
	public short elev_cab;
	public tagTypeI64CardID() {
		super();
		setAlignType(Structure.ALIGN_NONE);
	}
	protected List<? > getFieldOrder() {
		// Packed offsets: format_number 0, align0 2, cardholder_id 4 to 11, floor_number 12,
		// card_type_flags 14, elev_cab 16, giving 18 bytes.
		return Arrays.asList("format_number", "align0", "cardholder_id", "floor_number", "card_type_flags", "elev_cab");
	}
	public tagTypeI64CardID(short format_number, long cardholder_id, short floor_number, short card_type_flags, short elev_cab) {
		super();
		this.format_number = format_number;
		this.cardholder_id = cardholder_id;
		this.floor_number = floor_number;
		this.card_type_flags = card_type_flags;
		this.elev_cab = elev_cab;
		setAlignType(Structure.ALIGN_NONE);
	}
	public tagTypeI64CardID(Pointer peer) {
		super(peer);
		// Alignment is set after super(peer) so the layout over the existing memory is
		// recalculated as packed too.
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
	protected tagTypeI64CardID newInstance() {
		return new tagTypeI64CardID();
	}
	public static tagTypeI64CardID[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardID.class, arrayLength);
	}
	public static class ByReference extends tagTypeI64CardID implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeI64CardID implements Structure.ByValue {
		
	};
}
