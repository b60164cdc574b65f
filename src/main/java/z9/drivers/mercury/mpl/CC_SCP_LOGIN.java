/*
 * Mirrors a native login record through JNA: three shorts followed by uLoginInfo, a union whose
 * memory is shared by five alternative credential layouts (sWebConfig, sPSIA, sBACnet, sSnmp,
 * sMQTT). Each member struct is a fixed-size block of byte arrays and shorts, and its field
 * constructor rejects arrays whose length differs from the declared size. The union's typed
 * constructors store one member and call setType so JNA knows which member to write, while its
 * empty and Pointer constructors select none. Every type also has ByReference and ByValue
 * subclasses and factory hooks the JNAerator base class uses to make new instances.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_LOGIN extends Structure<CC_SCP_LOGIN, CC_SCP_LOGIN.ByValue, CC_SCP_LOGIN.ByReference> {
	public  short nScpId;
	public  short nLoginNumber;
	public  short nLoginType;
	/**
	 * Embedded inline; a union is as large as its largest member, so the parent's layout does not
	 * change with whichever member is active.
	 */
	public uLoginInfo_union uLoginInfo;
	/**
	 * Raw field bytes per member before alignment padding are sWebConfig 11+65+2+33 = 111, sSnmp
	 * 11+17+17+2+11 = 58, sMQTT 17+17+16+2+2 = 54, sPSIA 17+17 = 34, and sBACnet 4+2+16+2 = 24, so
	 * sWebConfig sets the union's size.
	 */
	public static class uLoginInfo_union extends Union<uLoginInfo_union, uLoginInfo_union.ByValue, uLoginInfo_union.ByReference > {
		public sWebConfig_struct sWebConfig;
		public sPSIA_struct sPSIA;
		public sBACnet_struct sBACnet;
		public sSnmp_struct sSnmp;
		public sMQTT_struct sMQTT;
		/**
		 * Selects no member; call setType with a member class before writing, otherwise JNA copies
		 * no member's bytes to native memory.
		 */
		public uLoginInfo_union() {
			super();
		}
		public uLoginInfo_union(sWebConfig_struct sWebConfig) {
			super();
			this.sWebConfig = sWebConfig;
			// setType makes sWebConfig the member JNA writes; each typed constructor below does
			// the same for its own member.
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
		/**
		 * Wraps native memory at peer without choosing a member, so the caller decides which
		 * layout the shared bytes are read as.
		 */
		public uLoginInfo_union(Pointer peer) {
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
		protected uLoginInfo_union newInstance() {
			return new uLoginInfo_union();
		}
		/**
		 * Builds arrayLength unions through the runtime's newArray; the cast relies on it
		 * returning an array of this class.
		 */
		public static uLoginInfo_union[] newArray(int arrayLength) {
			return (uLoginInfo_union[]) Union.newArray(uLoginInfo_union.class, arrayLength);
		}
		/**
		 * Marker subclass: as a field or argument JNA passes a pointer to the union instead of its
		 * bytes.
		 */
		public static class ByReference extends uLoginInfo_union implements Structure.ByReference {
			
		};
		/**
		 * Marker subclass: as a field or argument JNA copies the union's bytes inline.
		 */
		public static class ByValue extends uLoginInfo_union implements Structure.ByValue {
			
		};
		public static class sWebConfig_struct extends Structure<sWebConfig_struct, sWebConfig_struct.ByValue, sWebConfig_struct.ByReference> {
			/**
			 * Buffer sizes are fixed at 11, 65 and 33 bytes; fill them in place or pass arrays of
			 * exactly these lengths to the field constructor.
			 */
			public byte[] cName=new byte[11];
			public byte[] cPassword=new byte[65];
			public short nAcctType;
			public byte[] cNotes=new byte[33];
			public sWebConfig_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cPassword", "nAcctType", "cNotes");
			}
			public sWebConfig_struct(byte[] cName, byte[] cPassword, short nAcctType, byte[] cNotes) {
				super();
				// Each array is checked before it replaces the preallocated one, so a 10-byte name
				// throws IllegalArgumentException; a null array throws NullPointerException when
				// .length is read.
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
			public sWebConfig_struct(Pointer peer) {
				super(peer);
			}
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
			public static sWebConfig_struct[] newArray(int arrayLength) {
				return (sWebConfig_struct[]) Structure.newArray(sWebConfig_struct.class, arrayLength);
			}
			public static class ByReference extends sWebConfig_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sWebConfig_struct implements Structure.ByValue {
				
			};
		};
		public static class sPSIA_struct extends Structure<sPSIA_struct, sPSIA_struct.ByValue, sPSIA_struct.ByReference> {
			/**
			 * Two 17-byte buffers, 34 raw bytes in all, the smallest member but one.
			 */
			public byte[] cName=new byte[17];
			public byte[] cPassword=new byte[17];
			public sPSIA_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cPassword");
			}
			public sPSIA_struct(byte[] cName, byte[] cPassword) {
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
		public static class sBACnet_struct extends Structure<sBACnet_struct, sBACnet_struct.ByValue, sBACnet_struct.ByReference> {
			public  int iDevInstance;
			/**
			 * Java shorts are signed, so a port above 32767 must be stored as its two's-complement
			 * value: 47808 becomes 47808 - 65536 = -17728.
			 */
			public  short wBACnetPort;
			public byte[] cFDBBMDAddress=new byte[16];
			public  short wFDLifetime;
			public sBACnet_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("iDevInstance", "wBACnetPort", "cFDBBMDAddress", "wFDLifetime");
			}
			public sBACnet_struct(int iDevInstance, short wBACnetPort, byte[] cFDBBMDAddress, short wFDLifetime) {
				super();
				this.iDevInstance = iDevInstance;
				this.wBACnetPort = wBACnetPort;
				// A 15- or 17-byte address array throws here; only exactly 16 bytes is accepted.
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
		public static class sSnmp_struct extends Structure<sSnmp_struct, sSnmp_struct.ByValue, sSnmp_struct.ByReference> {
			/**
			 * Three byte buffers, one short and one more buffer, 58 raw bytes before any padding
			 * JNA inserts before wSecurityInfo.
			 */
			public byte[] cName=new byte[11];
			public byte[] cAuthKey=new byte[17];
			public byte[] cPrivKey=new byte[17];
			public short wSecurityInfo;
			public byte[] cContextName=new byte[11];
			public sSnmp_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cAuthKey", "cPrivKey", "wSecurityInfo", "cContextName");
			}
			public sSnmp_struct(byte[] cName, byte[] cAuthKey, byte[] cPrivKey, short wSecurityInfo, byte[] cContextName) {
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
		public static class sMQTT_struct extends Structure<sMQTT_struct, sMQTT_struct.ByValue, sMQTT_struct.ByReference> {
			public byte[] cName=new byte[17];
			public byte[] cPassword=new byte[17];
			public byte[] cBrokerAddress=new byte[16];
			/**
			 * Same signed-short rule as wBACnetPort: ports above 32767 are stored as negative
			 * values.
			 */
			public short cPort;
			public short cFlags;
			public sMQTT_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("cName", "cPassword", "cBrokerAddress", "cPort", "cFlags");
			}
			public sMQTT_struct(byte[] cName, byte[] cPassword, byte[] cBrokerAddress, short cPort, short cFlags) {
				super();
				if ((cName.length != this.cName.length)) 
					throw new IllegalArgumentException("Wrong array size !");
				this.cName = cName;
				if ((cPassword.length != this.cPassword.length)) 
					throw new IllegalArgumentException("Wrong array size !");
				this.cPassword = cPassword;
				// Broker address must be exactly 16 bytes, matching the preallocated buffer above.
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
	};
	public CC_SCP_LOGIN() {
		super();
	}
	protected List<?> getFieldOrder() {
		// uLoginInfo comes last, so the union begins at the first offset after the three shorts
		// that JNA's alignment allows.
		return Arrays.asList("nScpId", "nLoginNumber", "nLoginType", "uLoginInfo");
	}
	public CC_SCP_LOGIN(short nScpId, short nLoginNumber, short nLoginType, uLoginInfo_union uLoginInfo) {
		super();
		this.nScpId = nScpId;
		this.nLoginNumber = nLoginNumber;
		this.nLoginType = nLoginType;
		// Stored as given; its active member is whatever the union's typed constructor or a later
		// setType call chose.
		this.uLoginInfo = uLoginInfo;
	}
	/**
	 * Maps this record onto native memory already present at peer rather than allocating a new
	 * block.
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
	/**
	 * Builds arrayLength records through the runtime's newArray; the cast relies on it returning
	 * an array of this class.
	 */
	public static CC_SCP_LOGIN[] newArray(int arrayLength) {
		return (CC_SCP_LOGIN[]) Structure.newArray(CC_SCP_LOGIN.class, arrayLength);
	}
	/**
	 * Marker subclass: JNA passes a pointer to the record when this type is used as a field or
	 * argument.
	 */
	public static class ByReference extends CC_SCP_LOGIN implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: JNA copies the record's bytes inline when this type is used as a field or
	 * argument.
	 */
	public static class ByValue extends CC_SCP_LOGIN implements Structure.ByValue {
		
	};
}
