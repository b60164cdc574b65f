/*
 * Describes a native record of three 16-bit shorts that JNA marshals in declared order:
 * scp_number, mp_number and set_clear. All three fields have the same width, so the record takes
 * six bytes with no padding.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MPMASK
		extends
			Structure<CC_MPMASK, CC_MPMASK.ByValue, CC_MPMASK.ByReference> {
	public short scp_number, mp_number, set_clear;

	public CC_MPMASK() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "mp_number", "set_clear");
	}

	public CC_MPMASK(short scp_number, short mp_number, short set_clear) {
		super();
		this.scp_number = scp_number;
		this.mp_number = mp_number;
		this.set_clear = set_clear;
	}

	/**
	 * Overlays native memory already at peer instead of allocating new memory, so writes land in
	 * that block, and the caller must keep it valid while this object is in use.
	 */
	public CC_MPMASK(Pointer peer) {
		super(peer);
	}

	public static class ByReference
			extends
				CC_MPMASK
			implements
				Structure.ByReference {

	};

	public static class ByValue
			extends
				CC_MPMASK
			implements
				Structure.ByValue {

	};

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
		return Structure.newArray(CC_MPMASK.class, arrayLength);
	}

}
