/*
 * Maps a native five-byte status record through JNA: two single status bytes followed by three
 * input bitmaps, each packing eight inputs at one bit apiece, so those bytes are read bit by bit.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_mr50sr extends Structure<sior_mr50sr, sior_mr50sr.ByValue, sior_mr50sr.ByReference> { 
	public byte cCtSts;

	public byte cRdrTmpr;

	/** 8 inputs; 1 bit per input, with 0=active*/
	public byte cIpSts0;

	/** 8 aux inputs; 1 bit per input, with 0=active*/
	public byte cIpSts1;

	/** 8 general i/p status; 1 bit per input, with 0=active*/
	public byte cIpSts2;

	public sior_mr50sr() {
		super();
	}

	protected List<?> getFieldOrder() {
		// All five fields are bytes, so this order sets their offsets as 0 through 4.
		return Arrays.asList("cCtSts", "cRdrTmpr", "cIpSts0", "cIpSts1", "cIpSts2");
	}

	public sior_mr50sr(byte cCtSts, byte cRdrTmpr, byte cIpSts0, byte cIpSts1, byte cIpSts2) {
		super();
		this.cCtSts = cCtSts;
		this.cRdrTmpr = cRdrTmpr;
		// Per the field comments a clear bit means active, so 0xFF in cIpSts0 means none of its
		// eight inputs is active and 0x00 means all are.
		this.cIpSts0 = cIpSts0;
		this.cIpSts1 = cIpSts1;
		this.cIpSts2 = cIpSts2;
	}

	public sior_mr50sr(Pointer peer) {
		super(peer);
	}

	protected sior_mr50sr.ByReference newByReference() {
		return new sior_mr50sr.ByReference();
	}

	protected sior_mr50sr.ByValue newByValue() {
		return new sior_mr50sr.ByValue();
	}

	protected sior_mr50sr newInstance() {
		return new sior_mr50sr();
	}

	public static sior_mr50sr[] newArray(int arrayLength) {
		return Structure.newArray(sior_mr50sr.class, arrayLength);
	}

	public static class ByReference extends sior_mr50sr implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_mr50sr implements Structure.ByValue {
		
	}
}
