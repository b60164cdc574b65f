/*
 * Carries the fields of a simulated card read to native code: scp, command and reader-number
 * shorts, a C-long time value, a format number, a C-long facility code, a 64-bit cardholder id and
 * a C-long issue code. The eight-argument constructor fills everything in field order. The Pointer
 * constructor maps native memory, and the subclasses choose pointer or value passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARD_SIM extends Structure<CC_CARD_SIM, CC_CARD_SIM.ByValue, CC_CARD_SIM.ByReference> {
	public short nScp;
	public short nCommand;
	public short nAcr;
	/**
	 * Offsets after this field depend on the C long size. With 4 bytes: e_time 8, nFmtNum 12,
	 * nFacilityCode 16, nCardholderId 24, nIssueCode 32, total 40. With 8 bytes: 8, 16, 24, 32,
	 * 40, total 48.
	 */
	public NativeLong e_time;
	public short nFmtNum;
	public NativeLong nFacilityCode;
	public long nCardholderId;
	public NativeLong nIssueCode;
	public CC_CARD_SIM() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScp", "nCommand", "nAcr", "e_time", "nFmtNum", "nFacilityCode", "nCardholderId", "nIssueCode");
	}
	/**
	 * Arguments are stored without checks. Null NativeLong values are kept, and JNA would meet
	 * them when writing the struct.
	 */
	public CC_CARD_SIM(short nScp, short nCommand, short nAcr, NativeLong e_time, short nFmtNum, NativeLong nFacilityCode, long nCardholderId, NativeLong nIssueCode) {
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
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected CC_CARD_SIM newInstance() {
		return new CC_CARD_SIM();
	}
	public static CC_CARD_SIM[] newArray(int arrayLength) {
		return (CC_CARD_SIM[]) Structure.newArray(CC_CARD_SIM.class, arrayLength);
	}
	public static class ByReference extends CC_CARD_SIM implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARD_SIM implements Structure.ByValue {
		
	};
}
