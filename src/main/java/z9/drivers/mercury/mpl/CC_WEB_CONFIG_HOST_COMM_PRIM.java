/*
 * Describes, for JNA, a native record holding four 16-bit header values and an inline union named
 * conn, whose six members are alternative sets of connection parameters overlaid on the same
 * bytes. Layout comes entirely from the getFieldOrder lists, which the runtime base reads
 * alongside the field types to compute offsets and sizes. The union's member-specific constructors
 * store the member and call setType, so that only that member is marshalled; the no-argument and
 * Pointer constructors leave that choice to the caller. Every type pairs with ByValue and
 * ByReference subclasses and with factory methods that the generic base uses to create instances.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The three type arguments give the runtime base the concrete class plus its ByValue and
 * ByReference forms, so inherited helpers return correctly typed objects.
 */
public class CC_WEB_CONFIG_HOST_COMM_PRIM extends
		Structure<CC_WEB_CONFIG_HOST_COMM_PRIM, 
				CC_WEB_CONFIG_HOST_COMM_PRIM.ByValue, 
				CC_WEB_CONFIG_HOST_COMM_PRIM.ByReference> {

	/**
	 * Four signed 16-bit values, 2 bytes each, so the header ends at offset 8; unsigned native
	 * values above 32767 appear negative here.
	 */
	public short scp_number;
	public short address;
	public short dataSecurity;
	public short cType;
	/**
	 * Embedded inline rather than as a pointer, because the field type does not carry the
	 * ByReference marker.
	 */
	public CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union conn;

	/**
	 * Members overlap at offset 0, and JNA transfers only the member named by setType, so the
	 * overall size equals that of the largest member.
	 */
	public static class conn_union
			extends
			Union<CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union, 
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ByValue, 
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ByReference> {

		/**
		 * The five members not selected are not refreshed on read, so only the active one reflects
		 * native memory.
		 */
		public CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct ipserver;
		public CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct ipclient;
		public CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct rs232;
		public CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct rs485;
		public CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct modem;
		public CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct adapter;

		/**
		 * Layout is 4+4+2+2+2 = 14 data bytes, rounded up to 16 because of the 4-byte int
		 * alignment.
		 */
		public static class ipserver_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct.ByReference> {

			public int cAuthIP1;
			public int cAuthIP2;
			public short nPort;
			public short enableAuthIP;
			public short nNicSel;

			public ipserver_struct() {
				super();
			}

			/**
			 * The names must match the public fields exactly, and their order is the native order;
			 * a mismatch stops the layout from being computed, and a reorder moves the offsets of
			 * the following fields.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("cAuthIP1", "cAuthIP2", "nPort",
						"enableAuthIP", "nNicSel");
			}

			/**
			 * Sets every field directly, without validation; nothing reaches native memory until
			 * the structure is written.
			 */
			public ipserver_struct(int cAuthIP1, int cAuthIP2, short nPort,
					short enableAuthIP, short nNicSel) {
				super();
				this.cAuthIP1 = cAuthIP1;
				this.cAuthIP2 = cAuthIP2;
				this.nPort = nPort;
				this.enableAuthIP = enableAuthIP;
				this.nNicSel = nNicSel;
			}

			/**
			 * Borrows the native block at peer instead of allocating, so that block must outlive
			 * this object's use.
			 */
			public ipserver_struct(Pointer peer) {
				super(peer);
			}

			/**
			 * Together with newByValue and newInstance, this lets the generic base produce new
			 * objects of exactly this subclass.
			 */
			protected ipserver_struct.ByReference newByReference() {
				return new ipserver_struct.ByReference();
			}

			protected ipserver_struct.ByValue newByValue() {
				return new ipserver_struct.ByValue();
			}

			protected ipserver_struct newInstance() {
				return new ipserver_struct();
			}

			/**
			 * Produces arrayLength constructed instances via the runtime helper, rather than an
			 * array of null references.
			 */
			public static ipserver_struct[] newArray(int arrayLength) {
				return Structure.newArray(
						ipserver_struct.class, arrayLength);
			}

			/**
			 * Marker form passed by address when used as a field or parameter.
			 */
			public static class ByReference
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct
					implements Structure.ByReference {

			};

			/**
			 * Marker form whose bytes are copied when passed as a parameter or returned.
			 */
			public static class ByValue
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * With 4+2+2+2+256+2 = 268 data bytes, a multiple of 4, this is the largest member and
		 * fixes the union's size.
		 */
		public static class ipclient_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct.ByReference> {

			public int cHostIP;
			public short nPort;
			public short rqIntvl;
			public short connMode;
			/**
			 * The preallocated length of 256 defines the inline array's native width when JNA
			 * computes the layout.
			 */
			public byte cHostName[] = new byte[256];
			public short nNicSel;

			public ipclient_struct() {
				super();
			}

			/**
			 * cHostName sits between connMode and nNicSel, so it begins at offset 10 and nNicSel
			 * at 266.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("cHostIP", "nPort", "rqIntvl", "connMode",
						"cHostName", "nNicSel");
			}

			public ipclient_struct(int cHostIP, short nPort, short rqIntvl,
					short connMode, byte cHostName[], short nNicSel) {
				super();
				this.cHostIP = cHostIP;
				this.nPort = nPort;
				this.rqIntvl = rqIntvl;
				this.connMode = connMode;
				// Keeps the width at 256: a 100-byte array raises IllegalArgumentException, and a
				// null array raises NullPointerException at the length check.
				if ((cHostName.length != this.cHostName.length))
					throw new IllegalArgumentException("Wrong array size !");
				// Holds the caller's array by reference, so edits made through that array show up
				// in the next write.
				this.cHostName = cHostName;
				this.nNicSel = nNicSel;
			}

			public ipclient_struct(Pointer peer) {
				super(peer);
			}

			protected ipclient_struct.ByReference newByReference() {
				return new ipclient_struct.ByReference();
			}

			protected ipclient_struct.ByValue newByValue() {
				return new ipclient_struct.ByValue();
			}

			protected ipclient_struct newInstance() {
				return new ipclient_struct();
			}

			public static ipclient_struct[] newArray(int arrayLength) {
				return Structure.newArray(
						ipclient_struct.class, arrayLength);
			}

			public static class ByReference
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct
					implements Structure.ByReference {

			};

			public static class ByValue
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * 4 bytes of int plus 2 of short make 6, padded to 8 for int alignment.
		 */
		public static class rs232_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct.ByReference> {

			public int baud_rate;
			public short cRTSMode;

			public rs232_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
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

			protected rs232_struct.ByReference newByReference() {
				return new rs232_struct.ByReference();
			}

			protected rs232_struct.ByValue newByValue() {
				return new rs232_struct.ByValue();
			}

			protected rs232_struct newInstance() {
				return new rs232_struct();
			}

			public static rs232_struct[] newArray(int arrayLength) {
				return Structure.newArray(
						rs232_struct.class, arrayLength);
			}

			public static class ByReference
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct
					implements Structure.ByReference {

			};

			public static class ByValue
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * One 4-byte int; modem_struct and adapter_struct share this exact layout.
		 */
		public static class rs485_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct.ByReference> {

			public int baud_rate;

			public rs485_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate");
			}

			public rs485_struct(int baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}

			public rs485_struct(Pointer peer) {
				super(peer);
			}

			protected rs485_struct.ByReference newByReference() {
				return new rs485_struct.ByReference();
			}

			protected rs485_struct.ByValue newByValue() {
				return new rs485_struct.ByValue();
			}

			protected rs485_struct newInstance() {
				return new rs485_struct();
			}

			public static rs485_struct[] newArray(int arrayLength) {
				return Structure.newArray(
						rs485_struct.class, arrayLength);
			}

			public static class ByReference
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct
					implements Structure.ByReference {

			};

			public static class ByValue
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * When active, it covers the same first 4 bytes of the union as rs485_struct.
		 */
		public static class modem_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct.ByReference> {

			public int baud_rate;

			public modem_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate");
			}

			public modem_struct(int baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}

			public modem_struct(Pointer peer) {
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

			public static modem_struct[] newArray(int arrayLength) {
				return Structure.newArray(
						modem_struct.class, arrayLength);
			}

			public static class ByReference
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct
					implements Structure.ByReference {

			};

			public static class ByValue
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * Because all members start at offset 0, each single-int member reads the same baud_rate
		 * bytes.
		 */
		public static class adapter_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct.ByReference> {

			public int baud_rate;

			public adapter_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate");
			}

			public adapter_struct(int baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}

			public adapter_struct(Pointer peer) {
				super(peer);
			}

			protected adapter_struct.ByReference newByReference() {
				return new adapter_struct.ByReference();
			}

			protected adapter_struct.ByValue newByValue() {
				return new adapter_struct.ByValue();
			}

			protected adapter_struct newInstance() {
				return new adapter_struct();
			}

			public static adapter_struct[] newArray(int arrayLength) {
				return Structure.newArray(
						adapter_struct.class, arrayLength);
			}

			public static class ByReference
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct
					implements Structure.ByReference {

			};

			public static class ByValue
					extends
					CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * No member is active after this constructor; setType must name one before a
		 * variant-specific read or write.
		 */
		public conn_union() {
			super();
		}

		/**
		 * The member is stored first, then setType marks it active so marshalling picks this
		 * overlay; the remaining typed constructors do the same for their own member.
		 */
		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct ipserver) {
			super();
			this.ipserver = ipserver;
			setType(CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipserver_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct ipclient) {
			super();
			this.ipclient = ipclient;
			setType(CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ipclient_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct rs232) {
			super();
			this.rs232 = rs232;
			setType(CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs232_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct rs485) {
			super();
			this.rs485 = rs485;
			setType(CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.rs485_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct modem) {
			super();
			this.modem = modem;
			setType(CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.modem_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct adapter) {
			super();
			this.adapter = adapter;
			setType(CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.adapter_struct.class);
		}

		/**
		 * Wraps native memory at peer without choosing a member, so callers still set the type
		 * before reading member fields.
		 */
		public conn_union(Pointer peer) {
			super(peer);
		}

		protected CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ByReference newByReference() {
			return new CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ByReference();
		}

		protected CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ByValue newByValue() {
			return new CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.ByValue();
		}

		protected CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union newInstance() {
			return new CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union();
		}

		/**
		 * Relies on the runtime's union array helper instead of Structure.newArray.
		 */
		public static CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union[] newArray(
				int arrayLength) {
			return Union.newArray(
							CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union.class,
							arrayLength);
		}

		public static class ByReference extends
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union implements
				Structure.ByReference {

		};

		public static class ByValue extends
				CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union implements
				Structure.ByValue {

		};
	};

	/**
	 * Fields keep Java defaults: zero shorts and a null conn.
	 */
	public CC_WEB_CONFIG_HOST_COMM_PRIM() {
		super();
	}

	/**
	 * The union follows 8 bytes of shorts, an offset that is already 4-aligned; adding its 268
	 * bytes gives a 276-byte record.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "address", "dataSecurity", "cType",
				"conn");
	}

	/**
	 * conn is stored unchanged, so its active member must already be set, either by a typed
	 * constructor or by an explicit setType.
	 */
	public CC_WEB_CONFIG_HOST_COMM_PRIM(short scp_number, short address,
			short dataSecurity, short cType,
			CC_WEB_CONFIG_HOST_COMM_PRIM.conn_union conn) {
		super();
		this.scp_number = scp_number;
		this.address = address;
		this.dataSecurity = dataSecurity;
		this.cType = cType;
		this.conn = conn;
	}

	/**
	 * Reads and writes go to the native block at peer, covering the header and the union after it.
	 */
	public CC_WEB_CONFIG_HOST_COMM_PRIM(Pointer peer) {
		super(peer);
	}

	protected CC_WEB_CONFIG_HOST_COMM_PRIM.ByReference newByReference() {
		return new CC_WEB_CONFIG_HOST_COMM_PRIM.ByReference();
	}

	protected CC_WEB_CONFIG_HOST_COMM_PRIM.ByValue newByValue() {
		return new CC_WEB_CONFIG_HOST_COMM_PRIM.ByValue();
	}

	protected CC_WEB_CONFIG_HOST_COMM_PRIM newInstance() {
		return new CC_WEB_CONFIG_HOST_COMM_PRIM();
	}

	/**
	 * Creates arrayLength records through the runtime helper.
	 */
	public static CC_WEB_CONFIG_HOST_COMM_PRIM[] newArray(int arrayLength) {
		return Structure.newArray(
						CC_WEB_CONFIG_HOST_COMM_PRIM.class, arrayLength);
	}

	/**
	 * Marker form passed as a pointer to the whole record.
	 */
	public static class ByReference extends CC_WEB_CONFIG_HOST_COMM_PRIM
			implements Structure.ByReference {

	};

	/**
	 * Marker form passed as a full copy of the record's bytes.
	 */
	public static class ByValue extends CC_WEB_CONFIG_HOST_COMM_PRIM implements
			Structure.ByValue {

	};
};
