/*
 * Maps a native record of three 16-bit signed values for JNA, which copies the fields to and from
 * native memory in the order getFieldOrder lists. The nested ByReference and ByValue subclasses
 * only mark whether an instance is passed as a pointer or as a copy.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UNLOCK_EL extends com.ochafik.lang.jnaerator.runtime.Structure<CC_UNLOCK_EL, CC_UNLOCK_EL.ByValue, CC_UNLOCK_EL.ByReference> {

	public short scp_number;
	public short acr_number;
	public short floor;

	public CC_UNLOCK_EL() {
		super();
	}

	protected List<?> getFieldOrder() {
		// The strings must match the field names exactly. Their order places the shorts at byte
		// offsets 0, 2 and 4, six bytes in all.
		return Arrays.asList("scp_number", "acr_number", "floor");
	}

	public CC_UNLOCK_EL(final short scp_number, final short acr_number, final short floor) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.floor = floor;
	}

	public CC_UNLOCK_EL(final Pointer peer) {
		super(peer);
	}

	protected CC_UNLOCK_EL.ByReference newByReference() {
		return new CC_UNLOCK_EL.ByReference();
	}

	protected CC_UNLOCK_EL.ByValue newByValue() {
		return new CC_UNLOCK_EL.ByValue();
	}

	protected CC_UNLOCK_EL newInstance() {
		return new CC_UNLOCK_EL();
	}

	public static CC_UNLOCK_EL[] newArray(final int arrayLength) {
		return (CC_UNLOCK_EL[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_UNLOCK_EL.class, arrayLength);
	}

	public static class ByReference extends CC_UNLOCK_EL implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_UNLOCK_EL implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
