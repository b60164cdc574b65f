/*
 * Packs scp_number, first and count as three shorts into a 6-byte native struct for JNA, with the
 * same layout as CC_TVSRQ.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TZSRQ extends Structure<CC_TZSRQ, CC_TZSRQ.ByValue, CC_TZSRQ.ByReference > {
	public short scp_number;
	public short first;
	public short count;
	public CC_TZSRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	/**
	 * Each short holds -32768 to 32767; larger int values must be cast by the caller and wrap, so
	 * a first of 40000 would arrive as -25536.
	 */
	public CC_TZSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_TZSRQ(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_TZSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TZSRQ implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TZSRQ newInstance() { return new CC_TZSRQ(); }
	public static CC_TZSRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_TZSRQ.class, arrayLength);
	}
}
