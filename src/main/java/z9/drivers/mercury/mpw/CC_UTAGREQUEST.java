/*
 * Maps a native record whose only member is a 16-bit scp_number, two bytes in native memory, for
 * JNA to pass by pointer or by value.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UTAGREQUEST extends com.ochafik.lang.jnaerator.runtime.Structure<CC_UTAGREQUEST, CC_UTAGREQUEST.ByValue, CC_UTAGREQUEST.ByReference> {

	public short scp_number;

	public CC_UTAGREQUEST() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}

	/**
	 * A short holds -32768 to 32767. An int argument needs an explicit cast, which keeps only its
	 * low 16 bits.
	 */
	public CC_UTAGREQUEST(final short scp_number) {
		super();
		this.scp_number = scp_number;
	}

	public CC_UTAGREQUEST(final Pointer peer) {
		super(peer);
	}

	protected CC_UTAGREQUEST.ByReference newByReference() {
		return new CC_UTAGREQUEST.ByReference();
	}

	protected CC_UTAGREQUEST.ByValue newByValue() {
		return new CC_UTAGREQUEST.ByValue();
	}

	protected CC_UTAGREQUEST newInstance() {
		return new CC_UTAGREQUEST();
	}

	/**
	 * Builds an array of arrayLength records through the base class's array factory.
	 */
	public static CC_UTAGREQUEST[] newArray(final int arrayLength) {
		return (CC_UTAGREQUEST[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_UTAGREQUEST.class, arrayLength);
	}

	public static class ByReference extends CC_UTAGREQUEST implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_UTAGREQUEST implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
