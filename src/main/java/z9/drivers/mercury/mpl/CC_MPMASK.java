/*
 * Maps a 6-byte native struct of three shorts, scp_number, mp_number and set_clear, at offsets 0,
 * 2 and 4 for JNA, with constructors for an empty struct, given values, or memory reached through
 * a Pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPMASK extends Structure<CC_MPMASK, CC_MPMASK.ByValue, CC_MPMASK.ByReference> {
	
	public short scp_number;
	
	public short mp_number;
	
	public short set_clear;
	public CC_MPMASK() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("scp_number", "mp_number", "set_clear");
	}
	/**
	 * Stores the three values unchecked; a short holds -32768 to 32767, so a caller narrowing an
	 * int such as 40000 gets -25536.
	 */
	public CC_MPMASK(short scp_number, short mp_number, short set_clear) {
		this.scp_number = scp_number;
		this.mp_number = mp_number;
		this.set_clear = set_clear;
	}
	public CC_MPMASK(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_MPMASK.ByReference newByReference() {
		return new CC_MPMASK.ByReference();
	}
	@Override
	protected CC_MPMASK.ByValue newByValue() {
		return new CC_MPMASK.ByValue();
	}
	@Override
	protected CC_MPMASK newInstance() {
		return new CC_MPMASK();
	}
	public static CC_MPMASK[] newArray(int arrayLength) {
		return (CC_MPMASK[]) Structure.newArray(CC_MPMASK.class, arrayLength);
	}
	public static class ByReference extends CC_MPMASK implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_MPMASK implements Structure.ByValue {
		
	}
}
