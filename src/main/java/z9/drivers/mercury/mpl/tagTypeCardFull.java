package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCardFull extends Structure<tagTypeCardFull, tagTypeCardFull.ByValue, tagTypeCardFull.ByReference> {
	public short format_number;
	public int facility_code;
	public int cardholder_id;
	public short issue_code;
	public short floor_number;
	public byte[] encoded_card=new byte[32];
	public tagTypeCardFull() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Under default alignment, a 2-byte gap follows format_number. facility_code then sits at
		// offset 4, cardholder_id at 8, issue_code at 12, floor_number at 14, and encoded_card at
		// 16.
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card");
	}
	public tagTypeCardFull(short format_number, int facility_code, int cardholder_id, short issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// The 32-byte length check runs last, after the scalar fields are set. A wrong length
		// still aborts construction, so no half-built object escapes.
		if ((encoded_card.length != this.encoded_card.length)) throw new IllegalArgumentException("Wrong array size !");this.encoded_card = encoded_card;
	}
	public tagTypeCardFull(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCardFull implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCardFull implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCardFull.ByReference newByReference() { return new tagTypeCardFull.ByReference(); }

	@Override
	protected tagTypeCardFull.ByValue newByValue() { return new tagTypeCardFull.ByValue(); }

	@Override
	protected tagTypeCardFull newInstance() { return new tagTypeCardFull(); }

	public static tagTypeCardFull[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCardFull.class, arrayLength);
	}

}
