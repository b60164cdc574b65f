/*
 * Mirrors a native card record of format, facility, cardholder, issue and floor values followed by
 * a 32-byte encoded_card array, letting JNA copy it between Java fields and C memory.
 * getFieldOrder sets the native member sequence, the value constructor fills each field and
 * refuses a wrongly sized array, and the Pointer constructor maps existing native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeI64CardFullIc32 extends Structure<tagTypeI64CardFullIc32, tagTypeI64CardFullIc32.ByValue, tagTypeI64CardFullIc32.ByReference> {
	public short format_number;
	public NativeLong facility_code;
	public long cardholder_id;
	public NativeLong issue_code;
	public short floor_number;
	public byte encoded_card[] = new byte[32];
	public tagTypeI64CardFullIc32() {
		super();
	}
	protected List<? > getFieldOrder() {
		// JNA places members in exactly this order and expects the names to match the public
		// fields.
		return Arrays.asList("format_number", "facility_code", "cardholder_id", "issue_code", "floor_number", "encoded_card");
	}
	public tagTypeI64CardFullIc32(short format_number, NativeLong facility_code, long cardholder_id, NativeLong issue_code, short floor_number, byte encoded_card[]) {
		super();
		this.format_number = format_number;
		this.facility_code = facility_code;
		this.cardholder_id = cardholder_id;
		this.issue_code = issue_code;
		this.floor_number = floor_number;
		// An array of, say, 16 bytes would shrink the inline field, so it is rejected; an accepted
		// array is kept by reference, not copied.
		if ((encoded_card.length != this.encoded_card.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.encoded_card = encoded_card;
	}
	public tagTypeI64CardFullIc32(Pointer peer) {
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
	protected tagTypeI64CardFullIc32 newInstance() {
		return new tagTypeI64CardFullIc32();
	}
	public static tagTypeI64CardFullIc32[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeI64CardFullIc32.class, arrayLength);
	}
	public static class ByReference extends tagTypeI64CardFullIc32 implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeI64CardFullIc32 implements Structure.ByValue {
		
	};
}
