package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * SCP 구조체<br>
 * SIOCICVT<br>
 * 입력점 상태 테이블
 */
public class CC_SCP_ICVT extends Structure<CC_SCP_ICVT, CC_SCP_ICVT.ByValue, CC_SCP_ICVT.ByReference > {
	/**
	 * SCP ICVT 테이블 구조체<br>
	 * struct table_struct
	 */
	public static class table_struct extends Structure<table_struct, table_struct.ByValue, table_struct.ByReference > {
		/**
		 * <para>입력점 표시 우선순위</para>
		 */
		public short priority;
		/**
		 * <para>표시할 입력점 상태 코드</para>
		 */
		public short status_code;
		/**
		 * <para>예약</para>
		 */
		public short res_code_1;
		/**
		 * <para>예약</para>
		 */
		public short res_code_2;
		public table_struct() {
			super();
		}
		/**
		 * Four shorts in this order give an 8-byte entry with no padding. Eight entries therefore
		 * take 64 bytes.
		 */
		protected List<?> getFieldOrder() {
			return Arrays.asList("priority", "status_code", "res_code_1", "res_code_2");
		}
		/**
		 * @param priority - 입력점 표시 우선순위<br>
		 * @param status_code - 표시할 입력점 상태 코드<br>
		 * @param res_code_1 - 예약<br>
		 * @param res_code_2 - 예약
		 */
		public table_struct(short priority, short status_code, short res_code_1, short res_code_2) {
			super();
			this.priority = priority;
			this.status_code = status_code;
			this.res_code_1 = res_code_1;
			this.res_code_2 = res_code_2;
		}
		public table_struct(Pointer peer) {
			super(peer);
		}
		@Override
		protected table_struct.ByReference newByReference() {
			return new table_struct.ByReference();
		}
		@Override
		protected table_struct.ByValue newByValue() {
			return new table_struct.ByValue();
		}
		@Override
		protected table_struct newInstance() {
			return new table_struct();
		}
		public static table_struct[] newArray(int arrayLength) {
			return (table_struct[]) Structure.newArray(table_struct.class, arrayLength);
		}
		public static class ByReference extends table_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends table_struct implements Structure.ByValue {
			
		};
	};
	/**
	 * <para>시간값(초) - web comm keep alive</para>
	 */
	public NativeLong lastModified;
	/**
	 * <para>SCP ID</para>
	 */
	public short nScpID;
	/**
	 * <para>SCP ICVT 구조체 요소 개수(8)</para>
	 */
	public short number;
	/**
	 * <para>입력점 제출 우선순위 5 (0fh 0f0h 0f00h)<br></br>bit0 - 에러<br></br>bit1 - 통신신호<br></br>bit2 - 백업배터리<br></br>bit3 - 내부문<br></br>l bit4 - 감지<br></br>h bit12 - 개폐<br></br>h bit13 - 화재<br></br>h bit14 - 안전메시지<br></br>h bit15 - 카드</para>
	 */
	public short pri_5pr;
	/**
	 * <para>입력점 제출 우선순위 5 (0fh 0f0h 0f00h)<br></br>bit0 - 에러<br></br>bit1 - 통신신호<br></br>bit2 - 백업배터리<br></br>bit3 - 내부문<br></br>l bit4 - 감지<br></br>h bit12 - 개폐<br></br>h bit13 - 화재<br></br>h bit14 - 안전메시지<br></br>h bit15 - 카드</para>
	 */
	public short sts_5pr;
	/**
	 * <para>SCP ICVT 테이블 구조체 변수</para>
	 */
	public sioc_icvt.table_struct table[] = new sioc_icvt.table_struct[8];
	public CC_SCP_ICVT() {
		super();
	}
	
	/**
	 * The table array is laid out inline, not as a pointer. With a 4-byte NativeLong the header is
	 * 12 bytes and the struct is 76 bytes; with an 8-byte NativeLong they are 16 and 80.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpID", "number", "pri_5pr", "sts_5pr", "table");
	}
	/**
	 * @param lastModified - 시간값(초) - web comm keep alive<br>
	 * @param nScpID - SCP ID<br>
	 * @param number - SCP ICVT 구조체 요소 개수(8)<br>
	 * @param pri_5pr - 입력점 제출 우선순위 5 (0fh 0f0h 0f00h)<br>bit0 - 에러<br>bit1 - 통신신호<br>bit2 - 백업배터리<br>bit3 - 내부문<br>l bit4 - 감지<br>h bit12 - 개폐<br>h bit13 - 화재<br>h bit14 - 안전메시지<br>h bit15 - 카드<br>
	 * @param sts_5pr - 입력점 제출 우선순위 5 (0fh 0f0h 0f00h)<br>bit0 - 에러<br>bit1 - 통신신호<br>bit2 - 백업배터리<br>bit3 - 내부문<br>l bit4 - 감지<br>h bit12 - 개폐<br>h bit13 - 화재<br>h bit14 - 안전메시지<br>h bit15 - 카드<br>
	 * @param table - SCP ICVT 테이블 구조체 변수
	 */
	public CC_SCP_ICVT(NativeLong lastModified, short nScpID, short number, short pri_5pr, short sts_5pr, sioc_icvt.table_struct table[]) {
		super();
		this.lastModified = lastModified;
		this.nScpID = nScpID;
		this.number = number;
		this.pri_5pr = pri_5pr;
		this.sts_5pr = sts_5pr;
		// The array length fixes the native size, so only an array of exactly 8 entries is
		// accepted. A null table throws NullPointerException here. number is stored separately and
		// is not checked against the table length. The caller's array is kept by reference, so
		// later changes to it show up in this struct.
		if ((table.length != this.table.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.table = table;
	}
	public CC_SCP_ICVT(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SCP_ICVT.ByReference newByReference() {
		return new CC_SCP_ICVT.ByReference();
	}
	@Override
	protected CC_SCP_ICVT.ByValue newByValue() {
		return new CC_SCP_ICVT.ByValue();
	}
	@Override
	protected CC_SCP_ICVT newInstance() {
		return new CC_SCP_ICVT();
	}
	public static CC_SCP_ICVT[] newArray(int arrayLength) {
		return (CC_SCP_ICVT[]) Structure.newArray(CC_SCP_ICVT.class, arrayLength);
	}
	public static class ByReference extends CC_SCP_ICVT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_ICVT implements Structure.ByValue {
		
	};
}
