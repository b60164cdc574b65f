/*
 * A native record of three shorts, 6 bytes with no padding, that JNA copies to or from C memory in
 * the order scp_number, first, count.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPSSRQ extends Structure<CC_IPSSRQ, CC_IPSSRQ.ByValue, CC_IPSSRQ.ByReference> {

	public short scp_number;
	public short first;
	public short count;

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}

	public CC_IPSSRQ() {
	}

	/**
	 * The values are only stored here. JNA writes them to native memory when the structure is
	 * written or passed to a native call.
	 */
	public CC_IPSSRQ(short scp_number, short first, short count) {
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}

	/**
	 * Uses the native memory already at peer instead of allocating a new block.
	 */
	public CC_IPSSRQ(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_IPSSRQ implements Structure.ByReference {
	};
	public static class ByValue extends CC_IPSSRQ implements Structure.ByValue {
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_IPSSRQ newInstance() {
		return new CC_IPSSRQ();
	}

	/**
	 * Returns arrayLength instances built through the base class helper, so several records can be
	 * passed at once.
	 */
	public static CC_IPSSRQ[] newArray(int arrayLength) {
		return (CC_IPSSRQ[]) Structure.newArray(CC_IPSSRQ.class, arrayLength);
	}
}
