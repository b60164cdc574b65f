package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeDblCardFull.
 */
public class tagTypeDblCardFull extends Structure<tagTypeDblCardFull, tagTypeDblCardFull.ByValue, tagTypeDblCardFull.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// JNA lays the fields out in native memory in this list's order, so it must match the C
		// struct and name every public field exactly. Reordering or renaming moves every later
		// offset. No alignment type is set, so JNA pads between fields the way the platform's C
		// compiler would.
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card");
	}
	
	/** The format_number. */
	public short format_number;
	
	/** The facility_code. */
	public int facility_code;
	
	/** The cardholder_id. */
	public double cardholder_id;
	
	/** The issue_code. */
	public short issue_code;
	
	/** The floor_number. */
	public short floor_number;
	
	/** The encoded_card. */
	public byte[] encoded_card = new byte[32];

	/**
	 * Instantiates a new tag type dbl card full.
	 */
	public tagTypeDblCardFull() {
		super();
	}

	/**
	 * Instantiates a new tag type dbl card full.
	 *
	 * @param format_number the format_number
	 * @param facility_code the facility_code
	 * @param cardholder_id the cardholder_id
	 * @param issue_code the issue_code
	 * @param floor_number the floor_number
	 * @param encoded_card the encoded_card
	 */
	public tagTypeDblCardFull(short format_number, int facility_code, double cardholder_id, short issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// The array length is part of the native size, so exactly 32 bytes are required. A null
		// argument fails here with NullPointerException.
		if (encoded_card.length != this.encoded_card.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array is stored, not copied, so later writes to it change this field.
		this.encoded_card = encoded_card;
	}

	/**
	 * Instantiates a new tag type dbl card full.
	 *
	 * @param peer the peer
	 */
	public tagTypeDblCardFull(Pointer peer) {
		// Maps the fields onto existing native memory at peer. This object did not allocate that
		// memory, so it must stay valid while the structure is in use.
		super(peer);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeDblCardFull implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeDblCardFull implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type dbl card full. by reference
	 */
	@Override
	protected ByReference newByReference() {
		// The generic base class calls these factories to obtain the by-reference and by-value
		// variants, so each must return this class's own nested type.
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type dbl card full. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type dbl card full
	 */
	@Override
	protected tagTypeDblCardFull newInstance() {
		return new tagTypeDblCardFull();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type dbl card full[]
	 */
	public static tagTypeDblCardFull[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeDblCardFull.class, arrayLength);
	}

}
