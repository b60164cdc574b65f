/*
 * Wraps a single short as a two-byte native structure that JNA passes to or from C code. The
 * ByValue and ByReference variants select by-value or by-pointer passing, and newArray builds
 * several records at once.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IDREQUEST extends Structure<CC_IDREQUEST, CC_IDREQUEST.ByValue, CC_IDREQUEST.ByReference> {

	public short scp_number;

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}

	public CC_IDREQUEST() {
	}

	public CC_IDREQUEST(short scp_number) {
		this.scp_number = scp_number;
	}

	/**
	 * Uses the native memory already at peer instead of allocating a new block.
	 */
	public CC_IDREQUEST(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_IDREQUEST implements Structure.ByReference {
	};
	public static class ByValue extends CC_IDREQUEST implements Structure.ByValue {
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_IDREQUEST newInstance() {
		return new CC_IDREQUEST();
	}

	/**
	 * The cast is needed because the base helper returns a generic Structure array.
	 */
	public static CC_IDREQUEST[] newArray(int arrayLength) {
		return (CC_IDREQUEST[]) Structure.newArray(CC_IDREQUEST.class, arrayLength);
	}
}
