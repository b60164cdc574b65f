/*
 * Describes a native record made of an int last-modified stamp, three shorts and eight table
 * entries stored inline, so JNA can copy it to and from C memory in the order that getFieldOrder
 * gives. A nested table_struct of four shorts is declared here with the same ByValue, ByReference
 * and array helpers. The table field itself holds sioc_icvt.table_struct elements.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ICVT extends Structure<CC_ICVT, CC_ICVT.ByValue, CC_ICVT.ByReference>
{
	public int lastModified;
	public short number;
	public short pri_5pr;
	public short sts_5pr;
	/**
	 * The eight elements are laid out inline after sts_5pr. The length is part of the native
	 * layout, which is why the field constructor accepts exactly 8.
	 */
	public sioc_icvt.table_struct[] table = new sioc_icvt.table_struct[8];
	
	public static class table_struct extends Structure<table_struct, table_struct.ByValue, table_struct.ByReference>
	{

		public short priority;
		public short status_code;
		public short res_code_1;
		public short res_code_2;

		protected List<?> getFieldOrder() {
			// Four shorts make 8 bytes with no padding, at offsets 0, 2, 4 and 6.
			return Arrays.asList("priority", "status_code", "res_code_1", "res_code_2");
		}

		public table_struct() {
		}
		public table_struct(short priority, short status_code, short res_code_1, short res_code_2) {
			this.priority = priority;
			this.status_code = status_code;
			this.res_code_1 = res_code_1;
			this.res_code_2 = res_code_2;
		}
		public table_struct(Pointer peer) {
			super(peer);
		}

		public static class ByReference extends table_struct implements Structure.ByReference {
		};
		public static class ByValue extends table_struct implements Structure.ByValue {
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
		protected table_struct newInstance() {
			return new table_struct();
		}

		public static table_struct[] newArray(int arrayLength) {
			return (table_struct[]) Structure.newArray(table_struct.class, arrayLength);
		}

	}
	public CC_ICVT() {
	}

	protected List<?> getFieldOrder()
	{
		// JNA ignores the order of the Java declarations and takes the native offsets from this
		// list. Every name must match a public field exactly, or JNA fails when it computes the
		// layout.
		return Arrays.asList(
		  "lastModified"
		, "number", "pri_5pr"
		, "sts_5pr",  "table"		   );
	}

	public CC_ICVT(int lastModified, short number, short pri_5pr, short sts_5pr, sioc_icvt.table_struct[] table) {
		this.lastModified = lastModified;
		this.number = number;
		this.pri_5pr = pri_5pr;
		this.sts_5pr = sts_5pr;
		// A null table throws NullPointerException here, and any length other than 8 throws before
		// the array is stored. The caller's array object itself is kept, so later edits to it also
		// change this record.
		if (table.length != this.table.length)
			throw new IllegalArgumentException("Wrong array size !");
		this.table = table;
	}

	/**
	 * Maps this record onto the native memory already at peer instead of allocating a new block.
	 */
	public CC_ICVT(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_ICVT implements Structure.ByReference {
	};
	public static class ByValue extends CC_ICVT implements Structure.ByValue {
	};

	/**
	 * The JNAerator base class calls these factory hooks when it needs a ByReference, ByValue or
	 * plain instance of this type.
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_ICVT newInstance() {
		return new CC_ICVT();
	}

	/**
	 * The cast is needed because the base helper returns a generic Structure array.
	 */
	public static CC_ICVT[] newArray(int arrayLength) {
		return (CC_ICVT[]) Structure.newArray(CC_ICVT.class, arrayLength);
	}

}
