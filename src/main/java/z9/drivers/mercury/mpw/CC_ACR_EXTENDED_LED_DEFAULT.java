/*
 * Mirrors a native struct of five shorts, two C longs and a trailing short, for exchange with
 * native code through JNA. Its layout comes from getFieldOrder, so its padding and size depend on
 * the platform's C long.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACR_EXTENDED_LED_DEFAULT extends
		Structure<CC_ACR_EXTENDED_LED_DEFAULT, CC_ACR_EXTENDED_LED_DEFAULT.ByValue, CC_ACR_EXTENDED_LED_DEFAULT.ByReference> {
	public short scp_number;
	public short acr_number;
	public short LED_number;
	public short ticks_on;
	public short ticks_off;
	/**
	 * Each NativeLong matches a C long. With 4 bytes the shorts end at offset 10 and two padding
	 * bytes follow. The two longs then sit at 12 and 16, flags at 20, and the struct rounds up to
	 * 24 bytes.
	 */
	public NativeLong color_on_RGB;
	public NativeLong color_off_RGB;
	public short flags;

	public CC_ACR_EXTENDED_LED_DEFAULT() {
		super();
	}

	/**
	 * The names must match the fields exactly, and their order is the native order.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "LED_number", "ticks_on", "ticks_off", "color_on_RGB", "color_off_RGB", "flags");
	}

	public CC_ACR_EXTENDED_LED_DEFAULT(short scp_number, short acr_number, short LED_number, short ticks_on, short ticks_off, NativeLong color_on_RGB,
			NativeLong color_off_RGB, short flags) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.LED_number = LED_number;
		this.ticks_on = ticks_on;
		this.ticks_off = ticks_off;
		this.color_on_RGB = color_on_RGB;
		this.color_off_RGB = color_off_RGB;
		this.flags = flags;
	}

	public CC_ACR_EXTENDED_LED_DEFAULT(Pointer peer) {
		super(peer);
	}

	protected ByReference newByReference() {
		return new ByReference();
	}

	protected ByValue newByValue() {
		return new ByValue();
	}

	protected CC_ACR_EXTENDED_LED_DEFAULT newInstance() {
		return new CC_ACR_EXTENDED_LED_DEFAULT();
	}

	public static CC_ACR_EXTENDED_LED_DEFAULT[] newArray(int arrayLength) {
		return Structure.newArray(CC_ACR_EXTENDED_LED_DEFAULT.class, arrayLength);
	}

	public static class ByReference extends CC_ACR_EXTENDED_LED_DEFAULT implements Structure.ByReference {
	};

	public static class ByValue extends CC_ACR_EXTENDED_LED_DEFAULT implements Structure.ByValue {
	};
}
