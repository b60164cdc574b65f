package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeDblCardID.
 */
public class tagTypeDblCardID extends Structure<tagTypeDblCardID, tagTypeDblCardID.ByValue, tagTypeDblCardID.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// align0 is an explicit 2-byte pad. With ALIGN_NONE the offsets are 0, 2, 4, 12, 14 and
		// 16, for 18 bytes in all, and cardholder_id starts at 4.
		return Arrays.asList("format_number", "align0", "cardholder_id", "floor_number", "card_type_flags", "elev_cab");
	}
	
	/** The format_number. */
	public short format_number;
	
	/** The align0. */
	public short align0;
	
	/** The cardholder_id. */
	public double cardholder_id;
	
	/** The floor_number. */
	public short floor_number;
	
	/** The card_type_flags. */
	public short card_type_flags;
	
	/** The elev_cab. */
	public short elev_cab;

	/**
	 * Instantiates a new tag type dbl card id.
	 */
	public tagTypeDblCardID() {
		super();
		// Packs the fields with no inserted padding. Under platform alignment the 8-byte
		// cardholder_id could move past offset 4. Every constructor repeats this, including the
		// no-arg one that newInstance uses.
		setAlignType(ALIGN_NONE);
	}

	/**
	 * Instantiates a new tag type dbl card id.
	 *
	 * @param format_number the format_number
	 * @param cardholder_id the cardholder_id
	 * @param floor_number the floor_number
	 * @param card_type_flags the card_type_flags
	 * @param elev_cab the elev_cab
	 */
	public tagTypeDblCardID(short format_number, double cardholder_id, short floor_number, short card_type_flags, short elev_cab) {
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
	 * Instantiates a new tag type dbl card id.
	 *
	 * @param peer the peer
	 */
	public tagTypeDblCardID(Pointer peer) {
		super(peer);
		// Alignment is set after wrapping peer, so fields are read from that memory at the packed
		// offsets.
		setAlignType(ALIGN_NONE);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeDblCardID implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeDblCardID implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type dbl card id. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type dbl card id. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type dbl card id
	 */
	@Override
	protected tagTypeDblCardID newInstance() {
		return new tagTypeDblCardID();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type dbl card id[]
	 */
	public static tagTypeDblCardID[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeDblCardID.class, arrayLength);
	}

}
