package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Seven shorts, 14 bytes natively. Times are in tenths of a second, so on_time 5 with off_time 15
 * gives a 2 s on/off cycle.
 */
public class sioc_olrled extends Structure<sioc_olrled, sioc_olrled.ByValue, sioc_olrled.ByReference> {
	/** (char) Action code */
	public short nAction;
	/** Main LED on-color */
	public short on_color;
	/** Main LED off-color */
	public short off_color;
	/** on time ( 0.1 s units ) */
	public short on_time;
	/** off time ( 0.1 s units ) */
	public short off_time;
	/** number of times to repeat the on/off cycle */
	public short repeat_count;
	/** Number of beeps */
	public short beep_count;
	public sioc_olrled() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Order must match the C struct. The colors and times sit between nAction and beep_count.
		return Arrays.asList("nAction", "on_color", "off_color", "on_time", "off_time", "repeat_count", "beep_count");
	}
	/**
	 * @param nAction (char) Action code<br>
	 * C type : INT16U<br>
	 * @param on_color Main LED on-color<br>
	 * C type : INT16U<br>
	 * @param off_color Main LED off-color<br>
	 * C type : INT16U<br>
	 * @param on_time on time ( 0.1 s units )<br>
	 * C type : INT16U<br>
	 * @param off_time off time ( 0.1 s units )<br>
	 * C type : INT16U<br>
	 * @param repeat_count number of times to repeat the on/off cycle<br>
	 * C type : INT16U<br>
	 * @param beep_count Number of beeps<br>
	 * C type : INT16U
	 */
	public sioc_olrled(short nAction, short on_color, short off_color, short on_time, short off_time, short repeat_count, short beep_count) {
		// Values reach native code as raw 16-bit patterns. An unsigned value above 32767 comes
		// back negative unless it is masked with & 0xFFFF.
		super();
		this.nAction = nAction;
		this.on_color = on_color;
		this.off_color = off_color;
		this.on_time = on_time;
		this.off_time = off_time;
		this.repeat_count = repeat_count;
		this.beep_count = beep_count;
	}
	public sioc_olrled(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_olrled.ByReference newByReference() {
		return new sioc_olrled.ByReference();
	}
	@Override
	protected sioc_olrled.ByValue newByValue() {
		return new sioc_olrled.ByValue();
	}
	@Override
	protected sioc_olrled newInstance() {
		return new sioc_olrled();
	}
	public static sioc_olrled[] newArray(int arrayLength) {
		return (sioc_olrled[]) Structure.newArray(sioc_olrled.class, arrayLength);
	}
	public static class ByReference extends sioc_olrled implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_olrled implements Structure.ByValue {
		
	};
}
