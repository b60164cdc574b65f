package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The struct is nothing but this fixed 100-byte name buffer, so its size is 100 bytes.
 */
public class CC_CONFIGDELTA extends Structure<CC_CONFIGDELTA, CC_CONFIGDELTA.ByValue, CC_CONFIGDELTA.ByReference > {
	/**
	 * Configuration file name. Accepts a wild card typed file name but not wildcard matching.<br>
	 * C_TYPE: ubyte[100]<br>
	 * This field is the concatenation of the binary type, binary name, DeviceType, DeviceNum, Object Type and the object database index.
	 */
	public byte[] file_name = new byte[100];
	public CC_CONFIGDELTA() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("file_name");
	}
	/** @param file_name Configuration file name. Accepts a wild card typed file name but not wildcard matching.<br>C_TYPE: ubyte[100]<br>This field is the concatenation of the binary type, binary name, DeviceType, DeviceNum, Object Type and the object database index. */
	public CC_CONFIGDELTA(byte file_name[]) {
		super();
		// Only a 100-byte array passes. Write the concatenated name into a new byte[100], which
		// Java zero-fills.
		if (file_name.length != this.file_name.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array becomes the field itself, so editing it afterwards changes what is
		// sent.
		this.file_name = file_name;
	}
	public CC_CONFIGDELTA(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CONFIGDELTA.ByReference newByReference() {
		return new CC_CONFIGDELTA.ByReference();
	}
	@Override
	protected CC_CONFIGDELTA.ByValue newByValue() {
		return new CC_CONFIGDELTA.ByValue();
	}
	@Override
	protected CC_CONFIGDELTA newInstance() {
		return new CC_CONFIGDELTA();
	}
	public static CC_CONFIGDELTA[] newArray(int arrayLength) {
		return (CC_CONFIGDELTA[]) Structure.newArray(CC_CONFIGDELTA.class, arrayLength);
	}
	public static class ByReference extends CC_CONFIGDELTA implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CONFIGDELTA implements Structure.ByValue {
		
	};
}
