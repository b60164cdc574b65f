/*
 * Maps a native record of a reader number, a key count and a 16-byte key buffer to a JNA
 * structure. The two shorts take 4 bytes and the buffer 16, giving 20 bytes with no padding. The
 * buffer is fixed in size, and the count says how much of it holds data.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_key extends Structure<sior_key,sior_key.ByValue,sior_key.ByReference> {
	public short nReader;
	/**number of keys in cKeys**/
	public short nKeyCount;
	/**
	 * Sized by this initializer; JNA requires an inline array to keep its length. At most 16 keys
	 * fit, so an nKeyCount above 16 points past the buffer.
	 */
	public byte[] cKeys=new byte[16];
	public sior_key() {
		super();
	}
	protected List<?> getFieldOrder(){
		return Arrays.asList("nReader","nKeyCount","cKeys");
	}
	/**@param nReader<br>
* @param nKeyCount number of keys in cKeys<br>
* C type : sior_key*/
	public sior_key(short nReader, short nKeyCount, byte cKeys[]) {
		super();
		this.nReader = nReader;
		this.nKeyCount = nKeyCount;
		// Enforces the 16-byte length; the accepted array is kept by reference, not copied.
		if ((cKeys.length != this.cKeys.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cKeys = cKeys;
	}
	public sior_key(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_key.ByReference newByReference() {
		return new sior_key.ByReference();
	}
	@Override
	protected sior_key.ByValue newByValue() {
		return new sior_key.ByValue();
	}
	@Override
	protected sior_key newInstance() {
		return new sior_key();
	}
	/**
	 * One contiguous native block of arrayLength records, 20 bytes apart.
	 */
	public static sior_key[] newArray(int arrayLength) {
		return (sior_key[]) Structure.newArray(sior_key.class, arrayLength);
	}
	public static class ByReference extends sior_key implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_key implements Structure.ByValue {
		
	};
}
