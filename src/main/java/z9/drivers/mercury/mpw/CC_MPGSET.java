package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Four shorts, 8 bytes with no padding.
 */
public class CC_MPGSET extends Structure<CC_MPGSET, CC_MPGSET.ByValue, CC_MPGSET.ByReference > {
	public short scp_number;
	/// M P Group Number 1-127.
	public short mpg_number;
	/// command e.g. alarm(), normal()
	public short command;
	public short arg1;
	public CC_MPGSET() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "mpg_number", "command", "arg1");
	}
	/**
	 * @param scp_number C type : short<br>
	 * @param mpg_number M P Group Number 1-127.<br>
	 * C type : short<br>
	 * @param command command e.g. alarm(), normal()<br>
	 * C type : short
	 */
	public CC_MPGSET(short scp_number, short mpg_number, short command, short arg1) {
		// Group number and command are stored as given, so the 1-127 range is not enforced here.
		super();
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.command = command;
		this.arg1 = arg1;
	}
	public CC_MPGSET(Pointer peer) {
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
	protected CC_MPGSET newInstance() {
		return new CC_MPGSET();
	}
	public static CC_MPGSET[] newArray(int arrayLength) {
		return (CC_MPGSET[]) Structure.newArray(CC_MPGSET.class, arrayLength);
	}
	public static class ByReference extends CC_MPGSET implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_MPGSET implements Structure.ByValue {
		
	};
}
