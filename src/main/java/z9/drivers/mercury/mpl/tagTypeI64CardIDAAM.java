package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeI64CardIDAAM.
 */
public class tagTypeI64CardIDAAM extends Structure<tagTypeI64CardIDAAM, tagTypeI64CardIDAAM.ByValue, tagTypeI64CardIDAAM.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// With ALIGN_NONE the offsets are 0, 2, 4, 12, 14, 16, 18 to 49 for nAuthData, 50 and 52,
		// for 54 bytes in all. card_type_flags and elev_cab come after the auth fields here,
		// unlike in tagTypeI64CardID.
		return Arrays.asList("format_number", "align0", "cardholder_id", "floor_number", "nAuthModType", "nAuthDataLen", "nAuthData", "card_type_flags", "elev_cab");
	}
	
	/** The format_number. */
	public short format_number;
	
	/** The align0. */
	public short align0;
	
	/** The cardholder_id. */
	public long cardholder_id;
	
	/** The floor_number. */
	public short floor_number;
	
	/** The n auth mod type. */
	public short nAuthModType;
	
	/** The n auth data len. */
	public short nAuthDataLen;
	
	/** The n auth data. */
	public byte[] nAuthData = new byte[32];
	
	/** The card_type_flags. */
	public short card_type_flags;
	
	/** The elev_cab. */
	public short elev_cab;

	/**
	 * Instantiates a new tag type i64 card ID aam.
	 */
	public tagTypeI64CardIDAAM() {
		super();
		// Packing is required for the offsets above, and newInstance relies on this constructor
		// setting it.
		setAlignType(ALIGN_NONE);
	}

	/**
	 * Instantiates a new tag type i64 card ID aam.
	 *
	 * @param format_number the format_number
	 * @param cardholder_id the cardholder_id
	 * @param floor_number the floor_number
	 * @param nAuthModType the n auth mod type
	 * @param nAuthDataLen the n auth data len
	 * @param nAuthData the n auth data
	 * @param card_type_flags the card_type_flags
	 * @param elev_cab the elev_cab
	 */
	public tagTypeI64CardIDAAM(short format_number, long cardholder_id, short floor_number, short nAuthModType, short nAuthDataLen, byte nAuthData[], short card_type_flags, short elev_cab) {
		super();
		this.format_number = format_number;
		this.cardholder_id = cardholder_id;
		this.floor_number = floor_number;
		this.nAuthModType = nAuthModType;
		// nAuthDataLen is stored as given; only nAuthData's length is checked, against 32.
		this.nAuthDataLen = nAuthDataLen;
		if (nAuthData.length != this.nAuthData.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Kept by reference, not copied.
		this.nAuthData = nAuthData;
		this.card_type_flags = card_type_flags;
		this.elev_cab = elev_cab;
		// Set in every constructor so that each way of building this structure gets the packed
		// layout.
		setAlignType(ALIGN_NONE);
	}

	/**
	 * Instantiates a new tag type i64 card ID aam.
	 *
	 * @param peer the peer
	 */
	public tagTypeI64CardIDAAM(Pointer peer) {
		super(peer);
		// peer is read at the packed offsets; its memory is not owned here.
		setAlignType(ALIGN_NONE);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeI64CardIDAAM implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeI64CardIDAAM implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type i64 card ID aam. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type i64 card ID aam. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type i64 card ID aam
	 */
	@Override
	protected tagTypeI64CardIDAAM newInstance() {
		return new tagTypeI64CardIDAAM();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type i64 card ID aam[]
	 */
	public static tagTypeI64CardIDAAM[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardIDAAM.class, arrayLength);
	}

}
