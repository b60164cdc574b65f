package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * System-wide ADB settings. Each b* flag is a 2-byte short, not a Java boolean, and changing its
 * type would shift every later field. The fldsFreeform array holds 8 embedded descriptors stored
 * inline. At 4 bytes each they take 32 bytes between nFreeformBlockSize and nEscortTimeout. The
 * two NativeLong fields make the total size depend on the platform.
 */
public class CC_ADBS extends Structure<CC_ADBS, CC_ADBS.ByValue, CC_ADBS.ByReference> {
    /**
     * the systhem date and time
     */
    public NativeLong lastModified;
    /**
     * current number of cards in the ADB
     */
    public NativeLong nCards;
    /**
     * number of alvl's in the system
     */
    public short nAlvl;
    /**
     * number of digits in cards' pins(0 for unbounded pins)
     */
    public short nPinDigits;
    /**
     * flag indicating if issue code is to be verified
     */
    public short bIssueCode;
    /**
     * flag indicating if apb is to be verified
     */
    public short bApbLocation;
    /**
     * flag indicating if activation date is to be verified
     */
    public short bActDate;
    /**
     * flag indicating if deactivation date is to be verified
     */
    public short bDeactDate;
    /**
     * flag indicating if vacation proir to one year pattern is to be verified
     */
    public short bVacationDate;
    /**
     * flag indicating if upgrade date is to be verified
     */
    public short bUpgradeDate;
    /**
     * flag indicating if user level is to be verified
     */
    public short bUserLevel;
    /**
     * flag indicating if use count is to be verified
     */
    public short bUseLimit;
    /**
     * flag indicating if timed APB feature is supported
     */
    public short bSupportTimedApb;
    /**
     * flags indicating time zone codes types
     */
    public short nTz;
    /**
     * flag indicating asset group support feature
     */
    public short bAssetGroup;
    /**
     * time for host response after signal to pc is sent
     */
    public short nHostResponseTimeout;
    /**
     * mag stripe type index(set by hub)
     */
    public short nMxmTypeIndex;
    /**
     * alvl user for arq sequence
     */
    public short nAlvlUse4Arq;
    /**
     * size of free-format record
     */
    public short nFreeformBlockSize;
    /**
     * free-format description
     */
    public fldsFreeform_struct[] fldsFreeform = new fldsFreeform_struct[8];
    /**
     * escort timout on keypad
     */
    public short nEscortTimeout;
    /**
     * multi-card timeout on reader
     */
    public short nMultiCardTimeout;
    /**
     * asset timeout on reader
     */
    public short nAssetTimeout;
    /**
     * should match functionality in PC configurations. shall be always 3
     */
    public short bAccExceptionList;
    /**
     * holds optional flags, such as AC regards
     */
    public NativeLong adbFlags;

    public CC_ADBS() {
        super();
    }

    /**
     * Native layout order for all 25 fields. The names must match exactly, and fldsFreeform sits
     * inline at this position.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "nCards", "nAlvl", "nPinDigits", "bIssueCode", "bApbLocation", "bActDate", "bDeactDate", "bVacationDate", "bUpgradeDate", "bUserLevel", "bUseLimit", "bSupportTimedApb", "nTz", "bAssetGroup", "nHostResponseTimeout", "nMxmTypeIndex", "nAlvlUse4Arq", "nFreeformBlockSize", "fldsFreeform", "nEscortTimeout", "nMultiCardTimeout", "nAssetTimeout", "bAccExceptionList", "adbFlags");
    }

    /**
     * Wraps caller-owned native memory, which must outlive this object.
     */
    public CC_ADBS(Pointer peer) {
        super(peer);
    }

    protected CC_ADBS.ByReference newByReference() {
        return new CC_ADBS.ByReference();
    }

    protected CC_ADBS.ByValue newByValue() {
        return new CC_ADBS.ByValue();
    }

    protected CC_ADBS newInstance() {
        return new CC_ADBS();
    }

    public static CC_ADBS[] newArray(int arrayLength) {
        return Structure.newArray(CC_ADBS.class, arrayLength);
    }

    /**
     * One free-format field descriptor of two shorts, 4 bytes in all. It is embedded by value in
     * CC_ADBS, so any field added here grows CC_ADBS by 8 times that size.
     */
    public static class fldsFreeform_struct extends Structure<fldsFreeform_struct,
            fldsFreeform_struct.ByValue,
            fldsFreeform_struct.ByReference> {
        /**
         * ASCII, BCD, or BIN
         */
        public short nFieldType;
        /**
         * record size
         */
        public short nFieldSize;

        public fldsFreeform_struct() {
            super();
        }

        /**
         * Native layout order: type first, then size.
         */
        protected List<?> getFieldOrder() {
            return Arrays.asList("nFieldType", "nFieldSize");
        }

        /**
         * @wrapper<br>
         * ASCII, BCD, or BIN<br>
         * record size
         */
        public fldsFreeform_struct(short nFieldType, short nFieldSize) {
            // Stores both values with no range check, so they reach native code as given.
            super();
            this.nFieldType = nFieldType;
            this.nFieldSize = nFieldSize;
        }

        /**
         * Wraps caller-owned native memory, such as one element inside a CC_ADBS.
         */
        public fldsFreeform_struct(Pointer peer) {
            super(peer);
        }

        protected fldsFreeform_struct.ByReference newByReference() {
            return new fldsFreeform_struct.ByReference();
        }

        protected fldsFreeform_struct.ByValue newByValue() {
            return new fldsFreeform_struct.ByValue();
        }

        protected fldsFreeform_struct newInstance() {
            return new fldsFreeform_struct();
        }

        public static fldsFreeform_struct[] newArray(int arrayLength) {
            return Structure.newArray(fldsFreeform_struct.class, arrayLength);
        }

        public static class ByReference extends fldsFreeform_struct implements Structure.ByReference {

        }

        public static class ByValue extends fldsFreeform_struct implements Structure.ByValue {

        }
    }

    /**
     * Passed to native code as a pointer.
     */
    public static class ByReference extends CC_ADBS implements Structure.ByReference {

    }

    /**
     * Passed to native code as a full copy.
     */
    public static class ByValue extends CC_ADBS implements Structure.ByValue {

    }
}
