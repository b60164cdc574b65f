/*
 * Carries an SCP id and a 32-bit cardholder id as a JNA structure laid out in the order
 * getFieldOrder gives; the field constructor sets both values, while the Pointer constructor maps
 * the structure onto native memory at that address.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARDDELETE extends Structure<CC_CARDDELETE, CC_CARDDELETE.ByValue, CC_CARDDELETE.ByReference > {
	public short scp_number;
	/** <i>C type : INT32</i> */
	public int cardholder_id;
	public CC_CARDDELETE() {
		super();
	}
	/**
	 * These names must match the public fields exactly, and their order fixes the native layout;
	 * JNA's default alignment may insert padding between the two-byte short and the four-byte int.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id");
	}
	/**
	 * @param scp_number   Id of SCP from which the card is deleted<br>
	 * @param cardholder_id   Id of the card to be deleted<br>
	 */
	public CC_CARDDELETE(short scp_number, int cardholder_id) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
	}
	public CC_CARDDELETE(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_CARDDELETE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARDDELETE implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CARDDELETE newInstance() {return new CC_CARDDELETE();}
	public static CC_CARDDELETE[] newArray(int arrayLength) {
		return Structure.newArray(CC_CARDDELETE.class, arrayLength);
	}
}
