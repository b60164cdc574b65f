/*
 * Mirrors a native record made of four fixed-size byte buffers (100, 100, 12 and 12 bytes), so JNA
 * can copy it between Java fields and native memory. The checked constructor fills it from Java
 * arrays. The Pointer constructor overlays memory the native side already owns. The ByValue and
 * ByReference subclasses choose whether it crosses a native call inline or as a pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyCertInfo extends Structure<tagSCPReplyCertInfo, tagSCPReplyCertInfo.ByValue, tagSCPReplyCertInfo.ByReference> {
	public byte[] issuedTo = new byte[100];
	public byte[] issuedBy = new byte[100];
	public byte[] issuedStart = new byte[12];
	public byte[] issuedExpire = new byte[12];
	public tagSCPReplyCertInfo() {
		super();
	}
	/**
	 * JNA sets native offsets from this list's order, not from declaration order, so it must match
	 * the native declaration field for field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("issuedTo", "issuedBy", "issuedStart", "issuedExpire");
	}
	public tagSCPReplyCertInfo(byte issuedTo[], byte issuedBy[], byte issuedStart[], byte issuedExpire[]) {
		super();
		// this.issuedTo still holds its 100-byte default here, because field initializers run
		// before the constructor body, so a 99-byte argument throws. The caller's array is then
		// stored without being copied, and a null argument fails with NullPointerException.
		if ((issuedTo.length != this.issuedTo.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.issuedTo = issuedTo;
		if ((issuedBy.length != this.issuedBy.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.issuedBy = issuedBy;
		if ((issuedStart.length != this.issuedStart.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.issuedStart = issuedStart;
		if ((issuedExpire.length != this.issuedExpire.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.issuedExpire = issuedExpire;
	}
	public tagSCPReplyCertInfo(Pointer peer) {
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
	protected tagSCPReplyCertInfo newInstance() {
		return new tagSCPReplyCertInfo();
	}

	public static tagSCPReplyCertInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyCertInfo.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyCertInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyCertInfo implements Structure.ByValue {
		
	};
}
