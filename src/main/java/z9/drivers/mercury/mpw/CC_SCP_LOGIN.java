/*
 * Maps a native login record as a JNA structure made of three 16-bit header fields followed inline
 * by a union. The union holds one of five alternative layouts, each a nested structure whose
 * fixed-size byte arrays set its native size. The union's size is that of its largest member. A
 * caller builds the chosen member, wraps it with the matching union constructor so setType marks
 * it active, then passes the union to the outer constructor. Nothing here links nLoginType to the
 * chosen member, so keeping them consistent is up to the caller.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The by-value and by-reference variants at the bottom let this record be passed to native code
 * either inline or as a pointer.
 */
public class CC_SCP_LOGIN extends Structure<CC_SCP_LOGIN, CC_SCP_LOGIN.ByValue, CC_SCP_LOGIN.ByReference > {
	/**
	 * All members share the same native memory from offset zero, so only the member chosen with
	 * setType holds meaningful data at a time.
	 */
	public static class uLoginInfo_union extends Union<uLoginInfo_union, uLoginInfo_union.ByValue, uLoginInfo_union.ByReference > {
		/**
		 * Assuming two-byte alignment for short, cName ends at 11 and cPassword at 76, nAcctType
		 * fills 76–78 and cNotes ends at 111. One padding byte rounds the size to 112.
		 */
		public static class sWebConfig_struct extends Structure<sWebConfig_struct, sWebConfig_struct.ByValue, sWebConfig_struct.ByReference > {
			/**
			 * Array lengths are part of the native layout: JNA sizes the structure from these
			 * initial arrays, so they must not be replaced by arrays of another length.
			 */
			public byte cName[] = new byte[11];
			public byte cPassword[] = new byte[65];
			public short nAcctType;
			public byte cNotes[] = new byte[33];
			public sWebConfig_struct() {
				super();
			}
			/**
			 * These strings give the native order and must match the field names exactly; JNA
			 * fails to compute the layout if a field is renamed without updating this list.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cPassword", "nAcctType", "cNotes");
			}
			/**
			 * @param cName<br>
			 * @param cPassword<br>
			 * @param nAcctType<br>
			 * @param cNotes
			 */
			public sWebConfig_struct(byte cName[], byte cPassword[], short nAcctType, byte cNotes[]) {
				super();
				// Each array argument is checked against the preset length before it replaces the
				// field, so a wrong size throws IllegalArgumentException instead of changing the
				// layout. The caller's array is then stored directly, not copied.
				if ((cName.length != this.cName.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cName = cName;
				if ((cPassword.length != this.cPassword.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cPassword = cPassword;
				this.nAcctType = nAcctType;
				if ((cNotes.length != this.cNotes.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cNotes = cNotes;
			}
			/**
			 * Overlays the structure on native memory at peer instead of allocating its own.
			 */
			public sWebConfig_struct(Pointer peer) {
				super(peer);
			}
			/**
			 * Overrides the runtime's factory hooks so they create the by-reference, by-value and
			 * plain forms of this exact type.
			 */
			@Override
			protected sWebConfig_struct.ByReference newByReference() {
				return new sWebConfig_struct.ByReference();
			}
			@Override
			protected sWebConfig_struct.ByValue newByValue() {
				return new sWebConfig_struct.ByValue();
			}
			@Override
			protected sWebConfig_struct newInstance() {
				return new sWebConfig_struct();
			}
			/**
			 * Delegates to the runtime's Structure.newArray with this class and casts the result
			 * to an array of arrayLength elements.
			 */
			public static sWebConfig_struct[] newArray(int arrayLength) {
				return (sWebConfig_struct[]) Structure.newArray(sWebConfig_struct.class, arrayLength);
			}
			/**
			 * Marker subclass: JNA passes a ByReference instance as a pointer.
			 */
			public static class ByReference extends sWebConfig_struct implements Structure.ByReference {
				
			};
			/**
			 * Marker subclass: JNA copies a ByValue instance's contents when passing it.
			 */
			public static class ByValue extends sWebConfig_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * Two 17-byte buffers with no padding, so this member is 34 bytes.
		 */
		public static class sPSIA_struct extends Structure<sPSIA_struct, sPSIA_struct.ByValue, sPSIA_struct.ByReference > {
			public byte cName[] = new byte[17];
			public byte cPassword[] = new byte[17];
			public sPSIA_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cPassword");
			}
			/**
			 * @param cName<br>
			 * @param cPassword
			 */
			public sPSIA_struct(byte cName[], byte cPassword[]) {
				super();
				if ((cName.length != this.cName.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cName = cName;
				if ((cPassword.length != this.cPassword.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cPassword = cPassword;
			}
			public sPSIA_struct(Pointer peer) {
				super(peer);
			}
			@Override
			protected sPSIA_struct.ByReference newByReference() {
				return new sPSIA_struct.ByReference();
			}
			@Override
			protected sPSIA_struct.ByValue newByValue() {
				return new sPSIA_struct.ByValue();
			}
			@Override
			protected sPSIA_struct newInstance() {
				return new sPSIA_struct();
			}
			public static sPSIA_struct[] newArray(int arrayLength) {
				return (sPSIA_struct[]) Structure.newArray(sPSIA_struct.class, arrayLength);
			}
			public static class ByReference extends sPSIA_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sPSIA_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * The only member with a NativeLong, which is 4 bytes where C long is 32 bits and 8 where
		 * it is 64, so this member's size depends on the platform.
		 */
		public static class sBACnet_struct extends Structure<sBACnet_struct, sBACnet_struct.ByValue, sBACnet_struct.ByReference > {
			/**
			 * With a four-byte long, iDevInstance fills 0–4, wBACnetPort 4–6, cFDBBMDAddress 6–22
			 * and wFDLifetime 22–24, for 24 bytes in all.
			 */
			public NativeLong iDevInstance;
			public short wBACnetPort;
			public byte cFDBBMDAddress[] = new byte[16];
			public short wFDLifetime;
			public sBACnet_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("iDevInstance", "wBACnetPort", "cFDBBMDAddress", "wFDLifetime");
			}
			/**
			 * @param iDevInstance<br>
			 * @param wBACnetPort<br>
			 * @param cFDBBMDAddress<br>
			 * @param wFDLifetime
			 */
			public sBACnet_struct(NativeLong iDevInstance, short wBACnetPort, byte cFDBBMDAddress[], short wFDLifetime) {
				super();
				this.iDevInstance = iDevInstance;
				this.wBACnetPort = wBACnetPort;
				if ((cFDBBMDAddress.length != this.cFDBBMDAddress.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cFDBBMDAddress = cFDBBMDAddress;
				this.wFDLifetime = wFDLifetime;
			}
			public sBACnet_struct(Pointer peer) {
				super(peer);
			}
			@Override
			protected sBACnet_struct.ByReference newByReference() {
				return new sBACnet_struct.ByReference();
			}
			@Override
			protected sBACnet_struct.ByValue newByValue() {
				return new sBACnet_struct.ByValue();
			}
			@Override
			protected sBACnet_struct newInstance() {
				return new sBACnet_struct();
			}
			public static sBACnet_struct[] newArray(int arrayLength) {
				return (sBACnet_struct[]) Structure.newArray(sBACnet_struct.class, arrayLength);
			}
			public static class ByReference extends sBACnet_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sBACnet_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * With two-byte short alignment, the three buffers end at offset 45 and one padding byte
		 * puts wSecurityInfo at 46–48. cContextName ends at 59, and the size rounds up to 60.
		 */
		public static class sSnmp_struct extends Structure<sSnmp_struct, sSnmp_struct.ByValue, sSnmp_struct.ByReference > {
			public byte cName[] = new byte[11];
			public byte cAuthKey[] = new byte[17];
			public byte cPrivKey[] = new byte[17];
			public short wSecurityInfo;
			public byte cContextName[] = new byte[11];
			public sSnmp_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cAuthKey", "cPrivKey", "wSecurityInfo", "cContextName");
			}
			/**
			 * @param cName<br>
			 * @param cAuthKey<br>
			 * @param cPrivKey<br>
			 * @param wSecurityInfo<br>
			 * @param cContextName
			 */
			public sSnmp_struct(byte cName[], byte cAuthKey[], byte cPrivKey[], short wSecurityInfo, byte cContextName[]) {
				super();
				if ((cName.length != this.cName.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cName = cName;
				if ((cAuthKey.length != this.cAuthKey.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cAuthKey = cAuthKey;
				if ((cPrivKey.length != this.cPrivKey.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cPrivKey = cPrivKey;
				this.wSecurityInfo = wSecurityInfo;
				if ((cContextName.length != this.cContextName.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cContextName = cContextName;
			}
			public sSnmp_struct(Pointer peer) {
				super(peer);
			}
			@Override
			protected sSnmp_struct.ByReference newByReference() {
				return new sSnmp_struct.ByReference();
			}
			@Override
			protected sSnmp_struct.ByValue newByValue() {
				return new sSnmp_struct.ByValue();
			}
			@Override
			protected sSnmp_struct newInstance() {
				return new sSnmp_struct();
			}
			public static sSnmp_struct[] newArray(int arrayLength) {
				return (sSnmp_struct[]) Structure.newArray(sSnmp_struct.class, arrayLength);
			}
			public static class ByReference extends sSnmp_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sSnmp_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * The three buffers total 50 bytes, which is already even, so cPort sits at 50 and cFlags
		 * at 52, giving 54 bytes with no padding.
		 */
		public static class sMQTT_struct extends Structure<sMQTT_struct, sMQTT_struct.ByValue, sMQTT_struct.ByReference > {
			public byte cName[] = new byte[17];
			public byte cPassword[] = new byte[17];
			public byte cBrokerAddress[] = new byte[16];
			public short cPort;
			public short cFlags;
			public sMQTT_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cPassword", "cBrokerAddress", "cPort", "cFlags");
			}
			/**
			 * @param cName<br>
			 * @param cPassword<br>
			 * @param cBrokerAddress<br>
			 * @param cPort<br>
			 * @param cFlags
			 */
			public sMQTT_struct(byte cName[], byte cPassword[], byte cBrokerAddress[], short cPort, short cFlags) {
				super();
				if ((cName.length != this.cName.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cName = cName;
				if ((cPassword.length != this.cPassword.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cPassword = cPassword;
				if ((cBrokerAddress.length != this.cBrokerAddress.length))
					throw new IllegalArgumentException("Wrong array size !");
				this.cBrokerAddress = cBrokerAddress;
				this.cPort = cPort;
				this.cFlags = cFlags;
			}
			public sMQTT_struct(Pointer peer) {
				super(peer);
			}
			@Override
			protected sMQTT_struct.ByReference newByReference() {
				return new sMQTT_struct.ByReference();
			}
			@Override
			protected sMQTT_struct.ByValue newByValue() {
				return new sMQTT_struct.ByValue();
			}
			@Override
			protected sMQTT_struct newInstance() {
				return new sMQTT_struct();
			}
			public static sMQTT_struct[] newArray(int arrayLength) {
				return (sMQTT_struct[]) Structure.newArray(sMQTT_struct.class, arrayLength);
			}
			public static class ByReference extends sMQTT_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sMQTT_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * These are the five overlapping members; the largest is sWebConfig at 112 bytes under the
		 * layouts worked out above, and that sets the union's size.
		 */
		public sWebConfig_struct sWebConfig;
		public sPSIA_struct sPSIA;
		public sBACnet_struct sBACnet;
		public sSnmp_struct sSnmp;
		public sMQTT_struct sMQTT;
		/**
		 * No member is marked active here. A union made this way, or from a Pointer, needs setType
		 * before its contents are written or read as a particular member.
		 */
		public uLoginInfo_union() {
			super();
		}
		/**
		 * Stores the given member and calls setType with its class, so JNA treats that member as
		 * active when writing to or reading from native memory. The four constructors below follow
		 * the same pattern for the other members.
		 */
		public uLoginInfo_union(sWebConfig_struct sWebConfig) {
			super();
			this.sWebConfig = sWebConfig;
			setType(sWebConfig_struct.class);
		}
		public uLoginInfo_union(sPSIA_struct sPSIA) {
			super();
			this.sPSIA = sPSIA;
			setType(sPSIA_struct.class);
		}
		public uLoginInfo_union(sBACnet_struct sBACnet) {
			super();
			this.sBACnet = sBACnet;
			setType(sBACnet_struct.class);
		}
		public uLoginInfo_union(sSnmp_struct sSnmp) {
			super();
			this.sSnmp = sSnmp;
			setType(sSnmp_struct.class);
		}
		public uLoginInfo_union(sMQTT_struct sMQTT) {
			super();
			this.sMQTT = sMQTT;
			setType(sMQTT_struct.class);
		}
		public uLoginInfo_union(Pointer peer) {
			super(peer);
		}
		@Override
		protected uLoginInfo_union.ByReference newByReference() {
			return new uLoginInfo_union.ByReference();
		}
		@Override
		protected uLoginInfo_union.ByValue newByValue() {
			return new uLoginInfo_union.ByValue();
		}
		@Override
		protected uLoginInfo_union newInstance() {
			return new uLoginInfo_union();
		}
		/**
		 * Uses Union.newArray rather than Structure.newArray, to match this type's Union base.
		 */
		public static uLoginInfo_union[] newArray(int arrayLength) {
			return (uLoginInfo_union[]) Union.newArray(uLoginInfo_union.class, arrayLength);
		}
		public static class ByReference extends uLoginInfo_union implements Structure.ByReference {
			
		};
		public static class ByValue extends uLoginInfo_union implements Structure.ByValue {
			
		};
	};
	/**
	 * Three 16-bit header fields come first, at offsets 0, 2 and 4, ahead of the union.
	 */
	public short nScpId;
	public short nLoginNumber;
	public short nLoginType;
	/**
	 * Declared as the plain union type, so the union is embedded inline in the record rather than
	 * held as a pointer.
	 */
	public uLoginInfo_union uLoginInfo;
	public CC_SCP_LOGIN() {
		super();
	}
	
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nLoginNumber", "nLoginType", "uLoginInfo");
	}
	/**
	 * @param nScpId<br>
	 * @param nLoginNumber<br>
	 * @param nLoginType<br>
	 * @param uLoginInfo
	 */
	public CC_SCP_LOGIN(short nScpId, short nLoginNumber, short nLoginType, uLoginInfo_union uLoginInfo) {
		// Assigns the header values and the caller's union as given; which member the union writes
		// depends on the setType call made when that union was built.
		super();
		this.nScpId = nScpId;
		this.nLoginNumber = nLoginNumber;
		this.nLoginType = nLoginType;
		this.uLoginInfo = uLoginInfo;
	}
	/**
	 * Overlays the whole record, including its inline union, on native memory at peer.
	 */
	public CC_SCP_LOGIN(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SCP_LOGIN.ByReference newByReference() {
		return new CC_SCP_LOGIN.ByReference();
	}
	@Override
	protected CC_SCP_LOGIN.ByValue newByValue() {
		return new CC_SCP_LOGIN.ByValue();
	}
	@Override
	protected CC_SCP_LOGIN newInstance() {
		return new CC_SCP_LOGIN();
	}
	public static CC_SCP_LOGIN[] newArray(int arrayLength) {
		return (CC_SCP_LOGIN[]) Structure.newArray(CC_SCP_LOGIN.class, arrayLength);
	}
	public static class ByReference extends CC_SCP_LOGIN implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_LOGIN implements Structure.ByValue {
		
	};
}
