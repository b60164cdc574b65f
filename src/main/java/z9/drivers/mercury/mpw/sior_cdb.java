/*
 * Holds a reader number, a bit count and a fixed 32-byte credential buffer as a JNA structure
 * matching a native layout. The value constructor checks the buffer size before storing it, so the
 * native size never changes.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_cdb extends Structure<sior_cdb, sior_cdb.ByValue, sior_cdb.ByReference> { 
	/** Reader number*/
	public short nReader;
	/** number of bits read*/
	public short nBitCount;
	/** The credential itself*/
	public byte[] cData = new byte[32];

	public sior_cdb() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "nBitCount", "cData");
	}

	/**
	 * @param nReader Reader number<br>
	 * @param nBitCount number of bits read<br>
	 * @param cData The credential itself
	 */
	public sior_cdb(short nReader, short nBitCount, byte cData[]) {
		super();
		this.nReader = nReader;
		this.nBitCount = nBitCount;
		// JNA sizes the native field from the array length, so any other size would break the
		// layout: a 16-byte array throws here, while a 32-byte one is kept as the same array
		// object, not copied.
		if ((cData.length != this.cData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cData = cData;
	}

	public sior_cdb(Pointer peer) {
		super(peer);
	}

	protected sior_cdb.ByReference newByReference() {
		return new sior_cdb.ByReference();
	}

	protected sior_cdb.ByValue newByValue() {
		return new sior_cdb.ByValue();
	}

	protected sior_cdb newInstance() {
		return new sior_cdb();
	}

	public static sior_cdb[] newArray(int arrayLength) {
		return Structure.newArray(sior_cdb.class, arrayLength);
	}

	public static class ByReference extends sior_cdb implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_cdb implements Structure.ByValue {
		
	}
}
