/*
 * Maps a native record of three 16-bit values followed by a union that holds either an
 * rs232_struct or a modem_struct, laid out by JNA in the listed order. Both alternatives share the
 * union's address. JNA reads or writes only the one selected with setType, which the typed union
 * constructors do for you.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_CENTRAL_STATION extends com.ochafik.lang.jnaerator.runtime.Structure<CC_WEB_CONFIG_CENTRAL_STATION, CC_WEB_CONFIG_CENTRAL_STATION.ByValue, CC_WEB_CONFIG_CENTRAL_STATION.ByReference> {

	public short scp_number;
	public short dataSecurity;
	public short cType;
	/**
	 * The union is embedded inline and is as large as its larger member, which is rs232_struct.
	 */
	public CC_WEB_CONFIG_CENTRAL_STATION.conn_union conn;

	/**
	 * Both members start at the union's first byte. JNA's Union reads a nested structure member
	 * only when it is the selected type, so after read() the other member's Java fields are not
	 * refreshed.
	 */
	public static class conn_union extends com.ochafik.lang.jnaerator.runtime.Union<conn_union, conn_union.ByValue, conn_union.ByReference> {

		public conn_union.rs232_struct rs232;

		public static class rs232_struct extends com.ochafik.lang.jnaerator.runtime.Structure<rs232_struct, rs232_struct.ByValue, rs232_struct.ByReference> {

			/**
			 * A C long of 4 or 8 bytes depending on the platform, which also sets this struct's
			 * alignment.
			 */
			public com.sun.jna.NativeLong baud_rate;
			public short cRTSMode;

			public rs232_struct() {
				super();
			}

			/**
			 * With a 4-byte long, baud_rate sits at 0 and cRTSMode at 4, padded to 8 bytes. With
			 * an 8-byte long, the struct grows to 16 bytes.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate", "cRTSMode");
			}

			public rs232_struct(final com.sun.jna.NativeLong baud_rate, final short cRTSMode) {
				super();
				this.baud_rate = baud_rate;
				this.cRTSMode = cRTSMode;
			}

			public rs232_struct(final Pointer peer) {
				super(peer);
			}

			protected rs232_struct.ByReference newByReference() {
				return new rs232_struct.ByReference();
			}

			protected rs232_struct.ByValue newByValue() {
				return new rs232_struct.ByValue();
			}

			protected rs232_struct newInstance() {
				return new rs232_struct();
			}

			public static rs232_struct[] newArray(final int arrayLength) {
				return (rs232_struct[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(rs232_struct.class, arrayLength);
			}

			public static class ByReference extends rs232_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
				
			};

			public static class ByValue extends rs232_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
				
			};

		}

		public conn_union.modem_struct modem;

		public static class modem_struct extends com.ochafik.lang.jnaerator.runtime.Structure<modem_struct, modem_struct.ByValue, modem_struct.ByReference> {

			/**
			 * Same first member as rs232_struct, so either alternative puts baud_rate at the
			 * union's offset 0.
			 */
			public com.sun.jna.NativeLong baud_rate;

			public modem_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate");
			}

			public modem_struct(final com.sun.jna.NativeLong baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}

			public modem_struct(final Pointer peer) {
				super(peer);
			}

			protected modem_struct.ByReference newByReference() {
				return new modem_struct.ByReference();
			}

			protected modem_struct.ByValue newByValue() {
				return new modem_struct.ByValue();
			}

			protected modem_struct newInstance() {
				return new modem_struct();
			}

			public static modem_struct[] newArray(final int arrayLength) {
				return (modem_struct[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(modem_struct.class, arrayLength);
			}

			public static class ByReference extends modem_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
				
			};

			public static class ByValue extends modem_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
				
			};

		}

		/**
		 * No member is selected here. Until setType picks one, JNA neither writes nor reads either
		 * nested struct.
		 */
		public conn_union() {
			super();
		}

		/**
		 * Storing rs232 and then calling setType selects it, so writing the union copies rs232's
		 * fields to native memory.
		 */
		public conn_union(final conn_union.rs232_struct rs232) {
			super();
			this.rs232 = rs232;
			setType(rs232_struct.class);
		}

		/**
		 * Like the rs232 constructor, but it selects modem instead.
		 */
		public conn_union(final conn_union.modem_struct modem) {
			super();
			this.modem = modem;
			setType(modem_struct.class);
		}

		public conn_union(final Pointer peer) {
			super(peer);
		}

		protected conn_union.ByReference newByReference() {
			return new conn_union.ByReference();
		}

		protected conn_union.ByValue newByValue() {
			return new conn_union.ByValue();
		}

		protected conn_union newInstance() {
			return new conn_union();
		}

		public static conn_union[] newArray(final int arrayLength) {
			return (conn_union[]) com.ochafik.lang.jnaerator.runtime.Union.newArray(conn_union.class, arrayLength);
		}

		public static class ByReference extends conn_union implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
			
		};

		public static class ByValue extends conn_union implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
			
		};

	}

	public CC_WEB_CONFIG_CENTRAL_STATION() {
		super();
	}

	protected List<?> getFieldOrder() {
		// With a 4-byte long, the three shorts fill offsets 0 to 5 and two padding bytes align
		// conn to 8, for 16 bytes in all. With an 8-byte long, conn is still at 8 and the record
		// is 24 bytes.
		return Arrays.asList("scp_number", "dataSecurity", "cType", "conn");
	}

	/**
	 * conn should already have its member chosen, as its typed constructors do. A union built
	 * without arguments needs setType first.
	 */
	public CC_WEB_CONFIG_CENTRAL_STATION(final short scp_number, final short dataSecurity, final short cType, final CC_WEB_CONFIG_CENTRAL_STATION.conn_union conn) {
		super();
		this.scp_number = scp_number;
		this.dataSecurity = dataSecurity;
		this.cType = cType;
		this.conn = conn;
	}

	public CC_WEB_CONFIG_CENTRAL_STATION(final Pointer peer) {
		super(peer);
	}

	protected CC_WEB_CONFIG_CENTRAL_STATION.ByReference newByReference() {
		return new CC_WEB_CONFIG_CENTRAL_STATION.ByReference();
	}

	protected CC_WEB_CONFIG_CENTRAL_STATION.ByValue newByValue() {
		return new CC_WEB_CONFIG_CENTRAL_STATION.ByValue();
	}

	protected CC_WEB_CONFIG_CENTRAL_STATION newInstance() {
		return new CC_WEB_CONFIG_CENTRAL_STATION();
	}

	public static CC_WEB_CONFIG_CENTRAL_STATION[] newArray(final int arrayLength) {
		return (CC_WEB_CONFIG_CENTRAL_STATION[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_WEB_CONFIG_CENTRAL_STATION.class, arrayLength);
	}

	public static class ByReference extends CC_WEB_CONFIG_CENTRAL_STATION implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_WEB_CONFIG_CENTRAL_STATION implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
