/*
 * Maps a native card record onto JNA memory: format, facility, cardholder, issue and floor values,
 * followed by a 32-byte encoded buffer. Fields are laid out in getFieldOrder order with default
 * alignment. The ByValue and ByReference subclasses decide whether native calls get the record
 * inline or through a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCardFull extends Structure<tagTypeCardFull, tagTypeCardFull.ByValue, tagTypeCardFull.ByReference > {
	public short format_number;
	/**
	 * NativeLong follows the platform's C long, which is 4 or 8 bytes, so the offsets of later
	 * fields differ between platforms.
	 */
	public NativeLong facility_code;
	public NativeLong cardholder_id;
	public short issue_code;
	public short floor_number;
	public byte[] encoded_card = new byte[32];
	public tagTypeCardFull() {
		super();
	}
	public tagTypeCardFull(short format_number, NativeLong facility_code, NativeLong cardholder_id, short issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// JNA sizes the record from this array, so exactly 32 bytes are required. A null array
		// throws NullPointerException here.
		if ((encoded_card.length != this.encoded_card.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.encoded_card = encoded_card;
	}
	public tagTypeCardFull(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeCardFull newInstance() { return new tagTypeCardFull(); }
	public static tagTypeCardFull[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCardFull.class, arrayLength);
	}
	/**
	 * Each name must match a public field exactly, and the order must match the native
	 * declaration, or fields land at the wrong offsets.
	 */
	protected List<?> getFieldOrder() { return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card"); }
	public static class ByReference extends tagTypeCardFull implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCardFull implements Structure.ByValue {
		
	};
}
