/*
 * Maps a native structure of two shorts, a platform-sized long and another short through JNA,
 * carrying model, revision, serial number and a receive-buffer length between Java and native
 * code.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_idr extends Structure<sior_idr, sior_idr.ByValue, sior_idr.ByReference> { 
	public short nModel;
	public short nRevision;
	/**
	 * NativeLong follows the width of the native C long, so this field and every offset after it
	 * can differ by platform, for example 4 bytes on Windows and 8 on 64-bit Linux.
	 */
	public NativeLong nSerNum;
	/** Number of bytes to read RXBUF (excl current)*/
	public short nRxbLen;

	public sior_idr() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nModel", "nRevision", "nSerNum", "nRxbLen");
	}

	/**
	 * @param nModel<br>
	 * @param nRevision<br>
	 * @param nSerNum<br>
	 * @param nRxbLen Number of bytes to read RXBUF (excl current)
	 */
	public sior_idr(short nModel, short nRevision, NativeLong nSerNum, short nRxbLen) {
		super();
		this.nModel = nModel;
		this.nRevision = nRevision;
		this.nSerNum = nSerNum;
		this.nRxbLen = nRxbLen;
	}

	/**
	 * Views existing native memory at peer instead of allocating new memory.
	 */
	public sior_idr(Pointer peer) {
		super(peer);
	}

	protected sior_idr.ByReference newByReference() {
		return new sior_idr.ByReference();
	}

	protected sior_idr.ByValue newByValue() {
		return new sior_idr.ByValue();
	}

	protected sior_idr newInstance() {
		return new sior_idr();
	}

	public static sior_idr[] newArray(int arrayLength) {
		return Structure.newArray(sior_idr.class, arrayLength);
	}

	public static class ByReference extends sior_idr implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_idr implements Structure.ByValue {
		
	}
}
