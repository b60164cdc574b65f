/*
 * Maps three shorts, scp_number, first and count, to a 6-byte native struct at offsets 0, 2 and 4
 * through JNA, building it empty, from values, or over existing memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPGSRQ extends Structure<CC_MPGSRQ, CC_MPGSRQ.ByValue, CC_MPGSRQ.ByReference> {
	
	public short scp_number;
	public short first;
	public short count;
	public CC_MPGSRQ() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	public CC_MPGSRQ(short scp_number, short first, short count) {
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_MPGSRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_MPGSRQ.ByReference newByReference() {
		return new CC_MPGSRQ.ByReference();
	}
	@Override
	protected CC_MPGSRQ.ByValue newByValue() {
		return new CC_MPGSRQ.ByValue();
	}
	@Override
	protected CC_MPGSRQ newInstance() {
		return new CC_MPGSRQ();
	}
	/**
	 * Allocates arrayLength instances through the runtime's Structure.newArray; the cast relies on
	 * the runtime building the array with this class as its element type.
	 */
	public static CC_MPGSRQ[] newArray(int arrayLength) {
		return (CC_MPGSRQ[]) Structure.newArray(CC_MPGSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_MPGSRQ implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_MPGSRQ implements Structure.ByValue {
		
	}
}
