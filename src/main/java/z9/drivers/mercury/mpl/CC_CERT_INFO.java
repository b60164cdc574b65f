/*
 * Pairs an SCP id with a certificate type in a JNA structure of two shorts; the field constructor
 * sets both, the no-argument one leaves them at zero, and the Pointer one maps native memory at
 * that address.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CERT_INFO extends Structure<CC_CERT_INFO, CC_CERT_INFO.ByValue, CC_CERT_INFO.ByReference > {
	public short nScpID;
	/** Certificate type */
	public short certType;
	/**
	 * Only stores the values in Java fields; they reach native memory when JNA writes the
	 * structure, for example when it is passed to a native call.
	 */
	public CC_CERT_INFO(short nScpID, short certType) {
		super();
		this.nScpID = nScpID;
		this.certType = certType;
	}
	public CC_CERT_INFO() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("nScpID", "certType");
	}
	public CC_CERT_INFO(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_CERT_INFO implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CERT_INFO implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CERT_INFO newInstance() {return new CC_CERT_INFO();}
	public static CC_CERT_INFO[] newArray(int arrayLength) {
		return Structure.newArray(CC_CERT_INFO.class, arrayLength);
	}
}
