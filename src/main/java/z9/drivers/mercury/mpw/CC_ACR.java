/*
 * Maps a native configuration record onto JNA memory: a dword lastModified, 38 consecutive 16-bit
 * settings (rex_tzmask counts as two), a dword nAuthModFlags, the 16-bit nExtFeatureType, a union
 * of five alternative extended-feature layouts and a final 16-bit dfofFilterTime. CC_ACR has only
 * a no-argument and a Pointer constructor, so values are set field by field. The nested
 * uExtFeatureInfo_union lays five structure types over the same bytes and transfers only the
 * member chosen with setType. At each level, the ByValue and ByReference subclasses decide whether
 * native calls see contents or a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Fields use the platform's default alignment. With a 4-byte NativeLong, lastModified takes
 * offsets 0 to 3 and the 38 shorts take 4 to 79. nAuthModFlags then starts at 80 with no padding,
 * because 80 is a multiple of 4.
 */
public class CC_ACR extends Structure<CC_ACR, CC_ACR.ByValue, CC_ACR.ByReference> {
	public CC_ACR () {
		super();
	}
	/** C type : dword */
	public NativeLong lastModified;
	/**
	 * Every field from scp_number through strk_follow_delay is a 2-byte short, so no padding
	 * appears between them. Inserting a wider type anywhere in this run would move every later
	 * offset.
	 */
	public short scp_number;
	public short acr_number;
	public short access_cfg;
	public short pair_acr_number;
	public short rdr_sio;
	public short rdr_number;
	public short strk_sio;
	public short strk_number;
	public short strike_t_min;
	public short strike_t_max;
	public short strike_mode;
	public short door_sio;
	public short door_number;
	public short dc_held;
	public short rex0_sio;
	public short rex0_number;
	public short rex1_sio;
	public short rex1_number;
	/** C type : WORD[2] */
	public short rex_tzmask[] = new short[2];
	public short altrdr_sio;
	public short altrdr_number;
	public short altrdr_spec;
	public short cd_format;
	public short apb_mode;
	public short apb_in;
	public short apb_to;
	public short spare;
	public short actl_flags;
	public short offline_mode;
	public short default_mode;
	public short default_led_mode;
	public short pre_alarm;
	public short apb_delay;
	public short strk_t2;
	public short dc_held2;
	public short strk_follow_pulse;
	public short strk_follow_delay;
	/** C type : dword */
	public NativeLong nAuthModFlags;
	/**
	 * nExtFeatureType is a plain value. Nothing in this code links it to the member selected in
	 * uExtFeatureInfo, so whoever sets one keeps the other consistent.
	 */
	public short nExtFeatureType;
	/** C type : uExtFeatureInfo_union */
	public uExtFeatureInfo_union uExtFeatureInfo;
	/**
	 * This field comes after the union, so its offset depends on the union's size of 14 bytes.
	 * With a 4-byte NativeLong, nExtFeatureType sits at 84, the union at 86 to 99 and
	 * dfofFilterTime at 100. The record then ends at 102 and is padded to 104.
	 */
	public short dfofFilterTime;
	/**
	 * The list must name every public field exactly once, in native order. JNA rejects a list that
	 * does not match the declared fields, and a wrong order silently shifts offsets.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "acr_number", "access_cfg", "pair_acr_number", "rdr_sio", "rdr_number", "strk_sio", "strk_number", "strike_t_min", "strike_t_max", "strike_mode", "door_sio", "door_number", "dc_held", "rex0_sio", "rex0_number", "rex1_sio", "rex1_number", "rex_tzmask", "altrdr_sio", "altrdr_number", "altrdr_spec", "cd_format", "apb_mode", "apb_in", "apb_to", "spare", "actl_flags", "offline_mode", "default_mode", "default_led_mode", "pre_alarm", "apb_delay", "strk_t2", "dc_held2", "strk_follow_pulse", "strk_follow_delay", "nAuthModFlags", "nExtFeatureType", "uExtFeatureInfo", "dfofFilterTime");
	}
	/**
	 * Overlays the record on existing native memory at peer instead of allocating new memory.
	 */
	public CC_ACR (Pointer peer) {
		super(peer);
	}
	/**
	 * These three factories are how the generic base class obtains new objects of this exact type
	 * and of its ByReference and ByValue variants.
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected CC_ACR newInstance() {
		return new CC_ACR();
	}
	/**
	 * Delegates to the generic helper and casts the result to the concrete array type; arrayLength
	 * sets the element count.
	 */
	public static CC_ACR[] newArray(int arrayLength) {
		return (CC_ACR[])Structure.newArray(CC_ACR.class, arrayLength);
	}
	/**
	 * The five members share the same bytes, and the union is as large as its largest member, 14
	 * bytes. Only the member chosen with setType is written to or read from native memory.
	 */
	public static class uExtFeatureInfo_union extends Union<uExtFeatureInfo_union, uExtFeatureInfo_union.ByValue, uExtFeatureInfo_union.ByReference> {
		/**
		 * No member is selected here, so none of the structure members is transferred until
		 * setType names one.
		 */
		public uExtFeatureInfo_union () {
			super();
		}
		public sIPBoverrides_struct sIPBoverrides;
		/**
		 * Only if elevator control support is enabled<br>
		 * ( nExtFeatureType == CC_EFT_ELEVATOR) AND (nOptions & CC_EFO_ELEVATOR ) != 0
		 */
		public sOtisElevatorSettings_struct sOtisElevatorSettings;
		/**
		 * Only if elevator control support is enabled<br>
		 * ( nExtFeatureType = CC_EFT_ELEVATOR) AND (nOptions & CC_EFO_ELEVATOR ) != 0
		 */
		public sKoneElevatorSettings_struct sKoneElevatorSettings;
		/**
		 * Only if elevator control support is enabled<br>
		 * ( nExtFeatureType = CC_EFT_ELEVATOR) AND (nOptions & CC_EFO_ELEVATOR) != 0<br>
		 * Tyssen-Krupp elevator
		 */
		public sTKElevatorSettings_struct sTKElevatorSettings;
		/** Only if elevator control support is enabled. Mitsubishi elevator */
		public sMitsuElevatorSettings_struct sMitsuElevatorSettings;
		/**
		 * Each typed constructor stores the given member and selects it with setType, so writing
		 * the union copies that member's fields into the shared bytes.
		 */
		public uExtFeatureInfo_union (sIPBoverrides_struct sIPBoverrides) {
			super();
			this.sIPBoverrides = sIPBoverrides;
			setType(sIPBoverrides_struct.class);
		}
		public uExtFeatureInfo_union (sOtisElevatorSettings_struct sOtisElevatorSettings) {
			super();
			this.sOtisElevatorSettings = sOtisElevatorSettings;
			setType(sOtisElevatorSettings_struct.class);
		}
		public uExtFeatureInfo_union (sKoneElevatorSettings_struct sKoneElevatorSettings) {
			super();
			this.sKoneElevatorSettings = sKoneElevatorSettings;
			setType(sKoneElevatorSettings_struct.class);
		}
		public uExtFeatureInfo_union (sTKElevatorSettings_struct sTKElevatorSettings) {
			super();
			this.sTKElevatorSettings = sTKElevatorSettings;
			setType(sTKElevatorSettings_struct.class);
		}
		public uExtFeatureInfo_union (sMitsuElevatorSettings_struct sMitsuElevatorSettings) {
			super();
			this.sMitsuElevatorSettings = sMitsuElevatorSettings;
			setType(sMitsuElevatorSettings_struct.class);
		}
		/**
		 * Wraps existing native memory with no member selected, so the caller picks a layout with
		 * setType before reading it.
		 */
		public uExtFeatureInfo_union (Pointer peer) {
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
		protected uExtFeatureInfo_union newInstance() {
			return new uExtFeatureInfo_union();
		}
		public static uExtFeatureInfo_union[] newArray(int arrayLength) {
			return (uExtFeatureInfo_union[])Union.newArray(uExtFeatureInfo_union.class, arrayLength);
		}
		/**
		 * A JNA union is a kind of structure, so the same Structure tagging interfaces mark
		 * pointer and value passing.
		 */
		public static class ByReference extends uExtFeatureInfo_union implements Structure.ByReference {
			
		};
		public static class ByValue extends uExtFeatureInfo_union implements Structure.ByValue {
			
		};
		/**
		 * Five shorts make 10 bytes, so when active this member fills the first 10 of the union's
		 * 14 bytes.
		 */
		public static class sIPBoverrides_struct extends Structure<sIPBoverrides_struct, sIPBoverrides_struct.ByValue, sIPBoverrides_struct.ByReference> {
			public sIPBoverrides_struct () {
				super();
			}
			public short iIPB_sio;
			public short iIPB_number;
			/** < Long press time, ms */
			public short iIPB_long_press;
			/** < IPB OUTPUT Bus number */
			public short iIPB_out_sio;
			/** < IPB OUTPUT number */
			public short iIPB_out_num;
			protected List<?> getFieldOrder() {
				return Arrays.asList("iIPB_sio", "iIPB_number", "iIPB_long_press", "iIPB_out_sio", "iIPB_out_num");
			}
			/**
			 * Arguments map to fields in declaration order. Swapping two of these same-typed
			 * shorts still compiles but writes the values to the wrong slots.
			 */
			public sIPBoverrides_struct (short iIPB_sio, short iIPB_number, short iIPB_long_press, short iIPB_out_sio, short iIPB_out_num) {
				super();
				this.iIPB_sio = iIPB_sio;
				this.iIPB_number = iIPB_number;
				this.iIPB_long_press = iIPB_long_press;
				this.iIPB_out_sio = iIPB_out_sio;
				this.iIPB_out_num = iIPB_out_num;
			}
			public sIPBoverrides_struct (Pointer peer) {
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
			protected sIPBoverrides_struct newInstance() {
				return new sIPBoverrides_struct();
			}
			public static sIPBoverrides_struct[] newArray(int arrayLength) {
				return (sIPBoverrides_struct[])Structure.newArray(sIPBoverrides_struct.class, arrayLength);
			}
			public static class ByReference extends sIPBoverrides_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sIPBoverrides_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * Four shorts make 8 bytes, the smallest member of the union.
		 */
		public static class sOtisElevatorSettings_struct extends Structure<sOtisElevatorSettings_struct, sOtisElevatorSettings_struct.ByValue, sOtisElevatorSettings_struct.ByReference> {
			public sOtisElevatorSettings_struct () {
				super();
			}
			public short ip_octet1;
			public short ip_octet2;
			public short ip_octet3;
			public short ip_octet4;
			protected List<?> getFieldOrder() {
				return Arrays.asList("ip_octet1", "ip_octet2", "ip_octet3", "ip_octet4");
			}
			public sOtisElevatorSettings_struct (short ip_octet1, short ip_octet2, short ip_octet3, short ip_octet4) {
				super();
				this.ip_octet1 = ip_octet1;
				this.ip_octet2 = ip_octet2;
				this.ip_octet3 = ip_octet3;
				this.ip_octet4 = ip_octet4;
			}
			public sOtisElevatorSettings_struct (Pointer peer) {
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
			protected sOtisElevatorSettings_struct newInstance() {
				return new sOtisElevatorSettings_struct();
			}
			public static sOtisElevatorSettings_struct[] newArray(int arrayLength) {
				return (sOtisElevatorSettings_struct[])Structure.newArray(sOtisElevatorSettings_struct.class, arrayLength);
			}
			public static class ByReference extends sOtisElevatorSettings_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sOtisElevatorSettings_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * Five shorts make 10 bytes, stored in the order listed.
		 */
		public static class sKoneElevatorSettings_struct extends Structure<sKoneElevatorSettings_struct, sKoneElevatorSettings_struct.ByValue, sKoneElevatorSettings_struct.ByReference> {
			public sKoneElevatorSettings_struct () {
				super();
			}
			public short op_type;
			public short op_id;
			public short op_num;
			public short op_calltypes;
			public short op_timeout;
			protected List<?> getFieldOrder() {
				return Arrays.asList("op_type", "op_id", "op_num", "op_calltypes", "op_timeout");
			}
			public sKoneElevatorSettings_struct (short op_type, short op_id, short op_num, short op_calltypes, short op_timeout) {
				super();
				this.op_type = op_type;
				this.op_id = op_id;
				this.op_num = op_num;
				this.op_calltypes = op_calltypes;
				this.op_timeout = op_timeout;
			}
			public sKoneElevatorSettings_struct (Pointer peer) {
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
			protected sKoneElevatorSettings_struct newInstance() {
				return new sKoneElevatorSettings_struct();
			}
			public static sKoneElevatorSettings_struct[] newArray(int arrayLength) {
				return (sKoneElevatorSettings_struct[])Structure.newArray(sKoneElevatorSettings_struct.class, arrayLength);
			}
			public static class ByReference extends sKoneElevatorSettings_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sKoneElevatorSettings_struct implements Structure.ByValue {
				
			};
		};
		/** C type : sTKElevatorSettings_struct */
		public static class sTKElevatorSettings_struct extends Structure<sTKElevatorSettings_struct, sTKElevatorSettings_struct.ByValue, sTKElevatorSettings_struct.ByReference> {
			public sTKElevatorSettings_struct () {
				super();
			}
			/** < Elevator Group ID */
			public short es_group_id;
			/** < Requested floor id */
			public short floor_id;
			/** < Object ID */
			public short ob_id;
			/** < Flags */
			public short flags;
			/**
			 * Dedicated mode control<br>
			 * Should be one of DL_TK_DED_MODE_xx Macros
			 */
			public short dedMode;
			/**
			 * Five shorts make 10 bytes, laid out in this order from the start of the union.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("es_group_id", "floor_id", "ob_id", "flags", "dedMode");
			}
			public sTKElevatorSettings_struct (short es_group_id, short floor_id, short ob_id, short flags, short dedMode) {
				super();
				this.es_group_id = es_group_id;
				this.floor_id = floor_id;
				this.ob_id = ob_id;
				this.flags = flags;
				this.dedMode = dedMode;
			}
			public sTKElevatorSettings_struct (Pointer peer) {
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
			protected sTKElevatorSettings_struct newInstance() {
				return new sTKElevatorSettings_struct();
			}
			public static sTKElevatorSettings_struct[] newArray(int arrayLength) {
				return (sTKElevatorSettings_struct[])Structure.newArray(sTKElevatorSettings_struct.class, arrayLength);
			}
			public static class ByReference extends sTKElevatorSettings_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sTKElevatorSettings_struct implements Structure.ByValue {
				
			};
		};
		/** C type : sMitsuElevatorSettings_struct */
		public static class sMitsuElevatorSettings_struct extends Structure<sMitsuElevatorSettings_struct, sMitsuElevatorSettings_struct.ByValue, sMitsuElevatorSettings_struct.ByReference> {
			public sMitsuElevatorSettings_struct () {
				super();
			}
			/** < Seac device number */
			public short bSeacDevNum;
			/** < OPDC device number */
			public short bOpdcDevNum;
			/** < Floor offset index */
			public short bFloorOffset;
			/**
			 * High byte: Verification location<br>
			 * Low byte: Verification Location Mode: 0 - Destination floor<br>
			 * 1 - Reserved<br>
			 * 2 - Depart For Loc
			 */
			public short bVerificationLoc;
			/** < Boarding front/rear */
			public short bBoardingFrontRear;
			/** < Boarding floor */
			public short wBoardingFloor;
			/** < Car reader number */
			public short wCardReaderNum;
			/**
			 * Seven shorts make this the largest member at 14 bytes, and that sets the size of the
			 * whole union.
			 */
			protected List<?> getFieldOrder() {
				return Arrays.asList("bSeacDevNum", "bOpdcDevNum", "bFloorOffset", "bVerificationLoc", "bBoardingFrontRear", "wBoardingFloor", "wCardReaderNum");
			}
			public sMitsuElevatorSettings_struct (short bSeacDevNum, short bOpdcDevNum, short bFloorOffset, short bVerificationLoc, short bBoardingFrontRear, short wBoardingFloor, short wCardReaderNum) {
				super();
				this.bSeacDevNum = bSeacDevNum;
				this.bOpdcDevNum = bOpdcDevNum;
				this.bFloorOffset = bFloorOffset;
				// bVerificationLoc packs two bytes into one short. For 0x0302, the high byte 3 is
				// the location and the low byte 2 selects Depart For Loc.
				this.bVerificationLoc = bVerificationLoc;
				this.bBoardingFrontRear = bBoardingFrontRear;
				this.wBoardingFloor = wBoardingFloor;
				this.wCardReaderNum = wCardReaderNum;
			}
			public sMitsuElevatorSettings_struct (Pointer peer) {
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
			protected sMitsuElevatorSettings_struct newInstance() {
				return new sMitsuElevatorSettings_struct();
			}
			public static sMitsuElevatorSettings_struct[] newArray(int arrayLength) {
				return (sMitsuElevatorSettings_struct[])Structure.newArray(sMitsuElevatorSettings_struct.class, arrayLength);
			}
			public static class ByReference extends sMitsuElevatorSettings_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sMitsuElevatorSettings_struct implements Structure.ByValue {
				
			};
		};
	};
	/**
	 * Passes or embeds a pointer to the record.
	 */
	public static class ByReference extends CC_ACR implements Structure.ByReference {
		
	};
	/**
	 * Passes or embeds the whole record by value, which is 104 bytes when NativeLong is 4 bytes.
	 */
	public static class ByValue extends CC_ACR implements Structure.ByValue {
		
	};
}
