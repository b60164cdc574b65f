package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Request for advanced info on a run of Areas on one SCP, laid out as three consecutive 16-bit
 * native fields.
 */
public class CC_AREASRQ extends Structure<CC_AREASRQ, CC_AREASRQ.ByValue, CC_AREASRQ.ByReference > {
	public short scp_number;
	public short first;
	public short count;
	public CC_AREASRQ() {
		super();
	}
	/**
	 * JNA lays fields out in this listed order, so it must match the native struct; reordering
	 * shifts every offset.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	/**
	 * @param scp_number   Id of SCP.<br>
	 * @param first   Address of the first Area to return advanced info for.<br>
	 * @param count   Number of Area info records to return.<br>
	 */
	public CC_AREASRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_AREASRQ(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_AREASRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_AREASRQ implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_AREASRQ newInstance() {return new CC_AREASRQ();}
	public static CC_AREASRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_AREASRQ.class, arrayLength);
	}
}
