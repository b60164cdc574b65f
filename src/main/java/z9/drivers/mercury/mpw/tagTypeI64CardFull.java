/*
 * Maps a native card record onto JNA memory: a 64-bit integer cardholder id, plus format,
 * facility, issue and floor values and a 32-byte encoded buffer. The layout follows getFieldOrder
 * with default alignment. ByValue and ByReference choose whether native calls receive the record
 * inline or through a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeI64CardFull extends Structure<tagTypeI64CardFull, tagTypeI64CardFull.ByValue, tagTypeI64CardFull.ByReference > {
	public short format_number;
	public NativeLong facility_code;
	/**
	 * A Java long maps to a fixed 64-bit integer, so ids up to 2^63-1 fit, while facility_code
	 * keeps the platform width of a C long.
	 */
	public long cardholder_id;
	public short issue_code;
	public short floor_number;
	public byte[] encoded_card = new byte[32];
	public tagTypeI64CardFull() {
		super();
	}
	public tagTypeI64CardFull(short format_number, NativeLong facility_code, long cardholder_id, short issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// The buffer must be 32 bytes. The caller's array is stored directly, so later writes to
		// that array change this record's Java-side value.
		if ((encoded_card.length != this.encoded_card.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.encoded_card = encoded_card;
	}
	public tagTypeI64CardFull(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeI64CardFull newInstance() { return new tagTypeI64CardFull(); }
	public static tagTypeI64CardFull[] newArray(int arrayLength) {
		// The instances share a single contiguous block, so the result can be passed to native
		// code that expects an array of these records.
		return Structure.newArray(tagTypeI64CardFull.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card"); }
	public static class ByReference extends tagTypeI64CardFull implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeI64CardFull implements Structure.ByValue {
		
	};
}
