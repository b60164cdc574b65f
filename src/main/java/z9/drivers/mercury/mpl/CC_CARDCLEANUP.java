package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Single-field request carrying only the SCP id; its native size is one 16-bit field.
 */
public class CC_CARDCLEANUP extends Structure<CC_CARDCLEANUP, CC_CARDCLEANUP.ByValue, CC_CARDCLEANUP.ByReference > {
	/** Identifier of SCP to which CC_CARDCLEANUP transaction applies <i>C type : INT16</i> */
	public short scp_number;
	public CC_CARDCLEANUP() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number");
	}
	/** @param scp_number   Identifier of SCP to which CC_CARDCLEANUP transaction applies <i>C type : INT16</i> */
	public CC_CARDCLEANUP(short scp_number) {
		super();
		this.scp_number = scp_number;
	}
	/**
	 * Maps onto native memory already at peer instead of allocating new memory.
	 */
	public CC_CARDCLEANUP(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_CARDCLEANUP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARDCLEANUP implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CARDCLEANUP newInstance() {return new CC_CARDCLEANUP();}
	public static CC_CARDCLEANUP[] newArray(int arrayLength) {
		return Structure.newArray(CC_CARDCLEANUP.class, arrayLength);
	}
}
