/*
 * Holds a one-field native request record, a 16-bit scp_number, in a form JNA can copy to and from
 * native memory. The ByValue and ByReference subclasses decide whether the record is embedded
 * inline or passed as a pointer when it is used as a field or a call argument.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UTAGREQUEST extends Structure<CC_UTAGREQUEST, CC_UTAGREQUEST.ByValue, CC_UTAGREQUEST.ByReference > {
	public short scp_number;
	public CC_UTAGREQUEST() {
		super();
	}
	/**
	 * JNA places the fields in native memory in this order, so each name here must match a Java
	 * field exactly.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}
	public CC_UTAGREQUEST(short scp_number) {
		super();
		this.scp_number = scp_number;
	}
	public CC_UTAGREQUEST(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_UTAGREQUEST newInstance() { return new CC_UTAGREQUEST(); }
	public static CC_UTAGREQUEST[] newArray(int arrayLength) {
		return Structure.newArray(CC_UTAGREQUEST.class, arrayLength);
	}
	public static class ByReference extends CC_UTAGREQUEST implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_UTAGREQUEST implements Structure.ByValue {
		
	};
}
