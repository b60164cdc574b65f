/*
 * Mirrors a native struct that pairs a 16-bit number with a 32-bit value, mapped to memory by JNA
 * in getFieldOrder order.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TIME extends Structure<CC_TIME, CC_TIME.ByValue, CC_TIME.ByReference>  {
	public short scp_number;
	/**
	 * Under natural alignment this 4-byte int starts at offset 4, so 2 padding bytes follow
	 * scp_number and the struct is 8 bytes, not 6.
	 */
	public int custom_time;
	public CC_TIME() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "custom_time");
	}
	public CC_TIME(short scp_number, int custom_time) {
		super();
		this.scp_number = scp_number;
		this.custom_time = custom_time;
	}
	public CC_TIME(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_TIME.ByReference newByReference() {
		return new CC_TIME.ByReference();
	}
	@Override
	protected CC_TIME.ByValue newByValue() {
		return new CC_TIME.ByValue();
	}
	@Override
	protected CC_TIME newInstance() {
		return new CC_TIME();
	}
	public static CC_TIME[] newArray(int arrayLength) {
		return (CC_TIME[]) Structure.newArray(CC_TIME.class, arrayLength);
	}
	public static class ByReference extends CC_TIME implements Structure.ByReference {}
	public static class ByValue extends CC_TIME implements Structure.ByValue {}
};
