/*
 * Describes a native record of four 16-bit shorts for JNA to marshal: scp_number and mpg_number,
 * then action_prefix_ifnoactive and action_prefix_ifactive. Fields are set directly, through the
 * four-argument constructor, or overlaid on existing memory by the Pointer constructor, and the
 * nested ByReference and ByValue subclasses choose pointer or inline passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPGTESTACTIVE
		extends
			Structure<CC_MPGTESTACTIVE, CC_MPGTESTACTIVE.ByValue, CC_MPGTESTACTIVE.ByReference> {
	public short scp_number, mpg_number, action_prefix_ifnoactive,
			action_prefix_ifactive;

	public CC_MPGTESTACTIVE() {
		super();
	}

	/**
	 * JNA assigns native offsets in exactly this order, so every name must match a public field
	 * and follow the native layout.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "mpg_number",
				"action_prefix_ifnoactive", "action_prefix_ifactive");
	}

	public CC_MPGTESTACTIVE(short scp_number, short mpg_number,
			short action_prefix_ifnoactive, short action_prefix_ifactive) {
		super();
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.action_prefix_ifnoactive = action_prefix_ifnoactive;
		this.action_prefix_ifactive = action_prefix_ifactive;
	}

	public CC_MPGTESTACTIVE(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_MPGTESTACTIVE
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_MPGTESTACTIVE
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_MPGTESTACTIVE.ByReference newByReference() {
		return new CC_MPGTESTACTIVE.ByReference();
	}

	@Override
	protected CC_MPGTESTACTIVE.ByValue newByValue() {
		return new CC_MPGTESTACTIVE.ByValue();
	}

	@Override
	protected CC_MPGTESTACTIVE newInstance() {
		return new CC_MPGTESTACTIVE();
	}

	public static CC_MPGTESTACTIVE[] newArray(int arrayLength) {
		return Structure.newArray(CC_MPGTESTACTIVE.class, arrayLength);
	}

}
