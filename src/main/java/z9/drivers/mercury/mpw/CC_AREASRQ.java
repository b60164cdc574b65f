/*
 * Describes a range request for one scp: a start index and a count, all 16-bit. It is 6 bytes with
 * no padding, and the class can be passed by pointer or by value through its two marker
 * subclasses.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_AREASRQ extends Structure<CC_AREASRQ, CC_AREASRQ.ByValue, CC_AREASRQ.ByReference> {
	public short scp_number;
	public short first;
	public short count;
	/**
	 * Fields of a default instance are zero until set, so a count of zero is what is sent if the
	 * caller sets nothing.
	 */
	public CC_AREASRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	public CC_AREASRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_AREASRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected CC_AREASRQ newInstance() {
		return new CC_AREASRQ();
	}
	/**
	 * Builds an array of this struct through the runtime's static helper. The cast relies on that
	 * helper returning an array typed CC_AREASRQ[].
	 */
	public static CC_AREASRQ[] newArray(int arrayLength) {
		return (CC_AREASRQ[]) Structure.newArray(CC_AREASRQ.class, arrayLength);
	}
	public static class ByReference extends CC_AREASRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_AREASRQ implements Structure.ByValue {
		
	};
}
