/*
 * Wraps a single 100-byte name buffer as a JNA structure so it can be handed to native code by
 * value or by reference. The array constructor accepts only a buffer of exactly that length.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CONFIGDELTA extends Structure<CC_CONFIGDELTA, CC_CONFIGDELTA.ByValue, CC_CONFIGDELTA.ByReference > {
	public byte file_name[] = new byte[100];
	public CC_CONFIGDELTA() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("file_name");
	}
	/**
	 * The length check runs before assignment, so a null argument fails with NullPointerException,
	 * and a 99- or 101-byte array fails with IllegalArgumentException. The caller's array object
	 * itself is stored, not copied.
	 */
	public CC_CONFIGDELTA(byte file_name[]) {
		super();
		if ((file_name.length != this.file_name.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	public CC_CONFIGDELTA(Pointer peer) {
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
	protected CC_CONFIGDELTA newInstance() {
		return new CC_CONFIGDELTA();
	}
	public static CC_CONFIGDELTA[] newArray(int arrayLength) {
		return (CC_CONFIGDELTA[])Structure.newArray(CC_CONFIGDELTA.class, arrayLength);
	}
	public static class ByReference extends CC_CONFIGDELTA implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CONFIGDELTA implements Structure.ByValue {
		
	};
}
