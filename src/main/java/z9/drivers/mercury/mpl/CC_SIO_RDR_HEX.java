/*
 * Mirrors a native request struct of two 16-bit identifiers, a 32-bit value, a 16-bit value and a
 * 200-byte character buffer, which JNA lays out in getFieldOrder order. The value constructor
 * fills every field and rejects a file_name buffer that is not exactly 200 bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_RDR_HEX extends Structure<CC_SIO_RDR_HEX, CC_SIO_RDR_HEX.ByValue, CC_SIO_RDR_HEX.ByReference>  {
	public short scp_number;
	public short sio_number;
	public int rdr_list;
	public short target_type;
	public byte[] file_name = new byte[200];
	public CC_SIO_RDR_HEX() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number", "rdr_list", "target_type", "file_name");
	}
	public CC_SIO_RDR_HEX(short scp_number, short sio_number, int rdr_list, short target_type, byte file_name[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.rdr_list = rdr_list;
		this.target_type = target_type;
		// The 200-byte length sets the native struct size, so a shorter name must be placed into a
		// byte[200] before it is passed. The array is stored, not copied.
		if (file_name.length != this.file_name.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
	}
	public CC_SIO_RDR_HEX(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SIO_RDR_HEX.ByReference newByReference() {
		return new CC_SIO_RDR_HEX.ByReference();
	}
	@Override
	protected CC_SIO_RDR_HEX.ByValue newByValue() {
		return new CC_SIO_RDR_HEX.ByValue();
	}
	@Override
	protected CC_SIO_RDR_HEX newInstance() {
		return new CC_SIO_RDR_HEX();
	}
	public static CC_SIO_RDR_HEX[] newArray(int arrayLength) {
		return (CC_SIO_RDR_HEX[]) Structure.newArray(CC_SIO_RDR_HEX.class, arrayLength);
	}
	public static class ByReference extends CC_SIO_RDR_HEX implements Structure.ByReference {}
	public static class ByValue extends CC_SIO_RDR_HEX implements Structure.ByValue {}
};
