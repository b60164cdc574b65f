/*
 * Maps a native record of one reason byte followed by a fixed 4-byte array with JNA, with by-value
 * and by-reference variants. The array's length sets the inline size JNA reserves.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeOAL extends Structure<tagTypeOAL, tagTypeOAL.ByValue, tagTypeOAL.ByReference > {
	public byte nReasonCode;
	public byte[] nData = new byte[4];
	public tagTypeOAL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nReasonCode", "nData");
	}
	/**
	 * Rejects any array whose length is not 4: a 3-byte array throws IllegalArgumentException, and
	 * a null one throws NullPointerException at the length check. An accepted array is stored by
	 * reference, not copied.
	 */
	public tagTypeOAL(byte nReasonCode, byte nData[]) {
		super();
		this.nReasonCode = nReasonCode;
		if ((nData.length != this.nData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nData = nData;
	}
	public tagTypeOAL(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagTypeOAL.ByReference newByReference() {
		return new tagTypeOAL.ByReference();
	}
	@Override
	protected tagTypeOAL.ByValue newByValue() {
		return new tagTypeOAL.ByValue();
	}
	@Override
	protected tagTypeOAL newInstance() {
		return new tagTypeOAL();
	}
	public static tagTypeOAL[] newArray(int arrayLength) {
		return (tagTypeOAL[]) Structure.newArray(tagTypeOAL.class, arrayLength);
	}
	public static class ByReference extends tagTypeOAL implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeOAL implements Structure.ByValue {
		
	};
}
