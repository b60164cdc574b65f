package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Three shorts, 6 bytes with no padding.
 */
public class CC_MPGSRQ extends Structure<CC_MPGSRQ, CC_MPGSRQ.ByValue, CC_MPGSRQ.ByReference > {
	public short scp_number;
	/// first in group to send back
	public short first;
	public short count;
	public CC_MPGSRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	/**
	 * @param scp_number C type : short<br>
	 * @param first first in group to send back<br>
	 * C type : short<br>
	 * @param count C type : short
	 */
	public CC_MPGSRQ(short scp_number, short first, short count) {
		// first and count are stored as given; nothing checks that they describe a valid range.
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_MPGSRQ(Pointer peer) {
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
	protected CC_MPGSRQ newInstance() {
		return new CC_MPGSRQ();
	}
	public static CC_MPGSRQ[] newArray(int arrayLength) {
		return (CC_MPGSRQ[]) Structure.newArray(CC_MPGSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_MPGSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_MPGSRQ implements Structure.ByValue {
		
	};
}
