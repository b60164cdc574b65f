/*
 * Carries one time-zone record for JNA: an int stamp, four shorts, then a fixed run of 12
 * CC_TZ.i_struct interval entries. The full constructor copies the scalars and adopts the caller's
 * interval array after checking that it holds exactly 12 entries, because the native layout
 * reserves that many slots. A nested i_struct of three shorts is declared with its own field
 * order, variants and array helper.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_TZ extends Structure<CC_SCP_TZ, CC_SCP_TZ.ByValue, CC_SCP_TZ.ByReference> {
	public int lastModified;
	public short nScpID;
	public short number;
	public short mode;
	public short intervals;
	/**
	 * Always 12 slots. The array length sets how many entries JNA reserves in the record, and the
	 * constructor rejects any other length.
	 */
	public CC_TZ.i_struct i[] = new CC_TZ.i_struct[12];

	public CC_SCP_TZ() {
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpID", "number", "mode", "intervals", "i");
	}

	public CC_SCP_TZ(int lastModified, short nScpID, short number, short mode, short intervals, CC_TZ.i_struct i[]) {
		super();
		this.lastModified = lastModified;
		this.nScpID = nScpID;
		this.number = number;
		this.mode = mode;
		this.intervals = intervals;
		// A 10-entry array, for example, throws IllegalArgumentException. A correct array is
		// stored rather than copied, so later changes the caller makes to it show through.
		if ((i.length != this.i.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.i = i;
	}

	public CC_SCP_TZ(Pointer peer) {
		super(peer);
	}

	/**
	 * Standalone three-short structure with the same constructor and variant pattern as its outer
	 * class.
	 */
	public static class i_struct extends Structure<CC_SCP_TZ.i_struct, CC_SCP_TZ.i_struct.ByValue, CC_SCP_TZ.i_struct.ByReference> {
		public short i_days;
		public short i_start;
		public short i_end;

		public i_struct() {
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

		public static class ByReference extends CC_SCP_TZ.i_struct implements Structure.ByReference {
		}

		public static class ByValue extends CC_SCP_TZ.i_struct implements Structure.ByValue {
		}

		@Override
		protected CC_SCP_TZ.i_struct.ByReference newByReference() {
			return new CC_SCP_TZ.i_struct.ByReference();
		}

		@Override
		protected CC_SCP_TZ.i_struct.ByValue newByValue() {
			return new CC_SCP_TZ.i_struct.ByValue();
		}

		@Override
		protected CC_SCP_TZ.i_struct newInstance() {
			return new CC_SCP_TZ.i_struct();
		}

		/**
		 * Returns arrayLength instances of the nested type through the runtime helper.
		 */
		public static CC_SCP_TZ.i_struct[] newArray(int arrayLength) {
			return Structure.newArray(CC_SCP_TZ.i_struct.class, arrayLength);
		}
	}

	public static class ByReference extends CC_SCP_TZ implements Structure.ByReference {
	}

	public static class ByValue extends CC_SCP_TZ implements Structure.ByValue {
	}

	@Override
	protected CC_SCP_TZ.ByReference newByReference() {
		return new CC_SCP_TZ.ByReference();
	}

	@Override
	protected CC_SCP_TZ.ByValue newByValue() {
		return new CC_SCP_TZ.ByValue();
	}

	@Override
	protected CC_SCP_TZ newInstance() {
		return new CC_SCP_TZ();
	}

	public static CC_SCP_TZ[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_TZ.class, arrayLength);
	}
}
