/*
 * Describes a native record of three 16-bit values followed by a 45-byte digit buffer for JNA. The
 * three shorts take 6 bytes and the buffer 45, which gives 51 bytes of fields before any trailing
 * padding that JNA adds for the structure's alignment.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_cdd extends Structure<sior_cdd,sior_cdd.ByValue,sior_cdd.ByReference> {
	public short nReader;
	public short nReadDirection;
	/**number of meaningful digits in cData**/
	public short nDigitCount;
	/**
	 * Exactly 45 bytes so that the native layout matches. Only the first nDigitCount entries are
	 * meaningful, so a reader must bound its loop by that count and not by cData.length.
	 */
	public byte[] cData=new byte[45];
	public sior_cdd() {
		super();
	}
	protected List<?> getFieldOrder(){
		return Arrays.asList("nReader","nReadDirection","nDigitCount","cData");
	}
	/**@param nReader<br>
* @param nReadDirection<br>
* @param nDigitCount number of meaningful digits in cData<br>
* C type : sior_cdd*/
	public sior_cdd(short nReader, short nReadDirection, short nDigitCount, byte cData[]) {
		super();
		this.nReader = nReader;
		this.nReadDirection = nReadDirection;
		this.nDigitCount = nDigitCount;
		// Guards the layout: an array of any other length throws IllegalArgumentException. The
		// caller's array object is then stored directly, so the two stay shared.
		if ((cData.length != this.cData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cData = cData;
	}
	/**
	 * Reads and writes go straight to the native memory at peer; no separate Java-side buffer is
	 * allocated.
	 */
	public sior_cdd(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_cdd.ByReference newByReference() {
		return new sior_cdd.ByReference();
	}
	@Override
	protected sior_cdd.ByValue newByValue() {
		return new sior_cdd.ByValue();
	}
	@Override
	protected sior_cdd newInstance() {
		return new sior_cdd();
	}
	public static sior_cdd[] newArray(int arrayLength) {
		return (sior_cdd[]) Structure.newArray(sior_cdd.class, arrayLength);
	}
	public static class ByReference extends sior_cdd implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_cdd implements Structure.ByValue {
		
	};
}
