package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Four shorts, 8 bytes natively, in getFieldOrder order.
 */
public class sioc_rcfg extends Structure<sioc_rcfg, sioc_rcfg.ByValue, sioc_rcfg.ByReference> {
	/** Reader Number */
	public short nReader;
	/** decimal format bit mask */
	public short dt_fmt;
	public short keypad_mode;
	public short led_drive_mode;
	public sioc_rcfg() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Order must match the C struct. Renaming a field without updating this list breaks the
		// layout.
		return Arrays.asList("nReader", "dt_fmt", "keypad_mode", "led_drive_mode");
	}
	/**
	 * @param nReader Reader Number<br>
	 * C type : INT16U<br>
	 * @param dt_fmt decimal format bit mask<br>
	 * C type : INT16U<br>
	 * @param keypad_mode<br>
	 * C type : INT16U<br>
	 * @param led_drive_mode<br>
	 * C type : INT16U
	 */
	public sioc_rcfg(short nReader, short dt_fmt, short keypad_mode, short led_drive_mode) {
		// dt_fmt uses all 16 bits as a mask. A mask with the top bit set, such as 0x8000, must be
		// cast to short and reads back as -32768.
		super();
		this.nReader = nReader;
		this.dt_fmt = dt_fmt;
		this.keypad_mode = keypad_mode;
		this.led_drive_mode = led_drive_mode;
	}
	public sioc_rcfg(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_rcfg.ByReference newByReference() {
		return new sioc_rcfg.ByReference();
	}
	@Override
	protected sioc_rcfg.ByValue newByValue() {
		return new sioc_rcfg.ByValue();
	}
	@Override
	protected sioc_rcfg newInstance() {
		return new sioc_rcfg();
	}
	public static sioc_rcfg[] newArray(int arrayLength) {
		return (sioc_rcfg[]) Structure.newArray(sioc_rcfg.class, arrayLength);
	}
	public static class ByReference extends sioc_rcfg implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_rcfg implements Structure.ByValue {
		
	};
}
