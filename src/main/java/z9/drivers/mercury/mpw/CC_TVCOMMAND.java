/*
 * Carries three shorts, scp_number, tv_number and set_clear, to native code as a 6-byte struct
 * through JNA; the three-argument constructor fills them in one step, and the Pointer constructor
 * views memory that native code already holds.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TVCOMMAND extends Structure<CC_TVCOMMAND, CC_TVCOMMAND.ByValue, CC_TVCOMMAND.ByReference > {
	public short scp_number;
	public short tv_number;
	public short set_clear;
	public CC_TVCOMMAND() {
		super();
	}
	protected List<?> getFieldOrder() {
		// This order is the memory order: scp_number sits at offset 0, tv_number at 2 and
		// set_clear at 4.
		return Arrays.asList("scp_number", "tv_number", "set_clear");
	}
	public CC_TVCOMMAND(short scp_number, short tv_number, short set_clear) {
		super();
		this.scp_number = scp_number;
		this.tv_number = tv_number;
		this.set_clear = set_clear;
	}
	public CC_TVCOMMAND(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_TVCOMMAND implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TVCOMMAND implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TVCOMMAND newInstance() { return new CC_TVCOMMAND(); }
	public static CC_TVCOMMAND[] newArray(int arrayLength) {
		return Structure.newArray(CC_TVCOMMAND.class, arrayLength);
	}
}
