/*
 * Same layout as CC_ADBC_I64DTIC32 except that alvl holds 128 shorts instead of 32. JNA copies
 * fields between Java and native memory in getFieldOrder order, either in memory this object
 * allocates or in memory wrapped through the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64DTIC32A128 extends Structure<CC_ADBC_I64DTIC32A128, CC_ADBC_I64DTIC32A128.ByValue, CC_ADBC_I64DTIC32A128.ByReference > {
	public int lastModified;
	public short scp_number;
	public short flags;
	public long card_number;
	public int issue_code;
	public byte pin[]=new byte[16];
	/**
	 * 128 shorts take 256 bytes instead of 64, so apb_loc and every later field sit 192 bytes
	 * further on than in the 32-entry variant.
	 */
	public short alvl[]=new short[128];
	public short apb_loc;
	public short use_count;
	public int act_time;
	public int dact_time;
	public short vac_date;
	public short vac_days;
	public short tmp_date;
	public short tmp_days;
	/**
	 * Eight shorts, 16 bytes, inline; a different length would shift alvl_prec and asset_group.
	 */
	public short user_level[]=new short[8];
	public short alvl_prec[]=new short[64];
	public short asset_group;
	public CC_ADBC_I64DTIC32A128() {
		super();
	}
	/**
	 * The order here, not the declaration order, fixes the offsets JNA uses.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_time", "dact_time", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
	}
	public CC_ADBC_I64DTIC32A128(Pointer peer) {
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
	protected CC_ADBC_I64DTIC32A128 newInstance() {
		return new CC_ADBC_I64DTIC32A128();
	}
	/**
	 * One contiguous native block of arrayLength records.
	 */
	public static CC_ADBC_I64DTIC32A128[] newArray(int arrayLength) {
		return (CC_ADBC_I64DTIC32A128[]) Structure.newArray(CC_ADBC_I64DTIC32A128.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_I64DTIC32A128 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_I64DTIC32A128 implements Structure.ByValue {
		
	};
}
