package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Reader LED and beeper spec with no field-wise constructor; create with the no-arg form and
 * assign fields. Times count tenths of a second: on_time 5 and off_time 10 give 0.5 s lit, 1 s
 * dark.
 */
public class CC_RLEDSPC extends Structure<CC_RLEDSPC, CC_RLEDSPC.ByValue, CC_RLEDSPC.ByReference > {
	/** ignored */
	public int lastModified;
	public short scp_number;
	/**
	 * see MP_readerLedModeS_t<br>
	 * C type : MP_readerLedModeS_t
	 */
	public short led_mode;
	/** see MP_RLED_ID_E */
	public short rled_id;
	/** see MP_RLED_COLOR_S_T */
	public short on_color;
	/** see MP_RLED_COLOR_S_T */
	public short off_color;
	/** Units of 0.1 second */
	public short on_time;
	/** Units of 0.1 second */
	public short off_time;
	/** 0: ignored,  255: forever */
	public short repeat_count;
	/** 0: ignored, 255: continuous */
	public short beep_count;
	/** see C++ MF043 manual for values */
	public short rdiLine1;
	/** see C++ MF043 manual for values */
	public short rdiLine2;
	public CC_RLEDSPC() {
		super();
	}
	/**
	 * Twelve members in C order; lastModified stays first even though it is ignored.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "led_mode", "rled_id", "on_color", "off_color", "on_time", "off_time", "repeat_count", "beep_count", "rdiLine1", "rdiLine2");
	}
	public CC_RLEDSPC(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_RLEDSPC implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_RLEDSPC implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_RLEDSPC newInstance() { return new CC_RLEDSPC(); }
	public static CC_RLEDSPC[] newArray(int arrayLength) {
		return Structure.newArray(CC_RLEDSPC.class, arrayLength);
	}
}
