package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**application define block structure, from scpdefs.h
struct CC_SCP_ADBS                         //response to CC_SC_ADB
{
   long lastModified;
   short nScpID;
   long nCards;                           //occupied elements
   short nAlvl;                           //elements in the table
   //dialling and access times
   short nPinDigits;
   short bIssueCode;                      //if !=0, issue code must exist on the card
   short bApbLocation;
   short bActDate;                        //type of activation date
   short bDeactDate;                      //type of deactivation date
   short bVacationDate;                   //type of vacation date
   short bUpgradeDate;					  //type of upgrade date
   short bUserLevel;					  //CTPL feature - not used in CTCPL (?)
   short bUseLimit;
   short bSupportTimedApb;
   short nTz;                             //time zone number
   short bAssetGroup;                     //support asset group
   //antipassback control
   short nHostResponseTimeout;
   //card format
   short nMxmTypeIndex;                   //mixed use card index (if any)
   short nAlvlUse4Arq;                    //use alvl number 'n' for ARQ in CC_AC_ALVL command
   short nFreeformBlockSize;
   fldsFreeform_struct fldsFreeform[8];
   short nEscortTimeout;
   short nMultiCardTimeout;
   short nAssetTimeout;
   short bAccExceptionList;			      //support access exception list
   long adbFlags;
};
 */

public class CC_SCP_ADBS extends Structure<CC_SCP_ADBS, CC_SCP_ADBS.ByValue, CC_SCP_ADBS.ByReference> {
	/**
	 * Fields mirror the C struct above one for one. A C long is held as a 32-bit Java int, so
	 * lastModified, nCards and adbFlags each take four bytes.
	 */
	public int lastModified;
	public short nScpID;
	public int nCards; //occupied elements
	public short nAlvl; //elements in the table
//dialling and access times
	public short nPinDigits;
	public short bIssueCode; //if !=0, issue code must exist on the card
	public short bApbLocation;
	public short bActDate; //type of activation date
	public short bDeactDate; //type of deactivation date
	public short bVacationDate; //type of vacation date
	public short bUpgradeDate; //type of upgrade date
	public short bUserLevel; //CTPL feature - not used in CTCPL (?)
	public short bUseLimit;
	public short bSupportTimedApb;
	public short nTz; //time zone number
	public short bAssetGroup; //support asset group
//antipassback control
	public short nHostResponseTimeout;
//card format
	public short nMxmTypeIndex; //mixed use card index (if any)
	public short nAlvlUse4Arq; //use alvl number 'n' for ARQ in CC_AC_ALVL command
	public short nFreeformBlockSize;
	/**
	 * The length 8 fixes how many freeform entries are laid out inline. The array must stay
	 * allocated at exactly that size, or the native layout no longer matches.
	 */
	public CC_ADBS.fldsFreeform_struct[] fldsFreeform = new CC_ADBS.fldsFreeform_struct[8];
	public short nEscortTimeout;
	public short nMultiCardTimeout;
	public short nAssetTimeout;
	public short bAccExceptionList; //support access exception list
	public int adbFlags;

	public CC_SCP_ADBS() {
		super();
	}

	/**
	 * JNA lays out native memory in exactly this order, so the list must match the C declaration
	 * order. A missing, extra or misspelled name breaks the mapping.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpID", "nCards", "nAlvl", "nPinDigits", "bIssueCode", "bApbLocation", "bActDate", "bDeactDate", "bVacationDate", "bUpgradeDate", "bUserLevel", "bUseLimit", "bSupportTimedApb", "nTz", "bAssetGroup", "nHostResponseTimeout", "nMxmTypeIndex", "nAlvlUse4Arq", "nFreeformBlockSize", "fldsFreeform", "nEscortTimeout", "nMultiCardTimeout", "nAssetTimeout", "bAccExceptionList", "adbFlags");
	}
	/**
	 * Maps the fields onto native memory that already exists at peer instead of allocating a new
	 * block.
	 */
	public CC_SCP_ADBS(Pointer peer) {
		super(peer);
	}
	/**
	 * ByReference is passed to native code as a pointer to the struct, and ByValue as a copy of
	 * the whole struct.
	 */
	public static class ByReference extends CC_SCP_ADBS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_ADBS implements Structure.ByValue {
		
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_SCP_ADBS newInstance() {
		return new CC_SCP_ADBS();
	}

	/**
	 * Returns arrayLength instances. A plain new CC_SCP_ADBS[n] would hold only nulls.
	 */
	public static CC_SCP_ADBS[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_ADBS.class, arrayLength);
	}

	/**
	 * One freeform field descriptor, laid out as two shorts: nFieldType, then nFieldSize.
	 */
	static public class fldsFreeform_struct extends Structure<fldsFreeform_struct, fldsFreeform_struct.ByValue, fldsFreeform_struct.ByReference> {
		
		public short nFieldType;
		public short nFieldSize;

		public fldsFreeform_struct() {
			super();
		}

		protected List<?> getFieldOrder() {
			return Arrays.asList("nFieldType", "nFieldSize");
		}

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

		@Override
		protected fldsFreeform_struct.ByReference newByReference() {
			return new ByReference();
		}

		@Override
		protected fldsFreeform_struct.ByValue newByValue() {
			return new ByValue();
		}

		@Override
		protected fldsFreeform_struct newInstance() {
			return new fldsFreeform_struct();
		}

		public static fldsFreeform_struct[] newArray(int arrayLength) {
			return Structure.newArray(fldsFreeform_struct.class, arrayLength);
		}
	}
}
