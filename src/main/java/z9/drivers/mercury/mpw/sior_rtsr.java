package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The table holds at most 8 readers, giving a layout of 2 + 8 = 10 bytes. The status codes act as
 * two flags: bit 0 is tamper fail and bit 1 is power fail, so 03 is both.
 */
public class sior_rtsr extends Structure<sior_rtsr, sior_rtsr.ByValue, sior_rtsr.ByReference> { 
	/** number of readers in table*/
	public short nReaders;
	/**  
     * Status of both tamper and power for each reader<br><ul>
     * <li> 00 = tamper and  power ok
     * <li> 01 = tamper fail
     * <li> 02 = power fail
     * <li> 03 = tamper and power fail;
     * </ul>
     */
	public byte[] cRdrTmpr = new byte[8];

	public sior_rtsr() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nReaders", "cRdrTmpr");
	}

	/**
	 * @param nReaders number of readers in table<br>
	 * @param cRdrTmpr 
     * Status of both tamper and power for each reader<br><ul>
     * <li> 00 = tamper and  power ok
     * <li> 01 = tamper fail
     * <li> 02 = power fail
     * <li> 03 = tamper and power fail;
     * </ul>
	 */
	public sior_rtsr(short nReaders, byte cRdrTmpr[]) {
		super();
		this.nReaders = nReaders;
		// The native table is fixed at 8 entries, so any other length is rejected. A null array
		// throws NullPointerException.
		if ((cRdrTmpr.length != this.cRdrTmpr.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array is kept, not copied, so later writes to it change this struct.
		this.cRdrTmpr = cRdrTmpr;
	}

	public sior_rtsr(Pointer peer) {
		super(peer);
	}

	protected sior_rtsr.ByReference newByReference() {
		return new sior_rtsr.ByReference();
	}

	protected sior_rtsr.ByValue newByValue() {
		return new sior_rtsr.ByValue();
	}

	protected sior_rtsr newInstance() {
		return new sior_rtsr();
	}

	public static sior_rtsr[] newArray(int arrayLength) {
		return Structure.newArray(sior_rtsr.class, arrayLength);
	}

	public static class ByReference extends sior_rtsr implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_rtsr implements Structure.ByValue {
		
	}
}
