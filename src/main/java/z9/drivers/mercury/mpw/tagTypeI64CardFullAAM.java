/*
 * Mirrors a native card record so JNA can copy it between Java fields and C memory: format,
 * facility, cardholder, issue and floor values, a 32-byte encoded_card array, then nAuthModType,
 * nAuthDataLen and a 32-byte nAuthData array. getFieldOrder fixes the native member sequence, the
 * value constructor fills every field and rejects arrays of the wrong length, and the Pointer
 * constructor maps an existing block; ByValue and ByReference choose how the record is passed.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeI64CardFullAAM extends Structure<tagTypeI64CardFullAAM, tagTypeI64CardFullAAM.ByValue, tagTypeI64CardFullAAM.ByReference> {
	public short format_number;
	/**
	 * NativeLong takes the size of the platform C long, so this field and issue_code change width
	 * between platforms and shift every later offset.
	 */
	public NativeLong facility_code;
	public long cardholder_id;
	public NativeLong issue_code;
	public short floor_number;
	/**
	 * JNA sizes the inline array from this 32-element initializer, so the field must keep that
	 * length.
	 */
	public byte encoded_card[] = new byte[32];
	public short nAuthModType;
	public short nAuthDataLen;
	public byte nAuthData[] = new byte[32];
	public tagTypeI64CardFullAAM() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card", "nAuthModType", "nAuthDataLen", "nAuthData");
	}
	public tagTypeI64CardFullAAM(short format_number, NativeLong facility_code, long cardholder_id, NativeLong issue_code, short floor_number, byte encoded_card[], short nAuthModType, short nAuthDataLen, byte nAuthData[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		if ((encoded_card.length != this.encoded_card.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.encoded_card = encoded_card;
		this.nAuthModType = nAuthModType;
		this.nAuthDataLen = nAuthDataLen;
		if ((nAuthData.length != this.nAuthData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nAuthData = nAuthData;
	}
	public tagTypeI64CardFullAAM(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected tagTypeI64CardFullAAM newInstance() {
		return new tagTypeI64CardFullAAM();
	}
	public static tagTypeI64CardFullAAM[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardFullAAM.class, arrayLength);
	}
	public static class ByReference extends tagTypeI64CardFullAAM implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeI64CardFullAAM implements Structure.ByValue {
		
	};
}
