/*
 * Maps a command structure to native memory through JNA so an ACR's working mode, authorization
 * flags and mode-specific extended settings can be handed to native code as one block. The outer
 * structure ends in a union whose members are five small structures of 16-bit WORD fields; all of
 * them overlay the same bytes. Every structure and the union list their fields in getFieldOrder,
 * and that list fixes the native layout. A caller fills the scalar fields, builds the union from
 * one member (its constructor selects that member with setType), then nests it in the outer
 * command. Each type also has ByReference and ByValue variants for JNA's pointer and by-value
 * passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// ACR mode command: the working mode of an ACR together with the
/// extended feature settings that belong to that mode.
public class CC_ACRMODE extends Structure<CC_ACRMODE, CC_ACRMODE.ByValue, CC_ACRMODE.ByReference> {
/*000*/ public short/*WORD*/   scp_number;
/*002*/ public short/*WORD*/   acr_number;
/*004*/ public short/*WORD*/   acr_mode;
/*006*/ public int/*DWORD*/   nAuthModFlags;
/*Contents of the uExtFeatureInfo field is different for different ACR Modes*/
/*010*/ public short/*WORD*/   nExtFeatureType;
/*012*/  public CC_ACRMODE.uExtFeatureInfo_union uExtFeatureInfo;


/**
 * All members start at offset 0 of the same memory, so the union's native size is that of its
 * largest member, sMitsuElevatorSettings at 7 WORDs = 14 bytes; the other members use 8 or 10 of
 * those bytes and leave the rest untouched.
 */
public static class uExtFeatureInfo_union extends Union<CC_ACRMODE.uExtFeatureInfo_union, CC_ACRMODE.uExtFeatureInfo_union.ByValue, CC_ACRMODE.uExtFeatureInfo_union.ByReference> {
	
    /**
     * Because every member is a Structure, JNA's Union writes, and on read fills, only the member
     * chosen with setType; the others stay as they are in Java.
     */
    public sIPBoverrides_struct sIPBoverrides;
    public sOtisElevatorSettings_struct sOtisElevatorSettings;
    public sKoneElevatorSettings_struct sKoneElevatorSettings;
    public sTKElevatorSettings_struct sTKElevatorSettings;
    public sMitsuElevatorSettings_struct sMitsuElevatorSettings;


	/**
	 * Five WORDs laid out in getFieldOrder order give offsets 0, 2, 4, 6 and 8, for 10 bytes in
	 * all.
	 */
	public static class sIPBoverrides_struct extends Structure<sIPBoverrides_struct, sIPBoverrides_struct.ByValue, sIPBoverrides_struct.ByReference> {
/*00*/public short/*WORD*/   iIPB_sio;
/*02*/public short/*WORD*/   iIPB_number;
/*04*/public short/*WORD*/   iIPB_long_press;
/*06*/public short/*WORD*/   iIPB_out_sio;
/*08*/public short/*WORD*/   iIPB_out_num;

		public sIPBoverrides_struct() {
			super();
		}

		/**
		 * JNA lays fields out in this order and finds them by name, so each string must match a
		 * declared field exactly; renaming or reordering a field without updating this list
		 * changes or breaks the native layout.
		 */
		protected List<?> getFieldOrder() {
			return Arrays.asList("iIPB_sio", "iIPB_number", "iIPB_long_press", "iIPB_out_sio", "iIPB_out_num");
		}

		/**
		 * Sets the Java fields only; native memory gets these values when JNA next writes the
		 * structure, such as when it is passed to a native call.
		 */
		public sIPBoverrides_struct(short iIPB_sio, short iIPB_number, short iIPB_long_press, short iIPB_out_sio, short iIPB_out_num) {
			super();
			this.iIPB_sio = iIPB_sio;
			this.iIPB_number = iIPB_number;
			this.iIPB_long_press = iIPB_long_press;
			this.iIPB_out_sio = iIPB_out_sio;
			this.iIPB_out_num = iIPB_out_num;
		}

		/**
		 * Uses the native memory at peer as this structure's backing store instead of allocating
		 * new memory.
		 */
		public sIPBoverrides_struct(Pointer peer) {
			super(peer);
		}

		/**
		 * This and the two overrides below give the jnaerator runtime base class a fresh, empty
		 * instance of the ByReference, ByValue or plain variant when it needs one of that kind.
		 */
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
		 * Delegates to the runtime's Structure.newArray to get arrayLength instances of this type,
		 * for use where native code expects an array of this struct.
		 */
		public static sIPBoverrides_struct[] newArray(int arrayLength) {
			return (sIPBoverrides_struct[]) Structure.newArray(sIPBoverrides_struct.class, arrayLength);
		}

		/**
		 * Marker subclass: JNA passes or embeds this variant as a pointer to the structure.
		 */
		public static class ByReference extends sIPBoverrides_struct implements Structure.ByReference {
			
		};
		/**
		 * Marker subclass: JNA copies this variant's bytes inline when passing it by value or
		 * nesting it in another structure.
		 */
		public static class ByValue extends sIPBoverrides_struct implements Structure.ByValue {
			
		};
    };


	/**
	 * Four WORD fields at offsets 0, 2, 4 and 6, 8 bytes in all; as Java shorts they are signed,
	 * so a WORD above 32767 reads back negative.
	 */
	public static class sOtisElevatorSettings_struct extends Structure<sOtisElevatorSettings_struct, sOtisElevatorSettings_struct.ByValue, sOtisElevatorSettings_struct.ByReference> {
/*00*/public short/*WORD*/   ip_octet1;
/*02*/public short/*WORD*/   ip_octet2;
/*04*/public short/*WORD*/   ip_octet3;
/*06*/public short/*WORD*/   ip_octet4;

		public sOtisElevatorSettings_struct() {
			super();
		}

		protected List<?> getFieldOrder() {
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
			
		};
		public static class ByValue extends sOtisElevatorSettings_struct implements Structure.ByValue {
			
		};
    };


	/**
	 * Five WORD fields, 10 bytes, the same size as sIPBoverrides_struct and
	 * sTKElevatorSettings_struct.
	 */
	public static class sKoneElevatorSettings_struct extends Structure<sKoneElevatorSettings_struct, sKoneElevatorSettings_struct.ByValue, sKoneElevatorSettings_struct.ByReference> {
/*00*/public short/*WORD*/   op_type;
/*02*/public short/*WORD*/   op_id;
/*04*/public short/*WORD*/   op_num;
/*06*/public short/*WORD*/   op_calltypes;
/*08*/public short/*WORD*/   op_timeout;

		public sKoneElevatorSettings_struct() {
			super();
		}

		protected List<?> getFieldOrder() {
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
			
		};
		public static class ByValue extends sKoneElevatorSettings_struct implements Structure.ByValue {
			
		};
    };


	/**
	 * Five WORD fields at offsets 0 to 8, 10 bytes in total.
	 */
	public static class sTKElevatorSettings_struct extends Structure<sTKElevatorSettings_struct, sTKElevatorSettings_struct.ByValue, sTKElevatorSettings_struct.ByReference> {
/*00*/public short/*WORD*/   es_group_id;
/*02*/public short/*WORD*/   floor_id;
/*04*/public short/*WORD*/   ob_id;
/*06*/public short/*WORD*/   flags;
/*08*/public short/*WORD*/   dedMode;

		public sTKElevatorSettings_struct() {
			super();
		}

		protected List<?> getFieldOrder() {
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
			
		};
		public static class ByValue extends sTKElevatorSettings_struct implements Structure.ByValue {
			
		};
    };


	/**
	 * With seven WORDs (14 bytes) this is the largest member and so sets the size of the whole
	 * union.
	 */
	public static class sMitsuElevatorSettings_struct extends Structure<sMitsuElevatorSettings_struct, sMitsuElevatorSettings_struct.ByValue, sMitsuElevatorSettings_struct.ByReference> {
/*00*/public short/*WORD*/   bSeacDevNum;
/*02*/public short/*WORD*/   bOpdcDevNum;
/*04*/public short/*WORD*/   bFloorOffset;
/*06*/public short/*WORD*/   bVerificationLoc;
/*08*/public short/*WORD*/   bBoardingFrontRear;
/*10*/public short/*WORD*/   wBoardingFloor;
/*12*/public short/*WORD*/   wCardReaderNum;

		public sMitsuElevatorSettings_struct() {
			super();
		}

		protected List<?> getFieldOrder() {
			// Seven names here against five in the other member structures; this is what makes the
			// union 14 bytes rather than 10.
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

		public static sMitsuElevatorSettings_struct[] newArray(int arrayLength) {
			return (sMitsuElevatorSettings_struct[]) Structure.newArray(sMitsuElevatorSettings_struct.class, arrayLength);
		}

		public static class ByReference extends sMitsuElevatorSettings_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends sMitsuElevatorSettings_struct implements Structure.ByValue {
			
		};
    };


		/**
		 * No member is selected after this constructor, so JNA will neither write nor read a
		 * member until setType names one.
		 */
		public uExtFeatureInfo_union() {
			super();
		}

		/**
		 * Each single-member constructor stores the given structure and selects it, so JNA writes
		 * that member's bytes at offset 0 of the union.
		 */
		public uExtFeatureInfo_union(CC_ACRMODE.uExtFeatureInfo_union.sIPBoverrides_struct sIPBoverrides) {
			super();
			this.sIPBoverrides = sIPBoverrides;
			// Without this call the union has no active member and, since every member is a
			// Structure, the stored settings would not be written to native memory.
			setType(CC_ACRMODE.uExtFeatureInfo_union.sIPBoverrides_struct.class);
		}

		public uExtFeatureInfo_union(CC_ACRMODE.uExtFeatureInfo_union.sOtisElevatorSettings_struct sOtisElevatorSettings) {
			super();
			this.sOtisElevatorSettings = sOtisElevatorSettings;
			setType(CC_ACRMODE.uExtFeatureInfo_union.sOtisElevatorSettings_struct.class);
		}

		public uExtFeatureInfo_union(CC_ACRMODE.uExtFeatureInfo_union.sKoneElevatorSettings_struct sKoneElevatorSettings) {
			super();
			this.sKoneElevatorSettings = sKoneElevatorSettings;
			setType(CC_ACRMODE.uExtFeatureInfo_union.sKoneElevatorSettings_struct.class);
		}

		public uExtFeatureInfo_union(CC_ACRMODE.uExtFeatureInfo_union.sTKElevatorSettings_struct sTKElevatorSettings) {
			super();
			this.sTKElevatorSettings = sTKElevatorSettings;
			setType(CC_ACRMODE.uExtFeatureInfo_union.sTKElevatorSettings_struct.class);
		}

		public uExtFeatureInfo_union(CC_ACRMODE.uExtFeatureInfo_union.sMitsuElevatorSettings_struct sMitsuElevatorSettings) {
			super();
			this.sMitsuElevatorSettings = sMitsuElevatorSettings;
			setType(CC_ACRMODE.uExtFeatureInfo_union.sMitsuElevatorSettings_struct.class);
		}

		/**
		 * Uses the native union memory at peer; to read a member from it, setType must first name
		 * which member those bytes hold.
		 */
		public uExtFeatureInfo_union(Pointer peer) {
			super(peer);
		}

		@Override
		protected CC_ACRMODE.uExtFeatureInfo_union.ByReference newByReference() {
			return new CC_ACRMODE.uExtFeatureInfo_union.ByReference();
		}

		@Override
		protected CC_ACRMODE.uExtFeatureInfo_union.ByValue newByValue() {
			return new CC_ACRMODE.uExtFeatureInfo_union.ByValue();
		}

		@Override
		protected CC_ACRMODE.uExtFeatureInfo_union newInstance() {
			return new CC_ACRMODE.uExtFeatureInfo_union();
		}

		/**
		 * Builds the array through Union.newArray, so each element has the union's 14-byte size.
		 */
		public static CC_ACRMODE.uExtFeatureInfo_union[] newArray(int arrayLength) {
			return (CC_ACRMODE.uExtFeatureInfo_union[]) Union.newArray(CC_ACRMODE.uExtFeatureInfo_union.class, arrayLength);
		}

		public static class ByReference extends CC_ACRMODE.uExtFeatureInfo_union implements Structure.ByReference {
			
		};
		public static class ByValue extends CC_ACRMODE.uExtFeatureInfo_union implements Structure.ByValue {
			
		};
};

		/**
		 * Leaves uExtFeatureInfo null and every numeric field at 0.
		 */
		public CC_ACRMODE() {
			super();
		}

		/**
		 * The union comes last, after nExtFeatureType, so the mode-specific block follows the
		 * fixed header fields in memory.
		 */
		protected List<?> getFieldOrder() {
			return Arrays.asList("scp_number", "acr_number", "acr_mode", "nAuthModFlags", "nExtFeatureType", "uExtFeatureInfo");
		}

		/**
		 * @param scp_number<br>
		 * C type : WORD<br>
		 * @param acr_number<br>
		 * C type : WORD<br>
		 * @param acr_mode<br>
		 * ACR working mode<br>
		 * C type : WORD<br>
		 * @param nAuthModFlags<br>
		 * default ACR operating mode flags<br>
		 * C type : DWORD<br>
		 * @param nExtFeatureType<br>
		 * extended mode functionality<br>
		 * C type : WORD<br>
		 * @param uExtFeatureInfo<br>
		 * extended feature settings (depends on the working mode)<br>
		 * C type : uExtFeatureInfo_union
		 */
		public CC_ACRMODE(short scp_number, short acr_number, short acr_mode, int nAuthModFlags, short nExtFeatureType, CC_ACRMODE.uExtFeatureInfo_union uExtFeatureInfo) {
			// The union passed in should be built with a member constructor so that its active
			// member is set; otherwise its settings are not written with the command.
			super();
			this.scp_number = scp_number;
			this.acr_number = acr_number;
			this.acr_mode = acr_mode;
			this.nAuthModFlags = nAuthModFlags;
			this.nExtFeatureType = nExtFeatureType;
			this.uExtFeatureInfo = uExtFeatureInfo;
		}

		/**
		 * Uses existing native command memory at peer; the nested union still needs setType before
		 * its member can be read from there.
		 */
		public CC_ACRMODE(Pointer peer) {
			super(peer);
		}

		/**
		 * These three overrides give the runtime base class new, empty outer-command instances of
		 * the requested variant.
		 */
		@Override
		protected CC_ACRMODE.ByReference newByReference() {
			return new CC_ACRMODE.ByReference();
		}

		@Override
		protected CC_ACRMODE.ByValue newByValue() {
			return new CC_ACRMODE.ByValue();
		}

		@Override
		protected CC_ACRMODE newInstance() {
			return new CC_ACRMODE();
		}

		/**
		 * Returns arrayLength outer-command instances from the runtime helper, each with its own
		 * nested union.
		 */
		public static CC_ACRMODE[] newArray(int arrayLength) {
			return (CC_ACRMODE[]) Structure.newArray(CC_ACRMODE.class, arrayLength);
		}

		/**
		 * Pointer-passing variant of the full command, for native calls that take the command's
		 * address.
		 */
		public static class ByReference extends CC_ACRMODE implements Structure.ByReference {
			
		};
		/**
		 * By-value variant, copied inline when passed to native code or embedded in another
		 * structure.
		 */
		public static class ByValue extends CC_ACRMODE implements Structure.ByValue {
			
		};
};
