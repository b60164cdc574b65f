/*
 * Describes a two-field native record, an SCP number and a certificate type, which JNA lays out in
 * C memory so it can be handed to native calls by pointer or by value.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CERT_INFO extends Structure<CC_CERT_INFO, CC_CERT_INFO.ByValue, CC_CERT_INFO.ByReference > {
	/** SCP number */
	public short nScpID;
	/**
	 * Type of command<br>
	 * CC_CERT_OEM=1, CC_CERT_DBCERT=2, CC_CERT_SCPCERT=3, CC_CERT_SCPISSUER=4
	 */
	public short certType;
	public CC_CERT_INFO() {
		super();
	}
	/**
	 * JNA lays out the native struct in exactly this order; each name must match a declared field,
	 * and renaming either side breaks the mapping.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("nScpID", "certType");
	}
	/**
	 * @param nScpID SCP number<br>
	 * @param certType Type of command<br>
	 * CC_CERT_OEM=1, CC_CERT_DBCERT=2, CC_CERT_SCPCERT=3, CC_CERT_SCPISSUER=4
	 */
	public CC_CERT_INFO(short nScpID, short certType) {
		super();
		this.nScpID = nScpID;
		this.certType = certType;
	}
	/**
	 * Maps onto native memory already at peer instead of allocating new memory.
	 */
	public CC_CERT_INFO(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CERT_INFO.ByReference newByReference() {
		return new CC_CERT_INFO.ByReference();
	}
	@Override
	protected CC_CERT_INFO.ByValue newByValue() {
		return new CC_CERT_INFO.ByValue();
	}
	@Override
	protected CC_CERT_INFO newInstance() {
		return new CC_CERT_INFO();
	}
	public static CC_CERT_INFO[] newArray(int arrayLength) {
		return (CC_CERT_INFO[]) Structure.newArray(CC_CERT_INFO.class, arrayLength);
	}
	public static class ByReference extends CC_CERT_INFO implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CERT_INFO implements Structure.ByValue {
		
	};
}
