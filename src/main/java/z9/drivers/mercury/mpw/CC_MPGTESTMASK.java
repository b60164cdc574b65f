/*
 * Describes a native record of four 16-bit shorts that JNA copies to and from native memory in
 * declared order: scp_number, mpg_number, action_prefix_ifz and action_prefix_ifnz. The
 * ByReference and ByValue subclasses let the same layout travel as a pointer or inline by value.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPGTESTMASK
		extends
			Structure<CC_MPGTESTMASK, CC_MPGTESTMASK.ByValue, CC_MPGTESTMASK.ByReference> {
	public short scp_number, mpg_number, action_prefix_ifz, action_prefix_ifnz;

	public CC_MPGTESTMASK() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "mpg_number", "action_prefix_ifz",
				"action_prefix_ifnz");
	}

	public CC_MPGTESTMASK(short scp_number, short mpg_number,
			short action_prefix_ifz, short action_prefix_ifnz) {
		super();
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.action_prefix_ifz = action_prefix_ifz;
		this.action_prefix_ifnz = action_prefix_ifnz;
	}

	public CC_MPGTESTMASK(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_MPGTESTMASK
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_MPGTESTMASK
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_MPGTESTMASK.ByReference newByReference() {
		return new CC_MPGTESTMASK.ByReference();
	}

	@Override
	protected CC_MPGTESTMASK.ByValue newByValue() {
		return new CC_MPGTESTMASK.ByValue();
	}

	@Override
	protected CC_MPGTESTMASK newInstance() {
		return new CC_MPGTESTMASK();
	}

	/**
	 * Builds arrayLength structures laid out back to back in one native block, so the array can be
	 * handed to code that expects a C array of this struct.
	 */
	public static CC_MPGTESTMASK[] newArray(int arrayLength) {
		return Structure.newArray(CC_MPGTESTMASK.class, arrayLength);
	}

}
