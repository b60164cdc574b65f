/*
 * Mirrors a native structure of three 16-bit fields, six bytes in all, for JNA to marshal. The
 * ByReference subclass makes a field or argument of this type travel as a pointer, and the ByValue
 * one as an inline copy.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TZSRQ extends Structure<CC_TZSRQ, CC_TZSRQ.ByValue, CC_TZSRQ.ByReference> {
	public short scp_number;
	public short first;
	public short count;

	public CC_TZSRQ() {
	}

	public CC_TZSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}

	/**
	 * Wraps native memory that already exists at peer instead of allocating new memory, so the
	 * structure views what native code produced.
	 */
	public CC_TZSRQ(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_TZSRQ.ByReference newByReference() {
		return new CC_TZSRQ.ByReference();
	}

	@Override
	protected CC_TZSRQ.ByValue newByValue() {
		return new CC_TZSRQ.ByValue();
	}

	@Override
	protected CC_TZSRQ newInstance() {
		return new CC_TZSRQ();
	}

	public static CC_TZSRQ[] newArray(final int arrayLength) {
		return Structure.newArray(CC_TZSRQ.class, arrayLength);
	}

	public static class ByReference extends CC_TZSRQ implements Structure.ByReference {
	}

	public static class ByValue extends CC_TZSRQ implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
};
