/*
 * Describes, as JNA structures, the byte layout of one native record: a long run of 16-bit fields,
 * a few 32-bit ones, a two-element array and a union of five alternative nested structs. JNA
 * copies the Java fields to and from native memory in the order getFieldOrder returns, so that
 * list, the field types and the array length fix every offset and the total size. Each type has a
 * Pointer constructor to overlay existing memory, a newArray helper for contiguous arrays, and
 * ByReference/ByValue subclasses that choose pointer or inline passing. The union reads and writes
 * only the member chosen with setType.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Every mapped field must be public and non-static. A field added here without its name also being
 * added to getFieldOrder stops JNA from computing the layout.
 */
public class CC_ACR extends Structure<CC_ACR, CC_ACR.ByValue, CC_ACR.ByReference> {

	/**
	 * This is the only 32-bit field before the block of shorts. With default alignment it sits at
	 * offset 0, so scp_number starts at byte 4, acr_number at 6, and so on.
	 */
	public int lastModified;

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
	/**
	 * The array length is part of the layout: JNA sizes this field from the array it finds, so it
	 * must stay at two elements, which take four bytes.
	 */
	public short[] rex_tzmask = new short[2];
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
	/**
	 * Thirty-six shorts plus the four-byte array follow lastModified, so the bytes before this
	 * field total 4 + 72 + 4 = 80. That puts it on a four-byte boundary at offset 80 with no
	 * padding.
	 */
	public int nAuthModFlags;
	public short nExtFeatureType;
	/**
	 * Embedded inline, not as a pointer. Its size is that of its largest member, fourteen bytes,
	 * so with default alignment it spans offsets 86 to 99 and dfofFilterTime lands at 100.
	 */
	public uExtFeatureInfo_union uExtFeatureInfo;
	public short dfofFilterTime;

	/**
	 * Used directly and by the factory hooks below. Fields start at Java defaults, and rex_tzmask
	 * is already a zero-filled two-element array.
	 */
	public CC_ACR() {
		super();
	}

	@Override
	protected List<?> getFieldOrder() {
		// Names must match the field names exactly and be listed in native order. Moving one entry
		// shifts every later offset, even if the Java declarations stay where they are.
		return Arrays.asList("lastModified", "scp_number", "acr_number", "access_cfg", "pair_acr_number", "rdr_sio", "rdr_number", "strk_sio", "strk_number", "strike_t_min", "strike_t_max", "strike_mode", "door_sio", "door_number", "dc_held", "rex0_sio", "rex0_number", "rex1_sio", "rex1_number", "rex_tzmask", "altrdr_sio", "altrdr_number", "altrdr_spec", "cd_format", "apb_mode", "apb_in", "apb_to", "spare", "actl_flags", "offline_mode", "default_mode", "default_led_mode", "pre_alarm", "apb_delay", "strk_t2", "dc_held2", "strk_follow_pulse", "strk_follow_delay", "nAuthModFlags", "nExtFeatureType", "uExtFeatureInfo", "dfofFilterTime");
	}

	/**
	 * Maps this object onto the existing native block at peer instead of allocating its own.
	 */
	public CC_ACR(Pointer peer) {
		super(peer);
	}

	/**
	 * These three overrides are factory hooks the generic base class calls when it needs a new
	 * instance of the matching variant. Each returns a fresh default object, not a copy of this
	 * one.
	 */
	@Override
	protected CC_ACR.ByReference newByReference() {
		return new CC_ACR.ByReference();
	}

	@Override
	protected CC_ACR.ByValue newByValue() {
		return new CC_ACR.ByValue();
	}

	@Override
	protected CC_ACR newInstance() {
		return new CC_ACR();
	}

	/**
	 * Returns arrayLength instances laid out back to back in one native block, the form needed
	 * where native code expects a C array of these records.
	 */
	public static CC_ACR[] newArray(int arrayLength) {
		return (CC_ACR[]) Structure.newArray(CC_ACR.class, arrayLength);
	}

	/**
	 * Marker subclass: where a field or parameter has this type, JNA passes the address of the
	 * record.
	 */
	public static class ByReference extends CC_ACR implements Structure.ByReference {

	}

	/**
	 * Marker subclass: JNA copies the whole record inline, as a C struct passed or embedded by
	 * value.
	 */
	public static class ByValue extends CC_ACR implements Structure.ByValue {

	}

	/**
	 * All five members start at offset zero of the same bytes, so filling one member overwrites
	 * what another stored there.
	 */
	public static class uExtFeatureInfo_union extends Union<uExtFeatureInfo_union,uExtFeatureInfo_union.ByValue,uExtFeatureInfo_union.ByReference > {

		public sIPBoverrides_struct sIPBoverrides;
		public sOtisElevatorSettings_struct sOtisElevatorSettings;
		public sKoneElevatorSettings_struct sKoneElevatorSettings;
		public sTKElevatorSettings_struct sTKElevatorSettings;
		public sMitsuElevatorSettings_struct sMitsuElevatorSettings;

		/**
		 * No member is active after this constructor. For structure members, JNA fills nothing on
		 * read until setType names one.
		 */
		public uExtFeatureInfo_union() {
			super();
		}

		/**
		 * Each typed constructor stores the given struct and selects its class with setType. A
		 * later write then copies that member's fields into the shared bytes.
		 */
		public uExtFeatureInfo_union(sIPBoverrides_struct sIPBoverrides) {
			super();
			this.sIPBoverrides = sIPBoverrides;
			setType(sIPBoverrides_struct.class);
		}

		public uExtFeatureInfo_union(sOtisElevatorSettings_struct sOtisElevatorSettings) {
			super();
			this.sOtisElevatorSettings = sOtisElevatorSettings;
			setType(sOtisElevatorSettings_struct.class);
		}

		public uExtFeatureInfo_union(sKoneElevatorSettings_struct sKoneElevatorSettings) {
			super();
			this.sKoneElevatorSettings = sKoneElevatorSettings;
			setType(sKoneElevatorSettings_struct.class);
		}

		public uExtFeatureInfo_union(sTKElevatorSettings_struct sTKElevatorSettings) {
			super();
			this.sTKElevatorSettings = sTKElevatorSettings;
			setType(sTKElevatorSettings_struct.class);
		}

		public uExtFeatureInfo_union(sMitsuElevatorSettings_struct sMitsuElevatorSettings) {
			super();
			this.sMitsuElevatorSettings = sMitsuElevatorSettings;
			setType(sMitsuElevatorSettings_struct.class);
		}

		/**
		 * Overlays existing memory at peer. A member still has to be chosen with setType before a
		 * read fills it.
		 */
		public uExtFeatureInfo_union(Pointer peer) {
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

		/**
		 * Contiguous array helper taken from Union, so each element occupies the union's fourteen
		 * bytes.
		 */
		public static uExtFeatureInfo_union[] newArray(int arrayLength) {
			return (uExtFeatureInfo_union[]) Union.newArray(uExtFeatureInfo_union.class, arrayLength);
		}

		/**
		 * Marker subclass for passing the union by address.
		 */
		public static class ByReference extends uExtFeatureInfo_union implements Structure.ByReference {

		}

		/**
		 * Marker subclass for embedding or passing the union by value.
		 */
		public static class ByValue extends uExtFeatureInfo_union implements Structure.ByValue {

		}

		/**
		 * Five shorts, ten bytes, no padding, since every field is 16 bits wide.
		 */
		public static class sIPBoverrides_struct extends Structure<sIPBoverrides_struct, sIPBoverrides_struct.ByValue, sIPBoverrides_struct.ByReference> {

			public short iIPB_sio;
			public short iIPB_number;
			public short iIPB_long_press;
			public short iIPB_out_sio;
			public short iIPB_out_num;

			public sIPBoverrides_struct() {
				super();
			}

			@Override
			protected List<?> getFieldOrder() {
				// This order fixes the offsets within the union bytes: iIPB_sio at 0, then each
				// field two bytes further, up to iIPB_out_num at 8.
				return Arrays.asList("iIPB_sio", "iIPB_number", "iIPB_long_press", "iIPB_out_sio", "iIPB_out_num");
			}

			/**
			 * Arguments are assigned by position in declaration order.
			 */
			public sIPBoverrides_struct(short iIPB_sio, short iIPB_number, short iIPB_long_press, short iIPB_out_sio, short iIPB_out_num) {
				super();
				this.iIPB_sio = iIPB_sio;
				this.iIPB_number = iIPB_number;
				this.iIPB_long_press = iIPB_long_press;
				this.iIPB_out_sio = iIPB_out_sio;
				this.iIPB_out_num = iIPB_out_num;
			}

			public sIPBoverrides_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected sIPBoverrides_struct.ByReference newByReference() {
				return new sIPBoverrides_struct.ByReference();
			}

			@Override
			protected sIPBoverrides_struct.ByValue newByValue() {
				return new sIPBoverrides_struct.ByValue();
			}

			@Override
			protected sIPBoverrides_struct newInstance() {
				return new sIPBoverrides_struct();
			}

			/**
			 * Contiguous array of this member type on its own, outside any union.
			 */
			public static sIPBoverrides_struct[] newArray(int arrayLength) {
				return (sIPBoverrides_struct[]) Structure.newArray(sIPBoverrides_struct.class, arrayLength);
			}

			public static class ByReference extends sIPBoverrides_struct implements Structure.ByReference {

			}

			public static class ByValue extends sIPBoverrides_struct implements Structure.ByValue {

			}
		}

		/**
		 * Four shorts, eight bytes, so it fills only part of the fourteen-byte union.
		 */
		public static class sOtisElevatorSettings_struct extends Structure<sOtisElevatorSettings_struct, sOtisElevatorSettings_struct.ByValue, sOtisElevatorSettings_struct.ByReference> {

			public short ip_octet1;
			public short ip_octet2;
			public short ip_octet3;
			public short ip_octet4;

			public sOtisElevatorSettings_struct() {
				super();
			}

			@Override
			protected List<?> getFieldOrder() {
				// Offsets run 0, 2, 4 and 6 in this order.
				return Arrays.asList("ip_octet1", "ip_octet2", "ip_octet3", "ip_octet4");
			}

			public sOtisElevatorSettings_struct(short ip_octet1, short ip_octet2, short ip_octet3, short ip_octet4) {
				super();
				this.ip_octet1 = ip_octet1;
				this.ip_octet2 = ip_octet2;
				this.ip_octet3 = ip_octet3;
				this.ip_octet4 = ip_octet4;
			}

			public sOtisElevatorSettings_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected sOtisElevatorSettings_struct.ByReference newByReference() {
				return new sOtisElevatorSettings_struct.ByReference();
			}

			@Override
			protected sOtisElevatorSettings_struct.ByValue newByValue() {
				return new sOtisElevatorSettings_struct.ByValue();
			}

			@Override
			protected sOtisElevatorSettings_struct newInstance() {
				return new sOtisElevatorSettings_struct();
			}

			public static sOtisElevatorSettings_struct[] newArray(int arrayLength) {
				return (sOtisElevatorSettings_struct[]) Structure.newArray(sOtisElevatorSettings_struct.class, arrayLength);
			}

			public static class ByReference extends sOtisElevatorSettings_struct implements Structure.ByReference {

			}

			public static class ByValue extends sOtisElevatorSettings_struct implements Structure.ByValue {

			}
		}

		/**
		 * Five shorts, ten bytes, laid out in getFieldOrder order.
		 */
		public static class sKoneElevatorSettings_struct extends Structure<sKoneElevatorSettings_struct, sKoneElevatorSettings_struct.ByValue, sKoneElevatorSettings_struct.ByReference> {

			public short op_type;
			public short op_id;
			public short op_num;
			public short op_calltypes;
			public short op_timeout;

			public sKoneElevatorSettings_struct() {
				super();
			}

			@Override
			protected List<?> getFieldOrder() {
				// op_type sits at offset 0 and op_timeout at 8.
				return Arrays.asList("op_type", "op_id", "op_num", "op_calltypes", "op_timeout");
			}

			public sKoneElevatorSettings_struct(short op_type, short op_id, short op_num, short op_calltypes, short op_timeout) {
				super();
				this.op_type = op_type;
				this.op_id = op_id;
				this.op_num = op_num;
				this.op_calltypes = op_calltypes;
				this.op_timeout = op_timeout;
			}

			public sKoneElevatorSettings_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected sKoneElevatorSettings_struct.ByReference newByReference() {
				return new sKoneElevatorSettings_struct.ByReference();
			}

			@Override
			protected sKoneElevatorSettings_struct.ByValue newByValue() {
				return new sKoneElevatorSettings_struct.ByValue();
			}

			@Override
			protected sKoneElevatorSettings_struct newInstance() {
				return new sKoneElevatorSettings_struct();
			}

			public static sKoneElevatorSettings_struct[] newArray(int arrayLength) {
				return (sKoneElevatorSettings_struct[]) Structure.newArray(sKoneElevatorSettings_struct.class, arrayLength);
			}

			public static class ByReference extends sKoneElevatorSettings_struct implements Structure.ByReference {

			}

			public static class ByValue extends sKoneElevatorSettings_struct implements Structure.ByValue {

			}
		}

		/**
		 * Five shorts, ten bytes, like the other five-field members.
		 */
		public static class sTKElevatorSettings_struct extends Structure<sTKElevatorSettings_struct, sTKElevatorSettings_struct.ByValue, sTKElevatorSettings_struct.ByReference> {

			public short es_group_id;
			public short floor_id;
			public short ob_id;
			public short flags;
			public short dedMode;

			public sTKElevatorSettings_struct() {
				super();
			}

			@Override
			protected List<?> getFieldOrder() {
				// es_group_id sits at offset 0 and dedMode at 8.
				return Arrays.asList("es_group_id", "floor_id", "ob_id", "flags", "dedMode");
			}

			public sTKElevatorSettings_struct(short es_group_id, short floor_id, short ob_id, short flags, short dedMode) {
				super();
				this.es_group_id = es_group_id;
				this.floor_id = floor_id;
				this.ob_id = ob_id;
				this.flags = flags;
				this.dedMode = dedMode;
			}

			public sTKElevatorSettings_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected sTKElevatorSettings_struct.ByReference newByReference() {
				return new sTKElevatorSettings_struct.ByReference();
			}

			@Override
			protected sTKElevatorSettings_struct.ByValue newByValue() {
				return new sTKElevatorSettings_struct.ByValue();
			}

			@Override
			protected sTKElevatorSettings_struct newInstance() {
				return new sTKElevatorSettings_struct();
			}

			public static sTKElevatorSettings_struct[] newArray(int arrayLength) {
				return (sTKElevatorSettings_struct[]) Structure.newArray(sTKElevatorSettings_struct.class, arrayLength);
			}

			public static class ByReference extends sTKElevatorSettings_struct implements Structure.ByReference {

			}

			public static class ByValue extends sTKElevatorSettings_struct implements Structure.ByValue {

			}
		}

		/**
		 * Seven shorts, fourteen bytes. This is the largest of the five members, so it alone sets
		 * the union's size and therefore the offset of dfofFilterTime in the outer record.
		 */
		public static class sMitsuElevatorSettings_struct extends Structure<sMitsuElevatorSettings_struct, sMitsuElevatorSettings_struct.ByValue, sMitsuElevatorSettings_struct.ByReference> {

			public short bSeacDevNum;
			public short bOpdcDevNum;
			public short bFloorOffset;
			public short bVerificationLoc;
			public short bBoardingFrontRear;
			public short wBoardingFloor;
			public short wCardReaderNum;

			public sMitsuElevatorSettings_struct() {
				super();
			}

			@Override
			protected List<?> getFieldOrder() {
				// Seven entries give offsets 0 through 12, and wCardReaderNum is last at 12.
				return Arrays.asList("bSeacDevNum", "bOpdcDevNum", "bFloorOffset", "bVerificationLoc", "bBoardingFrontRear", "wBoardingFloor", "wCardReaderNum");
			}

			public sMitsuElevatorSettings_struct(short bSeacDevNum, short bOpdcDevNum, short bFloorOffset, short bVerificationLoc, short bBoardingFrontRear, short wBoardingFloor, short wCardReaderNum) {
				super();
				this.bSeacDevNum = bSeacDevNum;
				this.bOpdcDevNum = bOpdcDevNum;
				this.bFloorOffset = bFloorOffset;
				this.bVerificationLoc = bVerificationLoc;
				this.bBoardingFrontRear = bBoardingFrontRear;
				this.wBoardingFloor = wBoardingFloor;
				this.wCardReaderNum = wCardReaderNum;
			}

			public sMitsuElevatorSettings_struct(Pointer peer) {
				super(peer);
			}

			@Override
			protected sMitsuElevatorSettings_struct.ByReference newByReference() {
				return new sMitsuElevatorSettings_struct.ByReference();
			}

			@Override
			protected sMitsuElevatorSettings_struct.ByValue newByValue() {
				return new sMitsuElevatorSettings_struct.ByValue();
			}

			@Override
			protected sMitsuElevatorSettings_struct newInstance() {
				return new sMitsuElevatorSettings_struct();
			}

			/**
			 * Same contiguous-array helper as in the other member types.
			 */
			public static sMitsuElevatorSettings_struct[] newArray(int arrayLength) {
				return (sMitsuElevatorSettings_struct[]) Structure.newArray(sMitsuElevatorSettings_struct.class, arrayLength);
			}

			public static class ByReference extends sMitsuElevatorSettings_struct implements Structure.ByReference {

			}

			public static class ByValue extends sMitsuElevatorSettings_struct implements Structure.ByValue {

			}
		}
	}
}
