/*
 * Same fields as CC_ADBC_I64DT, but issue_code is a 32-bit int. The structure is read from and
 * written to native memory in getFieldOrder order, either in its own memory or, through the
 * Pointer constructor, over existing memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64DTIC32 extends Structure<CC_ADBC_I64DTIC32, CC_ADBC_I64DTIC32.ByValue, CC_ADBC_I64DTIC32.ByReference > {
	public int lastModified;
	public short scp_number;
	public short flags;
	public long card_number;
	/**
	 * Starts at offset 16, after the 8-byte card_number. Being 4 bytes, it moves pin from offset
	 * 18 in the short variant to 20.
	 */
	public int issue_code;
	/**
	 * Sixteen raw bytes inline; the array length is part of the layout, so it must stay 16.
	 */
	public byte pin[]=new byte[16];
	public short alvl[]=new short[32];
	public short apb_loc;
	public short use_count;
	public int act_time;
	public int dact_time;
	public short vac_date;
	public short vac_days;
	public short tmp_date;
	public short tmp_days;
	public short user_level[]=new short[8];
	/**
	 * 64 shorts, 128 bytes; every field after it depends on this count.
	 */
	public short alvl_prec[]=new short[64];
	public short asset_group;
	public CC_ADBC_I64DTIC32() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_time", "dact_time", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
	}
	public CC_ADBC_I64DTIC32(Pointer peer) {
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
	protected CC_ADBC_I64DTIC32 newInstance() {
		return new CC_ADBC_I64DTIC32();
	}
	/**
	 * Returns arrayLength adjacent records in one native block.
	 */
	public static CC_ADBC_I64DTIC32[] newArray(int arrayLength) {
		return (CC_ADBC_I64DTIC32[]) Structure.newArray(CC_ADBC_I64DTIC32.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_I64DTIC32 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_I64DTIC32 implements Structure.ByValue {
		
	};
}
