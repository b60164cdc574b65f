/*
 * Lays out three shorts, scp_number, first and count, as a JNA structure, with the usual
 * constructors, variants and array helper.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIOSRQ extends Structure<CC_SIOSRQ, CC_SIOSRQ.ByValue, CC_SIOSRQ.ByReference> {
	public short scp_number;

	public short first;

	public short count;

	public CC_SIOSRQ() {
	}

	protected List<?> getFieldOrder() {
		// Native order is scp_number, first, count, and JNA maps the fields in exactly this order.
		return Arrays.asList("scp_number", "first", "count");
	}

	/**
	 * No range check is made; first and count are stored exactly as given.
	 */
	public CC_SIOSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}

	public CC_SIOSRQ(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_SIOSRQ implements Structure.ByReference {
	}

	public static class ByValue extends CC_SIOSRQ implements Structure.ByValue {
	}

	@Override
	protected CC_SIOSRQ.ByReference newByReference() {
		return new CC_SIOSRQ.ByReference();
	}

	@Override
	protected CC_SIOSRQ.ByValue newByValue() {
		return new CC_SIOSRQ.ByValue();
	}

	@Override
	protected CC_SIOSRQ newInstance() {
		return new CC_SIOSRQ();
	}

	/**
	 * Returns arrayLength records built through the generic runtime helper.
	 */
	public static CC_SIOSRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIOSRQ.class, arrayLength);
	}
}
