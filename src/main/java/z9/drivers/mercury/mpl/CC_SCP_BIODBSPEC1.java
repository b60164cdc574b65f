package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**biometrics definition data structure, from scpctcpldefs.h
struct  CC_SCP_BIODBSPEC1
{
   long  lastModified;	// time stamp - NOT USED
   short nScpId;
   long  nBioRecords;
   short nBioType;
   short nFlags;
   short nMinScoreDflt;
   short nMinScore;
   short nTemplateSize;
};
 */

public class CC_SCP_BIODBSPEC1 extends Structure<CC_SCP_BIODBSPEC1, CC_SCP_BIODBSPEC1.ByValue, CC_SCP_BIODBSPEC1.ByReference> {
	/**
	 * Biometrics definition record with no template buffer. The C long fields lastModified and
	 * nBioRecords are 32-bit ints here. The constructor stores every value unchecked.
	 */
	public int lastModified; // time stamp - NOT USED
	public short nScpId;
	public int nBioRecords;
	public short nBioType;
	public short nFlags;
	public short nMinScoreDflt;
	public short nMinScore;
	public short nTemplateSize;

	public CC_SCP_BIODBSPEC1() {
		super();
	}

	/**
	 * nMinScoreDflt comes before nMinScore in native memory. Swapping these two names would swap
	 * the values without any error.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpId", "nBioRecords", "nBioType", "nFlags", "nMinScoreDflt", "nMinScore", "nTemplateSize");
	}
	/**
	 * @param lastModified time stamp - NOT USED<br>
	 * C type : long<br>
	 * @param nBioRecords C type : long
	 */
	public CC_SCP_BIODBSPEC1(int lastModified, short nScpId, int nBioRecords, short nBioType, short nFlags, short nMinScoreDflt, short nMinScore, short nTemplateSize) {
		super();
		this.lastModified = lastModified;
		this.nScpId = nScpId;
		this.nBioRecords = nBioRecords;
		this.nBioType = nBioType;
		this.nFlags = nFlags;
		this.nMinScoreDflt = nMinScoreDflt;
		this.nMinScore = nMinScore;
		this.nTemplateSize = nTemplateSize;
	}
	public CC_SCP_BIODBSPEC1(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_BIODBSPEC1 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_BIODBSPEC1 implements Structure.ByValue {
		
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
	protected CC_SCP_BIODBSPEC1 newInstance() {
		return new CC_SCP_BIODBSPEC1();
	}

	public static CC_SCP_BIODBSPEC1[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_BIODBSPEC1.class, arrayLength);
	}
}
