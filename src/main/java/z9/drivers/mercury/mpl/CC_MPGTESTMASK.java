/*
 * Describes an 8-byte native struct of four shorts, scp_number, mpg_number, action_prefix_ifz and
 * action_prefix_ifnz, at offsets 0, 2, 4 and 6, so Java code can hand it to native functions
 * through JNA by value or by reference.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPGTESTMASK extends Structure<CC_MPGTESTMASK, CC_MPGTESTMASK.ByValue, CC_MPGTESTMASK.ByReference> {
	
	public short scp_number;
	public short mpg_number;
	public short action_prefix_ifz;
	public short action_prefix_ifnz;
	public CC_MPGTESTMASK() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("scp_number", "mpg_number", "action_prefix_ifz", "action_prefix_ifnz");
	}
	public CC_MPGTESTMASK(short scp_number, short mpg_number, short action_prefix_ifz, short action_prefix_ifnz) {
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.action_prefix_ifz = action_prefix_ifz;
		this.action_prefix_ifnz = action_prefix_ifnz;
	}
	/**
	 * Views the native memory at peer as this struct instead of allocating new memory, so peer
	 * must point to at least 8 bytes laid out as above.
	 */
	public CC_MPGTESTMASK(Pointer peer) {
		super(peer);
	}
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
	public static CC_MPGTESTMASK[] newArray(int arrayLength) {
		return (CC_MPGTESTMASK[]) Structure.newArray(CC_MPGTESTMASK.class, arrayLength);
	}
	public static class ByReference extends CC_MPGTESTMASK implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_MPGTESTMASK implements Structure.ByValue {
		
	}
}
