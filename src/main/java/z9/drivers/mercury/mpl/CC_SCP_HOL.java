package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**holiday structure from scpctcpl.h
struct CC_SCP_HOL //response CC_SC_HP_EL
{
   long lastModified;
   short nScpID;
   short number;      //number of the holiday element
   short year;
   short month;
   short day;         //dd of mm/dd/yyyy
   short extend;      //number of days by which this holiday extends
   short type_mask;   //00 - holiday, 1 - daylight mode record, 2 - on-holiday record
};
 */

public class CC_SCP_HOL extends Structure<CC_SCP_HOL, CC_SCP_HOL.ByValue, CC_SCP_HOL.ByReference> {
	/**
	 * Holiday element. The date is split into separate year, month and day shorts, and extend
	 * counts the days the holiday reaches beyond that date. type_mask picks the record kind as
	 * noted beside it.
	 */
	public int lastModified;
	public short nScpID;
	public short number; // number of the holiday element
	public short year; // yyyy of mm/dd/yyyy
	public short month; // mm of mm/dd/yyyy
	public short day; // dd of mm/dd/yyyy
	public short extend; // number of days by which this holiday extends
	public short type_mask; // 00 - holiday, 1 - daylight mode record, 2 - on-holiday record

	public CC_SCP_HOL() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpID", "number", "year", "month", "day", "extend", "type_mask");
	}
	/**
	 * @param lastModified C type : long
	 */
	public CC_SCP_HOL(int lastModified, short nScpID, short number, short year, short month, short day, short extend, short type_mask) {
		// Values are taken as given with no date or range check, so for example month 13 or a
		// negative extend passes unchanged.
		super();
		this.lastModified = lastModified;
		this.nScpID = nScpID;
		this.number = number;
		this.year = year;
		this.month = month;
		this.day = day;
		this.extend = extend;
		this.type_mask = type_mask;
	}
	public CC_SCP_HOL(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_HOL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_HOL implements Structure.ByValue {
		
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_SCP_HOL newInstance() {
		return new CC_SCP_HOL();
	}

	public static CC_SCP_HOL[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_HOL.class, arrayLength);
	}
}
