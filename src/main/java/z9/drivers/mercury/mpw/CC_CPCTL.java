package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Command sent to one control point on one SCP.
 */
public class CC_CPCTL extends Structure<CC_CPCTL, CC_CPCTL.ByValue, CC_CPCTL.ByReference > {
	/** Target SCP number ID */
	public short scp_number;
	/** Target control point number */
	public short cp_number;
	/**
	 * Command type<br>
	 * CC_CLEAR=0<br>
	 * CC_EXECUTE=1<br>
	 * CC_TOGGLEFAULTON=2<br>
	 * CC_TOGGLEFAULTOFF=3<br>
	 * CC_CPOFFREBOOT=4<br>
	 * CC_BATTERSAVE=5
	 */
	public short command;
	/** Desired pulse time (in tenths of seconds) */
	public short on_time;
	/** Off time (in tenths of seconds) */
	public short off_time;
	/** Number of times to repeat on/off cycle */
	public short repeat;
	/**
	 * A zeroed record carries command 0, CC_CLEAR, so an unset command clears the point rather
	 * than executing.
	 */
	public CC_CPCTL() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number", "cp_number", "command", "on_time", "off_time", "repeat");
	}
	/**
	 * @param scp_number Target SCP number ID<br>
	 * @param cp_number Target control point number<br>
	 * @param command Command type<br>
	 * CC_CLEAR=0<br>
	 * CC_EXECUTE=1<br>
	 * CC_TOGGLEFAULTON=2<br>
	 * CC_TOGGLEFAULTOFF=3<br>
	 * CC_CPOFFREBOOT=4<br>
	 * CC_BATTERSAVE=5<br>
	 * @param on_time Desired pulse time (in tenths of seconds)<br>
	 * @param off_time Off time (in tenths of seconds)<br>
	 * @param repeat Number of times to repeat on/off cycle
	 */
	public CC_CPCTL(short scp_number, short cp_number, short command, short on_time, short off_time, short repeat) {
		super();
		this.scp_number = scp_number;
		this.cp_number = cp_number;
		this.command = command;
		// Times are in tenths: on 5, off 10 and repeat 3 pulse half a second on and one second
		// off, three times.
		this.on_time = on_time;
		this.off_time = off_time;
		this.repeat = repeat;
	}
	public CC_CPCTL(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CPCTL.ByReference newByReference() {
		return new CC_CPCTL.ByReference();
	}
	@Override
	protected CC_CPCTL.ByValue newByValue() {
		return new CC_CPCTL.ByValue();
	}
	@Override
	protected CC_CPCTL newInstance() {
		return new CC_CPCTL();
	}
	public static CC_CPCTL[] newArray(int arrayLength) {
		return (CC_CPCTL[]) Structure.newArray(CC_CPCTL.class, arrayLength);
	}
	public static class ByReference extends CC_CPCTL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CPCTL implements Structure.ByValue {
		
	};
}
