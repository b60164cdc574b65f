/*
 * Mirrors a native struct of two 16-bit fields for JNA calls. The nested ByValue and ByReference
 * subtypes choose whether native code receives a copy of the struct or a pointer to it.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_RLYCT_SRQ extends Structure<CC_SIO_RLYCT_SRQ, CC_SIO_RLYCT_SRQ.ByValue, CC_SIO_RLYCT_SRQ.ByReference>  {
	public short scp_number;
	public short sio_number;
	public CC_SIO_RLYCT_SRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number");
	}
	public CC_SIO_RLYCT_SRQ(short scp_number, short sio_number) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
	}
	/**
	 * Uses the existing native memory at peer instead of allocating its own block.
	 */
	public CC_SIO_RLYCT_SRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SIO_RLYCT_SRQ.ByReference newByReference() {
		return new CC_SIO_RLYCT_SRQ.ByReference();
	}
	@Override
	protected CC_SIO_RLYCT_SRQ.ByValue newByValue() {
		return new CC_SIO_RLYCT_SRQ.ByValue();
	}
	@Override
	protected CC_SIO_RLYCT_SRQ newInstance() {
		return new CC_SIO_RLYCT_SRQ();
	}
	/**
	 * Builds arrayLength structs backed by one contiguous native block, the form that native code
	 * expects for a C array of this struct.
	 */
	public static CC_SIO_RLYCT_SRQ[] newArray(int arrayLength) {
		return (CC_SIO_RLYCT_SRQ[]) Structure.newArray(CC_SIO_RLYCT_SRQ.class, arrayLength);
	}
	public static class ByReference extends CC_SIO_RLYCT_SRQ implements Structure.ByReference {}
	public static class ByValue extends CC_SIO_RLYCT_SRQ implements Structure.ByValue {}
};
