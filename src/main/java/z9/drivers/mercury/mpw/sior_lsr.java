/*
 * Maps a native two-byte status record, cCtSts then cPwrSts, as a JNA structure that can be built
 * empty, from two values, or over existing native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_lsr extends Structure<sior_lsr, sior_lsr.ByValue, sior_lsr.ByReference> { 
	/**
	 * Java bytes are signed, so read these status values as cCtSts & 0xFF to get 0 to 255;
	 * otherwise 0x80 shows up as -128.
	 */
	public byte cCtSts;

	public byte cPwrSts;

	public sior_lsr() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("cCtSts", "cPwrSts");
	}

	public sior_lsr(byte cCtSts, byte cPwrSts) {
		super();
		this.cCtSts = cCtSts;
		this.cPwrSts = cPwrSts;
	}

	public sior_lsr(Pointer peer) {
		super(peer);
	}

	protected sior_lsr.ByReference newByReference() {
		return new sior_lsr.ByReference();
	}

	protected sior_lsr.ByValue newByValue() {
		return new sior_lsr.ByValue();
	}

	protected sior_lsr newInstance() {
		return new sior_lsr();
	}

	public static sior_lsr[] newArray(int arrayLength) {
		return Structure.newArray(sior_lsr.class, arrayLength);
	}

	public static class ByReference extends sior_lsr implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_lsr implements Structure.ByValue {
		
	}
}
