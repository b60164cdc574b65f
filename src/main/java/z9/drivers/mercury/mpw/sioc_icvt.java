/*
 * Maps a native record of three 16-bit header values followed by an inline block of eight entries,
 * each a nested table_struct of four 16-bit values. JNA places the nested entries one after
 * another inside the outer record, in the order getFieldOrder gives. With all shorts and no
 * padding, the size is 3 × 2 + 8 × 8 = 70 bytes. Both levels offer the same constructors,
 * factories and newArray, which the JNAerator Structure base uses to build either layout.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_icvt extends Structure<sioc_icvt, sioc_icvt.ByValue, sioc_icvt.ByReference> {
	public short nTable;
	public short pri_5pr;
	public short sts_5pr;
	/**
	 * One table entry: four 16-bit values, 8 bytes in native memory.
	 */
	public static class table_struct extends Structure<table_struct, table_struct.ByValue, table_struct.ByReference> {
		public short priority;
		public short status_code;
		public short res_code_1;
		public short res_code_2;
		public table_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			return Arrays.asList("priority", "status_code", "res_code_1", "res_code_2");
		}
		/**
		 * @param priority<br>
		 * C type : INT16U<br>
		 * @param status_code<br>
		 * C type : INT16U<br>
		 * @param res_code_1<br>
		 * C type : INT16U<br>
		 * @param res_code_2<br>
		 * C type : INT16U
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
	 * Eight slots fix the inline table length; in Java the elements start out null.
	 */
	public table_struct[] table = new table_struct[8];
	public sioc_icvt() {
		super();
	}
	protected List<?> getFieldOrder() {
		// table comes last, so the headers sit at offsets 0, 2 and 4 and the table begins at
		// offset 6.
		return Arrays.asList("nTable", "pri_5pr", "sts_5pr", "table");
	}
	/**
	 * @param nTable<br>
	 * C type : INT16U<br>
	 * @param pri_5pr<br>
	 * C type : INT16U<br>
	 * @param sts_5pr<br>
	 * C type : INT16U<br>
	 * @param table<br>
	 * C type : TABLE_STRUCT[8]
	 */
	public sioc_icvt(short nTable, short pri_5pr, short sts_5pr, table_struct table[]) {
		super();
		this.nTable = nTable;
		this.pri_5pr = pri_5pr;
		this.sts_5pr = sts_5pr;
		// A different length would change the native size, so for example a 7-entry array throws
		// IllegalArgumentException. The caller's array and its entries are stored as given.
		if ((table.length != this.table.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.table = table;
	}
	public sioc_icvt(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_icvt.ByReference newByReference() {
		return new sioc_icvt.ByReference();
	}
	@Override
	protected sioc_icvt.ByValue newByValue() {
		return new sioc_icvt.ByValue();
	}
	@Override
	protected sioc_icvt newInstance() {
		return new sioc_icvt();
	}
	public static sioc_icvt[] newArray(int arrayLength) {
		return (sioc_icvt[]) Structure.newArray(sioc_icvt.class, arrayLength);
	}
	public static class ByReference extends sioc_icvt implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_icvt implements Structure.ByValue {
		
	};
}
