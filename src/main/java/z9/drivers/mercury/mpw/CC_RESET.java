/*
 * Mirrors a native record holding only a short scp_number, 2 bytes in memory, which JNA copies
 * between Java and C using the single-entry field order. The ByValue and ByReference subclasses
 * select copy or pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_RESET extends Structure<z9.drivers.mercury.mpw.CC_RESET, z9.drivers.mercury.mpw.CC_RESET.ByValue, z9.drivers.mercury.mpw.CC_RESET.ByReference > {
	/** C type : short */
	public short scp_number;

	public CC_RESET() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}

	/** @param scp_number C type : short */
	public CC_RESET(short scp_number) {
		super();
		this.scp_number = scp_number;
	}

	public CC_RESET(Pointer peer) {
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
	protected CC_RESET newInstance() {
		return new CC_RESET();
	}

	public static CC_RESET[] newArray(int arrayLength) {
		return (CC_RESET[]) Structure.newArray(CC_RESET.class, arrayLength);
	}

	/**
	 * These are marker subclasses: JNA passes a ByReference instance as a pointer to the record
	 * and a ByValue instance as a copy of its bytes, and both are built through newByReference and
	 * newByValue.
	 */
	public static class ByReference extends z9.drivers.mercury.mpw.CC_RESET implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_RESET implements
	Structure.ByValue {

	};
}
