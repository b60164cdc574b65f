/*
 * Mirrors a native struct through JNA so it can be passed to or read from native code: a 32-bit
 * int and four shorts, then a fixed array of eight sioc_icvt.table_struct entries, in the order
 * getFieldOrder lists. A nested table_struct of four shorts follows the same pattern. Each type
 * has an empty constructor, a field-by-field constructor and a Pointer constructor over existing
 * native memory. Each also has ByReference and ByValue subclasses that choose how JNA passes it.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_ICVT extends Structure<CC_SCP_ICVT, CC_SCP_ICVT.ByValue, CC_SCP_ICVT.ByReference> {
	public  int lastModified;
	public  short nScpID;
	public  short number;
	public  short pri_5pr;
	public  short sts_5pr;
	/**
	 * Fixed at eight entries so the native layout has a constant size; the field constructor
	 * rejects any other length.
	 */
	public  sioc_icvt.table_struct[]table=new sioc_icvt.table_struct[8];
	public static class table_struct extends Structure<table_struct, table_struct.ByValue, table_struct.ByReference> {
		public  short priority;
		public  short status_code;
		public  short res_code_1;
		public  short res_code_2;
		public table_struct() {
			super();
		}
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
		public static table_struct[] newArray(int arrayLength) {
			return (table_struct[]) Structure.newArray(table_struct.class, arrayLength);
		}
		public static class ByReference extends table_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends table_struct implements Structure.ByValue {
			
		};
	};
	public CC_SCP_ICVT() {
		super();
	}
	/**
	 * JNA lays fields out in this list's order rather than declaration order, so a new field must
	 * be added here as well as declared.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpID", "number", "pri_5pr", "sts_5pr", "table");
	}
	public CC_SCP_ICVT(int lastModified, short nScpID, short number, short pri_5pr, short sts_5pr, sioc_icvt.table_struct[] table) {
		super();
		this.lastModified = lastModified;
		this.nScpID = nScpID;
		this.number = number;
		this.pri_5pr = pri_5pr;
		this.sts_5pr = sts_5pr;
		// An array of 7 or 9 entries throws here before the field is replaced, so the layout stays
		// at eight; a null array fails with NullPointerException when .length is read.
		if ((table.length != this.table.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.table = table;
	}
	/**
	 * Maps this struct onto native memory that already exists at peer instead of allocating its
	 * own.
	 */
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
	/**
	 * Builds arrayLength structs through the runtime's newArray for passing as a native array; the
	 * cast relies on it returning an array of this class.
	 */
	public static CC_SCP_ICVT[] newArray(int arrayLength) {
		return (CC_SCP_ICVT[]) Structure.newArray(CC_SCP_ICVT.class, arrayLength);
	}
	public static class ByReference extends CC_SCP_ICVT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_ICVT implements Structure.ByValue {
		
	};
}
