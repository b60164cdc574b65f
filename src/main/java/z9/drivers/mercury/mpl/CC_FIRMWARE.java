/*
 * Describes, for JNA, a native structure of one 16-bit field and a 200-byte buffer. The buffer's
 * fixed length sets the native size, which the values constructor protects.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FIRMWARE extends Structure<CC_FIRMWARE, CC_FIRMWARE.ByValue, CC_FIRMWARE.ByReference > {
	public short scp_number;
	/**
	 * Gives 2 + 200 = 202 bytes of fields, because byte arrays need no alignment after the short.
	 */
	public byte[] file_name = new byte[200];
	public CC_FIRMWARE() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "file_name");
	}
	public CC_FIRMWARE(short scp_number, byte file_name[]) {
		super();
		this.scp_number = scp_number;
		// Only a 200-byte array is accepted, since JNA reserved exactly that many bytes for the
		// field. The array reference is kept rather than copied.
		if (file_name.length != this.file_name.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	public CC_FIRMWARE(Pointer peer) {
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
	protected CC_FIRMWARE newInstance() {
		return new CC_FIRMWARE();
	}
	/**
	 * Returns arrayLength structures laid out back to back in one native block, as a native array
	 * of this structure expects.
	 */
	public static CC_FIRMWARE[] newArray(int arrayLength) {
		return (CC_FIRMWARE[]) Structure.newArray(CC_FIRMWARE.class, arrayLength);
	}
	public static class ByReference extends CC_FIRMWARE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_FIRMWARE implements Structure.ByValue {
		
	};
}
