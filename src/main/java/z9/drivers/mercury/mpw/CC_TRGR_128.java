/*
 * Uses the same trigger layout as the native-long variant, except that code_map holds two Java
 * longs, a 128-bit map. JNA reads and writes the fields in getFieldOrder order, and ByReference or
 * ByValue picks pointer or copy passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRGR_128 extends Structure<CC_TRGR_128, CC_TRGR_128.ByValue, CC_TRGR_128.ByReference > {
	public NativeLong lastModified;
	public short scp_number;
	public short trgr_number;
	public short command;
	public short proc_num;
	public short src_type;
	public short src_number;
	public short tran_type;
	/**
	 * Two 64-bit longs take 16 bytes inline, so the array must keep length 2 or the struct size no
	 * longer matches the native record.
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
	public static class ByReference extends CC_TRGR_128 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TRGR_128 implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TRGR_128 newInstance() { return new CC_TRGR_128(); }
	public static CC_TRGR_128[] newArray(int arrayLength) {
		return Structure.newArray(CC_TRGR_128.class, arrayLength);
	}
}
