package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeI64CardFull.
 */
public class tagTypeI64CardFull extends Structure<tagTypeI64CardFull, tagTypeI64CardFull.ByValue, tagTypeI64CardFull.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// Same order and sizes as tagTypeDblCardFull, except that cardholder_id is a 64-bit
		// integer instead of a double. Both take 8 bytes, so offsets match, but the bits are read
		// differently.
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card");
	}
	
	/** The format_number. */
	public short format_number;
	
	/** The facility_code. */
	public int facility_code;
	
	/** The cardholder_id. */
	public long cardholder_id;
	
	/** The issue_code. */
	public short issue_code;
	
	/** The floor_number. */
	public short floor_number;
	
	/** The encoded_card. */
	public byte[] encoded_card = new byte[32];

	/**
	 * Instantiates a new tag type i64 card full.
	 */
	public tagTypeI64CardFull() {
		super();
	}

	/**
	 * Instantiates a new tag type i64 card full.
	 *
	 * @param format_number the format_number
	 * @param facility_code the facility_code
	 * @param cardholder_id the cardholder_id
	 * @param issue_code the issue_code
	 * @param floor_number the floor_number
	 * @param encoded_card the encoded_card
	 */
	public tagTypeI64CardFull(short format_number, int facility_code, long cardholder_id, short issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// encoded_card must be exactly 32 bytes; null fails with NullPointerException.
		if (encoded_card.length != this.encoded_card.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Shared with the caller, not copied.
		this.encoded_card = encoded_card;
	}

	/**
	 * Instantiates a new tag type i64 card full.
	 *
	 * @param peer the peer
	 */
	public tagTypeI64CardFull(Pointer peer) {
		// Native memory at peer must stay valid while this structure is used.
		super(peer);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeI64CardFull implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeI64CardFull implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type i64 card full. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type i64 card full. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type i64 card full
	 */
	@Override
	protected tagTypeI64CardFull newInstance() {
		return new tagTypeI64CardFull();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type i64 card full[]
	 */
	public static tagTypeI64CardFull[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardFull.class, arrayLength);
	}

}
