/*
 * Describes, for JNA, a native structure of two 16-bit fields followed by three fixed byte
 * buffers. The values constructor checks each buffer's length before storing it. The Pointer
 * constructor maps the structure onto existing memory, and newArray builds several structures side
 * by side for native arrays.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FILETRANSFER extends Structure<CC_FILETRANSFER, CC_FILETRANSFER.ByValue, CC_FILETRANSFER.ByReference > {
	public short scp_number;
	public short file_type;
	/**
	 * Offsets follow the field order: scp_number at 0, file_type at 2, src_file at 4, dest_file at
	 * 260 and filePass at 516. That gives 645 bytes before any trailing padding.
	 */
	public byte[] src_file = new byte[256];
	public byte[] dest_file = new byte[256];
	public byte[] filePass = new byte[129];
	public CC_FILETRANSFER() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "file_type", "src_file", "dest_file", "filePass");
	}
	public CC_FILETRANSFER(short scp_number, short file_type, byte src_file[], byte dest_file[], byte filePass[]) {
		super();
		this.scp_number = scp_number;
		this.file_type = file_type;
		// Each buffer is checked separately, so the exception message names the first field whose
		// length differs. Earlier fields are already assigned when a later check fails. A null
		// buffer throws NullPointerException.
		if (src_file.length != this.src_file.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size (src_file) !");
		this.src_file = src_file;
		if (dest_file.length != this.dest_file.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size (dest_file) !");
		this.dest_file = dest_file;
		if (filePass.length != this.filePass.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size (filePass) !");
		this.filePass = filePass;
	}
	public CC_FILETRANSFER(Pointer peer) {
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
	protected CC_FILETRANSFER newInstance() {
		return new CC_FILETRANSFER();
	}
	public static CC_FILETRANSFER[] newArray(int arrayLength) {
		return (CC_FILETRANSFER[]) Structure.newArray(CC_FILETRANSFER.class, arrayLength);
	}
	public static class ByReference extends CC_FILETRANSFER implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_FILETRANSFER implements Structure.ByValue {
		
	};
}
