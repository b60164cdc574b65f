/*
 * Maps a native record of one SCP number and a 16-entry byte table of code page tokens. Java can
 * build the record, or view one already in native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_LANGUAGE_CODE_PAGES extends Structure<CC_LANGUAGE_CODE_PAGES, CC_LANGUAGE_CODE_PAGES.ByValue, CC_LANGUAGE_CODE_PAGES.ByReference > {
	public short scp_number;
	/// C type : u_int8_t[16]
	public byte[] nCodePageTokens = new byte[16];
	public CC_LANGUAGE_CODE_PAGES() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "nCodePageTokens");
	}
	/**
	 * @param scp_number C type : short<br>
	 * @param nCodePageTokens C type : u_int8_t[16]
	 */
	public CC_LANGUAGE_CODE_PAGES(short scp_number, byte nCodePageTokens[]) {
		super();
		this.scp_number = scp_number;
		// The length must be exactly 16, or IllegalArgumentException is thrown; the array is
		// stored without copying.
		if (nCodePageTokens.length != this.nCodePageTokens.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.nCodePageTokens = nCodePageTokens;
	}
	public CC_LANGUAGE_CODE_PAGES(Pointer peer) {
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
	protected CC_LANGUAGE_CODE_PAGES newInstance() {
		return new CC_LANGUAGE_CODE_PAGES();
	}
	public static CC_LANGUAGE_CODE_PAGES[] newArray(int arrayLength) {
		return (CC_LANGUAGE_CODE_PAGES[]) Structure.newArray(CC_LANGUAGE_CODE_PAGES.class, arrayLength);
	}
	public static class ByReference extends CC_LANGUAGE_CODE_PAGES implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_LANGUAGE_CODE_PAGES implements Structure.ByValue {
		
	};
}
