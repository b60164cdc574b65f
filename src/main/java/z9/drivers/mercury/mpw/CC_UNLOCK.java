/*
 * Mirrors a native unlock request of six shorts, 12 bytes with no padding, for JNA. The
 * six-argument constructor fills every field in declaration order, and ByReference or ByValue
 * chooses pointer or copy passing when the struct is a native argument.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UNLOCK extends Structure<CC_UNLOCK, CC_UNLOCK.ByValue, CC_UNLOCK.ByReference > {
	public short scp_number;
	public short acr_number;
	public short floor_number;
	public short strk_tm;
	public short t_held;
	public short t_held_pre;
	public CC_UNLOCK() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "floor_number", "strk_tm", "t_held", "t_held_pre");
	}
	public CC_UNLOCK(short scp_number, short acr_number, short floor_number, short strk_tm, short t_held, short t_held_pre) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.floor_number = floor_number;
		this.strk_tm = strk_tm;
		this.t_held = t_held;
		this.t_held_pre = t_held_pre;
	}
	public CC_UNLOCK(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_UNLOCK implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_UNLOCK implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_UNLOCK newInstance() { return new CC_UNLOCK(); }
	/**
	 * Builds arrayLength instances laid out back to back, so native code can treat them as a C
	 * array of this struct; newArray(3) spans 3 × 12 = 36 bytes.
	 */
	public static CC_UNLOCK[] newArray(int arrayLength) {
		return Structure.newArray(CC_UNLOCK.class, arrayLength);
	}
}
