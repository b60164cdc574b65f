/*
 * Lays out the CC_SCP_TZEX record with two more int fields, actTime and deactTime, placed between
 * mode and intervals. The full constructor takes all nine fields in field order, checks the
 * 12-entry interval array and the 32-byte expTest block, and then adopts both arrays. A nested
 * three-short i_struct with its own variants completes the file.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_TZEX_ACT extends Structure<CC_SCP_TZEX_ACT, CC_SCP_TZEX_ACT.ByValue, CC_SCP_TZEX_ACT.ByReference> {
	public int lastModified;
	public short nScpID;
	public short number;
	public short mode;
	/**
	 * Because actTime and deactTime sit before intervals, every later offset differs from
	 * CC_SCP_TZEX, so the two layouts cannot stand in for each other.
	 */
	public int actTime;
	public int deactTime;
	public short intervals;
	public CC_TZ.i_struct i[] = new CC_TZ.i_struct[12];
	public byte expTest[] = new byte[4 * 8];

	public CC_SCP_TZEX_ACT() {
	}

	protected List<?> getFieldOrder() {
		// Nine names in native order; actTime and deactTime must stay between mode and intervals
		// to match the layout above.
		return Arrays.asList("lastModified", "nScpID", "number", "mode", "actTime", "deactTime", "intervals", "i", "expTest");
	}

	public CC_SCP_TZEX_ACT(int lastModified, short nScpID, short number, short mode, int actTime, int deactTime, short intervals, CC_TZ.i_struct i[], byte expTest[]) {
		super();
		this.lastModified = lastModified;
		this.nScpID = nScpID;
		this.number = number;
		this.mode = mode;
		this.actTime = actTime;
		this.deactTime = deactTime;
		this.intervals = intervals;
		// Interval length is checked first. A wrong interval array throws before expTest is looked
		// at, and either failure leaves no usable object.
		if ((i.length != this.i.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.i = i;
		// expTest must be exactly 32 bytes; the accepted array is shared with the caller.
		if ((expTest.length != this.expTest.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.expTest = expTest;
	}

	public CC_SCP_TZEX_ACT(Pointer peer) {
		super(peer);
	}

	/**
	 * Three shorts, i_days, i_start and i_end, in that order, with the same factory and variant
	 * pattern.
	 */
	public static class i_struct extends Structure<CC_SCP_TZEX_ACT.i_struct, CC_SCP_TZEX_ACT.i_struct.ByValue, CC_SCP_TZEX_ACT.i_struct.ByReference> {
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

		public static class ByReference extends CC_SCP_TZEX_ACT.i_struct implements Structure.ByReference {
		}

		public static class ByValue extends CC_SCP_TZEX_ACT.i_struct implements Structure.ByValue {
		}

		@Override
		protected CC_SCP_TZEX_ACT.i_struct.ByReference newByReference() {
			return new CC_SCP_TZEX_ACT.i_struct.ByReference();
		}

		@Override
		protected CC_SCP_TZEX_ACT.i_struct.ByValue newByValue() {
			return new CC_SCP_TZEX_ACT.i_struct.ByValue();
		}

		@Override
		protected CC_SCP_TZEX_ACT.i_struct newInstance() {
			return new CC_SCP_TZEX_ACT.i_struct();
		}

		public static CC_SCP_TZEX_ACT.i_struct[] newArray(int arrayLength) {
			return Structure.newArray(CC_SCP_TZEX_ACT.i_struct.class, arrayLength);
		}
	}

	public static class ByReference extends CC_SCP_TZEX_ACT implements Structure.ByReference {
	}

	public static class ByValue extends CC_SCP_TZEX_ACT implements Structure.ByValue {
	}

	@Override
	protected CC_SCP_TZEX_ACT.ByReference newByReference() {
		return new CC_SCP_TZEX_ACT.ByReference();
	}

	@Override
	protected CC_SCP_TZEX_ACT.ByValue newByValue() {
		return new CC_SCP_TZEX_ACT.ByValue();
	}

	@Override
	protected CC_SCP_TZEX_ACT newInstance() {
		return new CC_SCP_TZEX_ACT();
	}

	/**
	 * Builds arrayLength records through the runtime helper.
	 */
	public static CC_SCP_TZEX_ACT[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_TZEX_ACT.class, arrayLength);
	}
}
