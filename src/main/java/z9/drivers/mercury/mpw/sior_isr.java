/*
 * Maps a native input-status record as a JNA structure: an input count followed by a fixed 32-byte
 * status array. The value constructor rejects arrays of any other length, so the native layout
 * keeps its size.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_isr extends Structure<sior_isr, sior_isr.ByValue, sior_isr.ByReference> { 
	/** number of inputs*/
	public short nInputs;
	/** - 0 if closed (deactivated);
     *  - 1 if active (from AUX)
     */
	public byte[] cIpSts = new byte[32];

	public sior_isr() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nInputs", "cIpSts");
	}

	/**
	 * @param nInputs number of inputs<br>
	 * @param cIpSts - 0 if closed (deactivated);
     *  - 1 if active (from AUX)
     *<br>
	 */
	public sior_isr(short nInputs, byte cIpSts[]) {
		super();
		this.nInputs = nInputs;
		// The native block is 32 bytes whatever nInputs says, since the array length and not
		// nInputs sets its size; an accepted array is stored as the same object, so later edits to
		// it show in this structure.
		if ((cIpSts.length != this.cIpSts.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cIpSts = cIpSts;
	}

	public sior_isr(Pointer peer) {
		super(peer);
	}

	protected sior_isr.ByReference newByReference() {
		return new sior_isr.ByReference();
	}

	protected sior_isr.ByValue newByValue() {
		return new sior_isr.ByValue();
	}

	protected sior_isr newInstance() {
		return new sior_isr();
	}

	public static sior_isr[] newArray(int arrayLength) {
		return Structure.newArray(sior_isr.class, arrayLength);
	}

	public static class ByReference extends sior_isr implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_isr implements Structure.ByValue {
		
	}
}
