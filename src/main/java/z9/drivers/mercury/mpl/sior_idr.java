/*
 * Maps a native record of two 16-bit fields, a C long and one more 16-bit field to a JNA
 * structure. The NativeLong in the middle makes the offsets platform-dependent. Under JNA's
 * default alignment with an 8-byte long, the fields sit at offsets 0, 2, 8 and 16 and the total is
 * 24 bytes. With a 4-byte long, they sit at 0, 2, 4 and 8 and the total is 12 bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_idr extends Structure<sior_idr,sior_idr.ByValue,sior_idr.ByReference> {
	/**module/board id**/
	public short nModel;
	/**module/board revision**/
	public short nRevision;
	/**hardware serial number**/
	public NativeLong nSerNum;
	public short nRxbLen;
	public sior_idr() {
		super();
	}
	/**
	 * Keep this list in sync with the fields; nRxbLen last means it follows the NativeLong in
	 * memory.
	 */
	protected List<?> getFieldOrder(){
		return Arrays.asList("nModel","nRevision","nSerNum","nRxbLen");
	}
	/**@param nModel module/board id<br>
* @param nRevision module/board revision<br>
* @param nSerNum hardware serial number<br>
* C type : sior_idr*/
	public sior_idr(short nModel, short nRevision, NativeLong nSerNum, short nRxbLen) {
		super();
		this.nModel = nModel;
		this.nRevision = nRevision;
		this.nSerNum = nSerNum;
		this.nRxbLen = nRxbLen;
	}
	/**
	 * Lets native code supply the memory, for instance a reply buffer, which this object then
	 * interprets.
	 */
	public sior_idr(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_idr.ByReference newByReference() {
		return new sior_idr.ByReference();
	}
	@Override
	protected sior_idr.ByValue newByValue() {
		return new sior_idr.ByValue();
	}
	@Override
	protected sior_idr newInstance() {
		return new sior_idr();
	}
	public static sior_idr[] newArray(int arrayLength) {
		return (sior_idr[]) Structure.newArray(sior_idr.class, arrayLength);
	}
	public static class ByReference extends sior_idr implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_idr implements Structure.ByValue {
		
	};
}
