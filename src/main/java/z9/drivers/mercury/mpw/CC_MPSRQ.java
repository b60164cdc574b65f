/*
 * Describes a native record of three 16-bit shorts that JNA marshals in declared order:
 * scp_number, first and count. The record takes six bytes with no padding.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPSRQ
		extends
			Structure<CC_MPSRQ, CC_MPSRQ.ByValue, CC_MPSRQ.ByReference> {
	public short scp_number, first, count;

	public CC_MPSRQ() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}

	/**
	 * Stores the values only in the Java fields, and JNA copies them into native memory when the
	 * structure is written, for example when it is passed to a native call.
	 */
	public CC_MPSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}

	public CC_MPSRQ(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_MPSRQ
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_MPSRQ
			implements
				Structure.ByValue {

	};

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
		return Structure.newArray(CC_MPSRQ.class, arrayLength);
	}

}
