/*
 * Maps a native card record onto JNA memory: a cardholder id stored as a 64-bit double, plus
 * format, facility, issue and floor values and a 32-byte encoded buffer. Fields follow
 * getFieldOrder with default alignment, so both the padding before the double and the C-long width
 * depend on the platform. The value constructor rejects any buffer that is not 32 bytes, and
 * ByValue and ByReference choose inline or pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeDblCardFull extends Structure<tagTypeDblCardFull, tagTypeDblCardFull.ByValue, tagTypeDblCardFull.ByReference > {
	public short format_number;
	public NativeLong facility_code;
	/**
	 * Because the id is stored as a double, not every integer above 2^53 can be held exactly. For
	 * example, 2^53+1 rounds to 2^53.
	 */
	public double cardholder_id;
	public short issue_code;
	public short floor_number;
	public byte[] encoded_card = new byte[32];
	public tagTypeDblCardFull() {
		super();
	}
	public tagTypeDblCardFull(short format_number, NativeLong facility_code, double cardholder_id, short issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// A wrong length throws after the scalar fields are already set, but the constructor then
		// fails, so the partly filled object is never returned.
		if ((encoded_card.length != this.encoded_card.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.encoded_card = encoded_card;
	}
	public tagTypeDblCardFull(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeDblCardFull newInstance() { return new tagTypeDblCardFull(); }
	public static tagTypeDblCardFull[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeDblCardFull.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card"); }
	public static class ByReference extends tagTypeDblCardFull implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeDblCardFull implements Structure.ByValue {
		
	};
}
