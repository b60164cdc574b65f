/*
 * Carries a native response record: three shorts, a 64-bit cardholder_id, a one-byte length and a
 * fixed 128-byte enc_id buffer stored inline. The all-fields constructor insists on a buffer of
 * exactly 128 bytes, because JNA sizes an inline array from the array it finds in the field, so a
 * different length would change the native layout.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HOSTRESPONSE extends Structure<CC_HOSTRESPONSE, CC_HOSTRESPONSE.ByValue, CC_HOSTRESPONSE.ByReference > {
	public short scp_number;
	public short acr_number;
	public short command;
	/**
	 * A Java long is 64 bits on every platform, unlike the NativeLong fields used in the other
	 * records here.
	 */
	public long cardholder_id;
	/**
	 * Java byte is signed, so a stored value above 127 reads back negative; mask with 0xFF to get
	 * 0 to 255.
	 */
	public byte enc_id_length;
	public byte enc_id[] = new byte[128];
	public CC_HOSTRESPONSE() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "command", "cardholder_id", "enc_id_length", "enc_id");
	}
	public CC_HOSTRESPONSE(short scp_number, short acr_number, short command, long cardholder_id, byte enc_id_length, byte enc_id[]) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.command = command;
		this.cardholder_id = cardholder_id;
		this.enc_id_length = enc_id_length;
		// A null array fails here with NullPointerException; an array of, say, 64 bytes is
		// rejected with IllegalArgumentException rather than changing the inline buffer size.
		if (enc_id.length != this.enc_id.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Stores the caller's array itself, not a copy, so later changes to that array show up in
		// this structure.
		this.enc_id = enc_id;
	}
	public CC_HOSTRESPONSE(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_HOSTRESPONSE.ByReference newByReference() {
		return new CC_HOSTRESPONSE.ByReference();
	}
	@Override
	protected CC_HOSTRESPONSE.ByValue newByValue() {
		return new CC_HOSTRESPONSE.ByValue();
	}
	@Override
	protected CC_HOSTRESPONSE newInstance() {
		return new CC_HOSTRESPONSE();
	}
	public static CC_HOSTRESPONSE[] newArray(int arrayLength) {
		return (CC_HOSTRESPONSE[]) Structure.newArray(CC_HOSTRESPONSE.class, arrayLength);
	}
	public static class ByReference extends CC_HOSTRESPONSE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_HOSTRESPONSE implements Structure.ByValue {
		
	};
}
