/*
 * Mirrors a native struct that starts with a 32-bit value, then seven 16-bit fields, a 32-bit map,
 * a 16-bit field and two four-entry 16-bit arrays, laid out by JNA in getFieldOrder order. There
 * is no value constructor, so callers set the fields one by one after the no-argument constructor,
 * or place the struct on native memory with the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRGR extends Structure<CC_TRGR, CC_TRGR.ByValue, CC_TRGR.ByReference>  {
	public int lastModified;
	public short scp_number;
	public short trgr_number;
	public short command;
	public short proc_num;
	public short src_type;
	public short src_number;
	public short tran_type;
	/**
	 * This field is 32 bits wide, which is the difference from CC_TRGR_128, where the same field
	 * is two 64-bit longs.
	 */
	public int code_map;
	public short timezone;
	public short[] trig_var = new short[4];
	public short[] arg = new short[4];
	public CC_TRGR() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "trgr_number", "command", "proc_num", "src_type", "src_number", "tran_type", "code_map", "timezone", "trig_var", "arg");
	}
	public CC_TRGR(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_TRGR.ByReference newByReference() {
		return new CC_TRGR.ByReference();
	}
	@Override
	protected CC_TRGR.ByValue newByValue() {
		return new CC_TRGR.ByValue();
	}
	@Override
	protected CC_TRGR newInstance() {
		return new CC_TRGR();
	}
	public static CC_TRGR[] newArray(int arrayLength) {
		return (CC_TRGR[]) Structure.newArray(CC_TRGR.class, arrayLength);
	}
	public static class ByReference extends CC_TRGR implements Structure.ByReference {}
	public static class ByValue extends CC_TRGR implements Structure.ByValue {}
};
