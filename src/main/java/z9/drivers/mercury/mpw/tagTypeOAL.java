/*
 * Mirrors a native record of a one-byte nReasonCode followed by four bytes nData, for JNA to copy
 * between Java and C memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeOAL extends Structure<tagTypeOAL, tagTypeOAL.ByValue, tagTypeOAL.ByReference> {
	public byte nReasonCode;
	public byte nData[] = new byte[4];
	public tagTypeOAL() {
		super();
	}
	protected List<? > getFieldOrder() {
		// All members are bytes, so no padding is added and the structure is 5 bytes long.
		return Arrays.asList("nReasonCode", "nData");
	}
	public tagTypeOAL(byte nReasonCode, byte nData[]) {
		super();
		this.nReasonCode = nReasonCode;
		// A 4-byte array is required, since another length would change that 5-byte size; it is
		// kept by reference.
		if ((nData.length != this.nData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nData = nData;
	}
	public tagTypeOAL(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected tagTypeOAL newInstance() {
		return new tagTypeOAL();
	}
	public static tagTypeOAL[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeOAL.class, arrayLength);
	}
	public static class ByReference extends tagTypeOAL implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeOAL implements Structure.ByValue {
		
	};
}
