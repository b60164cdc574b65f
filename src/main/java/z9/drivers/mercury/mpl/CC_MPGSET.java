/*
 * Mirrors a native struct of four 16-bit fields, scp_number, mpg_number, command and arg1, at
 * offsets 0, 2, 4 and 6, 8 bytes in all, for passing to native code through JNA. The value
 * constructor stores its arguments without range checks.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPGSET extends Structure<CC_MPGSET, CC_MPGSET.ByValue, CC_MPGSET.ByReference> {
	
	public short scp_number;
	public short mpg_number;
	public short command;
	public short arg1;
	public CC_MPGSET() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("scp_number", "mpg_number", "command", "arg1");
	}
	public CC_MPGSET(short scp_number, short mpg_number, short command, short arg1) {
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.command = command;
		this.arg1 = arg1;
	}
	public CC_MPGSET(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_MPGSET.ByReference newByReference() {
		return new CC_MPGSET.ByReference();
	}
	@Override
	protected CC_MPGSET.ByValue newByValue() {
		return new CC_MPGSET.ByValue();
	}
	@Override
	protected CC_MPGSET newInstance() {
		return new CC_MPGSET();
	}
	public static CC_MPGSET[] newArray(int arrayLength) {
		return (CC_MPGSET[]) Structure.newArray(CC_MPGSET.class, arrayLength);
	}
	/**
	 * Marks the struct to be passed by address in JNA calls and fields, while ByValue below copies
	 * its 8 bytes instead.
	 */
	public static class ByReference extends CC_MPGSET implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_MPGSET implements Structure.ByValue {
		
	}
}
