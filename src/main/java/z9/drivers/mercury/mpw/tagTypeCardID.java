/*
 * Maps a native card identity record onto JNA memory: a format number, a C-long cardholder id and
 * three 16-bit values. It has no arrays, so the value constructor needs no size check, and the two
 * nested subclasses only mark pass-by-value or pass-by-reference use.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCardID extends Structure<tagTypeCardID, tagTypeCardID.ByValue, tagTypeCardID.ByReference > {
	public short format_number;
	public NativeLong cardholder_id;
	public short floor_number;
	public short card_type_flags;
	public short elev_cab;
	public tagTypeCardID() {
		super();
	}
	/**
	 * These assignments change only the Java fields. Nothing reaches native memory until JNA
	 * writes the structure, for example when it is passed to a native call.
	 */
	public tagTypeCardID(short format_number, NativeLong cardholder_id, short floor_number, short card_type_flags, short elev_cab) {
		super();
		this.format_number = format_number;
		this.cardholder_id = cardholder_id;
		this.floor_number = floor_number;
		this.card_type_flags = card_type_flags;
		this.elev_cab = elev_cab;
	}
	public tagTypeCardID(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeCardID newInstance() { return new tagTypeCardID(); }
	/**
	 * Returns arrayLength instances backed by one contiguous block, laid out the way a native
	 * array of this struct would be.
	 */
	public static tagTypeCardID[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCardID.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("format_number", "cardholder_id", "floor_number", "card_type_flags", "elev_cab"); }
	public static class ByReference extends tagTypeCardID implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCardID implements Structure.ByValue {
		
	};
}
