/*
 * A JNA mapping of a native union that holds one of two layouts of 16-bit fields, sensor_struct or
 * mt2_acs_struct, so Java code can pass it to native calls or receive it from them. The typed
 * constructors store a member and call setType so JNA knows which member to marshal; the Pointer
 * constructor wraps memory that already exists. Each nested struct lists its fields in
 * getFieldOrder, which fixes their native order. The ByReference and ByValue subclasses tell JNA
 * whether to pass a pointer or an inline copy.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The native size is that of the larger member: sensor_struct has 12 shorts (24 bytes) and
 * mt2_acs_struct has 9 shorts (18 bytes). So the union takes 24 bytes, and both members start at
 * offset 0.
 */
public class SCP_CARD_FORMAT extends com.ochafik.lang.jnaerator.runtime.Union<SCP_CARD_FORMAT, SCP_CARD_FORMAT.ByValue, SCP_CARD_FORMAT.ByReference > {
	public SCP_CARD_FORMAT.sensor_struct sensor;
	public SCP_CARD_FORMAT.mt2_acs_struct mt2_acs;
	public SCP_CARD_FORMAT() {
		super();
	}
	public SCP_CARD_FORMAT(SCP_CARD_FORMAT.sensor_struct sensor) {
		super();
		this.sensor = sensor;
		// JNA writes only the active member of a union. Without this setType call, the assigned
		// sensor struct would not reach native memory when the union is written.
		setType(SCP_CARD_FORMAT.sensor_struct.class);
	}
	public SCP_CARD_FORMAT(SCP_CARD_FORMAT.mt2_acs_struct mt2_acs) {
		super();
		this.mt2_acs = mt2_acs;
		setType(SCP_CARD_FORMAT.mt2_acs_struct.class);
	}
	/**
	 * Wraps native memory that already exists without choosing a member. Callers pick the layout
	 * to decode with setType before reading, because both members read the same bytes.
	 */
	public SCP_CARD_FORMAT(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected SCP_CARD_FORMAT newInstance() {
		return new SCP_CARD_FORMAT();
	}
	/**
	 * Returns arrayLength unions built by the runtime base class. The cast holds because the class
	 * literal passed is this class.
	 */
	public static SCP_CARD_FORMAT[] newArray(int arrayLength) {
		return (SCP_CARD_FORMAT[]) Union.newArray(SCP_CARD_FORMAT.class, arrayLength);
	}
	public static class ByReference extends SCP_CARD_FORMAT implements com.sun.jna.Structure.ByReference {
		
	};
	public static class ByValue extends SCP_CARD_FORMAT implements com.sun.jna.Structure.ByValue {
		
	};
	public static class sensor_struct extends com.ochafik.lang.jnaerator.runtime.Structure<sensor_struct, sensor_struct.ByValue, sensor_struct.ByReference > {
		public short flags;
		public short bits;
		public short pe_ln;
		public short pe_loc;
		public short po_ln;
		public short po_loc;
		public short fc_ln;
		public short fc_loc;
		public short ch_ln;
		public short ch_loc;
		public short ic_ln;
		public short ic_loc;
		public sensor_struct() {
			super();
		}
		/**
		 * JNA lays the fields out in this order, so it must follow the native declaration. Every
		 * name must equal a public field of this class, or JNA fails when it computes the layout.
		 */
		protected List<?> getFieldOrder() {
			return Arrays.asList("flags", "bits", "pe_ln", "pe_loc", "po_ln", "po_loc", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
		}
		public sensor_struct(Pointer peer) {
			super(peer);
		}
		@Override
		protected sensor_struct.ByReference newByReference() {
			return new sensor_struct.ByReference();
		}
		@Override
		protected sensor_struct.ByValue newByValue() {
			return new sensor_struct.ByValue();
		}
		@Override
		protected sensor_struct newInstance() {
			return new sensor_struct();
		}
		/**
		 * Gives arrayLength sensor structs created by the runtime base class for this exact class,
		 * so the cast cannot fail.
		 */
		public static sensor_struct[] newArray(int arrayLength) {
			return (sensor_struct[]) Structure.newArray(sensor_struct.class, arrayLength);
		}
		public static class ByReference extends SCP_CARD_FORMAT.sensor_struct implements com.sun.jna.Structure.ByReference {
			
		};
		public static class ByValue extends SCP_CARD_FORMAT.sensor_struct implements com.sun.jna.Structure.ByValue {
			
		};
	};
	public static class mt2_acs_struct extends com.ochafik.lang.jnaerator.runtime.Structure<mt2_acs_struct, mt2_acs_struct.ByValue, mt2_acs_struct.ByReference > {
		public short flags;
		public short min_digits;
		public short max_digits;
		public short fc_ln;
		public short fc_loc;
		public short ch_ln;
		public short ch_loc;
		public short ic_ln;
		public short ic_loc;
		public mt2_acs_struct() {
			super();
		}
		/**
		 * Nine names for nine public shorts, giving 18 bytes with no padding between 2-byte
		 * fields. Renaming a field without updating this list breaks the layout.
		 */
		protected List<?> getFieldOrder() {
			return Arrays.asList("flags", "min_digits", "max_digits", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
		}
		/**
		 * Sets all nine fields in one call. sensor_struct has no such constructor, so its fields
		 * are assigned one by one after construction.
		 */
		public mt2_acs_struct(short flags, short min_digits, short max_digits, short fc_ln, short fc_loc, short ch_ln, short ch_loc, short ic_ln, short ic_loc) {
			super();
			this.flags = flags;
			this.min_digits = min_digits;
			this.max_digits = max_digits;
			this.fc_ln = fc_ln;
			this.fc_loc = fc_loc;
			this.ch_ln = ch_ln;
			this.ch_loc = ch_loc;
			this.ic_ln = ic_ln;
			this.ic_loc = ic_loc;
		}
		public mt2_acs_struct(Pointer peer) {
			super(peer);
		}
		@Override
		protected mt2_acs_struct.ByReference newByReference() {
			return new mt2_acs_struct.ByReference();
		}
		@Override
		protected mt2_acs_struct.ByValue newByValue() {
			return new mt2_acs_struct.ByValue();
		}
		@Override
		protected mt2_acs_struct newInstance() {
			return new mt2_acs_struct();
		}
		public static mt2_acs_struct[] newArray(int arrayLength) {
			return (mt2_acs_struct[]) Structure.newArray(mt2_acs_struct.class, arrayLength);
		}
		public static class ByReference extends SCP_CARD_FORMAT.mt2_acs_struct implements com.sun.jna.Structure.ByReference {
			
		};
		public static class ByValue extends SCP_CARD_FORMAT.mt2_acs_struct implements com.sun.jna.Structure.ByValue {
			
		};
	};
}
