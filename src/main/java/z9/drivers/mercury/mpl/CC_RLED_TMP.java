/*
 * Mirrors a native record of ten shorts and two ints, keyed by scp_number and acr_number, that
 * carries colour, tick, repeat and beep values. There is no value constructor, so callers set
 * fields one by one before handing the structure to a native call.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_RLED_TMP extends Structure<CC_RLED_TMP, CC_RLED_TMP.ByValue, CC_RLED_TMP.ByReference > {
	public short scp_number;
	public short acr_number;
	public short color_on;
	public short color_off;
	public short ticks_on;
	public short ticks_off;
	public short repeat;
	public short beeps;
	public short LED_number;
	/**
	 * These ints follow a short, so under JNA's default alignment the native layout may hold
	 * padding before this field, and the order list must keep them in this position to match.
	 */
	public int color_on_RGB;
	public int color_off_RGB;
	public short flags;
	public CC_RLED_TMP() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "color_on", "color_off", "ticks_on", "ticks_off", "repeat", "beeps", "LED_number", "color_on_RGB", "color_off_RGB", "flags");
	}
	public CC_RLED_TMP(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_RLED_TMP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_RLED_TMP implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_RLED_TMP newInstance() { return new CC_RLED_TMP(); }
	public static CC_RLED_TMP[] newArray(int arrayLength) {
		return Structure.newArray(CC_RLED_TMP.class, arrayLength);
	}
}
