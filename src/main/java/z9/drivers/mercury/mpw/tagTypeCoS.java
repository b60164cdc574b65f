/*
 * Maps a two-byte native record that holds a current and a previous status byte, so a status
 * change can pass through JNA by value or by reference.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoS extends Structure<tagTypeCoS, tagTypeCoS.ByValue, tagTypeCoS.ByReference > {
	public byte status;
	public byte old_sts;
	public tagTypeCoS() {
		super();
	}
	/**
	 * There are no range checks: any byte is accepted, and native values above 127 appear as
	 * negative Java bytes.
	 */
	public tagTypeCoS(byte status, byte old_sts) {
		super();
		this.status = status;
		this.old_sts = old_sts;
	}
	public tagTypeCoS(Pointer peer) {
		super(peer);
	}
	/**
	 * These factories let the JNAerator base class create the plain, by-value and by-reference
	 * forms of this type.
	 */
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeCoS newInstance() { return new tagTypeCoS(); }
	public static tagTypeCoS[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoS.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("status", "old_sts"); }
	public static class ByReference extends tagTypeCoS implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoS implements Structure.ByValue {
		
	};
}
