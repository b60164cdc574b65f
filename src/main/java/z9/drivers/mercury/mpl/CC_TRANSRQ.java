/*
 * Mirrors a native struct holding a single 16-bit field, which JNA can pass to native code by
 * value or by pointer through the nested subtypes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TRANSRQ extends Structure<CC_TRANSRQ, CC_TRANSRQ.ByValue, CC_TRANSRQ.ByReference>  {
	public short scp_number;
	public CC_TRANSRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}
	public CC_TRANSRQ(short scp_number) {
		super();
		this.scp_number = scp_number;
	}
	/**
	 * Uses the native memory at peer instead of allocating a fresh 2-byte block.
	 */
	public CC_TRANSRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_TRANSRQ.ByReference newByReference() {
		return new CC_TRANSRQ.ByReference();
	}
	@Override
	protected CC_TRANSRQ.ByValue newByValue() {
		return new CC_TRANSRQ.ByValue();
	}
	@Override
	protected CC_TRANSRQ newInstance() {
		return new CC_TRANSRQ();
	}
	/**
	 * Allocates arrayLength structs in one contiguous native block. Each element takes 2 bytes, so
	 * 10 elements take 20 bytes.
	 */
	public static CC_TRANSRQ[] newArray(int arrayLength) {
		return (CC_TRANSRQ[]) Structure.newArray(CC_TRANSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_TRANSRQ implements Structure.ByReference {}
	public static class ByValue extends CC_TRANSRQ implements Structure.ByValue {}
};
