/*
 * Mirrors a native structure of two shorts followed by an inline array of 255 shorts for JNA
 * calls. The fixed array length is part of the layout, so the value constructor refuses arrays of
 * any other size. The Pointer constructor instead maps existing native memory. ByReference and
 * ByValue choose how the structure is passed.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_EL_CAB_ACCESS extends Structure<CC_EL_CAB_ACCESS, CC_EL_CAB_ACCESS.ByValue, CC_EL_CAB_ACCESS.ByReference> {
	public CC_EL_CAB_ACCESS() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Native order is scp_number, el_cbc_num, el_cab_access; the array starts at offset 4.
		return Arrays.asList(new String[] { "scp_number", "el_cbc_num", "el_cab_access" });
	}

	public CC_EL_CAB_ACCESS(final short scp_number, final short el_cbc_num, final short[] el_cab_access) {
		super();
		this.scp_number = scp_number;
		this.el_cbc_num = el_cbc_num;
		// this.el_cab_access already holds the 255-element default here, so an array of 254 or 256
		// throws IllegalArgumentException, and null throws NullPointerException.
		if (el_cab_access.length != this.el_cab_access.length)
			throw new IllegalArgumentException("Wrong array size !");
		this.el_cab_access = el_cab_access;
	}

	public CC_EL_CAB_ACCESS(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_EL_CAB_ACCESS implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_EL_CAB_ACCESS implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_EL_CAB_ACCESS newInstance() {
		return new CC_EL_CAB_ACCESS();
	}

	public static CC_EL_CAB_ACCESS[] newArray(final int arrayLength) {
		return Structure.newArray(CC_EL_CAB_ACCESS.class, arrayLength);
	}

	/// <summary>Device's ID</summary>
	public short scp_number;

	public short el_cbc_num;

	/**
	 * 255 shorts, 510 bytes, stored inline after el_cbc_num; replacing it with an array of another
	 * length would change the native size.
	 */
	public short el_cab_access[] = new short[255];
}
