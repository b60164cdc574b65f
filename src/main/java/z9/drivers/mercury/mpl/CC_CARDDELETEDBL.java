/*
 * Holds an SCP id and a cardholder id stored as a DOUBLE for a card delete, so the id field is
 * eight bytes wide and the structure is larger than with a 32-bit id.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARDDELETEDBL extends Structure<CC_CARDDELETEDBL, CC_CARDDELETEDBL.ByValue, CC_CARDDELETEDBL.ByReference > {
	public short scp_number;
	/** <i>C type : DOUBLE</i> */
	public double cardholder_id;
	public CC_CARDDELETEDBL() {
		super();
	}
	protected List<? > getFieldOrder() {
		// scp_number comes first and the eight-byte cardholder_id second; JNA's default alignment
		// may place the id after padding rather than directly after the two-byte short.
		return Arrays.asList("scp_number", "cardholder_id");
	}
	/**
	 * @param scp_number   Id of SCP from which the card is deleted<br>
	 * @param cardholder_id   Id of the card to be deleted<br>
	 */
	public CC_CARDDELETEDBL(short scp_number, double cardholder_id) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
	}
	public CC_CARDDELETEDBL(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_CARDDELETEDBL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARDDELETEDBL implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CARDDELETEDBL newInstance() {return new CC_CARDDELETEDBL();}
	/**
	 * Allocates arrayLength structures in one contiguous native block, the layout a native array
	 * of this struct needs.
	 */
	public static CC_CARDDELETEDBL[] newArray(int arrayLength) {
		return Structure.newArray(CC_CARDDELETEDBL.class, arrayLength);
	}
}
