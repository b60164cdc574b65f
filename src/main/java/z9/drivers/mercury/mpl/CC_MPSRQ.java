/*
 * Lays out scp_number, first and count as three shorts at offsets 0, 2 and 4 of a 6-byte native
 * struct for JNA, the same shape as CC_MPGSRQ. It can be created empty, filled from values, or
 * laid over existing memory through a Pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPSRQ extends Structure<CC_MPSRQ, CC_MPSRQ.ByValue, CC_MPSRQ.ByReference> {
	public short scp_number;
	public short first;
	public short count;
	public CC_MPSRQ() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	public CC_MPSRQ(short scp_number, short first, short count) {
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_MPSRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_MPSRQ.ByReference newByReference() {
		return new CC_MPSRQ.ByReference();
	}
	@Override
	protected CC_MPSRQ.ByValue newByValue() {
		return new CC_MPSRQ.ByValue();
	}
	@Override
	protected CC_MPSRQ newInstance() {
		return new CC_MPSRQ();
	}
	public static CC_MPSRQ[] newArray(int arrayLength) {
		return (CC_MPSRQ[]) Structure.newArray(CC_MPSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_MPSRQ implements Structure.ByReference {
		
	}
	/**
	 * Marks the struct to be copied whole into a native call or an enclosing struct, whereas
	 * ByReference passes its address.
	 */
	public static class ByValue extends CC_MPSRQ implements Structure.ByValue {
		
	}
}
