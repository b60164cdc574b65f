/*
 * Models a native table record: a platform-sized lastModified, three shorts, then eight inline
 * entries whose element type is sioc_icvt.table_struct. The nested table_struct declares a
 * four-short layout (priority, status_code, res_code_1, res_code_2) with the same constructor and
 * ByValue/ByReference pattern as the outer class. The outer all-fields constructor accepts only an
 * eight-entry array, so the inline block keeps its native size.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ICVT extends Structure<CC_ICVT, CC_ICVT.ByValue, CC_ICVT.ByReference > {
	public NativeLong lastModified;
	public short number;
	public short pri_5pr;
	public short sts_5pr;
	/**
	 * The length of eight in this initializer fixes how many entries sit inline; a fresh instance
	 * starts with eight null slots, as any new Java object array does.
	 */
	public sioc_icvt.table_struct table[] = new sioc_icvt.table_struct[8];

	/**
	 * Four 16-bit fields per entry give an eight-byte entry, since shorts need no padding between
	 * them.
	 */
	public static class table_struct extends Structure<table_struct, table_struct.ByValue, table_struct.ByReference > {
		public short priority;
		public short status_code;
		public short res_code_1;
		public short res_code_2;
		public table_struct() {
			super();
		}
		/**
		 * Sets the entry's native field sequence; the strings must match the field names above
		 * exactly.
		 */
		protected List<?> getFieldOrder() {
			return Arrays.asList("priority", "status_code", "res_code_1", "res_code_2");
		}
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
		/**
		 * Creates arrayLength entries through the runtime helper and narrows the result to
		 * table_struct[].
		 */
		public static table_struct[] newArray(int arrayLength) {
			return (table_struct[]) Structure.newArray(table_struct.class, arrayLength);
		}
		public static class ByReference extends table_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends table_struct implements Structure.ByValue {
			
		};
	}
	public CC_ICVT() {
		super();
	}
	protected List<?> getFieldOrder() {
		// table comes last, so the eight entries start right after sts_5pr in native memory.
		return Arrays.asList("lastModified", "number", "pri_5pr", "sts_5pr", "table");
	}
	public CC_ICVT(NativeLong lastModified, short number, short pri_5pr, short sts_5pr, sioc_icvt.table_struct table[]) {
		super();
		this.lastModified = lastModified;
		this.number = number;
		this.pri_5pr = pri_5pr;
		this.sts_5pr = sts_5pr;
		// Rejects any length other than eight, for example a seven-entry table, with
		// IllegalArgumentException; a null array throws NullPointerException here.
		if (table.length != this.table.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Keeps a reference to the caller's array, so edits made to it afterwards reach this
		// structure.
		this.table = table;
	}
	public CC_ICVT(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_ICVT.ByReference newByReference() {
		return new CC_ICVT.ByReference();
	}
	@Override
	protected CC_ICVT.ByValue newByValue() {
		return new CC_ICVT.ByValue();
	}
	@Override
	protected CC_ICVT newInstance() {
		return new CC_ICVT();
	}
	public static CC_ICVT[] newArray(int arrayLength) {
		return (CC_ICVT[]) Structure.newArray(CC_ICVT.class, arrayLength);
	}
	public static class ByReference extends CC_ICVT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ICVT implements Structure.ByValue {
		
	};
}
