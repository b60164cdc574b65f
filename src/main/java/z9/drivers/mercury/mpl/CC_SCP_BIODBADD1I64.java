package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**long card number finger template data structure, from scpctcpldefs.h
struct CC_SCP_BIODBADD1I64
{
   long  lastModified;	// time stamp - NOT USED
   short	scp_number;
   long long	card_number;
   short	nBioType;
   short	nFlags;
   short	nMinScore;
   short	nTemplateSize;
   UCHAR	cBioTemplate[3072];
};
 */

public class CC_SCP_BIODBADD1I64 extends Structure<CC_SCP_BIODBADD1I64, CC_SCP_BIODBADD1I64.ByValue, CC_SCP_BIODBADD1I64.ByReference> {
	/**
	 * Same layout as CC_SCP_BIODBADD1 except that card_number is a C long long held in a Java
	 * long. Card numbers above 2^53 therefore stay exact, which a double cannot guarantee.
	 */
	public int lastModified; // time stamp - NOT USED
	public short scp_number;
	public long card_number;
	public short nBioType;
	public short nFlags;
	public short nMinScore;
	public short nTemplateSize;
	public byte[] cBioTemplate = new byte[3072];

	public CC_SCP_BIODBADD1I64() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Where eight-byte values align to eight, card_number sits at offset 8: four bytes of
		// lastModified, two of scp_number, then two padding bytes. Reordering this list moves it.
		return Arrays.asList("lastModified", "scp_number", "card_number", "nBioType", "nFlags", "nMinScore", "nTemplateSize", "cBioTemplate");
	}
	/**
	 * @param lastModified time stamp - NOT USED<br>
	 * C type : long<br>
	 * @param cBioTemplate C type : UCHAR[3072]
	 */
	public CC_SCP_BIODBADD1I64(int lastModified, short scp_number, long card_number, short nBioType, short nFlags, short nMinScore, short nTemplateSize, byte cBioTemplate[]) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.card_number = card_number;
		this.nBioType = nBioType;
		this.nFlags = nFlags;
		this.nMinScore = nMinScore;
		this.nTemplateSize = nTemplateSize;
		// The array must be exactly 3072 bytes, even for a shorter template. A null array throws
		// NullPointerException here. The array is kept by reference, not copied.
		if ((cBioTemplate.length != this.cBioTemplate.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.cBioTemplate = cBioTemplate;
	}
	public CC_SCP_BIODBADD1I64(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_BIODBADD1I64 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_BIODBADD1I64 implements Structure.ByValue {
		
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
	protected CC_SCP_BIODBADD1I64 newInstance() {
		return new CC_SCP_BIODBADD1I64();
	}

	public static CC_SCP_BIODBADD1I64[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_BIODBADD1I64.class, arrayLength);
	}
}
