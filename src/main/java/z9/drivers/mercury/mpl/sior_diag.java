/*
 * Lays out a native record of two 16-bit values followed by 32 bytes that hold one byte for each
 * input, so the record can carry values for up to 32 inputs. Like the other records, it can be
 * built in Java or laid over native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_diag extends Structure<sior_diag,sior_diag.ByValue,sior_diag.ByReference> {
	public short sw;
	public short nInputs;
	/**byte per input**/
	public byte[] cA2D=new byte[32];
	public sior_diag() {
		super();
	}
	protected List<?> getFieldOrder(){
		return Arrays.asList("sw","nInputs","cA2D");
	}
	/**@param sw<br>
* @param cA2D byte per input<br>
* C type : sior_diag*/
	public sior_diag(short sw, short nInputs, byte cA2D[]) {
		super();
		this.sw = sw;
		this.nInputs = nInputs;
		// The length check makes the constructor fail fast with IllegalArgumentException instead
		// of producing a mis-sized native record. Arrays of the right size are kept by reference.
		if ((cA2D.length != this.cA2D.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cA2D = cA2D;
	}
	public sior_diag(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_diag.ByReference newByReference() {
		return new sior_diag.ByReference();
	}
	@Override
	protected sior_diag.ByValue newByValue() {
		return new sior_diag.ByValue();
	}
	@Override
	protected sior_diag newInstance() {
		return new sior_diag();
	}
	/**
	 * Returns structures backed by one contiguous native allocation, each element at a fixed
	 * stride of the structure size.
	 */
	public static sior_diag[] newArray(int arrayLength) {
		return (sior_diag[]) Structure.newArray(sior_diag.class, arrayLength);
	}
	public static class ByReference extends sior_diag implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_diag implements Structure.ByValue {
		
	};
}
