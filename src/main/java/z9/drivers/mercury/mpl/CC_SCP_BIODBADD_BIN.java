package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**finger binary template data structure, from scpctcpldefs.h
// The CC_SC_BIODBADD_BIN command uses binary templates.
struct CC_SCP_BIODBADD_BIN
{
   long 	 lastModified;		// time stamp - NOT USED
   short	 scp_number;
   long long card_number;
   short	 nBioType;
   short	 nFlags;
   short	 nMinScore;
   short	 nTemplateSize;
   UCHAR	 cBioTemplate[2048];
};
 */

public class CC_SCP_BIODBADD_BIN extends Structure<CC_SCP_BIODBADD_BIN, CC_SCP_BIODBADD_BIN.ByValue, CC_SCP_BIODBADD_BIN.ByReference> {
	/**
	 * Binary-template record for CC_SC_BIODBADD_BIN. Its fields match CC_SCP_BIODBADD1I64, but the
	 * template buffer is 2048 bytes instead of 3072, so the two sizes differ and the classes
	 * cannot stand in for each other.
	 */
	public int lastModified; // time stamp - NOT USED
	public short scp_number;
	public long card_number;
	public short nBioType;
	public short nFlags;
	public short nMinScore;
	public short nTemplateSize;
	public byte[] cBioTemplate = new byte[2048];

	public CC_SCP_BIODBADD_BIN() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "card_number", "nBioType", "nFlags", "nMinScore", "nTemplateSize", "cBioTemplate");
	}
	/**
	 * @param lastModified time stamp - NOT USED<br>
	 * C type : long<br>
	 * @param cBioTemplate C type : UCHAR[2048]
	 */
	public CC_SCP_BIODBADD_BIN(int lastModified, short scp_number, long card_number, short nBioType, short nFlags, short nMinScore, short nTemplateSize, byte cBioTemplate[]) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.card_number = card_number;
		this.nBioType = nBioType;
		this.nFlags = nFlags;
		this.nMinScore = nMinScore;
		this.nTemplateSize = nTemplateSize;
		// The array must be exactly 2048 bytes. A 3072-byte array from the other template records
		// is rejected here, and a null one throws NullPointerException.
		if ((cBioTemplate.length != this.cBioTemplate.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.cBioTemplate = cBioTemplate;
	}
	public CC_SCP_BIODBADD_BIN(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_BIODBADD_BIN implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_BIODBADD_BIN implements Structure.ByValue {
		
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
	protected CC_SCP_BIODBADD_BIN newInstance() {
		return new CC_SCP_BIODBADD_BIN();
	}

	public static CC_SCP_BIODBADD_BIN[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_BIODBADD_BIN.class, arrayLength);
	}
}
