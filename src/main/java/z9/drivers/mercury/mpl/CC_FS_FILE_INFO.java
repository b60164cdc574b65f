/*
 * Describes, for JNA, a native structure of two 16-bit fields, four bytes in all. Java code can
 * build it empty, from values, or over existing native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FS_FILE_INFO extends Structure<CC_FS_FILE_INFO, CC_FS_FILE_INFO.ByValue, CC_FS_FILE_INFO.ByReference > {
	public short scp_number;
	public short file_type;
	public CC_FS_FILE_INFO() {
		super();
	}
	protected List<?> getFieldOrder() {
		// scp_number sits at offset 0 and file_type at offset 2, in the order listed here.
		return Arrays.asList("scp_number", "file_type");
	}
	/**
	 * Sets only the Java fields. JNA copies them to native memory when the structure is written,
	 * including the automatic write before a native call.
	 */
	public CC_FS_FILE_INFO(short scp_number, short file_type) {
		super();
		this.scp_number = scp_number;
		this.file_type = file_type;
	}
	public CC_FS_FILE_INFO(Pointer peer) {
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
	protected CC_FS_FILE_INFO newInstance() {
		return new CC_FS_FILE_INFO();
	}
	public static CC_FS_FILE_INFO[] newArray(int arrayLength) {
		return (CC_FS_FILE_INFO[]) Structure.newArray(CC_FS_FILE_INFO.class, arrayLength);
	}
	/**
	 * Marker subclasses: ByReference makes JNA pass a pointer to the structure, and ByValue makes
	 * it copy the structure's bytes.
	 */
	public static class ByReference extends CC_FS_FILE_INFO implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_FS_FILE_INFO implements Structure.ByValue {
		
	};
}
