/*
 * Mirrors a native struct of a 16-bit number followed by a 32-bit value, which JNA lays out in
 * getFieldOrder order.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRANINDEX extends Structure<CC_TRANINDEX, CC_TRANINDEX.ByValue, CC_TRANINDEX.ByReference>  {
	public short scp_number;
	/**
	 * A Java int is signed, so native values at or above 2^31 read back negative. Under natural
	 * alignment this field sits at offset 4, after 2 padding bytes.
	 */
	public int tran_index;
	public CC_TRANINDEX() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "tran_index");
	}
	public CC_TRANINDEX(short scp_number, int tran_index) {
		super();
		this.scp_number = scp_number;
		this.tran_index = tran_index;
	}
	public CC_TRANINDEX(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_TRANINDEX.ByReference newByReference() {
		return new CC_TRANINDEX.ByReference();
	}
	@Override
	protected CC_TRANINDEX.ByValue newByValue() {
		return new CC_TRANINDEX.ByValue();
	}
	@Override
	protected CC_TRANINDEX newInstance() {
		return new CC_TRANINDEX();
	}
	public static CC_TRANINDEX[] newArray(int arrayLength) {
		return (CC_TRANINDEX[]) Structure.newArray(CC_TRANINDEX.class, arrayLength);
	}
	public static class ByReference extends CC_TRANINDEX implements Structure.ByReference {}
	public static class ByValue extends CC_TRANINDEX implements Structure.ByValue {}
};
