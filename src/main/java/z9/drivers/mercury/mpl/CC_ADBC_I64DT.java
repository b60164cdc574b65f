/*
 * Same layout as CC_ADBC_I64 except that act_date and dact_date become int act_time and dact_time
 * and user_level becomes an 8-short array. JNA reads and writes the fields in getFieldOrder order.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64DT extends Structure<CC_ADBC_I64DT, CC_ADBC_I64DT.ByValue, CC_ADBC_I64DT.ByReference > {
	public int lastModified;
	public short scp_number;
	public short flags;
	public long card_number;
	public short issue_code;
	public byte pin[]=new byte[16];
	public short alvl[]=new short[32];
	public short apb_loc;
	public short use_count;
	/**
	 * Widening these two fields from short to int shifts every later field by 4 bytes, so this
	 * class cannot be laid over memory holding the short-date layout.
	 */
	public int act_time;
	public int dact_time;
	public short vac_date;
	public short vac_days;
	public short tmp_date;
	public short tmp_days;
	/**
	 * Eight shorts, 16 bytes, stored inline in the record. An array of another length changes the
	 * native size.
	 */
	public short user_level[]=new short[8];
	public short alvl_prec[]=new short[64];
	public short asset_group;
	public CC_ADBC_I64DT() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_time", "dact_time", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
	}
	/**
	 * Wraps memory already at peer rather than allocating; how much is read from there is fixed by
	 * the field list.
	 */
	public CC_ADBC_I64DT(Pointer peer) {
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
	protected CC_ADBC_I64DT newInstance() {
		return new CC_ADBC_I64DT();
	}
	public static CC_ADBC_I64DT[] newArray(int arrayLength) {
		return (CC_ADBC_I64DT[]) Structure.newArray(CC_ADBC_I64DT.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_I64DT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_I64DT implements Structure.ByValue {
		
	};
}
