/*
 * Maps a native host-communication configuration record for one SCP onto Java through JNA, so it
 * can be handed to or filled by a native library. The record holds four shorts followed by conn, a
 * union whose six nested structs each describe one transport: IP server, IP client, RS-232,
 * RS-485, modem or adapter. JNA lays fields out in the order getFieldOrder returns, and a union
 * writes only the member chosen with setType. A caller therefore fills one nested struct, builds
 * conn with the matching constructor, sets cType to agree, and then passes the record to native
 * code.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA derives the native size from the field types and alignment. With a 4-byte C long and
 * size-based alignment, the four shorts take bytes 0 to 7 and conn starts at offset 8, because its
 * members align to 4.
 */
public class CC_WEB_CONFIG_HOST_COMM_ALT extends Structure<CC_WEB_CONFIG_HOST_COMM_ALT, CC_WEB_CONFIG_HOST_COMM_ALT.ByValue, CC_WEB_CONFIG_HOST_COMM_ALT.ByReference> {
	public short scp_number;
	public short address;
	public short dataSecurity;
	/**
	 * Nothing in this class ties cType to the member chosen in conn, so the caller must keep them
	 * in step, for example cType 4 with a conn built from an ipclient_struct.
	 */
	public short cType;
	/**
	 * Held inline rather than as a pointer, so the union's full size, which is that of its largest
	 * member, counts toward this record's size.
	 */
	public conn_union conn;
	/**
	 * <ul> <i>typedef union conn_union</i></li> <li>typedef struct ipserver_struct</li>
	 * <li><ul><li>NativeLong cAuthIP1;</li><li>NativeLong cAuthIP2;</li><li>short nPort;</li>
	 * <li>short enableAuthIP;</li><li>short nNicSel;</li></ul></li> <li>}</li> <li>typedef struct ipclient_struct</li> <li><ul><li>NativeLong cHostIP;</li>
	 * <li>short nPort;</li><li>short rqIntvl;</li><li>short connMode;</li><li>byte cHostName[256];</li><li>short nNicSel;</li></ul></li> <li>}</li> <li>typedef struct rs232_struct</li> <li><ul><li>NativeLong baud_rate;</li><li>short cRTSMode;</li></ul></li> <li>}</li>
	 * <li>typedef struct rs485_struct</li> <li><ul><li>NativeLong baud_rate;</li></ul></li> <li>}</li> <li>typedef struct modem_struct</li> <li><ul><li>NativeLong baud_rate;</li></ul></li> <li>}</li>
	 * <li>typedef struct adapter_struct</li> <li><ul><li>NativeLong baud_rate;</li></ul></li> <li>}</li> <li>}; C type : conn_union</i>
	 */
	public static class conn_union extends Union<conn_union, conn_union.ByValue, conn_union.ByReference> {
		/**
		 * Every member starts at offset 0 of the union, and JNA sizes the union to its largest
		 * member. With a 4-byte long that is ipclient_struct at 268 bytes, most of it the 256-byte
		 * name buffer.
		 */
		public ipserver_struct ipserver;
		public ipclient_struct ipclient;
		public rs232_struct rs232;
		public rs485_struct rs485;
		public modem_struct modem;
		public adapter_struct adapter;

		/**
		 * With a 4-byte long, the two longs sit at offsets 0 and 4 and the three shorts at 8, 10
		 * and 12, padded to 16 bytes for 4-byte alignment.
		 */
		public static class ipserver_struct extends Structure<ipserver_struct, ipserver_struct.ByValue, ipserver_struct.ByReference> {
			public NativeLong cAuthIP1;
			public NativeLong cAuthIP2;
			public short nPort;
			public short enableAuthIP;
			public short nNicSel;

			public ipserver_struct() {
				super();
			}

			/**
			 * The names must match the public fields exactly and in native order, because JNA
			 * takes offsets from this list. A missing or misspelt name makes JNA throw when it
			 * first computes the layout.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("cAuthIP1", "cAuthIP2", "nPort", "enableAuthIP", "nNicSel");
			}

			/**
			 * @param cAuthIP1 Client Authentication IP1<br>
			 * @param cAuthIP2 Client Authentication IP2<br>
			 * C type : ulong<br>
			 * @param nPort Server Port No.<br>
			 * C type : unsigned short<br>
			 * @param enableAuthIP Enable Client of IP Authentication<br>
			 * C type : unsigned short<br>
			 * @param nNicSel Network interface adapter to use<br>
			 * C type : unsigned short<br>
			 */
			public ipserver_struct(NativeLong cAuthIP1, NativeLong cAuthIP2, short nPort, short enableAuthIP, short nNicSel) {
				super();
				this.cAuthIP1 = cAuthIP1;
				this.cAuthIP2 = cAuthIP2;
				this.nPort = nPort;
				this.enableAuthIP = enableAuthIP;
				this.nNicSel = nNicSel;
			}

			/**
			 * Wraps existing native memory at peer instead of allocating its own block.
			 */
			public ipserver_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected ipserver_struct.ByReference newByReference() {
				return new ipserver_struct.ByReference();
			}

			@Override
			protected ipserver_struct.ByValue newByValue() {
				return new ipserver_struct.ByValue();
			}

			@Override
			protected ipserver_struct newInstance() {
				return new ipserver_struct();
			}

			/**
			 * Allocates arrayLength structs back to back in one native block, laid out like a C
			 * array of this struct, so the result can be passed where native code expects such an
			 * array.
			 */
			public static ipserver_struct[] newArray(int arrayLength) {
				return (ipserver_struct[]) Structure.newArray(ipserver_struct.class, arrayLength);
			}

			/**
			 * Marker subclass: where a native signature uses this type, JNA passes a pointer to
			 * the struct.
			 */
			public static class ByReference extends ipserver_struct implements Structure.ByReference {}

			;

			/**
			 * Marker subclass: where a native signature uses this type, JNA copies the struct's
			 * bytes by value.
			 */
			public static class ByValue extends ipserver_struct implements Structure.ByValue {}

			;
		}

		public static class ipclient_struct extends Structure<ipclient_struct, ipclient_struct.ByValue, ipclient_struct.ByReference> {
			public NativeLong cHostIP;
			public short nPort;
			public short rqIntvl;
			public short connMode;
			/**
			 * JNA maps a Java array field to an inline C array of the same length, so this buffer
			 * must stay exactly 256 bytes or the offset of nNicSel and the struct size will no
			 * longer match.
			 */
			public byte[] cHostName = new byte[256];
			public short nNicSel;

			public ipclient_struct() {
				super();
			}

			/**
			 * cHostName sits between connMode and nNicSel. With a 4-byte long it spans bytes 10 to
			 * 265, nNicSel lands at 266, and the struct totals 268 bytes.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("cHostIP", "nPort", "rqIntvl", "connMode", "cHostName", "nNicSel");
			}

			/**
			 * @param cHostIP Host IP Address<br>
			 * @param nPort Host Port No.<br>
			 * C type : unsigned short<br>
			 * @param rqIntvl Request Interval<br>
			 * C type : unsigned short<br>
			 * @param connMode TCP/IP Connect mode.(1:Request Mode=default,2:Connection Mode,3:All Time Connection)<br>
			 * C type : unsigned short<br>
			 * @param cHostName Host Domain Name<br>
			 * @param nNicSel Network interface adapter to use<br>
			 * C type : unsigned short<br>
			 */
			public ipclient_struct(NativeLong cHostIP, short nPort, short rqIntvl, short connMode, byte cHostName[], short nNicSel) {
				super();
				this.cHostIP = cHostIP;
				this.nPort = nPort;
				this.rqIntvl = rqIntvl;
				this.connMode = connMode;
				// Rejects any array whose length is not exactly 256: a 255-byte name throws
				// IllegalArgumentException, and a null array throws NullPointerException here. The
				// caller must pad shorter names into a full 256-byte buffer.
				if ((cHostName.length != this.cHostName.length)) throw new IllegalArgumentException("Wrong array size !");
				// Keeps the caller's array itself rather than a copy, so later edits to that array
				// appear in native memory on the next write.
				this.cHostName = cHostName;
				this.nNicSel = nNicSel;
			}

			public ipclient_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected ipclient_struct.ByReference newByReference() {
				return new ipclient_struct.ByReference();
			}

			@Override
			protected ipclient_struct.ByValue newByValue() {
				return new ipclient_struct.ByValue();
			}

			@Override
			protected ipclient_struct newInstance() {
				return new ipclient_struct();
			}

			public static ipclient_struct[] newArray(int arrayLength) {
				return (ipclient_struct[]) Structure.newArray(ipclient_struct.class, arrayLength);
			}

			public static class ByReference extends ipclient_struct implements Structure.ByReference {}

			;

			public static class ByValue extends ipclient_struct implements Structure.ByValue {}

			;
		}

		/**
		 * With a 4-byte long, baud_rate sits at 0 and cRTSMode at 4, padded to 8 bytes. Because
		 * union members overlap, this baud_rate shares bytes with the baud_rate of the other
		 * serial-style members.
		 */
		public static class rs232_struct extends Structure<rs232_struct, rs232_struct.ByValue, rs232_struct.ByReference> {
			public NativeLong baud_rate;
			public short cRTSMode;

			public rs232_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate", "cRTSMode");
			}

			/**
			 * @param cRTSMode use RTS line?(0:NO RTS,1:Toggle(default),2:Raise)<br>
			 * C type : unsigned short<br>
			 */
			public rs232_struct(NativeLong baud_rate, short cRTSMode) {
				super();
				this.baud_rate = baud_rate;
				this.cRTSMode = cRTSMode;
			}

			public rs232_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected rs232_struct.ByReference newByReference() {
				return new rs232_struct.ByReference();
			}

			@Override
			protected rs232_struct.ByValue newByValue() {
				return new rs232_struct.ByValue();
			}

			@Override
			protected rs232_struct newInstance() {
				return new rs232_struct();
			}

			public static rs232_struct[] newArray(int arrayLength) {
				return (rs232_struct[]) Structure.newArray(rs232_struct.class, arrayLength);
			}

			public static class ByReference extends rs232_struct implements Structure.ByReference {}

			;

			public static class ByValue extends rs232_struct implements Structure.ByValue {}

			;
		}

		/**
		 * Holds only a baud rate. modem_struct and adapter_struct have the same single-field
		 * layout, so inside the union all three cover the same leading bytes.
		 */
		public static class rs485_struct extends Structure<rs485_struct, rs485_struct.ByValue, rs485_struct.ByReference> {
			public NativeLong baud_rate;

			public rs485_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate");
			}

			public rs485_struct(NativeLong baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}

			public rs485_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected rs485_struct.ByReference newByReference() {
				return new rs485_struct.ByReference();
			}

			@Override
			protected rs485_struct.ByValue newByValue() {
				return new rs485_struct.ByValue();
			}

			@Override
			protected rs485_struct newInstance() {
				return new rs485_struct();
			}

			public static rs485_struct[] newArray(int arrayLength) {
				return (rs485_struct[]) Structure.newArray(rs485_struct.class, arrayLength);
			}

			public static class ByReference extends rs485_struct implements Structure.ByReference {}

			;

			public static class ByValue extends rs485_struct implements Structure.ByValue {}

			;
		}

		/**
		 * Same one-field layout as rs485_struct; only the struct chosen by setType decides which
		 * one is written.
		 */
		public static class modem_struct extends Structure<modem_struct, modem_struct.ByValue, modem_struct.ByReference> {
			public NativeLong baud_rate;

			public modem_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate");
			}

			public modem_struct(NativeLong baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}

			public modem_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected modem_struct.ByReference newByReference() {
				return new modem_struct.ByReference();
			}

			@Override
			protected modem_struct.ByValue newByValue() {
				return new modem_struct.ByValue();
			}

			@Override
			protected modem_struct newInstance() {
				return new modem_struct();
			}

			public static modem_struct[] newArray(int arrayLength) {
				return (modem_struct[]) Structure.newArray(modem_struct.class, arrayLength);
			}

			public static class ByReference extends modem_struct implements Structure.ByReference {}

			;

			public static class ByValue extends modem_struct implements Structure.ByValue {}

			;
		}

		/**
		 * Same one-field layout as rs485_struct and modem_struct.
		 */
		public static class adapter_struct extends Structure<adapter_struct, adapter_struct.ByValue, adapter_struct.ByReference> {
			public NativeLong baud_rate;

			public adapter_struct() {
				super();
			}

			protected List<?> getFieldOrder() {
				return Arrays.asList("baud_rate");
			}

			public adapter_struct(NativeLong baud_rate) {
				super();
				this.baud_rate = baud_rate;
			}

			public adapter_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected adapter_struct.ByReference newByReference() {
				return new adapter_struct.ByReference();
			}

			@Override
			protected adapter_struct.ByValue newByValue() {
				return new adapter_struct.ByValue();
			}

			@Override
			protected adapter_struct newInstance() {
				return new adapter_struct();
			}

			public static adapter_struct[] newArray(int arrayLength) {
				return (adapter_struct[]) Structure.newArray(adapter_struct.class, arrayLength);
			}

			public static class ByReference extends adapter_struct implements Structure.ByReference {}

			;

			public static class ByValue extends adapter_struct implements Structure.ByValue {}

			;
		}

		/**
		 * No member is active after this constructor, so until setType names one, JNA writes no
		 * member's data to native memory.
		 */
		public conn_union() {
			super();
		}

		public conn_union(ipserver_struct ipserver) {
			super();
			this.ipserver = ipserver;
			// Marks ipserver as the active member. From then on JNA writes only its bytes and, on
			// read, fills only this nested struct. Each constructor below does the same for its
			// own member.
			setType(ipserver_struct.class);
		}

		public conn_union(ipclient_struct ipclient) {
			super();
			this.ipclient = ipclient;
			setType(ipclient_struct.class);
		}

		public conn_union(rs232_struct rs232) {
			super();
			this.rs232 = rs232;
			setType(rs232_struct.class);
		}

		public conn_union(rs485_struct rs485) {
			super();
			this.rs485 = rs485;
			setType(rs485_struct.class);
		}

		public conn_union(modem_struct modem) {
			super();
			this.modem = modem;
			setType(modem_struct.class);
		}

		public conn_union(adapter_struct adapter) {
			super();
			this.adapter = adapter;
			setType(adapter_struct.class);
		}

		/**
		 * A union wrapped around native memory has no active member yet. Call setType, or
		 * readField with a member name, before reading, because JNA reads struct-typed members
		 * only when they are active.
		 */
		public conn_union(Pointer peer) {
			super(peer);
		}

		@Override
		protected conn_union.ByReference newByReference() {
			return new conn_union.ByReference();
		}

		@Override
		protected conn_union.ByValue newByValue() {
			return new conn_union.ByValue();
		}

		@Override
		protected conn_union newInstance() {
			return new conn_union();
		}

		/**
		 * Allocates arrayLength unions back to back in one native block, each sized to the largest
		 * member.
		 */
		public static conn_union[] newArray(int arrayLength) {
			return (conn_union[]) Union.newArray(conn_union.class, arrayLength);
		}

		public static class ByReference extends conn_union implements Structure.ByReference {}

		;

		public static class ByValue extends conn_union implements Structure.ByValue {}

		;
	}

	;

	public CC_WEB_CONFIG_HOST_COMM_ALT() {
		super();
	}

	/**
	 * Reordering these names shifts every later offset. For example, swapping dataSecurity and
	 * cType would silently swap the values native code sees.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "address", "dataSecurity", "cType", "conn");
	}

	/**
	 * @param scp_number SCP NUMBER<br>
	 * C type : unsigned short<br>
	 * @param address C type : unsigned short<br>
	 * @param dataSecurity C type : unsigned short<br>
	 * @param cType 1:RS232,2:RS485,3:IPServer,4:IPClient,5:MODEM,6:ADAPTER<br>
	 * C type : unsigned short<br>
	 */
	public CC_WEB_CONFIG_HOST_COMM_ALT(short scp_number, short address, short dataSecurity, short cType, conn_union conn) {
		super();
		this.scp_number = scp_number;
		this.address = address;
		this.dataSecurity = dataSecurity;
		this.cType = cType;
		// conn is stored as given, so its active member must already have been chosen by the
		// conn_union constructor the caller used.
		this.conn = conn;
	}

	/**
	 * Wraps memory supplied by native code. After reading, the caller checks cType to decide which
	 * conn member to select with setType and read.
	 */
	public CC_WEB_CONFIG_HOST_COMM_ALT(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_WEB_CONFIG_HOST_COMM_ALT.ByReference newByReference() {
		return new CC_WEB_CONFIG_HOST_COMM_ALT.ByReference();
	}

	@Override
	protected CC_WEB_CONFIG_HOST_COMM_ALT.ByValue newByValue() {
		return new CC_WEB_CONFIG_HOST_COMM_ALT.ByValue();
	}

	@Override
	protected CC_WEB_CONFIG_HOST_COMM_ALT newInstance() {
		return new CC_WEB_CONFIG_HOST_COMM_ALT();
	}

	/**
	 * Allocates arrayLength records in one contiguous native block, matching a C array of this
	 * struct.
	 */
	public static CC_WEB_CONFIG_HOST_COMM_ALT[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_HOST_COMM_ALT[]) Structure.newArray(CC_WEB_CONFIG_HOST_COMM_ALT.class, arrayLength);
	}

	public static class ByReference extends CC_WEB_CONFIG_HOST_COMM_ALT implements Structure.ByReference {}

	;

	public static class ByValue extends CC_WEB_CONFIG_HOST_COMM_ALT implements Structure.ByValue {}

	;
}
