/*
 * Mirrors a native trigger record for JNA: a native long, seven shorts, another native long, a
 * short and two four-short arrays, read and written in the order getFieldOrder lists. The default
 * or Pointer constructors create it, and newArray builds instances laid out back to back for C
 * array arguments.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRGR extends Structure<CC_TRGR, CC_TRGR.ByValue, CC_TRGR.ByReference > {
	public NativeLong lastModified;
	public short scp_number;
	public short trgr_number;
	public short command;
	public short proc_num;
	public short src_type;
	public short src_number;
	public short tran_type;
	/**
	 * NativeLong follows the platform C long, 4 or 8 bytes; with 4 bytes it starts at offset 20,
	 * because 4 + 7 × 2 = 18 is padded up to 4-byte alignment.
	 */
	public NativeLong code_map;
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
	public static class ByReference extends CC_TRGR implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TRGR implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TRGR newInstance() { return new CC_TRGR(); }
	public static CC_TRGR[] newArray(int arrayLength) {
		return Structure.newArray(CC_TRGR.class, arrayLength);
	}
}
