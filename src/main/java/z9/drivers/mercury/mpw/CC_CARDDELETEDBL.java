/*
 * Same delete request as CC_CARDDELETE, except the cardholder id is a C double. The struct is a
 * 16-bit scp number followed by an 8-byte floating-point id. It can be built from values for
 * sending or overlaid on native memory through a Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARDDELETEDBL extends Structure<CC_CARDDELETEDBL, CC_CARDDELETEDBL.ByValue, CC_CARDDELETEDBL.ByReference> {
	public short scp_number;
	/**
	 * With natural alignment the double starts at offset 8, giving a 16-byte struct. An id above
	 * 2^53 cannot be held exactly in a double.
	 */
	public double cardholder_id;
	public CC_CARDDELETEDBL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id");
	}
	/**
	 * Java widens an int or long argument to double here. Large long ids can lose low digits
	 * before they are sent.
	 */
	public CC_CARDDELETEDBL(short scp_number, double cardholder_id) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
	}
	public CC_CARDDELETEDBL(Pointer peer) {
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
	protected CC_CARDDELETEDBL newInstance() {
		return new CC_CARDDELETEDBL();
	}
	public static CC_CARDDELETEDBL[] newArray(int arrayLength) {
		return (CC_CARDDELETEDBL[]) Structure.newArray(CC_CARDDELETEDBL.class, arrayLength);
	}
	public static class ByReference extends CC_CARDDELETEDBL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARDDELETEDBL implements Structure.ByValue {
		
	};
}
