/*
 * Describes, for JNA, a native structure of three 16-bit fields, so Java code can fill it and pass
 * it to native calls or wrap native memory to read it. getFieldOrder fixes the memory layout, and
 * the nested ByReference and ByValue subclasses choose pointer or by-value passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ELEV_RELAY_INFO extends Structure<CC_ELEV_RELAY_INFO, CC_ELEV_RELAY_INFO.ByValue, CC_ELEV_RELAY_INFO.ByReference > {
	public short nScpID;
	public short first;
	public short count;
	public CC_ELEV_RELAY_INFO() {
		super();
	}
	/**
	 * JNA lays fields out in this list's order: nScpID at offset 0, first at 2 and count at 4, six
	 * bytes in all.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "first", "count");
	}
	public CC_ELEV_RELAY_INFO(short nScpID, short first, short count) {
		super();
		this.nScpID = nScpID;
		this.first = first;
		this.count = count;
	}
	/**
	 * Wraps memory already at peer instead of allocating new memory.
	 */
	public CC_ELEV_RELAY_INFO(Pointer peer) {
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
	protected CC_ELEV_RELAY_INFO newInstance() {
		return new CC_ELEV_RELAY_INFO();
	}
	public static CC_ELEV_RELAY_INFO[] newArray(int arrayLength) {
		return (CC_ELEV_RELAY_INFO[]) Structure.newArray(CC_ELEV_RELAY_INFO.class, arrayLength);
	}
	public static class ByReference extends CC_ELEV_RELAY_INFO implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ELEV_RELAY_INFO implements Structure.ByValue {
		
	};
}
