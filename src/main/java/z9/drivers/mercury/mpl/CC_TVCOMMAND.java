/*
 * Mirrors a native struct of three 16-bit fields, 6 bytes in all, which JNA lays out in
 * getFieldOrder order.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TVCOMMAND extends Structure<CC_TVCOMMAND, CC_TVCOMMAND.ByValue, CC_TVCOMMAND.ByReference>  {
	public short scp_number;
	public short tv_number;
	public short set_clear;
	public CC_TVCOMMAND() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "tv_number", "set_clear");
	}
	/**
	 * Fills all three fields without range checks. A value above 32767 must be passed as its
	 * negative short; for example, 0xFFFF is passed as (short) -1.
	 */
	public CC_TVCOMMAND(short scp_number, short tv_number, short set_clear) {
		super();
		this.scp_number = scp_number;
		this.tv_number = tv_number;
		this.set_clear = set_clear;
	}
	public CC_TVCOMMAND(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_TVCOMMAND.ByReference newByReference() {
		return new CC_TVCOMMAND.ByReference();
	}
	@Override
	protected CC_TVCOMMAND.ByValue newByValue() {
		return new CC_TVCOMMAND.ByValue();
	}
	@Override
	protected CC_TVCOMMAND newInstance() {
		return new CC_TVCOMMAND();
	}
	public static CC_TVCOMMAND[] newArray(int arrayLength) {
		return (CC_TVCOMMAND[]) Structure.newArray(CC_TVCOMMAND.class, arrayLength);
	}
	/**
	 * ByReference makes JNA pass a pointer to the struct. ByValue copies the struct into a native
	 * call or into an enclosing struct.
	 */
	public static class ByReference extends CC_TVCOMMAND implements Structure.ByReference {}
	public static class ByValue extends CC_TVCOMMAND implements Structure.ByValue {}
};
