package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_cdd extends Structure<sior_cdd, sior_cdd.ByValue, sior_cdd.ByReference> { 
	public short nReader;
	/** 
	 * <ul><li>0 == forward;
	 * <li>1 reverse (backwards)
	 * </ul>
	 */
	public short nReadDirection;
	/** 0...45  Number of valid bytes in cData*/
	public short nDigitCount;
	/**
	 * Fixed at 45 bytes to match the native struct, and nDigitCount gives how many hold data.
	 * Three shorts (6 bytes) plus 45 bytes makes 51, padded to 52 for short alignment.
	 */
	public byte[] cData = new byte[45];

	public sior_cdd() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "nReadDirection", "nDigitCount", "cData");
	}

	/**
	 * @param nReader<br>
	 * @param nReadDirection <ul><li>0 == forward;
	 * <li>1 reverse (backwards)
	 * </ul><br>
	 * @param nDigitCount 0...45  Number of valid bytes in cData<br>
	 * @param cData
	 */
	public sior_cdd(short nReader, short nReadDirection, short nDigitCount, byte cData[]) {
		super();
		this.nReader = nReader;
		this.nReadDirection = nReadDirection;
		this.nDigitCount = nDigitCount;
		// Any length other than 45 is rejected, and null throws NullPointerException. nDigitCount
		// itself is not checked against 45.
		if ((cData.length != this.cData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array is kept, not copied.
		this.cData = cData;
	}

	public sior_cdd(Pointer peer) {
		super(peer);
	}

	protected sior_cdd.ByReference newByReference() {
		return new sior_cdd.ByReference();
	}

	protected sior_cdd.ByValue newByValue() {
		return new sior_cdd.ByValue();
	}

	protected sior_cdd newInstance() {
		return new sior_cdd();
	}

	public static sior_cdd[] newArray(int arrayLength) {
		return Structure.newArray(sior_cdd.class, arrayLength);
	}

	public static class ByReference extends sior_cdd implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_cdd implements Structure.ByValue {
		
	}
}
