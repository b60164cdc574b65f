/*
 * Describes a native negative-acknowledgement reply for JNA: a reason, a data word, a 20-byte
 * command block and a description code. Field values are set through the constructor, directly on
 * the fields, or read from native memory wrapped by a Pointer. The field order fixes the native
 * layout.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyNAK extends Structure<tagSCPReplyNAK, tagSCPReplyNAK.ByValue, tagSCPReplyNAK.ByReference > {
	public short reason;
	public int data;
	public byte command[] = new byte[20];
	/**
	 * NativeLong follows the platform's C long width, so the size of this struct changes between
	 * platforms where long is 4 bytes and platforms where it is 8 bytes.
	 */
	public NativeLong description_code;
	public tagSCPReplyNAK() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("reason", "data", "command", "description_code");
	}
	public tagSCPReplyNAK(short reason, int data, byte command[], NativeLong description_code) {
		super();
		this.reason = reason;
		this.data = data;
		// The 20-byte length is required because the array sits inline in the native struct. Any
		// other length throws before description_code is assigned.
		if (command.length != this.command.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.command = command;
		this.description_code = description_code;
	}
	public tagSCPReplyNAK(Pointer peer) {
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
	protected tagSCPReplyNAK newInstance() {
		return new tagSCPReplyNAK();
	}
	public static tagSCPReplyNAK[] newArray(int arrayLength) {
		return (tagSCPReplyNAK[]) Structure.newArray(tagSCPReplyNAK.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyNAK implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyNAK implements Structure.ByValue {
		
	};
}
