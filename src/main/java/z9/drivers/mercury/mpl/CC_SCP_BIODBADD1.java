package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**finger template data structure, from scpctcpldefs.h
struct CC_SCP_BIODBADD1
{
   long  lastModified;	// time stamp - NOT USED
   short	scp_number;
   double	card_number;
   short	nBioType;
   short	nFlags;
   short	nMinScore;
   short	nTemplateSize;
   UCHAR	cBioTemplate[3072];
};
 */

public class CC_SCP_BIODBADD1 extends Structure<CC_SCP_BIODBADD1, CC_SCP_BIODBADD1.ByValue, CC_SCP_BIODBADD1.ByReference> {
	/**
	 * Finger template record where card_number is a C double, so it is a Java double here. It has
	 * the same layout as CC_SCP_BIODBADD1I64 except for that field's type.
	 */
	public int lastModified; // time stamp - NOT USED
	public short scp_number;
	public double card_number;
	public short nBioType;
	public short nFlags;
	public short nMinScore;
	public short nTemplateSize;
	public byte[] cBioTemplate = new byte[3072];

	public CC_SCP_BIODBADD1() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "card_number", "nBioType", "nFlags", "nMinScore", "nTemplateSize", "cBioTemplate");
	}
	/**
	 * @param lastModified time stamp - NOT USED<br>
	 * C type : long<br>
	 * @param cBioTemplate C type : UCHAR[3072]
	 */
	public CC_SCP_BIODBADD1(int lastModified, short scp_number, double card_number, short nBioType, short nFlags, short nMinScore, short nTemplateSize, byte cBioTemplate[]) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.card_number = card_number;
		this.nBioType = nBioType;
		this.nFlags = nFlags;
		this.nMinScore = nMinScore;
		this.nTemplateSize = nTemplateSize;
		// The array must be exactly 3072 bytes whatever nTemplateSize holds. A null array throws
		// NullPointerException before this check. The caller's array is stored, not copied, so
		// later changes to it show up in this record.
		if ((cBioTemplate.length != this.cBioTemplate.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.cBioTemplate = cBioTemplate;
	}
	public CC_SCP_BIODBADD1(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_BIODBADD1 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_BIODBADD1 implements Structure.ByValue {
		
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
	protected CC_SCP_BIODBADD1 newInstance() {
		return new CC_SCP_BIODBADD1();
	}

	public static CC_SCP_BIODBADD1[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_BIODBADD1.class, arrayLength);
	}
}
