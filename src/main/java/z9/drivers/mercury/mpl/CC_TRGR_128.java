/*
 * Mirrors the same field sequence as CC_TRGR, except that code_map is two 64-bit longs, giving 2 ×
 * 64 = 128 bits instead of 32. Like CC_TRGR it has no value constructor, so the fields are
 * assigned one by one before the struct is passed to native code.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRGR_128 extends Structure<CC_TRGR_128, CC_TRGR_128.ByValue, CC_TRGR_128.ByReference>  {
	public int lastModified;
	public short scp_number;
	public short trgr_number;
	public short command;
	public short proc_num;
	public short src_type;
	public short src_number;
	public short tran_type;
	/**
	 * Must stay two elements, because JNA sizes the native field from this array's length. Under
	 * natural 8-byte alignment, the fields before it end at offset 4 + 7 × 2 = 18, so this field
	 * starts at 24, after 6 padding bytes.
	 */
	public long[] code_map = new long[2];
	public short timezone;
	public short[] trig_var = new short[4];
	public short[] arg = new short[4];
	public CC_TRGR_128() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "trgr_number", "command", "proc_num", "src_type", "src_number", "tran_type", "code_map", "timezone", "trig_var", "arg");
	}
	public CC_TRGR_128(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_TRGR_128.ByReference newByReference() {
		return new CC_TRGR_128.ByReference();
	}
	@Override
	protected CC_TRGR_128.ByValue newByValue() {
		return new CC_TRGR_128.ByValue();
	}
	@Override
	protected CC_TRGR_128 newInstance() {
		return new CC_TRGR_128();
	}
	public static CC_TRGR_128[] newArray(int arrayLength) {
		return (CC_TRGR_128[]) Structure.newArray(CC_TRGR_128.class, arrayLength);
	}
	public static class ByReference extends CC_TRGR_128 implements Structure.ByReference {}
	public static class ByValue extends CC_TRGR_128 implements Structure.ByValue {}
};
