/*
 * Holds an SCP id and a 64-bit cardholder id (INT64, a Java long) for a card delete; values set
 * through the constructor stay in the Java fields until JNA writes the structure to native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARDDELETEI64 extends Structure<CC_CARDDELETEI64, CC_CARDDELETEI64.ByValue, CC_CARDDELETEI64.ByReference > {
	public short scp_number;
	/** <i>C type : INT64</i> */
	public long cardholder_id;
	public CC_CARDDELETEI64() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id");
	}
	/**
	 * @param scp_number   Id of SCP from which the card is deleted<br>
	 * @param cardholder_id   Id of the card to be deleted<br>
	 */
	public CC_CARDDELETEI64(short scp_number, long cardholder_id) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
	}
	public CC_CARDDELETEI64(Pointer peer) {
		super(peer);
	}
	/**
	 * Marker subclass: declaring a parameter or field with this type makes JNA pass a pointer to
	 * the structure.
	 */
	public static class ByReference extends CC_CARDDELETEI64 implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: declaring a parameter or field with this type makes JNA copy the
	 * structure's bytes inline instead of passing a pointer.
	 */
	public static class ByValue extends CC_CARDDELETEI64 implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CARDDELETEI64 newInstance() {return new CC_CARDDELETEI64();}
	public static CC_CARDDELETEI64[] newArray(int arrayLength) {
		return Structure.newArray(CC_CARDDELETEI64.class, arrayLength);
	}
}
