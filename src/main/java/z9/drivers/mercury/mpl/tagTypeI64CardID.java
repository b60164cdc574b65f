package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeI64CardID.
 */
public class tagTypeI64CardID extends Structure<tagTypeI64CardID, tagTypeI64CardID.ByValue, tagTypeI64CardID.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// align0 is an explicit 2-byte pad. With ALIGN_NONE the offsets are 0, 2, 4, 12, 14 and
		// 16, giving 18 bytes, with cardholder_id at offset 4.
		return Arrays.asList("format_number", "align0", "cardholder_id", "floor_number", "card_type_flags", "elev_cab");
	}
	
	/** The format_number. */
	public short format_number;
	
	/** The align0. */
	public short align0;
	
	/** The cardholder_id. */
	public long cardholder_id;
	
	/** The floor_number. */
	public short floor_number;
	
	/** The card_type_flags. */
	public short card_type_flags;
	
	/** The elev_cab. */
	public short elev_cab;

	/**
	 * Instantiates a new tag type i64 card id.
	 */
	public tagTypeI64CardID() {
		super();
		// Without this, platform alignment could push the 8-byte cardholder_id past offset 4.
		// Every constructor sets it, including the one newInstance calls.
		setAlignType(ALIGN_NONE);
	}

	/**
	 * Instantiates a new tag type i64 card id.
	 *
	 * @param format_number the format_number
	 * @param cardholder_id the cardholder_id
	 * @param floor_number the floor_number
	 * @param card_type_flags the card_type_flags
	 * @param elev_cab the elev_cab
	 */
	public tagTypeI64CardID(short format_number, long cardholder_id, short floor_number, short card_type_flags, short elev_cab) {
		super();
		// align0 is not a parameter and stays 0.
		this.format_number = format_number;
		this.cardholder_id = cardholder_id;
		this.floor_number = floor_number;
		this.card_type_flags = card_type_flags;
		this.elev_cab = elev_cab;
		setAlignType(ALIGN_NONE);
	}

	/**
	 * Instantiates a new tag type i64 card id.
	 *
	 * @param peer the peer
	 */
	public tagTypeI64CardID(Pointer peer) {
		super(peer);
		// Applied after wrapping peer so that memory is read with the packed layout.
		setAlignType(ALIGN_NONE);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeI64CardID implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeI64CardID implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type i64 card id. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type i64 card id. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type i64 card id
	 */
	@Override
	protected tagTypeI64CardID newInstance() {
		return new tagTypeI64CardID();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type i64 card id[]
	 */
	public static tagTypeI64CardID[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardID.class, arrayLength);
	}

}
