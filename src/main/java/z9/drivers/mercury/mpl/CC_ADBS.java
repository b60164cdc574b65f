package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct ADBS {
/// 	unsigned int lastModified;
/// 	unsigned int nCards;						// number of cards in ADB
/// 	unsigned short nAlvl;						// number of Access Levels, default 32
/// 	unsigned short nPinDigits;					// number of pin digits, default 4
/// 	unsigned short bIssueCode; 					// flag to check for the Issue Code
/// 	unsigned short bApbLocation; 				// flag to check for APB Location
/// 	unsigned short bActDate; 					// flag to check for Activation Date
/// 	unsigned short bDeactDate; 					// flag to check for Deactivation Date
/// 	unsigned short bVacationDate;				// flag to check for Vacation Date
/// 	unsigned short bUpgradeDate;				// flag to check for Upgrade Date
/// 	unsigned short bUserLevel; 					// flag to check for User Level
/// 	unsigned short bUseLimit; 					// flag to check for Use Limit/High Limit
/// 	unsigned short bSupportTimedApb;			// flag to check whether Timed APB enable/disable
/// 	unsigned short nTz;							// number of Time Zone, default 32
/// 	unsigned short bAssetGroup; 				// flag to check whether Asset Group enable/disable
/// 	unsigned short nHostResponseTimeout; 		// host response timeout milisecond of the ADB
/// 	unsigned short nMxmTypeIndex; 				// MAX Type Index of the ADB
/// 	unsigned short nAlvlUse4Arq; 				// Last AccessLevel Index use for Access Request function
/// 	unsigned short nFreeformBlockSize; 			// Free Form Block Size
/// 	fldsFreeform fldsFreeform[8];				// Free Form field information
/// 	unsigned short nEscortTimeout; 				// escort timeout minute
/// 	unsigned short nMultiCardTimeout; 			// Multi Card timeout second
/// 	unsigned short nAssetTimeout; 				// Asset timeout minute
/// 	unsigned short bAccExceptionList; 			// flag to check Access Exception List enable/disable
/// 	unsigned int adbFlags;						// ADB flags, bit 0: ignore MySecure Remove ; reserved rest
/// } ADBS, *PADBS;
///}
public class CC_ADBS extends Structure<CC_ADBS, CC_ADBS.ByValue, CC_ADBS.ByReference> {
    /// C type : unsigned int
    public int lastModified;

    /// number of cards in ADB<br>
    /// C type : unsigned int
    public int nCards;

    /// number of Access Levels, default 32<br>
    /// C type : unsigned short
    public short nAlvl;

    /// number of pin digits, default 4<br>
    /// C type : unsigned short
    public short nPinDigits;

    /// flag to check for the Issue Code<br>
    /// C type : unsigned short
    public short bIssueCode;

    /// flag to check for APB Location<br>
    /// C type : unsigned short
    public short bApbLocation;

    /// flag to check for Activation Date<br>
    /// C type : unsigned short
    public short bActDate;

    /// flag to check for Deactivation Date<br>
    /// C type : unsigned short
    public short bDeactDate;

    /// flag to check for Vacation Date<br>
    /// C type : unsigned short
    public short bVacationDate;

    /// flag to check for Upgrade Date<br>
    /// C type : unsigned short
    public short bUpgradeDate;

    /// flag to check for User Level<br>
    /// C type : unsigned short
    public short bUserLevel;

    /// flag to check for Use Limit/High Limit<br>
    /// C type : unsigned short
    public short bUseLimit;

    /// flag to check whether Timed APB enable/disable<br>
    /// C type : unsigned short
    public short bSupportTimedApb;

    /// number of Time Zone, default 32<br>
    /// C type : unsigned short
    public short nTz;

    /// flag to check whether Asset Group enable/disable<br>
    /// C type : unsigned short
    public short bAssetGroup;

    /// host response timeout milisecond of the ADB<br>
    /// C type : unsigned short
    public short nHostResponseTimeout;

    /// MAX Type Index of the ADB<br>
    /// C type : unsigned short
    public short nMxmTypeIndex;

    /// Last AccessLevel Index use for Access Request function<br>
    /// C type : unsigned short
    public short nAlvlUse4Arq;

    /// Free Form Block Size<br>
    /// C type : unsigned short
    public short nFreeformBlockSize;

    /// Free Form field information<br>
    /// C type : fldsFreeform[8]
    public fldsFreeform_struct[] fldsFreeform = new fldsFreeform_struct[8];

    /// escort timeout minute<br>
    /// C type : unsigned short
    public short nEscortTimeout;

    /// Multi Card timeout second<br>
    /// C type : unsigned short
    public short nMultiCardTimeout;

    /// Asset timeout minute<br>
    /// C type : unsigned short
    public short nAssetTimeout;

    /// flag to check Access Exception List enable/disable<br>
    /// C type : unsigned short
    public short bAccExceptionList;

    /// ADB flags, bit 0: ignore MySecure Remove ; reserved rest<br>
    /// C type : unsigned int
    public int adbFlags;

    /**
     * Unsigned C fields land in signed Java types. A host response timeout of 40000 ms reads back
     * as -25536, so mask with 0xFFFF before comparing, and mask nCards and adbFlags with
     * 0xFFFFFFFFL. Test bit 0 of adbFlags as (adbFlags & 1) != 0.
     */
    public CC_ADBS() {
        super();
    }

    protected List<?> getFieldOrder() {
        // The order must follow the C declaration. With default alignment the seventeen shorts
        // after nCards fill offsets 8 to 41. The eight fldsFreeform entries of 4 bytes each fill
        // 42 to 73, and the four shorts after them fill 74 to 81. Two pad bytes then put adbFlags
        // at 84, for 88 bytes in all.
        return Arrays.asList("lastModified", "nCards", "nAlvl", "nPinDigits", "bIssueCode", "bApbLocation", "bActDate", "bDeactDate", "bVacationDate", "bUpgradeDate", "bUserLevel", "bUseLimit", "bSupportTimedApb", "nTz", "bAssetGroup", "nHostResponseTimeout", "nMxmTypeIndex", "nAlvlUse4Arq", "nFreeformBlockSize", "fldsFreeform", "nEscortTimeout", "nMultiCardTimeout", "nAssetTimeout", "bAccExceptionList", "adbFlags");
    }

    public CC_ADBS(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ADBS.ByReference newByReference() {
        return new CC_ADBS.ByReference();
    }

    @Override
    protected CC_ADBS.ByValue newByValue() {
        return new CC_ADBS.ByValue();
    }

    @Override
    protected CC_ADBS newInstance() {
        return new CC_ADBS();
    }

    /**
     * Returns arrayLength structures for places where native code expects a contiguous C array of
     * ADBS.
     */
    public static CC_ADBS[] newArray(int arrayLength) {
        return Structure.newArray(CC_ADBS.class, arrayLength);
    }

    /**
     * One fldsFreeform entry is two unsigned shorts: 4 bytes with no padding. The eight entries
     * therefore take 32 bytes inside the parent.
     */
    public static class fldsFreeform_struct extends Structure<fldsFreeform_struct, fldsFreeform_struct.ByValue, fldsFreeform_struct.ByReference> {
        /// C type : unsigned short
        public short nFieldType;

        /// C type : unsigned short
        public short nFieldSize;

        public fldsFreeform_struct() {
            super();
        }

        /**
         * nFieldType precedes nFieldSize in native memory. Swapping these names swaps the two
         * values on every read and write.
         */
        protected List<?> getFieldOrder() {
            return Arrays.asList("nFieldType", "nFieldSize");
        }

        /**
         * @param nFieldType C type : unsigned short<br>
         * @param nFieldSize C type : unsigned short
         */
        public fldsFreeform_struct(short nFieldType, short nFieldSize) {
            // This sets only the Java fields. They reach native memory when JNA writes the
            // structure.
            super();
            this.nFieldType = nFieldType;
            this.nFieldSize = nFieldSize;
        }

        public fldsFreeform_struct(Pointer peer) {
            super(peer);
        }

        @Override
        protected fldsFreeform_struct.ByReference newByReference() {
            return new fldsFreeform_struct.ByReference();
        }

        @Override
        protected fldsFreeform_struct.ByValue newByValue() {
            return new fldsFreeform_struct.ByValue();
        }

        @Override
        protected fldsFreeform_struct newInstance() {
            return new fldsFreeform_struct();
        }

        public static class ByReference extends fldsFreeform_struct implements Structure.ByReference {

        }

        ;

        public static class ByValue extends fldsFreeform_struct implements Structure.ByValue {

        }

        ;

        public static fldsFreeform_struct[] newArray(int arrayLength) {
            return Structure.newArray(fldsFreeform_struct.class, arrayLength);
        }
    }

    /**
     * As a field or argument, this type is passed as a pointer to the structure.
     */
    public static class ByReference extends CC_ADBS implements Structure.ByReference {

    }

    ;

    /**
     * As a field or argument, this type passes the structure contents inline.
     */
    public static class ByValue extends CC_ADBS implements Structure.ByValue {

    }

    ;
}
