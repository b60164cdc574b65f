package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Delete request for one file on an SCP.
 */
public class CC_DELETE_FILE extends Structure<CC_DELETE_FILE, CC_DELETE_FILE.ByValue, CC_DELETE_FILE.ByReference > {
	/** Target SCP ID */
	public short scp_number;
	/**
	 * File Type<br>
	 * CC_BINFILE = 0x01, CC_DBFILE = 0x02
	 */
	public short file_type;
	/**
	 * Binary file name<br>
	 * C_TYPE: ubyte[101]
	 */
	public byte[] file_name = new byte[101];
	public CC_DELETE_FILE() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Order must match the native struct. The 101-byte name comes last.
		return Arrays.asList("scp_number", "file_type", "file_name");
	}
	/**
	 * @param scp_number Target SCP ID<br>
	 * @param file_type File Type<br>
	 * CC_BINFILE = 0x01, CC_DBFILE = 0x02<br>
	 * @param file_name Binary file name<br>
	 * C_TYPE: ubyte[101]
	 */
	public CC_DELETE_FILE(short scp_number, short file_type, byte file_name[]) {
		super();
		this.scp_number = scp_number;
		this.file_type = file_type;
		// This buffer is 101 bytes, one more than the 100-byte names in other records, so a buffer
		// sized for those is rejected.
		if (file_name.length != this.file_name.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	public CC_DELETE_FILE(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_DELETE_FILE.ByReference newByReference() {
		return new CC_DELETE_FILE.ByReference();
	}
	@Override
	protected CC_DELETE_FILE.ByValue newByValue() {
		return new CC_DELETE_FILE.ByValue();
	}
	@Override
	protected CC_DELETE_FILE newInstance() {
		return new CC_DELETE_FILE();
	}
	public static CC_DELETE_FILE[] newArray(int arrayLength) {
		return (CC_DELETE_FILE[]) Structure.newArray(CC_DELETE_FILE.class, arrayLength);
	}
	public static class ByReference extends CC_DELETE_FILE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_DELETE_FILE implements Structure.ByValue {
		
	};
}
