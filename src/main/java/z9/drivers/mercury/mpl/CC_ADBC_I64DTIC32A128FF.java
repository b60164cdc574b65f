/*
 * Extends the CC_ADBC_I64DTIC32A128 layout with a trailing 1024-byte freeform buffer after
 * asset_group. JNA copies fields in getFieldOrder order, into memory this object allocates or into
 * memory wrapped through the Pointer constructor; newArray gives a contiguous run of records.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64DTIC32A128FF extends Structure<CC_ADBC_I64DTIC32A128FF, CC_ADBC_I64DTIC32A128FF.ByValue, CC_ADBC_I64DTIC32A128FF.ByReference > {
	public int lastModified;
	public short scp_number;
	public short flags;
	public long card_number;
	public int issue_code;
	public byte pin[]=new byte[16];
	/**
	 * 128 shorts, 256 bytes; this count and the 1024-byte freeform buffer make this record much
	 * larger than the 32-entry forms.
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
	public short user_level[]=new short[8];
	public short alvl_prec[]=new short[64];
	public short asset_group;
	/**
	 * Placed last, so it adds 1024 bytes to the end without moving any earlier offset. Its length
	 * must stay 1024 to keep the native size.
	 */
	public byte freeform[]=new byte[1024];
	public CC_ADBC_I64DTIC32A128FF() {
		super();
	}
	protected List<?> getFieldOrder() {
		// "freeform" must stay last here to keep that property.
		return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_time", "dact_time", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group", "freeform");
	}
	public CC_ADBC_I64DTIC32A128FF(Pointer peer) {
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
	protected CC_ADBC_I64DTIC32A128FF newInstance() {
		return new CC_ADBC_I64DTIC32A128FF();
	}
	public static CC_ADBC_I64DTIC32A128FF[] newArray(int arrayLength) {
		return (CC_ADBC_I64DTIC32A128FF[]) Structure.newArray(CC_ADBC_I64DTIC32A128FF.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_I64DTIC32A128FF implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_I64DTIC32A128FF implements Structure.ByValue {
		
	};
}
