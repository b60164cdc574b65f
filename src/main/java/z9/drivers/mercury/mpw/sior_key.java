/*
 * Carries a reader number, a count and a 16-byte key buffer as a JNA structure laid out like a
 * native struct; the value constructor requires exactly 16 bytes.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_key extends Structure<sior_key, sior_key.ByValue, sior_key.ByReference> { 
	/** Reader number*/
	public short nReader;
	/** Number of valid bytes in cKeys*/
	public short nKeyCount;
	/**
	 * Always 16 bytes in native memory; per nKeyCount only the first nKeyCount bytes are valid, so
	 * a count of 3 means cKeys[0] to cKeys[2] hold keys.
	 */
	public byte[] cKeys = new byte[16];

	public sior_key() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "nKeyCount", "cKeys");
	}

	/**
	 * @param nReader Reader number<br>
	 * @param nKeyCount Number of valid bytes in cKeys<br>
	 * @param cKeys
	 */
	public sior_key(short nReader, short nKeyCount, byte cKeys[]) {
		super();
		this.nReader = nReader;
		this.nKeyCount = nKeyCount;
		// A shorter or longer array would change the struct size JNA computes, so it throws
		// instead.
		if ((cKeys.length != this.cKeys.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cKeys = cKeys;
	}

	public sior_key(Pointer peer) {
		super(peer);
	}

	protected sior_key.ByReference newByReference() {
		return new sior_key.ByReference();
	}

	protected sior_key.ByValue newByValue() {
		return new sior_key.ByValue();
	}

	protected sior_key newInstance() {
		return new sior_key();
	}

	public static sior_key[] newArray(int arrayLength) {
		return Structure.newArray(sior_key.class, arrayLength);
	}

	public static class ByReference extends sior_key implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_key implements Structure.ByValue {
		
	}
}
