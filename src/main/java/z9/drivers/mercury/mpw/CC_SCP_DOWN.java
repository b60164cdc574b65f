/*
 * Wraps a native record of one 16-bit field as a JNA structure, with by-reference and by-value
 * subclasses for passing it to native calls.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * SCP<br>
 * SIOCDOWN<br>
 * 값이 없다
 */
public class CC_SCP_DOWN extends Structure<CC_SCP_DOWN, CC_SCP_DOWN.ByValue, CC_SCP_DOWN.ByReference > {
	public short dummy;
	public CC_SCP_DOWN() {
		super();
	}
	
	/**
	 * This must name dummy exactly, and since it is the only field the native layout is a single
	 * two-byte short.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("dummy");
	}
	/**
	 * @param dummy - 값이 없다
	 */
	public CC_SCP_DOWN(short dummy) {
		super();
		this.dummy = dummy;
	}
	/**
	 * Backs the structure with native memory at peer instead of allocating its own.
	 */
	public CC_SCP_DOWN(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SCP_DOWN.ByReference newByReference() {
		return new CC_SCP_DOWN.ByReference();
	}
	@Override
	protected CC_SCP_DOWN.ByValue newByValue() {
		return new CC_SCP_DOWN.ByValue();
	}
	@Override
	protected CC_SCP_DOWN newInstance() {
		return new CC_SCP_DOWN();
	}
	public static CC_SCP_DOWN[] newArray(int arrayLength) {
		return (CC_SCP_DOWN[]) Structure.newArray(CC_SCP_DOWN.class, arrayLength);
	}
	public static class ByReference extends CC_SCP_DOWN implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_DOWN implements Structure.ByValue {
		
	};
}
