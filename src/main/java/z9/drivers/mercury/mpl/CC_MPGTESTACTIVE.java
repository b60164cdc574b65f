/*
 * Mirrors a native struct of four shorts for JNA, with scp_number, mpg_number,
 * action_prefix_ifnoactive and action_prefix_ifactive at offsets 0, 2, 4 and 6, 8 bytes in all.
 * Like the other structs here, it can be filled from Java values, left zeroed, or laid over native
 * memory from a Pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPGTESTACTIVE extends Structure<CC_MPGTESTACTIVE,
		CC_MPGTESTACTIVE.ByValue, CC_MPGTESTACTIVE.ByReference> {
	
	public short scp_number;
	public short mpg_number;
	public short action_prefix_ifnoactive;
	public short action_prefix_ifactive;
	public CC_MPGTESTACTIVE() {
	}
	@Override
	protected List getFieldOrder() {
		// Each string must match a public field name exactly, because JNA compares this list with
		// the fields and fails on a mismatch, so renaming a field means editing it here too.
		return Arrays.asList("scp_number", "mpg_number", "action_prefix_ifnoactive", "action_prefix_ifactive");
	}
	public CC_MPGTESTACTIVE(short scp_number, short mpg_number, short action_prefix_ifnoactive,
			short action_prefix_ifactive) {
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.action_prefix_ifnoactive = action_prefix_ifnoactive;
		this.action_prefix_ifactive = action_prefix_ifactive;
	}
	public CC_MPGTESTACTIVE(Pointer peer) {
		super(peer);
	}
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
		return (CC_MPGTESTACTIVE[]) Structure.newArray(CC_MPGTESTACTIVE.class, arrayLength);
	}
	public static class ByReference extends CC_MPGTESTACTIVE implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_MPGTESTACTIVE implements Structure.ByValue {
		
	}
}
