/*
 * Maps a native record holding one short, error_code, with JNA. It can be built from a value, laid
 * over native memory at a Pointer, or passed by value or by reference.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSys extends Structure<tagTypeSys, tagTypeSys.ByValue, tagTypeSys.ByReference > {
	public short error_code;
	public tagTypeSys() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("error_code");
	}
	public tagTypeSys(short error_code) {
		super();
		this.error_code = error_code;
	}
	/**
	 * Overlays the memory at peer without allocating, so the caller must keep that memory valid
	 * while this object reads or writes it.
	 */
	public tagTypeSys(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagTypeSys.ByReference newByReference() {
		return new tagTypeSys.ByReference();
	}
	@Override
	protected tagTypeSys.ByValue newByValue() {
		return new tagTypeSys.ByValue();
	}
	@Override
	protected tagTypeSys newInstance() {
		return new tagTypeSys();
	}
	public static tagTypeSys[] newArray(int arrayLength) {
		return (tagTypeSys[]) Structure.newArray(tagTypeSys.class, arrayLength);
	}
	public static class ByReference extends tagTypeSys implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeSys implements Structure.ByValue {
		
	};
}
