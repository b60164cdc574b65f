/*
 * JNA mapping of a native record with a 64-bit card_number, a 16-byte pin, 32 alvl and 64
 * alvl_prec shorts, plus scalar shorts. Instances come from the no-arg constructor, which gets
 * memory sized from the field list, from the Pointer constructor over existing memory, or from
 * newArray.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64 extends Structure<CC_ADBC_I64, CC_ADBC_I64.ByValue, CC_ADBC_I64.ByReference > {
	public int lastModified;
	public short scp_number;
	public short flags;
	/**
	 * Sits at offset 8 (int 4 + two shorts 4), already 8-aligned, so no padding precedes it.
	 */
	public long card_number;
	public short issue_code;
	public byte pin[]=new byte[16];
	public short alvl[]=new short[32];
	public short apb_loc;
	public short use_count;
	public short act_date;
	public short dact_date;
	public short vac_date;
	public short vac_days;
	public short tmp_date;
	public short tmp_days;
	public short user_level;
	public short alvl_prec[]=new short[64];
	public short asset_group;
	public CC_ADBC_I64() {
		super();
	}
	/**
	 * Must match the native order exactly. With only no-arg and Pointer constructors, fields are
	 * set one at a time.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_date", "dact_date", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
	}
	public CC_ADBC_I64(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected CC_ADBC_I64 newInstance() {
		return new CC_ADBC_I64();
	}
	/**
	 * Allocates arrayLength structures in one contiguous native block, like a C array of this
	 * record.
	 */
	public static CC_ADBC_I64[] newArray(int arrayLength) {
		return (CC_ADBC_I64[]) Structure.newArray(CC_ADBC_I64.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_I64 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_I64 implements Structure.ByValue {
		
	};
}
