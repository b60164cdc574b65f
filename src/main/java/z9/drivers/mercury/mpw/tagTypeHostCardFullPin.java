/*
 * Maps a native card record onto JNA memory: format, facility, a 64-bit cardholder id, issue and
 * floor values, an 8-byte pin buffer and a 32-byte encoded buffer. The value constructor checks
 * both buffers before keeping them. getFieldOrder places pin directly before encoded_card, and
 * ByValue and ByReference choose inline or pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeHostCardFullPin extends Structure<tagTypeHostCardFullPin, tagTypeHostCardFullPin.ByValue, tagTypeHostCardFullPin.ByReference > {
	public short format_number;
	public NativeLong facility_code;
	public long cardholder_id;
	/**
	 * In the other card records issue_code is a short, but here it is a C long whose width follows
	 * the platform.
	 */
	public NativeLong issue_code;
	public short floor_number;
	public byte[] pin = new byte[8];
	public byte[] encoded_card = new byte[32];
	public tagTypeHostCardFullPin() {
		super();
	}
	public tagTypeHostCardFullPin(short format_number, NativeLong facility_code, long cardholder_id, NativeLong issue_code, short floor_number, byte pin[], byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// The pin is checked first, so when both arrays have the wrong length only the pin error
		// is reported. Each error message names its array.
		if ((pin.length != this.pin.length)) 
			throw new IllegalArgumentException("Wrong array size (pin) !");
		this.pin = pin;
		if ((encoded_card.length != this.encoded_card.length)) 
			throw new IllegalArgumentException("Wrong array size (encoded_card) !");
		this.encoded_card = encoded_card;
	}
	public tagTypeHostCardFullPin(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeHostCardFullPin newInstance() { return new tagTypeHostCardFullPin(); }
	public static tagTypeHostCardFullPin[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeHostCardFullPin.class, arrayLength);
	}
	/**
	 * There are seven names, one per public field. If a field is missing here or a name is
	 * misspelled, JNA rejects the layout.
	 */
	protected List<?> getFieldOrder() { return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "pin", "encoded_card"); }
	public static class ByReference extends tagTypeHostCardFullPin implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeHostCardFullPin implements Structure.ByValue {
		
	};
}
