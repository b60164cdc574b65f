/*
 * Packs three shorts, scp_number, first and count, into a native request record in that order. The
 * class stores values as given and checks none of them, so negative or out-of-range numbers reach
 * native code unchanged.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPSSRQ extends Structure<CC_IPSSRQ, CC_IPSSRQ.ByValue, CC_IPSSRQ.ByReference > {
	public short scp_number;
	public short first;
	public short count;
	public CC_IPSSRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Fixes offsets at 0, 2 and 4 bytes for scp_number, first and count.
		return Arrays.asList("scp_number", "first", "count");
	}
	public CC_IPSSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	/**
	 * Uses memory already at peer, so the three fields alias whatever native code put there.
	 */
	public CC_IPSSRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IPSSRQ.ByReference newByReference() {
		return new CC_IPSSRQ.ByReference();
	}
	@Override
	protected CC_IPSSRQ.ByValue newByValue() {
		return new CC_IPSSRQ.ByValue();
	}
	@Override
	protected CC_IPSSRQ newInstance() {
		return new CC_IPSSRQ();
	}
	public static CC_IPSSRQ[] newArray(int arrayLength) {
		return (CC_IPSSRQ[]) Structure.newArray(CC_IPSSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_IPSSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IPSSRQ implements Structure.ByValue {
		
	};
}
