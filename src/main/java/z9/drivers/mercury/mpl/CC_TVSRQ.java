/*
 * Mirrors a native structure of three consecutive 16-bit fields so JNA can copy it to and from
 * native memory. The field order list fixes the layout at offsets 0, 2 and 4, six bytes in all.
 * The nested ByReference and ByValue subclasses choose whether it is passed as a pointer or as an
 * inline copy.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TVSRQ extends Structure<CC_TVSRQ, CC_TVSRQ.ByValue, CC_TVSRQ.ByReference> {
	public short scp_number;
	public short first;
	public short count;

	public CC_TVSRQ() {
	}

	/**
	 * Each argument is a Java short, so callers narrow ints first; (short) 40000 stores -25536.
	 */
	public CC_TVSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}

	public CC_TVSRQ(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_TVSRQ.ByReference newByReference() {
		return new CC_TVSRQ.ByReference();
	}

	@Override
	protected CC_TVSRQ.ByValue newByValue() {
		return new CC_TVSRQ.ByValue();
	}

	@Override
	protected CC_TVSRQ newInstance() {
		return new CC_TVSRQ();
	}

	public static CC_TVSRQ[] newArray(final int arrayLength) {
		return Structure.newArray(CC_TVSRQ.class, arrayLength);
	}

	public static class ByReference extends CC_TVSRQ implements Structure.ByReference {
	}

	public static class ByValue extends CC_TVSRQ implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
};
