/*
 * Maps a native record of five single-byte status values to a JNA structure. Because every field
 * is a byte, JNA places them at offsets 0 to 4 without padding, so the record is exactly 5 bytes.
 * The three input status values are separate fields rather than an array, so each has its own name
 * in the field order.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_mr50sr extends Structure<sior_mr50sr,sior_mr50sr.ByValue,sior_mr50sr.ByReference> {
	public byte cCtSts;
	public byte cRdrTmpr;
	public byte cIpSts0;
	public byte cIpSts1;
	public byte cIpSts2;
	public sior_mr50sr() {
		super();
	}
	protected List<?> getFieldOrder(){
		// Offsets follow this list, from cCtSts at 0 to cIpSts2 at 4. A reordering here must match
		// the native record.
		return Arrays.asList("cCtSts","cRdrTmpr","cIpSts0","cIpSts1","cIpSts2");
	}
	/**@param cCtSts<br>
* @param cRdrTmpr<br>
* @param cIpSts0<br>
* @param cIpSts1<br>
* @param cIpSts2<br>
* C type : sior_mr50sr*/
	public sior_mr50sr(byte cCtSts, byte cRdrTmpr, byte cIpSts0, byte cIpSts1, byte cIpSts2) {
		super();
		this.cCtSts = cCtSts;
		this.cRdrTmpr = cRdrTmpr;
		this.cIpSts0 = cIpSts0;
		this.cIpSts1 = cIpSts1;
		this.cIpSts2 = cIpSts2;
	}
	/**
	 * Reads through to the native memory at peer, for example a status reply written by native
	 * code.
	 */
	public sior_mr50sr(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_mr50sr.ByReference newByReference() {
		return new sior_mr50sr.ByReference();
	}
	@Override
	protected sior_mr50sr.ByValue newByValue() {
		return new sior_mr50sr.ByValue();
	}
	@Override
	protected sior_mr50sr newInstance() {
		return new sior_mr50sr();
	}
	/**
	 * Each element is 5 bytes, so element n starts 5 × n bytes into the block, e.g. element 3 at
	 * byte 15.
	 */
	public static sior_mr50sr[] newArray(int arrayLength) {
		return (sior_mr50sr[]) Structure.newArray(sior_mr50sr.class, arrayLength);
	}
	public static class ByReference extends sior_mr50sr implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_mr50sr implements Structure.ByValue {
		
	};
}
