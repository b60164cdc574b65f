/*
 * Mirrors a native structure holding an int, three shorts and an inline block of twelve nested
 * three-short records, so JNA can copy the whole thing to and from native memory in one piece. The
 * nested i_struct type is laid out by its own field order and embedded by value, so each element
 * adds six bytes and the twelve add 72. With 4-byte int alignment the outer structure is 4 + 6 +
 * 72 = 82 bytes, padded to 84.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TZ extends Structure<CC_TZ, CC_TZ.ByValue, CC_TZ.ByReference> {
	public int lastModified;
	public short number;
	public short mode;
	public short intervals;
	/**
	 * The array is fixed at twelve elements because the native layout reserves exactly that many
	 * slots; the array starts with null entries.
	 */
	public CC_TZ.i_struct[] i = new CC_TZ.i_struct[12];

	public CC_TZ() {
	}

	/**
	 * @param i array size = 12
	 */
	public CC_TZ(final int lastModified, final short number, final short mode, final short intervals, final CC_TZ.i_struct[] i) {
		super();
		this.lastModified = lastModified;
		this.number = number;
		this.mode = mode;
		this.intervals = intervals;
		// Any array whose length is not twelve is rejected so that it matches the declared size;
		// an 11-element array throws here. The caller's array is kept, not copied.
		if (i.length != this.i.length) {
			throw new IllegalArgumentException("Wrong array size !");
		}
		this.i = i;
	}

	public CC_TZ(final Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_TZ.ByReference newByReference() {
		return new CC_TZ.ByReference();
	}

	@Override
	protected CC_TZ.ByValue newByValue() {
		return new CC_TZ.ByValue();
	}

	@Override
	protected CC_TZ newInstance() {
		return new CC_TZ();
	}

	public static CC_TZ[] newArray(final int arrayLength) {
		return Structure.newArray(CC_TZ.class, arrayLength);
	}

	public static class i_struct extends Structure<CC_TZ.i_struct, CC_TZ.i_struct.ByValue, CC_TZ.i_struct.ByReference> {
		public short i_days;
		public short i_start;
		public short i_end;

		public i_struct() {
		}

		public i_struct(final short i_days, final short i_start, final short i_end) {
			super();
			this.i_days = i_days;
			this.i_start = i_start;
			this.i_end = i_end;
		}

		public i_struct(final Pointer peer) {
			super(peer);
		}

		@Override
		protected CC_TZ.i_struct.ByReference newByReference() {
			return new CC_TZ.i_struct.ByReference();
		}

		@Override
		protected CC_TZ.i_struct.ByValue newByValue() {
			return new CC_TZ.i_struct.ByValue();
		}

		@Override
		protected CC_TZ.i_struct newInstance() {
			return new CC_TZ.i_struct();
		}

		public static CC_TZ.i_struct[] newArray(final int arrayLength) {
			return Structure.newArray(CC_TZ.i_struct.class, arrayLength);
		}

		public static class ByReference extends CC_TZ.i_struct implements Structure.ByReference {
		}

		public static class ByValue extends CC_TZ.i_struct implements Structure.ByValue {
		}

		@Override
		protected List<?> getFieldOrder() {
			return Arrays.asList("i_days", "i_start", "i_end");
		}
	};
	public static class ByReference extends CC_TZ implements Structure.ByReference {
	}

	public static class ByValue extends CC_TZ implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "number", "mode", "intervals", "i");
	}
};
