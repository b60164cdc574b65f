/*
 * Wraps a single native byte, prev_oper, as a JNA structure so it can be passed to and from C code
 * by value or by reference.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeOperatingMode extends Structure<tagTypeOperatingMode, tagTypeOperatingMode.ByValue, tagTypeOperatingMode.ByReference> {
	public byte prev_oper;
	/**
	 * The no-argument form is also what newInstance uses when the base class needs a fresh copy.
	 */
	public tagTypeOperatingMode() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("prev_oper");
	}
	public tagTypeOperatingMode(byte prev_oper) {
		super();
		this.prev_oper = prev_oper;
	}
	public tagTypeOperatingMode(Pointer peer) {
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
	protected tagTypeOperatingMode newInstance() {
		return new tagTypeOperatingMode();
	}
	/**
	 * Returns arrayLength one-byte records laid out contiguously in native memory.
	 */
	public static tagTypeOperatingMode[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeOperatingMode.class, arrayLength);
	}
	public static class ByReference extends tagTypeOperatingMode implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeOperatingMode implements Structure.ByValue {
		
	};
}
