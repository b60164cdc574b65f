/*
 * JNA mapping of a compact record with a 32-bit card_number, a 9-byte pin and only 6 alvl shorts,
 * laid out in getFieldOrder order. Instances use freshly allocated memory, memory wrapped through
 * the Pointer constructor, or a block from newArray.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_RECORD extends Structure<CC_ADBC_RECORD, CC_ADBC_RECORD.ByValue, CC_ADBC_RECORD.ByReference > {
	public int lastModified;
	public short scp_number;
	public short flags;
	/**
	 * A 4-byte int at offset 8, so issue_code follows at 12 and pin at 14.
	 */
	public int card_number;
	public short issue_code;
	/**
	 * Nine bytes, 14 to 23. Under natural alignment one padding byte moves alvl to 24, so its six
	 * shorts run to 36.
	 */
	public byte pin[]=new byte[9];
	public short alvl[]=new short[6];
	public short apb_loc;
	public short use_count;
	public short act_date;
	public short dact_date;
	public short vac_date;
	public short vac_days;
	public short tmp_date;
	public short tmp_days;
	public short user_level;
	/**
	 * 64 shorts, 128 bytes, far more than the 6-entry alvl; both lengths are part of the native
	 * size.
	 */
	public short alvl_prec[]=new short[64];
	public short asset_group;
	public CC_ADBC_RECORD() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_date", "dact_date", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
	}
	public CC_ADBC_RECORD(Pointer peer) {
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
	protected CC_ADBC_RECORD newInstance() {
		return new CC_ADBC_RECORD();
	}
	public static CC_ADBC_RECORD[] newArray(int arrayLength) {
		return (CC_ADBC_RECORD[]) Structure.newArray(CC_ADBC_RECORD.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_RECORD implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_RECORD implements Structure.ByValue {
		
	};
}
