/*
 * Describes, for JNA, a native structure of three 16-bit fields. It can be filled in Java and
 * handed to native code by pointer or by value, or mapped onto memory native code already owns.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FOMASK extends Structure<CC_FOMASK, CC_FOMASK.ByValue, CC_FOMASK.ByReference > {
	public short scp_number;
	public short acr_number;
	public short set_clear;
	public CC_FOMASK() {
		super();
	}
	/**
	 * Field order here defines the native offsets 0, 2 and 4. Renaming a field without updating
	 * this list breaks the mapping.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "set_clear");
	}
	public CC_FOMASK(short scp_number, short acr_number, short set_clear) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.set_clear = set_clear;
	}
	/**
	 * Uses the memory at peer instead of allocating, so that memory must stay valid while this
	 * object reads or writes it.
	 */
	public CC_FOMASK(Pointer peer) {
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
	protected CC_FOMASK newInstance() {
		return new CC_FOMASK();
	}
	/**
	 * All returned elements share one contiguous native block, each six bytes apart.
	 */
	public static CC_FOMASK[] newArray(int arrayLength) {
		return (CC_FOMASK[]) Structure.newArray(CC_FOMASK.class, arrayLength);
	}
	public static class ByReference extends CC_FOMASK implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_FOMASK implements Structure.ByValue {
		
	};
}
