/*
 * Describes a native record made of a native long, three shorts and an inline table of twelve
 * nested three-short entries, i_struct, for JNA. The outer getFieldOrder ends with the table, so
 * the twelve entries follow the header fields directly in memory. The full constructor accepts a
 * replacement table only when it has exactly twelve slots.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TZ extends Structure<CC_TZ, CC_TZ.ByValue, CC_TZ.ByReference > {
	public NativeLong lastModified;
	public short number;
	public short mode;
	public short intervals;
	/**
	 * Each entry is three shorts, or 6 bytes, so the whole table takes 12 × 6 = 72 bytes inline.
	 */
	public static class i_struct extends Structure<i_struct, i_struct.ByValue, i_struct.ByReference > {
		public short i_days;
		public short i_start;
		public short i_end;
		public i_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			return Arrays.asList("i_days", "i_start", "i_end");
		}
		public i_struct(short i_days, short i_start, short i_end) {
			super();
			this.i_days = i_days;
			this.i_start = i_start;
			this.i_end = i_end;
		}
		public i_struct(Pointer peer) {
			super(peer);
		}
		public static class ByReference extends i_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends i_struct implements Structure.ByValue {
			
		};
		@Override
		protected ByReference newByReference() { return new ByReference(); }
		@Override
		protected ByValue newByValue() { return new ByValue(); }
		@Override
		protected i_struct newInstance() { return new i_struct(); }
		public static i_struct[] newArray(int arrayLength) {
			return Structure.newArray(i_struct.class, arrayLength);
		}
	}
	/**
	 * The length of 12 sets the table size JNA computes for the struct; any other length changes
	 * the layout.
	 */
	public i_struct[] i = new i_struct[12];
	public CC_TZ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "number", "mode", "intervals", "i");
	}
	public CC_TZ(NativeLong lastModified, short number, short mode, short intervals, i_struct i[]) {
		super();
		this.lastModified = lastModified;
		this.number = number;
		this.mode = mode;
		this.intervals = intervals;
		// A 10-element array throws IllegalArgumentException here; an accepted array object is
		// stored as is, so later changes the caller makes to it show up in this struct.
		if ((i.length != this.i.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.i = i;
	}
	public CC_TZ(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_TZ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TZ implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TZ newInstance() { return new CC_TZ(); }
	public static CC_TZ[] newArray(int arrayLength) {
		return Structure.newArray(CC_TZ.class, arrayLength);
	}
}
