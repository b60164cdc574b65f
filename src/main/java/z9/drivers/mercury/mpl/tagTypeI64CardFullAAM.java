package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeI64CardFullAAM.
 */
public class tagTypeI64CardFullAAM extends Structure<tagTypeI64CardFullAAM, tagTypeI64CardFullAAM.ByValue, tagTypeI64CardFullAAM.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// The two auth fields and the 32-byte nAuthData follow encoded_card in this order.
		// issue_code is a 4-byte int here, and default platform alignment applies.
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card", "nAuthModType", "nAuthDataLen", "nAuthData");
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
	
	/** The n auth mod type. */
	public short nAuthModType;
	
	/** The n auth data len. */
	public short nAuthDataLen;
	
	/** The n auth data. */
	public byte[] nAuthData = new byte[32];

	/**
	 * Instantiates a new tag type i64 card full aam.
	 */
	public tagTypeI64CardFullAAM() {
		super();
	}

	/**
	 * Instantiates a new tag type i64 card full aam.
	 *
	 * @param format_number the format_number
	 * @param facility_code the facility_code
	 * @param cardholder_id the cardholder_id
	 * @param issue_code the issue_code
	 * @param floor_number the floor_number
	 * @param encoded_card the encoded_card
	 * @param nAuthModType the n auth mod type
	 * @param nAuthDataLen the n auth data len
	 * @param nAuthData the n auth data
	 */
	public tagTypeI64CardFullAAM(short format_number, int facility_code, long cardholder_id, int issue_code, short floor_number, byte encoded_card[], short nAuthModType, short nAuthDataLen, byte nAuthData[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// Both arrays are checked against 32 bytes with the same message. The first mismatch
		// aborts construction, and a null array fails with NullPointerException.
		if (encoded_card.length != this.encoded_card.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.encoded_card = encoded_card;
		this.nAuthModType = nAuthModType;
		// nAuthDataLen is stored as given; only nAuthData's array length is checked.
		this.nAuthDataLen = nAuthDataLen;
		if (nAuthData.length != this.nAuthData.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Both arrays are kept by reference, so the caller's later writes show through.
		this.nAuthData = nAuthData;
	}

	/**
	 * Instantiates a new tag type i64 card full aam.
	 *
	 * @param peer the peer
	 */
	public tagTypeI64CardFullAAM(Pointer peer) {
		// Maps onto native memory at peer, which this object neither allocates nor frees.
		super(peer);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeI64CardFullAAM implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeI64CardFullAAM implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type i64 card full aam. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type i64 card full aam. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type i64 card full aam
	 */
	@Override
	protected tagTypeI64CardFullAAM newInstance() {
		return new tagTypeI64CardFullAAM();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type i64 card full aam[]
	 */
	public static tagTypeI64CardFullAAM[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardFullAAM.class, arrayLength);
	}

}
