/*
 * Maps a native record of two status bytes to a JNA structure. It has no alignment needs, so it
 * occupies exactly 2 bytes in the order given by getFieldOrder.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_lsr extends Structure<sior_lsr,sior_lsr.ByValue,sior_lsr.ByReference> {
	public byte cCtSts;
	public byte cPwrSts;
	public sior_lsr() {
		super();
	}
	/**
	 * cCtSts comes first at offset 0 and cPwrSts at offset 1. Swapping the names here would swap
	 * their meaning in native memory.
	 */
	protected List<?> getFieldOrder(){
		return Arrays.asList("cCtSts","cPwrSts");
	}
	/**@param cCtSts<br>
* @param cPwrSts<br>
* C type : sior_lsr*/
	public sior_lsr(byte cCtSts, byte cPwrSts) {
		// Sets the Java fields only; the bytes reach native memory when JNA writes the structure.
		super();
		this.cCtSts = cCtSts;
		this.cPwrSts = cPwrSts;
	}
	/**
	 * Interprets the 2 bytes at peer as this record.
	 */
	public sior_lsr(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_lsr.ByReference newByReference() {
		return new sior_lsr.ByReference();
	}
	@Override
	protected sior_lsr.ByValue newByValue() {
		return new sior_lsr.ByValue();
	}
	@Override
	protected sior_lsr newInstance() {
		return new sior_lsr();
	}
	public static sior_lsr[] newArray(int arrayLength) {
		return (sior_lsr[]) Structure.newArray(sior_lsr.class, arrayLength);
	}
	public static class ByReference extends sior_lsr implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_lsr implements Structure.ByValue {
		
	};
}
