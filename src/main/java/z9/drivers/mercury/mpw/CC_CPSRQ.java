package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Status request for a consecutive run of control points on one SCP.
 */
public class CC_CPSRQ extends Structure<CC_CPSRQ, CC_CPSRQ.ByValue, CC_CPSRQ.ByReference > {
	/** Target SCP ID */
	public short scp_number;
	/** First control point number */
	public short first;
	/** Number of control points to read */
	public short count;
	public CC_CPSRQ() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	/**
	 * @param scp_number Target SCP ID<br>
	 * @param first First control point number<br>
	 * @param count Number of control points to read
	 */
	public CC_CPSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		// The points read are first through first+count-1, so first 4 and count 3 covers 4, 5 and
		// 6.
		this.first = first;
		this.count = count;
	}
	public CC_CPSRQ(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CPSRQ.ByReference newByReference() {
		return new CC_CPSRQ.ByReference();
	}
	@Override
	protected CC_CPSRQ.ByValue newByValue() {
		return new CC_CPSRQ.ByValue();
	}
	@Override
	protected CC_CPSRQ newInstance() {
		return new CC_CPSRQ();
	}
	public static CC_CPSRQ[] newArray(int arrayLength) {
		return (CC_CPSRQ[]) Structure.newArray(CC_CPSRQ.class, arrayLength);
	}
	public static class ByReference extends CC_CPSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CPSRQ implements Structure.ByValue {
		
	};
}
