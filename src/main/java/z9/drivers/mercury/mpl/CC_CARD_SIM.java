package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Simulates a card read at an ACR, building the credential from format number, facility code,
 * cardholder id and issue code.
 */
public class CC_CARD_SIM extends Structure<CC_CARD_SIM, CC_CARD_SIM.ByValue, CC_CARD_SIM.ByReference > {
	public short nScp;
	public short nCommand;
	public short nAcr;
	public int e_time;
	public short nFmtNum;
	public int nFacilityCode;
	/**
	 * 64-bit cardholder id; the other numeric fields are 32 or 16 bits, matching their Java types.
	 */
	public long nCardholderId;
	public int nIssueCode;
	public CC_CARD_SIM() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Order is the native layout; the mixed 16/32/64-bit widths make JNA insert alignment
		// padding, so moving a field changes the struct size.
		return Arrays.asList("nScp", "nCommand", "nAcr", "e_time", "nFmtNum", "nFacilityCode", "nCardholderId", "nIssueCode");
	}
	/**
	 * @param nScp   Id of SCP to which credential applies. <i>C type : INT16</i><br>
	 * @param nCommand   Command to simulate. <i>C type : INT16</i><br>
	 * @param nAcr   ACR address <i>C type : INT16</i><br>
	 * @param e_time   expiration time<br>
	 * @param nFmtNum   format number <i>C type : INT16</i><br>
	 * @param nFacilityCode   facility code<br>
	 * @param nCardholderId   cardholder id<br>
	 * @param nIssueCode   issue code<br>
	 */
	public CC_CARD_SIM(short nScp, short nCommand, short nAcr, int e_time, short nFmtNum, int nFacilityCode, long nCardholderId, int nIssueCode) {
		super();
		this.nScp = nScp;
		this.nCommand = nCommand;
		this.nAcr = nAcr;
		this.e_time = e_time;
		this.nFmtNum = nFmtNum;
		this.nFacilityCode = nFacilityCode;
		this.nCardholderId = nCardholderId;
		this.nIssueCode = nIssueCode;
	}
	public CC_CARD_SIM(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_CARD_SIM implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARD_SIM implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CARD_SIM newInstance() {return new CC_CARD_SIM();}
	public static CC_CARD_SIM[] newArray(int arrayLength) {
		return Structure.newArray(CC_CARD_SIM.class, arrayLength);
	}
}
