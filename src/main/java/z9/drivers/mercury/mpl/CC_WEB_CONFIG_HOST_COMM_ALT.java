/*
 * Maps a native configuration record into Java through JNA: four 16-bit header fields followed by
 * conn, a union whose memory is shared by six connection-parameter variants. Each structure
 * declares its native layout through getFieldOrder. The runtime base classes use that list,
 * together with the newInstance, newByValue and newByReference factories, to allocate, copy and
 * marshal instances. The union's typed constructors call setType so JNA transfers only the chosen
 * variant, while a union built with the no-argument or Pointer constructor has no variant chosen
 * here. ByValue and ByReference subclasses decide whether a type is passed inline or as a pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The generic arguments bind the runtime base to this class and its own ByValue and ByReference
 * subclasses, which is why the factory methods below return those exact types.
 */
public class CC_WEB_CONFIG_HOST_COMM_ALT extends
		Structure<CC_WEB_CONFIG_HOST_COMM_ALT, 
				CC_WEB_CONFIG_HOST_COMM_ALT.ByValue, 
				CC_WEB_CONFIG_HOST_COMM_ALT.ByReference> {

	/**
	 * Each short maps to a signed 16-bit native field, so the four header fields take 8 bytes, and
	 * a native value above 32767 reads back negative in Java.
	 */
	public short scp_number;
	public short address;
	public short dataSecurity;
	public short cType;
	/**
	 * A Structure-typed field without the ByReference marker is laid out inline, so the union's
	 * bytes sit directly after cType rather than behind a pointer.
	 */
	public CC_WEB_CONFIG_HOST_COMM_ALT.conn_union conn;

	/**
	 * All six members start at the same address, and the union is as large as its largest member,
	 * ipclient_struct; JNA moves only the member selected with setType between Java and native
	 * memory.
	 */
	public static class conn_union extends
			Union<CC_WEB_CONFIG_HOST_COMM_ALT.conn_union, 
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ByValue, 
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ByReference> {

		/**
		 * Only the active member is kept in step with native memory, so reading any other member
		 * gives values unrelated to the stored bytes.
		 */
		public CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct ipserver;
		public CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct ipclient;
		public CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct rs232;
		public CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct rs485;
		public CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct modem;
		public CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct adapter;

		/**
		 * Data fields total 4+4+2+2+2 = 14 bytes; aligning to the 4-byte int members rounds the
		 * size up to 16.
		 */
		public static class ipserver_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct.ByReference> {

			public int cAuthIP1;
			public int cAuthIP2;
			public short nPort;
			public short enableAuthIP;
			public short nNicSel;

			public ipserver_struct() {
				super();
			}

			/**
			 * JNA lays fields out in exactly this order and matches each string to a public field
			 * by name, so renaming a field without updating the list breaks the layout
			 * computation, and reordering the list shifts every later offset.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("cAuthIP1", "cAuthIP2", "nPort",
						"enableAuthIP", "nNicSel");
			}

			/**
			 * Copies the arguments into the fields with no range checks; the values reach native
			 * memory only when the structure is written.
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
			 * Uses the native memory at peer instead of allocating its own, so peer must stay
			 * valid for as long as this object is used.
			 */
			public ipserver_struct(Pointer peer) {
				super(peer);
			}

			/**
			 * This and the next two factories let the generic base create new instances of the
			 * exact subclass when it needs copies or arrays.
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
			 * Returns arrayLength instances built through the runtime helper, unlike a plain Java
			 * array, whose slots would all be null.
			 */
			public static ipserver_struct[] newArray(int arrayLength) {
				return Structure.newArray(
						ipserver_struct.class, arrayLength);
			}

			/**
			 * Marker subclass: as a field or argument, JNA passes the structure's address instead
			 * of its bytes.
			 */
			public static class ByReference extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct
					implements Structure.ByReference {

			};

			/**
			 * Marker subclass: as an argument or return type, JNA passes the structure's bytes by
			 * value.
			 */
			public static class ByValue extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * Data fields total 4+2+2+2+256+2 = 268 bytes, already a multiple of 4; this makes it the
		 * largest variant, and it sets the union's size.
		 */
		public static class ipclient_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct.ByReference> {

			public int cHostIP;
			public short nPort;
			public short rqIntvl;
			public short connMode;
			/**
			 * The preset 256-byte array fixes the field's native width, because JNA sizes inline
			 * arrays from the array present when the layout is computed.
			 */
			public byte cHostName[] = new byte[256];
			public short nNicSel;

			public ipclient_struct() {
				super();
			}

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
				// Guards the fixed width: a 255- or 257-byte array throws here, a 256-byte one
				// passes, and a null array fails with NullPointerException when its length is
				// read.
				if ((cHostName.length != this.cHostName.length))
					throw new IllegalArgumentException("Wrong array size !");
				// The caller's array itself is kept, not copied, so later changes to it are picked
				// up by the next write.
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

			public static class ByReference extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct
					implements Structure.ByReference {

			};

			public static class ByValue extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * An int and a short give 6 bytes of data, padded to 8 by the int's 4-byte alignment.
		 */
		public static class rs232_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct.ByReference> {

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

			public static class ByReference extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct
					implements Structure.ByReference {

			};

			public static class ByValue extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * A single 4-byte int, the same layout that modem_struct and adapter_struct use.
		 */
		public static class rs485_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct.ByReference> {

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

			public static class ByReference extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct
					implements Structure.ByReference {

			};

			public static class ByValue extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * Selecting this variant with setType reads and writes the same first 4 bytes of the union
		 * as rs485_struct.
		 */
		public static class modem_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct.ByReference> {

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

			public static class ByReference extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct
					implements Structure.ByReference {

			};

			public static class ByValue extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * Any of the three single-int variants sees the same baud_rate value, because every union
		 * member starts at offset 0.
		 */
		public static class adapter_struct
				extends
				Structure<CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct.ByValue, 
						CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct.ByReference> {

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

			public static class ByReference extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct
					implements Structure.ByReference {

			};

			public static class ByValue extends
					CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct
					implements Structure.ByValue {

			};
		};

		/**
		 * Leaves the active member unset; callers pick one with setType before writing or reading
		 * a specific variant.
		 */
		public conn_union() {
			super();
		}

		/**
		 * Assigns the member and then calls setType, so the union knows which of its overlapping
		 * fields to marshal; each typed constructor below follows the same pattern.
		 */
		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct ipserver) {
			super();
			this.ipserver = ipserver;
			setType(CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipserver_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct ipclient) {
			super();
			this.ipclient = ipclient;
			setType(CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ipclient_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct rs232) {
			super();
			this.rs232 = rs232;
			setType(CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs232_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct rs485) {
			super();
			this.rs485 = rs485;
			setType(CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.rs485_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct modem) {
			super();
			this.modem = modem;
			setType(CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.modem_struct.class);
		}

		public conn_union(
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct adapter) {
			super();
			this.adapter = adapter;
			setType(CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.adapter_struct.class);
		}

		/**
		 * Views existing native memory at peer but chooses no variant, so setType is still needed
		 * before member fields are read.
		 */
		public conn_union(Pointer peer) {
			super(peer);
		}

		protected CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ByReference newByReference() {
			return new CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ByReference();
		}

		protected CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ByValue newByValue() {
			return new CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.ByValue();
		}

		protected CC_WEB_CONFIG_HOST_COMM_ALT.conn_union newInstance() {
			return new CC_WEB_CONFIG_HOST_COMM_ALT.conn_union();
		}

		/**
		 * Uses the union-specific helper from the runtime rather than Structure.newArray.
		 */
		public static CC_WEB_CONFIG_HOST_COMM_ALT.conn_union[] newArray(
				int arrayLength) {
			return Union.newArray(
							CC_WEB_CONFIG_HOST_COMM_ALT.conn_union.class,
							arrayLength);
		}

		public static class ByReference extends
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union implements
				Structure.ByReference {

		};

		public static class ByValue extends
				CC_WEB_CONFIG_HOST_COMM_ALT.conn_union implements
				Structure.ByValue {

		};
	};

	/**
	 * Leaves every field at its Java default: zero for the shorts and null for conn.
	 */
	public CC_WEB_CONFIG_HOST_COMM_ALT() {
		super();
	}

	/**
	 * conn follows four shorts, so it starts at offset 8, already aligned for the union's int
	 * members; with the 268-byte largest variant, the whole record comes to 276 bytes.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "address", "dataSecurity", "cType",
				"conn");
	}

	/**
	 * Stores conn as given; a union from a typed constructor already has its active member, while
	 * one from the no-argument constructor still needs setType.
	 */
	public CC_WEB_CONFIG_HOST_COMM_ALT(short scp_number, short address,
			short dataSecurity, short cType,
			CC_WEB_CONFIG_HOST_COMM_ALT.conn_union conn) {
		super();
		this.scp_number = scp_number;
		this.address = address;
		this.dataSecurity = dataSecurity;
		this.cType = cType;
		this.conn = conn;
	}

	/**
	 * Maps onto native memory at peer, including the union bytes that follow the header.
	 */
	public CC_WEB_CONFIG_HOST_COMM_ALT(Pointer peer) {
		super(peer);
	}

	protected CC_WEB_CONFIG_HOST_COMM_ALT.ByReference newByReference() {
		return new CC_WEB_CONFIG_HOST_COMM_ALT.ByReference();
	}

	protected CC_WEB_CONFIG_HOST_COMM_ALT.ByValue newByValue() {
		return new CC_WEB_CONFIG_HOST_COMM_ALT.ByValue();
	}

	protected CC_WEB_CONFIG_HOST_COMM_ALT newInstance() {
		return new CC_WEB_CONFIG_HOST_COMM_ALT();
	}

	public static CC_WEB_CONFIG_HOST_COMM_ALT[] newArray(int arrayLength) {
		return Structure.newArray(
						CC_WEB_CONFIG_HOST_COMM_ALT.class, arrayLength);
	}

	/**
	 * Passed as a pointer to the whole record when used as a field or argument.
	 */
	public static class ByReference extends CC_WEB_CONFIG_HOST_COMM_ALT
			implements Structure.ByReference {

	};

	/**
	 * Passed as a full copy of the record's bytes when used as an argument or return value.
	 */
	public static class ByValue extends CC_WEB_CONFIG_HOST_COMM_ALT implements
			Structure.ByValue {

	};
};
