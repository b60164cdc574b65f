/*
 * JNA mapping of a native struct made of two shorts, scp_number followed by sio_number, with the
 * usual empty, value and pointer constructors.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_RLYCT_SRQ extends Structure<CC_SIO_RLYCT_SRQ, CC_SIO_RLYCT_SRQ.ByValue, CC_SIO_RLYCT_SRQ.ByReference> {
	public CC_SIO_RLYCT_SRQ() {
		super();
	}
	public short scp_number;
	public short sio_number;
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number");
	}
	/**
	 * Both values are stored as given with no checks. Nothing reaches native memory until JNA
	 * writes the struct, for instance before a native call.
	 */
	public CC_SIO_RLYCT_SRQ(short scp_number, short sio_number) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
	}
	public CC_SIO_RLYCT_SRQ(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIO_RLYCT_SRQ newInstance() { return new CC_SIO_RLYCT_SRQ(); }
	public static CC_SIO_RLYCT_SRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIO_RLYCT_SRQ.class, arrayLength);
	}
	/**
	 * These empty subclasses only carry JNA's marker interfaces, which choose between pointer and
	 * by-value passing.
	 */
	public static class ByReference extends CC_SIO_RLYCT_SRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIO_RLYCT_SRQ implements Structure.ByValue {
		
	};
}
