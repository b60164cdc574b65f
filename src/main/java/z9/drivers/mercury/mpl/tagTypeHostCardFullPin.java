package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeHostCardFullPin.
 */
public class tagTypeHostCardFullPin extends Structure<tagTypeHostCardFullPin, tagTypeHostCardFullPin.ByValue, tagTypeHostCardFullPin.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// pin's 8 bytes sit directly before encoded_card's 32. Both lengths are part of the
		// layout, and default platform alignment applies around the int and long fields.
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "pin", "encoded_card");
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
	
	/** The pin. */
	public byte[] pin = new byte[8];
	
	/** The encoded_card. */
	public byte[] encoded_card = new byte[32];

	/**
	 * Instantiates a new tag type host card full pin.
	 */
	public tagTypeHostCardFullPin() {
		super();
	}

	/**
	 * Instantiates a new tag type host card full pin.
	 *
	 * @param format_number the format_number
	 * @param facility_code the facility_code
	 * @param cardholder_id the cardholder_id
	 * @param issue_code the issue_code
	 * @param floor_number the floor_number
	 * @param pin the pin
	 * @param encoded_card the encoded_card
	 */
	public tagTypeHostCardFullPin(short format_number, int facility_code, long cardholder_id, int issue_code, short floor_number, byte pin[], byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// pin is checked first, so a wrong pin size throws before encoded_card is looked at. Each
		// message names the array at fault.
		if (pin.length != this.pin.length) 
			throw new IllegalArgumentException("Wrong array size (pin) !");
		// Both arrays are stored by reference, not copied.
		this.pin = pin;
		if (encoded_card.length != this.encoded_card.length) 
			throw new IllegalArgumentException("Wrong array size (encoded_card) !");
		this.encoded_card = encoded_card;
	}

	/**
	 * Instantiates a new tag type host card full pin.
	 *
	 * @param peer the peer
	 */
	public tagTypeHostCardFullPin(Pointer peer) {
		// Wraps existing native memory at peer, which this object does not own.
		super(peer);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeHostCardFullPin implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeHostCardFullPin implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type host card full pin. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type host card full pin. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type host card full pin
	 */
	@Override
	protected tagTypeHostCardFullPin newInstance() {
		return new tagTypeHostCardFullPin();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type host card full pin[]
	 */
	public static tagTypeHostCardFullPin[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeHostCardFullPin.class, arrayLength);
	}

}
