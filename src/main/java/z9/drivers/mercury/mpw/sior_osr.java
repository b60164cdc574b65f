/*
 * Maps a native output-status record as a JNA structure: an output count followed by a fixed
 * 32-byte status array that the value constructor checks before storing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_osr extends Structure<sior_osr, sior_osr.ByValue, sior_osr.ByReference> { 
	/** number of outputs*/
	public short nOutputs;
	/** 0 if open (deactivated); 1 if active*/
	public byte[] cOpSts = new byte[32];

	public sior_osr() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nOutputs", "cOpSts");
	}

	/**
	 * @param nOutputs number of outputs<br>
	 * @param cOpSts 0 if open (deactivated); 1 if active<br>
	 */
	public sior_osr(short nOutputs, byte cOpSts[]) {
		super();
		this.nOutputs = nOutputs;
		// Rejects any array that is not 32 bytes, since JNA derives the native size from it; with
		// nOutputs of 4 a caller still passes 32 bytes, and the trailing bytes are carried along
		// unchanged.
		if ((cOpSts.length != this.cOpSts.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cOpSts = cOpSts;
	}

	public sior_osr(Pointer peer) {
		super(peer);
	}

	protected sior_osr.ByReference newByReference() {
		return new sior_osr.ByReference();
	}

	protected sior_osr.ByValue newByValue() {
		return new sior_osr.ByValue();
	}

	protected sior_osr newInstance() {
		return new sior_osr();
	}

	public static sior_osr[] newArray(int arrayLength) {
		return Structure.newArray(sior_osr.class, arrayLength);
	}

	public static class ByReference extends sior_osr implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_osr implements Structure.ByValue {
		
	}
}
