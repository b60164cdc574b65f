/*
 * Pairs a 16-bit value and a single byte with a 101-byte name buffer as a JNA structure. The
 * field-wise constructor enforces that buffer length, and the remaining constructors and hooks let
 * the base class create or map instances.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_DELETE_FILE extends Structure<CC_DELETE_FILE, CC_DELETE_FILE.ByValue, CC_DELETE_FILE.ByReference > {
	public short scp_number;
	public byte file_type;
	/**
	 * 101 bytes, one more than the name buffers in CC_CONFIGDELTA and CC_CONFIGSAVE. An array
	 * sized for those records is therefore rejected here with IllegalArgumentException.
	 */
	public byte file_name[] = new byte[101];
	public CC_DELETE_FILE() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "file_type", "file_name");
	}
	public CC_DELETE_FILE(short scp_number, byte file_type, byte file_name[]) {
		super();
		this.scp_number = scp_number;
		this.file_type = file_type;
		if ((file_name.length != this.file_name.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	public CC_DELETE_FILE(Pointer peer) {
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
	protected CC_DELETE_FILE newInstance() {
		return new CC_DELETE_FILE();
	}
	public static CC_DELETE_FILE[] newArray(int arrayLength) {
		return (CC_DELETE_FILE[])Structure.newArray(CC_DELETE_FILE.class, arrayLength);
	}
	public static class ByReference extends CC_DELETE_FILE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_DELETE_FILE implements Structure.ByValue {
		
	};
}
