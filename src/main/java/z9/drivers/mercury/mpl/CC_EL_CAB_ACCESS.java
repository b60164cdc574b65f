/*
 * Describes, for JNA, a native structure of two 16-bit fields followed by a fixed block of 255
 * shorts. Java code fills it through the field or array constructor, or wraps existing memory
 * through the Pointer constructor. The nested subclasses select pointer or by-value passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_EL_CAB_ACCESS extends Structure<CC_EL_CAB_ACCESS, CC_EL_CAB_ACCESS.ByValue, CC_EL_CAB_ACCESS.ByReference > {
	public short scp_number;
	public short el_cbc_num;
	/**
	 * The array length is part of the native size, so the structure takes 2 + 2 + 255 × 2 = 514
	 * bytes.
	 */
	public short[] el_cab_access = new short[255];
	public CC_EL_CAB_ACCESS() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "el_cbc_num", "el_cab_access");
	}
	public CC_EL_CAB_ACCESS(short scp_number, short el_cbc_num, short el_cab_access[]) {
		super();
		this.scp_number = scp_number;
		this.el_cbc_num = el_cbc_num;
		// JNA sizes the structure from this array, so another length would shift the layout and is
		// rejected. The caller's array is stored, not copied, and passing null throws
		// NullPointerException here.
		if (el_cab_access.length != this.el_cab_access.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.el_cab_access = el_cab_access;
	}
	public CC_EL_CAB_ACCESS(Pointer peer) {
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
	protected CC_EL_CAB_ACCESS newInstance() {
		return new CC_EL_CAB_ACCESS();
	}
	public static CC_EL_CAB_ACCESS[] newArray(int arrayLength) {
		return (CC_EL_CAB_ACCESS[]) Structure.newArray(CC_EL_CAB_ACCESS.class, arrayLength);
	}
	public static class ByReference extends CC_EL_CAB_ACCESS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_EL_CAB_ACCESS implements Structure.ByValue {
		
	};
}
