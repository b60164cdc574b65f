package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Control point definition tying an SCP, SIO and output number together.
 */
public class CC_CP extends Structure<CC_CP, CC_CP.ByValue, CC_CP.ByReference > {
	/** Date/Time last modified (truncated to seconds) */
	public NativeLong lastModified;
	/** SCP number */
	public short scp_number;
	/** Control point number */
	public short cp_number;
	/** SIO number */
	public short sio_number;
	/** Output number */
	public short op_number;
	/** Default pulse time (in tenths of seconds) */
	public short dflt_pulse;
	public CC_CP() {
		super();
	}
	/**
	 * Field order must match the C struct. The NativeLong first makes the leading size platform
	 * dependent.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "cp_number", "sio_number", "op_number", "dflt_pulse");
	}
	/**
	 * @param lastModified Date/Time last modified (truncated to seconds)<br>
	 * @param scp_number SCP number<br>
	 * @param cp_number Control point number<br>
	 * @param sio_number SIO number<br>
	 * @param op_number Output number<br>
	 * @param dflt_pulse Default pulse time (in tenths of seconds)
	 */
	public CC_CP(NativeLong lastModified, short scp_number, short cp_number, short sio_number, short op_number, short dflt_pulse) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.cp_number = cp_number;
		this.sio_number = sio_number;
		this.op_number = op_number;
		// dflt_pulse is in tenths, so 50 gives 5 seconds. A short caps it at 32767, about 54.6
		// minutes.
		this.dflt_pulse = dflt_pulse;
	}
	public CC_CP(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CP.ByReference newByReference() {
		return new CC_CP.ByReference();
	}
	@Override
	protected CC_CP.ByValue newByValue() {
		return new CC_CP.ByValue();
	}
	@Override
	protected CC_CP newInstance() {
		return new CC_CP();
	}
	public static CC_CP[] newArray(int arrayLength) {
		return (CC_CP[]) Structure.newArray(CC_CP.class, arrayLength);
	}
	public static class ByReference extends CC_CP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CP implements Structure.ByValue {
		
	};
}
