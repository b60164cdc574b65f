package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * SCP 구조체<br>
 * HOLIDAYDATA<br>
 * 휴무 정보
 */
public class CC_SCP_HOL extends Structure<CC_SCP_HOL, CC_SCP_HOL.ByValue, CC_SCP_HOL.ByReference > {
	/**
	 * <para>시간값(초) - web comm keep alive</para>
	 */
	public NativeLong lastModified;
	/**
	 * <para>SCP ID (유니크 번호)</para>
	 */
	public short nScpID;
	/**
	 * <para>휴무 번호 1군</para>
	 */
	public short number;
	/**
	 * <para>휴무 년.월.일</para>
	 */
	public short year;
	public short month;
	public short day;
	/**
	 * <para>yy1 - 월 별 처리<br></br>yy2 = 월 기준 일(31)<br></br>0 - 해당 일</para>
	 */
	public short extend;
	/**
	 * <para>공휴일 타입<br></br>0x0001 - 휴무1<br></br>0x0002 - 휴무2<br></br>0x0004 - 휴무3<br></br>...</para>
	 */
	public short type_mask;
	public CC_SCP_HOL() {
		super();
	}
	
	/**
	 * This order sets the native layout. NativeLong is 4 bytes on Windows and 32-bit platforms and
	 * 8 bytes on 64-bit Unix. So nScpID sits at offset 4 or 8, and with natural alignment the
	 * struct is 20 or 24 bytes.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpID", "number", "year", "month", "day", "extend", "type_mask");
	}
	/**
	 * @param lastModified - 시간값(초) - web comm keep alive<br>
	 * @param nScpID - SCP ID (유니크 번호)<br>
	 * @param number - 휴무 번호 1군<br>
	 * @param year - 휴무 년.월.일<br>
	 * @param month<br>
	 * @param day<br>
	 * @param extend - yy1 - 월 별 처리<br>yy2 = 월 기준 일(31)<br>0 - 해당 일<br>
	 * @param type_mask - 공휴일 타입<br>0x0001 - 휴무1<br>0x0002 - 휴무2<br>0x0004 - 휴무3<br>...
	 */
	public CC_SCP_HOL(NativeLong lastModified, short nScpID, short number, short year, short month, short day, short extend, short type_mask) {
		// All eight values are stored exactly as given. Nothing here checks the date fields or the
		// bits of type_mask.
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
	/**
	 * Views existing native memory at peer rather than allocating. The caller keeps ownership of
	 * that memory.
	 */
	public CC_SCP_HOL(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SCP_HOL.ByReference newByReference() {
		return new CC_SCP_HOL.ByReference();
	}
	@Override
	protected CC_SCP_HOL.ByValue newByValue() {
		return new CC_SCP_HOL.ByValue();
	}
	@Override
	protected CC_SCP_HOL newInstance() {
		return new CC_SCP_HOL();
	}
	public static CC_SCP_HOL[] newArray(int arrayLength) {
		return (CC_SCP_HOL[]) Structure.newArray(CC_SCP_HOL.class, arrayLength);
	}
	public static class ByReference extends CC_SCP_HOL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_HOL implements Structure.ByValue {
		
	};
}
