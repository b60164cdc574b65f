package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Layout is 2 + 2 + 32 = 36 bytes with no padding.
 */
public class sior_diag extends Structure<sior_diag, sior_diag.ByValue, sior_diag.ByReference> { 
	/** 
	 * <ul><li>0	power on self test successful;
	 * <li>1 power on self test failed.
	 * </ul>
	 */
	public short sw;
	/** If partial result was returned, this gives the number of A2D inputs which tested OK*/
	public short nInputs;
	/** The actual diagnostic data for inputs 1 thru nInputs*/
	public byte[] cA2D = new byte[32];

	public sior_diag() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("sw", "nInputs", "cA2D");
	}

	/**
	 * @param sw
	 * <ul><li>0	power on self test successful;
	 * <li>1 power on self test failed.
	 * </ul><br>
	 * @param nInputs If partial result was returned, this gives the number of A2D inputs which tested OK<br>
	 * @param cA2D The actual diagnostic data for inputs 1 thru nInputs
	 */
	public sior_diag(short sw, short nInputs, byte cA2D[]) {
		super();
		this.sw = sw;
		this.nInputs = nInputs;
		// Any length other than 32 is rejected, and a null array throws NullPointerException.
		if ((cA2D.length != this.cA2D.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array is kept, not copied, so later writes to it change this struct.
		this.cA2D = cA2D;
	}

	public sior_diag(Pointer peer) {
		super(peer);
	}

	protected sior_diag.ByReference newByReference() {
		return new sior_diag.ByReference();
	}

	protected sior_diag.ByValue newByValue() {
		return new sior_diag.ByValue();
	}

	protected sior_diag newInstance() {
		return new sior_diag();
	}

	public static sior_diag[] newArray(int arrayLength) {
		return Structure.newArray(sior_diag.class, arrayLength);
	}

	public static class ByReference extends sior_diag implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_diag implements Structure.ByValue {
		
	}
}
