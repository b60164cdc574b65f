/*
 * A JNA mapping of a small native record made of three 16-bit fields, six bytes with no padding,
 * laid out in getFieldOrder order. It can be built from values, allocated empty, overlaid on
 * existing memory through the Pointer constructor, or created as a contiguous array with newArray.
 * Its ByReference/ByValue subclasses choose pointer or inline passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACRLEDMODE extends Structure<CC_ACRLEDMODE, CC_ACRLEDMODE.ByValue, CC_ACRLEDMODE.ByReference> {

	public short scp_number;
	public short acr_number;
	public short led_mode;

	public CC_ACRLEDMODE() {
		super();
	}

	@Override
	protected List<?> getFieldOrder() {
		// Offsets follow this list: 0, 2 and 4.
		return Arrays.asList("scp_number", "acr_number", "led_mode");
	}

	public CC_ACRLEDMODE(short scp_number, short acr_number, short led_mode) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.led_mode = led_mode;
	}

	public CC_ACRLEDMODE(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_ACRLEDMODE.ByReference newByReference() {
		return new CC_ACRLEDMODE.ByReference();
	}

	@Override
	protected CC_ACRLEDMODE.ByValue newByValue() {
		return new CC_ACRLEDMODE.ByValue();
	}

	@Override
	protected CC_ACRLEDMODE newInstance() {
		return new CC_ACRLEDMODE();
	}

	public static CC_ACRLEDMODE[] newArray(int arrayLength) {
		return (CC_ACRLEDMODE[]) Structure.newArray(CC_ACRLEDMODE.class, arrayLength);
	}

	public static class ByReference extends CC_ACRLEDMODE implements Structure.ByReference {

	}

	public static class ByValue extends CC_ACRLEDMODE implements Structure.ByValue {

	}
}
