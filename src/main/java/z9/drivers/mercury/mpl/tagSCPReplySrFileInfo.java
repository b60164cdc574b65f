package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrFileInfo extends Structure<tagSCPReplySrFileInfo, tagSCPReplySrFileInfo.ByValue, tagSCPReplySrFileInfo.ByReference > {
	public short file_type;
	/** the number of current file in a list of files of the same type */
	public short file_index;
	/** total number of files of the same type */
	public short num_files;
	/**
	 * Starts at offset 6 after three shorts; its 100 bytes are fixed by the native layout, so the
	 * struct is 106 bytes.
	 */
	public byte[] fileName = new byte[100];
	public tagSCPReplySrFileInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("file_type", "file_index", "num_files", "fileName");
	}
	/**
	 * @param file_index the number of current file in a list of files of the same type<br>
	 * @param num_files total number of files of the same type
	 */
	public tagSCPReplySrFileInfo(short file_type, short file_index, short num_files, byte[] fileName) {
		super();
		this.file_type = file_type;
		this.file_index = file_index;
		this.num_files = num_files;
		// A fileName of any other length is rejected because it would change the struct size; the
		// passed array is stored, not copied.
		if (fileName.length != this.fileName.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.fileName = fileName;
	}
	public tagSCPReplySrFileInfo(Pointer peer) {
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
	protected tagSCPReplySrFileInfo newInstance() {
		return new tagSCPReplySrFileInfo();
	}
	public static tagSCPReplySrFileInfo[] newArray(int arrayLength) {
		return (tagSCPReplySrFileInfo[]) Structure.newArray(tagSCPReplySrFileInfo.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrFileInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrFileInfo implements Structure.ByValue {
		
	};
}
