/*
 * Maps a native record of a short length and a fixed 100-byte buffer with JNA. It can be built
 * from values, laid over native memory, or passed by value or by reference.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSioDiag extends Structure<tagTypeSioDiag, tagTypeSioDiag.ByValue, tagTypeSioDiag.ByReference > {
	public short length;
	public byte[] bfr = new byte[100];
	public tagTypeSioDiag() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("length", "bfr");
	}
	/**
	 * @param length  Length of data in bfr
	 */
	public tagTypeSioDiag(short length, byte bfr[]) {
		super();
		this.length = length;
		// Only arrays of exactly 100 bytes are accepted, because that fixes the inline size; a
		// 64-byte array, for example, throws IllegalArgumentException. The accepted array is
		// stored by reference, so later changes to it show up here.
		if ((bfr.length != this.bfr.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.bfr = bfr;
	}
	public tagTypeSioDiag(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagTypeSioDiag.ByReference newByReference() {
		return new tagTypeSioDiag.ByReference();
	}
	@Override
	protected tagTypeSioDiag.ByValue newByValue() {
		return new tagTypeSioDiag.ByValue();
	}
	@Override
	protected tagTypeSioDiag newInstance() {
		return new tagTypeSioDiag();
	}
	public static tagTypeSioDiag[] newArray(int arrayLength) {
		return (tagTypeSioDiag[]) Structure.newArray(tagTypeSioDiag.class, arrayLength);
	}
	public static class ByReference extends tagTypeSioDiag implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeSioDiag implements Structure.ByValue {
		
	};
}
