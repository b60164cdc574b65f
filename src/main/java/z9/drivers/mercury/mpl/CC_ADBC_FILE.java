/*
 * Native record of an int, a short and a 100-byte name buffer, exposed to JNA in the field order
 * below.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_FILE extends Structure<CC_ADBC_FILE, CC_ADBC_FILE.ByValue, CC_ADBC_FILE.ByReference > {
	public int lastModified;
	public short scp_number;
	/**
	 * The array length fixes the native size: 4 + 2 + 100 = 106 bytes, padded to 108 under natural
	 * 4-byte alignment. Assigning an array of another length breaks the layout.
	 */
	public byte file_name[]=new byte[100];
	public CC_ADBC_FILE() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "file_name");
	}
	public CC_ADBC_FILE(int lastModified, short scp_number, byte file_name[]) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		// Rejects any other length so the buffer stays 100 bytes. The caller's array itself is
		// stored, not copied, and a null array fails here with NullPointerException.
		if ((file_name.length != this.file_name.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	public CC_ADBC_FILE(Pointer peer) {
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
	protected CC_ADBC_FILE newInstance() {
		return new CC_ADBC_FILE();
	}
	public static CC_ADBC_FILE[] newArray(int arrayLength) {
		return (CC_ADBC_FILE[]) Structure.newArray(CC_ADBC_FILE.class, arrayLength);
	}
	public static class ByReference extends CC_ADBC_FILE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ADBC_FILE implements Structure.ByValue {
		
	};
}
