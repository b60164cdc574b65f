/*
 * JNA mapping of a native struct of three shorts (scp_number, first and count), laid out in that
 * order.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIOSRQ extends Structure<CC_SIOSRQ, CC_SIOSRQ.ByValue, CC_SIOSRQ.ByReference> {
	public CC_SIOSRQ() {
		super();
	}
	public short scp_number;
	public short first;
	public short count;
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	/**
	 * No range checks are made: each short is stored as given, and an int above 32767 cast to
	 * short arrives negative.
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
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIOSRQ newInstance() { return new CC_SIOSRQ(); }
	public static CC_SIOSRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIOSRQ.class, arrayLength);
	}
	/**
	 * ByReference marks the struct to be passed as a pointer when it is used as a field or
	 * argument, while ByValue copies the whole struct instead.
	 */
	public static class ByReference extends CC_SIOSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIOSRQ implements Structure.ByValue {
		
	};
}
