/*
 * Mirrors a native record of nine shorts, two NativeLong colour values and a trailing short flags,
 * laid out by JNA in getFieldOrder's order. Without a value constructor, fields are set directly
 * or read from native memory through the Pointer constructor, and the ByValue and ByReference
 * subclasses select copy or pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_RLED_TMP extends Structure<z9.drivers.mercury.mpw.CC_RLED_TMP, z9.drivers.mercury.mpw.CC_RLED_TMP.ByValue, z9.drivers.mercury.mpw.CC_RLED_TMP.ByReference > {
	public short scp_number;

	public short acr_number;

	public short color_on;

	public short color_off;

	public short ticks_on;

	public short ticks_off;

	public short repeat;

	public short beeps;

	public short LED_number;

	public NativeLong color_on_RGB;

	public NativeLong color_off_RGB;

	public short flags;

	public CC_RLED_TMP() {
		super();
	}

	protected List<?> getFieldOrder() {
		// With a 4-byte C long, 2 padding bytes follow the nine shorts, so color_on_RGB sits at
		// 20, color_off_RGB at 24 and flags at 28, for a size of 32. With an 8-byte long those
		// offsets are 24, 32 and 40, and the size is 48.
		return Arrays.asList("scp_number", "acr_number", "color_on", "color_off", "ticks_on", "ticks_off", "repeat", "beeps", "LED_number", "color_on_RGB", "color_off_RGB", "flags");
	}

	public CC_RLED_TMP(Pointer peer) {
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
	protected CC_RLED_TMP newInstance() {
		return new CC_RLED_TMP();
	}

	public static CC_RLED_TMP[] newArray(int arrayLength) {
		return (CC_RLED_TMP[]) Structure.newArray(CC_RLED_TMP.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_RLED_TMP implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_RLED_TMP implements
	Structure.ByValue {

	};
}
