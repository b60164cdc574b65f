/*
 * Holds a reader number, a bit count and a 32-byte bit-mapped buffer, laid out as a fixed-size
 * native record for JNA.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_cdb extends Structure<sior_cdb,sior_cdb.ByValue,sior_cdb.ByReference> {
	public short nReader;
	public short nBitCount;
	/**bit-mapped array**/
	public byte[] cData=new byte[32];
	public sior_cdb() {
		super();
	}
	protected List<?> getFieldOrder(){
		return Arrays.asList("nReader","nBitCount","cData");
	}
	/**@param nReader<br>
* @param nBitCount<br>
* @param cData bit-mapped array<br>
* C type : sior_cdb*/
	public sior_cdb(short nReader, short nBitCount, byte cData[]) {
		super();
		this.nReader = nReader;
		this.nBitCount = nBitCount;
		// Rejects any array that is not exactly 32 bytes long, since a different length would not
		// match the layout. An accepted array is kept itself, not copied, so later changes the
		// caller makes to it show up in this structure.
		if ((cData.length != this.cData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cData = cData;
	}
	public sior_cdb(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_cdb.ByReference newByReference() {
		return new sior_cdb.ByReference();
	}
	@Override
	protected sior_cdb.ByValue newByValue() {
		return new sior_cdb.ByValue();
	}
	@Override
	protected sior_cdb newInstance() {
		return new sior_cdb();
	}
	public static sior_cdb[] newArray(int arrayLength) {
		return (sior_cdb[]) Structure.newArray(sior_cdb.class, arrayLength);
	}
	public static class ByReference extends sior_cdb implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_cdb implements Structure.ByValue {
		
	};
}
