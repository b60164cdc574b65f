package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeI64CardFullIc32.
 */
public class tagTypeI64CardFullIc32 extends Structure<tagTypeI64CardFullIc32, tagTypeI64CardFullIc32.ByValue, tagTypeI64CardFullIc32.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// This layout differs from tagTypeI64CardFull only in issue_code being a 4-byte int rather
		// than a 2-byte short. That shifts floor_number and encoded_card, so the two types cannot
		// stand in for each other.
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card");
	}
	
	/** The format_number. */
	public short format_number;
	
	/** The facility_code. */
	public int facility_code;
	
	/** The cardholder_id. */
	public long cardholder_id;
	
	/** The issue_code. */
	public int issue_code;
	
	/** The floor_number. */
	public short floor_number;
	
	/** The encoded_card. */
	public byte[] encoded_card = new byte[32];

	/**
	 * Instantiates a new tag type i64 card full ic32.
	 */
	public tagTypeI64CardFullIc32() {
		super();
	}

	/**
	 * Instantiates a new tag type i64 card full ic32.
	 *
	 * @param format_number the format_number
	 * @param facility_code the facility_code
	 * @param cardholder_id the cardholder_id
	 * @param issue_code the issue_code
	 * @param floor_number the floor_number
	 * @param encoded_card the encoded_card
	 */
	public tagTypeI64CardFullIc32(short format_number, int facility_code, long cardholder_id, int issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// encoded_card must be exactly 32 bytes, the size JNA reserves. A null argument fails with
		// NullPointerException.
		if (encoded_card.length != this.encoded_card.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Stored by reference, not copied.
		this.encoded_card = encoded_card;
	}

	/**
	 * Instantiates a new tag type i64 card full ic32.
	 *
	 * @param peer the peer
	 */
	public tagTypeI64CardFullIc32(Pointer peer) {
		// Uses existing native memory at peer, whose lifetime the caller must manage.
		super(peer);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeI64CardFullIc32 implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeI64CardFullIc32 implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type i64 card full ic32. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type i64 card full ic32. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type i64 card full ic32
	 */
	@Override
	protected tagTypeI64CardFullIc32 newInstance() {
		return new tagTypeI64CardFullIc32();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type i64 card full ic32[]
	 */
	public static tagTypeI64CardFullIc32[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardFullIc32.class, arrayLength);
	}

}
