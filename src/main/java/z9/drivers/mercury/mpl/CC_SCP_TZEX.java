/*
 * Lays out a time-zone record like CC_SCP_TZ but adds a trailing 32-byte expTest block after the
 * 12 interval entries. The full constructor checks both arrays against their fixed sizes before
 * adopting them, so a record built in Java always matches the native size. Its nested i_struct
 * repeats the three-short pattern with its own variants.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_TZEX extends Structure<CC_SCP_TZEX, CC_SCP_TZEX.ByValue, CC_SCP_TZEX.ByReference> {
	public int lastModified;
	public short nScpID;
	public short number;
	public short mode;
	public short intervals;
	public CC_TZ.i_struct i[] = new CC_TZ.i_struct[12];
	/**
	 * 4 * 8 = 32 bytes reserved inline. The contents are handled here only as raw bytes, with no
	 * interpretation in this class.
	 */
	public byte expTest[] = new byte[4 * 8];

	public CC_SCP_TZEX() {
	}

	protected List<?> getFieldOrder() {
		// expTest comes last, so its 32 bytes follow the 12 interval entries in memory.
		return Arrays.asList("lastModified", "nScpID", "number", "mode", "intervals", "i", "expTest");
	}

	public CC_SCP_TZEX(int lastModified, short nScpID, short number, short mode, short intervals, CC_TZ.i_struct i[], byte expTest[]) {
		super();
		this.lastModified = lastModified;
		this.nScpID = nScpID;
		this.number = number;
		this.mode = mode;
		this.intervals = intervals;
		// The interval array is checked first, so a wrong one throws before expTest is examined.
		if ((i.length != this.i.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.i = i;
		// Same rule as the interval array: any length other than 32 throws, because the array size
		// tells JNA how many bytes to map. The accepted array is shared with the caller, not
		// copied.
		if ((expTest.length != this.expTest.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.expTest = expTest;
	}

	public CC_SCP_TZEX(Pointer peer) {
		super(peer);
	}

	/**
	 * Three-short nested structure with its own field order and variants, matching the one in
	 * CC_SCP_TZ.
	 */
	public static class i_struct extends Structure<CC_SCP_TZEX.i_struct, CC_SCP_TZEX.i_struct.ByValue, CC_SCP_TZEX.i_struct.ByReference> {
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

		public static class ByReference extends CC_SCP_TZEX.i_struct implements Structure.ByReference {
		}

		public static class ByValue extends CC_SCP_TZEX.i_struct implements Structure.ByValue {
		}

		@Override
		protected CC_SCP_TZEX.i_struct.ByReference newByReference() {
			return new CC_SCP_TZEX.i_struct.ByReference();
		}

		@Override
		protected CC_SCP_TZEX.i_struct.ByValue newByValue() {
			return new CC_SCP_TZEX.i_struct.ByValue();
		}

		@Override
		protected CC_SCP_TZEX.i_struct newInstance() {
			return new CC_SCP_TZEX.i_struct();
		}

		public static CC_SCP_TZEX.i_struct[] newArray(int arrayLength) {
			return Structure.newArray(CC_SCP_TZEX.i_struct.class, arrayLength);
		}
	}

	public static class ByReference extends CC_SCP_TZEX implements Structure.ByReference {
	}

	public static class ByValue extends CC_SCP_TZEX implements Structure.ByValue {
	}

	@Override
	protected CC_SCP_TZEX.ByReference newByReference() {
		return new CC_SCP_TZEX.ByReference();
	}

	@Override
	protected CC_SCP_TZEX.ByValue newByValue() {
		return new CC_SCP_TZEX.ByValue();
	}

	@Override
	protected CC_SCP_TZEX newInstance() {
		return new CC_SCP_TZEX();
	}

	/**
	 * Array helper; each element is a full CC_SCP_TZEX including its 12 entries and 32-byte block.
	 */
	public static CC_SCP_TZEX[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_TZEX.class, arrayLength);
	}
}
