/*
 * Mirrors a native structure of three shorts, scp_number, acr_number and set_clear in that native
 * order, for JNA calls. Callers fill it through the value constructor or map existing memory
 * through the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_FOMASK extends Structure<CC_FOMASK, CC_FOMASK.ByValue, CC_FOMASK.ByReference> {
	public CC_FOMASK() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Offsets follow this list: scp_number 0, acr_number 2, set_clear 4, six bytes in all.
		return Arrays.asList(new String[] { "scp_number", "acr_number", "set_clear" });
	}

	public CC_FOMASK(final short scp_number, final short acr_number, final short set_clear) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.set_clear = set_clear;
	}

	/**
	 * Uses the native memory at peer rather than allocating; the fields reflect that block only
	 * after JNA reads it.
	 */
	public CC_FOMASK(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_FOMASK implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_FOMASK implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_FOMASK newInstance() {
		return new CC_FOMASK();
	}

	/**
	 * Yields arrayLength contiguous six-byte structures.
	 */
	public static CC_FOMASK[] newArray(final int arrayLength) {
		return Structure.newArray(CC_FOMASK.class, arrayLength);
	}

	/// <summary>Device's ID</summary>
	public short scp_number;

	public short acr_number;

	public short set_clear;

}
