/*
 * JNA mapping of a native struct of two shorts, a C long, a short and a 200-byte file_name buffer,
 * in that order. Only file_name is length-checked by the value constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_RDR_HEX extends Structure<CC_SIO_RDR_HEX, CC_SIO_RDR_HEX.ByValue, CC_SIO_RDR_HEX.ByReference> {
	public CC_SIO_RDR_HEX() {
		super();
	}
	public short scp_number;
	public short sio_number;
	/**
	 * Under default alignment, rdr_list sits at offset 4 when a C long is 4 bytes, but at offset 8
	 * after padding when it is 8 bytes, which shifts every later field.
	 */
	public NativeLong rdr_list;
	public short target_type;
	public byte[] file_name = new byte[200];
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number", "rdr_list", "target_type", "file_name");
	}
	public CC_SIO_RDR_HEX(short scp_number, short sio_number, NativeLong rdr_list, short target_type, byte file_name[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.rdr_list = rdr_list;
		this.target_type = target_type;
		// The length must be exactly 200, so a shorter name must first be placed into a 200-byte
		// array.
		if (file_name.length != this.file_name.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	public CC_SIO_RDR_HEX(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIO_RDR_HEX newInstance() { return new CC_SIO_RDR_HEX(); }
	public static CC_SIO_RDR_HEX[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIO_RDR_HEX.class, arrayLength);
	}
	public static class ByReference extends CC_SIO_RDR_HEX implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIO_RDR_HEX implements Structure.ByValue {
		
	};
}
