/*
 * Maps a native record holding a single byte, prev_oper, with JNA. The record can be read from
 * native memory, built from a value, or passed by value or by reference through the ByValue and
 * ByReference marker subclasses.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeOperatingMode extends Structure<tagTypeOperatingMode, tagTypeOperatingMode.ByValue, tagTypeOperatingMode.ByReference > {
	public byte prev_oper;
	public tagTypeOperatingMode() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("prev_oper");
	}
	public tagTypeOperatingMode(byte prev_oper) {
		super();
		this.prev_oper = prev_oper;
	}
	/**
	 * Uses the native memory at peer rather than allocating, so that memory must stay valid while
	 * this object uses it.
	 */
	public tagTypeOperatingMode(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagTypeOperatingMode.ByReference newByReference() {
		return new tagTypeOperatingMode.ByReference();
	}
	@Override
	protected tagTypeOperatingMode.ByValue newByValue() {
		return new tagTypeOperatingMode.ByValue();
	}
	@Override
	protected tagTypeOperatingMode newInstance() {
		return new tagTypeOperatingMode();
	}
	public static tagTypeOperatingMode[] newArray(int arrayLength) {
		return (tagTypeOperatingMode[]) Structure.newArray(tagTypeOperatingMode.class, arrayLength);
	}
	public static class ByReference extends tagTypeOperatingMode implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeOperatingMode implements Structure.ByValue {
		
	};
}
