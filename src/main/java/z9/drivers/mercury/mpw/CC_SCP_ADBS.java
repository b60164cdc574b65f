package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * ABDS table values
 */
public class CC_SCP_ADBS extends Structure<CC_SCP_ADBS, CC_SCP_ADBS.ByValue, CC_SCP_ADBS.ByReference> {
    /**
     * A C long, so its width follows the platform.
     */
    public NativeLong lastModified;
    /** SCP_number. */
    public short nScpID;
    /**
     * # of acccess cards attributed to active data blocks
     * not used.
     */
    public NativeLong nCards;
    /**
     * New alarm offset value for Exit-Done
     * not used.
     */
    public short nAlvl;
    /**
     * Required # of PIN digits
     * not used.
     */
    public short nPinDigits;
    /**
     * Facility/bias value override
     * not used.
     */
    public short bIssueCode;
    /**
     * APB area designation
     * not used.
     */
    public short bApbLocation;
    /**
     * Bit 0, use this date as particular
     * not used.
     */
    public short bActDate;
    public short bDeactDate;
    public short bVacationDate;
    public short bUpgradeDate;
    /** ACP user level number. */
    public short bUserLevel;
    /** enter/exit usage limit flags. ORed combination, see UL_TYPES */
    public short bUseLimit;
    public short bSupportTimedApb;
    /** TimeZone to be assigned. */
    public short nTz;
    public short bAssetGroup;
    public short nHostResponseTimeout;
    public short nMxmTypeIndex;
    /** Alternate ALVL to be used for the relay strike */
    public short nAlvlUse4Arq;
    public short nFreeformBlockSize;
    /**
     * A two-short entry used for each element of the freeform table below, laid out as nFieldType
     * and then nFieldSize.
     */
    public static class fldsFreeform_struct extends Structure<fldsFreeform_struct, fldsFreeform_struct.ByValue, fldsFreeform_struct.ByReference> {
        public short nFieldType;
        public short nFieldSize;
        public fldsFreeform_struct() {
            super();
        }
        protected List<?> getFieldOrder() {
            return Arrays.asList("nFieldType", "nFieldSize");
        }
        /** 
         * Original type name: kvl_field_def
         */
        public fldsFreeform_struct(short nFieldType, short nFieldSize) {
            super();
            this.nFieldType = nFieldType;
            this.nFieldSize = nFieldSize;
        }
        public fldsFreeform_struct(Pointer peer) {
            super(peer);
        }
        public static class ByReference extends fldsFreeform_struct implements Structure.ByReference {
            
        };
        public static class ByValue extends fldsFreeform_struct implements Structure.ByValue {
            
        };
        protected fldsFreeform_struct.ByReference newByReference() { return new fldsFreeform_struct.ByReference(); }
        protected fldsFreeform_struct.ByValue newByValue() { return new fldsFreeform_struct.ByValue(); }
        protected fldsFreeform_struct newInstance() { return new fldsFreeform_struct(); }
        public static fldsFreeform_struct[] newArray(int arrayLength) {
            return Structure.newArray(fldsFreeform_struct.class, arrayLength);
        }
    }
    /**
     * Fixed at 8 entries, which fixes the native size of this block.
     */
    public CC_ADBS.fldsFreeform_struct[] fldsFreeform = new CC_ADBS.fldsFreeform_struct[8];
    public short nEscortTimeout;
    public short nMultiCardTimeout;
    public short nAssetTimeout;
    public short bAccExceptionList;
    /** ADB Flags.<br>
     * <br>
     * open enum ABD_FLAGS<br>
     * Bit0 - Verify PIN digits, if necessary.<br>
     * Bit1 - Upgrade for modification flag used for download only (bUpgradeDate is valid)<br>
     * Bit2 - Add the card to the Access Control List (not used)<br>
     * Bit3 - Keep "To Be Upgraded" status flag<br>
     * Bit5 - assign the Escort status.<br>
     * Bit7 - Local download of the ABD to the SCP (not used)<br>
     * Bit8 - Bits11-10 are valid (If bit 0 is set)<br>
     * Bit9 - If bits 11-10 contained "10", or "11" the value of the timed anti-passback in minutes (bits 15-13) (If bit 0 is set)<br>
     * Bits11-10- <br>
     * 00 Remaining anti-passback timer left on - unchanged (If bits 0 and 1 are set)<br>
     * &bull;01 Anti-passback timer off - unchanged (If bits0 and 1 are set)<br>
     * &bull;10 Anti-passback timer on (Using bits 15-13) (If bits 0 and 1 are set)<br>
     * &bull;11 Anti-passback timer on (Using bits 15-13) (If bits 0 and 1 are set)<br>
     * Bit12 Accessible 24 hours 7 days (ignore the bTz field)<br>
     * Bits15-13 Amount of time in minutes for timed anti-passback. (If 0, use the value transmitted in the upper byte of the usUploadFlags field)<br>
     * close enum  ABD_FLAGS<br>
     * Bit 1 is an action flag, not a flag bit.<br>
     * Enforce 24h time zone.<br>
     */
    public NativeLong adbFlags;
    /**
     * adbFlags is read by bit position. For example, 0x6000 gives (flags >> 13) & 7 = 3 minutes of
     * timed anti-passback. Bits 11-10 are (flags >> 10) & 3, and bit 12 is 0x1000. There is no
     * all-fields constructor.
     */
    public CC_SCP_ADBS() {
        super();
    }
    /**
     * Must match the C member order. fldsFreeform sits inline as 8 entries between
     * nFreeformBlockSize and nEscortTimeout, and moving it shifts every later offset.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "nScpID", "nCards", "nAlvl", "nPinDigits", "bIssueCode", "bApbLocation", "bActDate", "bDeactDate", "bVacationDate", "bUpgradeDate", "bUserLevel", "bUseLimit", "bSupportTimedApb", "nTz", "bAssetGroup", "nHostResponseTimeout", "nMxmTypeIndex", "nAlvlUse4Arq", "nFreeformBlockSize", "fldsFreeform", "nEscortTimeout", "nMultiCardTimeout", "nAssetTimeout", "bAccExceptionList", "adbFlags");
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_SCP_ADBS(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_SCP_ADBS implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_SCP_ADBS implements Structure.ByValue {
        
    };
    protected CC_SCP_ADBS.ByReference newByReference() { return new CC_SCP_ADBS.ByReference(); }
    protected CC_SCP_ADBS.ByValue newByValue() { return new CC_SCP_ADBS.ByValue(); }
    protected CC_SCP_ADBS newInstance() { return new CC_SCP_ADBS(); }
    public static CC_SCP_ADBS[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCP_ADBS.class, arrayLength);
    }
}
