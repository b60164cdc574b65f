/*
 * JNA mapping of a record like CC_ADBC_I64, but card_number is a double and pin is 9 bytes. Fields
 * are copied between Java and native memory in getFieldOrder order, using memory this object
 * allocates, memory wrapped through the Pointer constructor, or a block from newArray.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_R32DBL extends Structure<CC_ADBC_R32DBL, CC_ADBC_R32DBL.ByValue, CC_ADBC_R32DBL.ByReference > {
	public int lastModified;
	public short scp_number;
	public short flags;
	/**
	 * A 64-bit double at offset 8 (int 4 + two shorts 4), 8-aligned without padding.
	 */
	public double card_number;
	public short issue_code;
	/**
	 * Nine bytes: issue_code ends at 18, pin runs to 27, and under natural alignment one padding
	 * byte puts alvl at 28.
	 */
	public byte pin[]=new byte[9];
	public short alvl[]=new short[32];
	public short apb_loc;
	public short use_count;
	public short act_date;
	public short dact_date;
	public short vac_date;
	public short vac_days;
	public short tmp_date;
	public short tmp_days;
	/**
	 * A single short here, where the DT variants use an 8-short array.
	 */
	public short user_level;
	public short alvl_prec[]=new short[64];
	public short asset_group;
	public CC_ADBC_R32DBL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_date", "dact_date", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
	}
	public CC_ADBC_R32DBL(Pointer peer) {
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
	protected CC_ADBC_R32DBL newInstance() {
		return new CC_ADBC_R32DBL();
	}
	public static CC_ADBC_R32DBL[] newArray(int arrayLength) {
		return (CC_ADBC_R32DBL[]) Structure.newArray(CC_ADBC_R32DBL.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_R32DBL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_R32DBL implements Structure.ByValue {
		
	};
}
