/*
 * Maps a native record of an input count and 32 status bytes to a JNA structure. The record is 34
 * bytes: a 2-byte short, then the array at offset 2, with no padding because bytes need no
 * alignment.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_isr extends Structure<sior_isr,sior_isr.ByValue,sior_isr.ByReference> {
	public short nInputs;
	/**
	 * A fixed 32-byte array, so the structure can carry status for up to 32 inputs. nInputs tells
	 * how many entries apply.
	 */
	public byte[] cIpSts=new byte[32];
	public sior_isr() {
		super();
	}
	protected List<?> getFieldOrder(){
		return Arrays.asList("nInputs","cIpSts");
	}
	/**@param nInputs<br>
* @param cIpSts<br>
* C type : sior_isr*/
	public sior_isr(short nInputs, byte cIpSts[]) {
		super();
		this.nInputs = nInputs;
		// Only a 32-byte array keeps the layout intact. Anything else throws
		// IllegalArgumentException before the field is replaced, leaving the default array in
		// place.
		if ((cIpSts.length != this.cIpSts.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cIpSts = cIpSts;
	}
	/**
	 * Binds to existing native memory at peer instead of allocating.
	 */
	public sior_isr(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_isr.ByReference newByReference() {
		return new sior_isr.ByReference();
	}
	@Override
	protected sior_isr.ByValue newByValue() {
		return new sior_isr.ByValue();
	}
	@Override
	protected sior_isr newInstance() {
		return new sior_isr();
	}
	public static sior_isr[] newArray(int arrayLength) {
		return (sior_isr[]) Structure.newArray(sior_isr.class, arrayLength);
	}
	public static class ByReference extends sior_isr implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_isr implements Structure.ByValue {
		
	};
}
