/*
 * Mirrors a native structure made of three 16-bit header fields followed by an embedded union,
 * conn, that holds either serial settings (baud rate and an RTS mode) or modem settings (baud rate
 * only). JNA lays out the header shorts and then the union inline in one block of memory. Only the
 * union member chosen with setType is written to native memory, so whoever fills conn must pick
 * the matching member. The nested ByValue and ByReference types of each level control inline
 * versus pointer passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_CENTRAL_STATION extends Structure<CC_WEB_CONFIG_CENTRAL_STATION, CC_WEB_CONFIG_CENTRAL_STATION.ByValue, CC_WEB_CONFIG_CENTRAL_STATION.ByReference > {
	public short scp_number;
	public short dataSecurity;
	public short cType;
	/**
	 * Being a plain Structure-type field, the union is stored inline inside this structure rather
	 * than as a pointer.
	 */
	public conn_union conn;
	public CC_WEB_CONFIG_CENTRAL_STATION() {
		super();
	}
	protected List<?> getFieldOrder() {
		// With 4-byte int alignment, the three shorts fill bytes 0–5, two padding bytes follow,
		// and conn starts at byte 8, making the whole structure 16 bytes.
		return Arrays.asList("scp_number", "dataSecurity", "cType", "conn");
	}
	/**
	 * The conn passed in should already have its member chosen, for example through one of the
	 * conn_union member constructors.
	 */
	public CC_WEB_CONFIG_CENTRAL_STATION(short scp_number, short dataSecurity, short cType, conn_union conn) {
		super();
		this.scp_number = scp_number;
		this.dataSecurity = dataSecurity;
		this.cType = cType;
		this.conn = conn;
	}
	public CC_WEB_CONFIG_CENTRAL_STATION(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_WEB_CONFIG_CENTRAL_STATION newInstance() { return new CC_WEB_CONFIG_CENTRAL_STATION(); }
	public static CC_WEB_CONFIG_CENTRAL_STATION[] newArray(int arrayLength) {
		return Structure.newArray(CC_WEB_CONFIG_CENTRAL_STATION.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_CENTRAL_STATION implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_CENTRAL_STATION implements Structure.ByValue {
		
	};
	/**
	 * A union takes the size of its largest member: rs232_struct needs 8 bytes (an int plus a
	 * short, padded to int alignment) and modem_struct needs 4, so conn is 8 bytes and both
	 * members start at offset 0.
	 */
	public static class conn_union extends Union<conn_union, conn_union.ByValue, conn_union.ByReference > {
		public rs232_struct rs232;
		public modem_struct modem;
		/**
		 * Sets no active member; a member must be chosen with setType before a write, or the
		 * union's member contents are not copied out.
		 */
		public conn_union() {
			super();
		}
		public conn_union(rs232_struct rs232) {
			super();
			this.rs232 = rs232;
			// Marks rs232 as the active member so JNA reads and writes the union using this
			// member's layout.
			setType(rs232_struct.class);
		}
		public conn_union(modem_struct modem) {
			super();
			this.modem = modem;
			// Marks modem as the active member, so the serial-only cRTSMode bytes are ignored on
			// writes.
			setType(modem_struct.class);
		}
		/**
		 * Maps onto existing native memory without choosing a member; call setType before reading
		 * so the intended member is filled.
		 */
		public conn_union(Pointer peer) {
			super(peer);
		}
		protected ByReference newByReference() { return new ByReference(); }
		protected ByValue newByValue() { return new ByValue(); }
		protected conn_union newInstance() { return new conn_union(); }
		public static conn_union[] newArray(int arrayLength) {
			return Union.newArray(conn_union.class, arrayLength);
		}
		public static class ByReference extends conn_union implements Structure.ByReference {
			
		};
		public static class ByValue extends conn_union implements Structure.ByValue {
			
		};
		public static class rs232_struct extends Structure<rs232_struct, rs232_struct.ByValue, rs232_struct.ByReference > {
			public int baud_rate;
			public short cRTSMode;
			public rs232_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				// baud_rate takes bytes 0–3 and cRTSMode bytes 4–5, with two padding bytes
				// bringing the size to 8.
				return Arrays.asList("baud_rate", "cRTSMode");
			}
			public rs232_struct(int baud_rate, short cRTSMode) {
				super();
				this.baud_rate = baud_rate;
				this.cRTSMode = cRTSMode;
			}
			public rs232_struct(Pointer peer) {
				super(peer);
			}
			protected ByReference newByReference() { return new ByReference(); }
			protected ByValue newByValue() { return new ByValue(); }
			protected rs232_struct newInstance() { return new rs232_struct(); }
			public static rs232_struct[] newArray(int arrayLength) {
				return Structure.newArray(rs232_struct.class, arrayLength);
			}
			public static class ByReference extends rs232_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends rs232_struct implements Structure.ByValue {
				
			};
		}
		public static class modem_struct extends Structure<modem_struct, modem_struct.ByValue, modem_struct.ByReference > {
			public int baud_rate;
			public modem_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				// A single 32-bit baud_rate shares the union's first four bytes with
				// rs232_struct's baud_rate.
				return Arrays.asList("baud_rate");
			}
			public modem_struct(int baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}
			public modem_struct(Pointer peer) {
				super(peer);
			}
			protected ByReference newByReference() { return new ByReference(); }
			protected ByValue newByValue() { return new ByValue(); }
			protected modem_struct newInstance() { return new modem_struct(); }
			public static modem_struct[] newArray(int arrayLength) {
				return Structure.newArray(modem_struct.class, arrayLength);
			}
			public static class ByReference extends modem_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends modem_struct implements Structure.ByValue {
				
			};
		}
	};
}
