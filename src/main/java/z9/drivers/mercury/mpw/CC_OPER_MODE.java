/*
 * Describes a native record of four 16-bit shorts that JNA marshals in declared order as eight
 * bytes with no padding: scp_number, oper_mode, enforce_existing and existing_mode.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_OPER_MODE
		extends
			Structure<CC_OPER_MODE, CC_OPER_MODE.ByValue, CC_OPER_MODE.ByReference> {
	public short scp_number, oper_mode, enforce_existing, existing_mode;

	public CC_OPER_MODE() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "oper_mode", "enforce_existing",
				"existing_mode");
	}

	/**
	 * Sets all four fields at once, and nothing is checked here, so any short value reaches native
	 * code as given.
	 */
	public CC_OPER_MODE(short scp_number, short oper_mode,
			short enforce_existing, short existing_mode) {
		super();
		this.scp_number = scp_number;
		this.oper_mode = oper_mode;
		this.enforce_existing = enforce_existing;
		this.existing_mode = existing_mode;
	}

	public CC_OPER_MODE(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_OPER_MODE
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_OPER_MODE
			implements
				Structure.ByValue {

	};

	/**
	 * These factory hooks let the generic base class create a fresh ByReference, ByValue or plain
	 * instance of this exact type when it needs one.
	 */
	@Override
	protected CC_OPER_MODE.ByReference newByReference() {
		return new CC_OPER_MODE.ByReference();
	}

	@Override
	protected CC_OPER_MODE.ByValue newByValue() {
		return new CC_OPER_MODE.ByValue();
	}

	@Override
	protected CC_OPER_MODE newInstance() {
		return new CC_OPER_MODE();
	}

	public static CC_OPER_MODE[] newArray(int arrayLength) {
		return Structure.newArray(CC_OPER_MODE.class, arrayLength);
	}

}
