/*
 * Describes, for JNA, a native structure of three 16-bit fields, a 64-bit value, a one-byte length
 * and a 128-byte buffer. The values constructor checks only the buffer's size. The nested
 * subclasses select pointer or by-value passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HOSTRESPONSE extends Structure<CC_HOSTRESPONSE, CC_HOSTRESPONSE.ByValue, CC_HOSTRESPONSE.ByReference > {
	public short scp_number;
	public short acr_number;
	public short command;
	/**
	 * A Java long maps to a 64-bit native field in JNA. It follows six bytes of shorts, so its
	 * offset depends on the alignment padding JNA applies.
	 */
	public long cardholder_id;
	/**
	 * A signed byte, so values from 128 to 255 read as negative in Java. It is never compared with
	 * enc_id's length here.
	 */
	public byte enc_id_length;
	public byte[] enc_id = new byte[128];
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
		// Only a 128-element array is accepted, since that length sets the native size. The array
		// is kept by reference, and a null array throws NullPointerException.
		if (enc_id.length != this.enc_id.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.enc_id = enc_id;
	}
	public CC_HOSTRESPONSE(Pointer peer) {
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
