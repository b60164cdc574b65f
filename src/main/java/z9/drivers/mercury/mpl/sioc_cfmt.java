/*
 * Maps a native format record for JNA: four scalar header fields followed by arg, a union whose
 * two nested layouts, sensor_struct and mt2_acs_struct, share the same bytes. Building arg through
 * one of its typed constructors selects that layout, so JNA writes only that member when the
 * parent record is written. Both nested layouts consist only of shorts, and the union takes the
 * size of the larger one, so its span does not depend on which layout is chosen. Every type here
 * also has ByValue and ByReference variants and factory hooks for the generic runtime base
 * classes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_cfmt extends Structure<sioc_cfmt, sioc_cfmt.ByValue, sioc_cfmt.ByReference> {
	public short nFormat;
	public NativeLong facility;
	public NativeLong offset;
	public short function_id;
	public arg_union arg;
	public sioc_cfmt() {
		super();
	}
	/**
	 * arg comes last, so with natural alignment and a 4-byte native long it starts at offset 14,
	 * after nFormat (2), two padding bytes, facility (4), offset (4) and function_id (2); the
	 * 24-byte union brings the total to 38, padded to 40.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nFormat", "facility", "offset", "function_id", "arg");
	}
	public sioc_cfmt(short nFormat, NativeLong facility, NativeLong offset, short function_id, arg_union arg) {
		super();
		this.nFormat = nFormat;
		this.facility = facility;
		this.offset = offset;
		this.function_id = function_id;
		this.arg = arg;
	}
	public sioc_cfmt(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected sioc_cfmt newInstance() { return new sioc_cfmt(); }
	public static sioc_cfmt[] newArray(int arrayLength) {
		return Structure.newArray(sioc_cfmt.class, arrayLength);
	}
	public static class ByReference extends sioc_cfmt implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_cfmt implements Structure.ByValue {
		
	};
	/**
	 * A layout is chosen only through the typed constructors or setType; after reading from native
	 * memory, the caller must select the layout before its structure member is filled in.
	 */
	public static class arg_union extends Union<arg_union, arg_union.ByValue, arg_union.ByReference> {
		public sensor_struct sensor;
		public mt2_acs_struct mt2_acs;
		public arg_union() {
			super();
		}
		public arg_union(sensor_struct sensor) {
			super();
			this.sensor = sensor;
			setType(sensor_struct.class);
		}
		public arg_union(mt2_acs_struct mt2_acs) {
			super();
			this.mt2_acs = mt2_acs;
			setType(mt2_acs_struct.class);
		}
		public arg_union(Pointer peer) {
			super(peer);
		}
		protected ByReference newByReference() { return new ByReference(); }
		protected ByValue newByValue() { return new ByValue(); }
		protected arg_union newInstance() { return new arg_union(); }
		public static arg_union[] newArray(int arrayLength) {
			return Union.newArray(arg_union.class, arrayLength);
		}
		public static class ByReference extends arg_union implements Structure.ByReference {
			
		};
		public static class ByValue extends arg_union implements Structure.ByValue {
			
		};
		/**
		 * Twelve shorts, 24 bytes: the larger of the two layouts and therefore the size of arg. It
		 * has only a no-argument and a Pointer constructor, so its fields are assigned one at a
		 * time.
		 */
		public static class sensor_struct extends Structure<sensor_struct, sensor_struct.ByValue, sensor_struct.ByReference> {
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
			protected List<?> getFieldOrder() {
				return Arrays.asList("flags", "bits", "pe_ln", "pe_loc", "po_ln", "po_loc", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
			}
			public sensor_struct(Pointer peer) {
				super(peer);
			}
			protected ByReference newByReference() { return new ByReference(); }
			protected ByValue newByValue() { return new ByValue(); }
			protected sensor_struct newInstance() { return new sensor_struct(); }
			public static sensor_struct[] newArray(int arrayLength) {
				return Structure.newArray(sensor_struct.class, arrayLength);
			}
			public static class ByReference extends sensor_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sensor_struct implements Structure.ByValue {
				
			};
		}
		/**
		 * Nine shorts, 18 bytes; when this layout is selected, a write covers only the first 18 of
		 * the union's 24 bytes.
		 */
		public static class mt2_acs_struct extends Structure<mt2_acs_struct, mt2_acs_struct.ByValue, mt2_acs_struct.ByReference> {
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
			protected List<?> getFieldOrder() {
				return Arrays.asList("flags", "min_digits", "max_digits", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
			}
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
			protected ByReference newByReference() { return new ByReference(); }
			protected ByValue newByValue() { return new ByValue(); }
			protected mt2_acs_struct newInstance() { return new mt2_acs_struct(); }
			public static mt2_acs_struct[] newArray(int arrayLength) {
				return Structure.newArray(mt2_acs_struct.class, arrayLength);
			}
			public static class ByReference extends mt2_acs_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends mt2_acs_struct implements Structure.ByValue {
				
			};
		}
	}
}
