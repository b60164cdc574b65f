/*
 * Carries only an scp number to native code, so the struct is a single 16-bit field of 2 bytes.
 * The two-argument constructor keeps only scp_number.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARDCLEANUP extends Structure<CC_CARDCLEANUP, CC_CARDCLEANUP.ByValue, CC_CARDCLEANUP.ByReference> {
	public short scp_number;
	/**
	 * With no argument, scp_number starts at zero.
	 */
	public CC_CARDCLEANUP() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}
	/** @param cardholder_id not stored; this structure has no cardholder field */
	public CC_CARDCLEANUP(short scp_number, long cardholder_id) {
		super();
		this.scp_number = scp_number;
	}
	public CC_CARDCLEANUP(Pointer peer) {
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
	protected CC_CARDCLEANUP newInstance() {
		return new CC_CARDCLEANUP();
	}
	public static CC_CARDCLEANUP[] newArray(int arrayLength) {
		return (CC_CARDCLEANUP[]) Structure.newArray(CC_CARDCLEANUP.class, arrayLength);
	}
	/**
	 * Passing this subtype makes JNA hand native code the address of the 2-byte struct instead of
	 * the value.
	 */
	public static class ByReference extends CC_CARDCLEANUP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARDCLEANUP implements Structure.ByValue {
		
	};
}
