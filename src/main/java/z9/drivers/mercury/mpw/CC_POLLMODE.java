/*
 * Mirrors a native record of two shorts, nScpId at offset 0 and nPollMode at 2, 4 bytes in all.
 * The field-taking constructor just stores both values; JNA copies them to C memory in
 * getFieldOrder's order, and the ByValue and ByReference subclasses choose copy or pointer
 * passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_POLLMODE extends Structure<z9.drivers.mercury.mpw.CC_POLLMODE, z9.drivers.mercury.mpw.CC_POLLMODE.ByValue, z9.drivers.mercury.mpw.CC_POLLMODE.ByReference > {
	public short nScpId;

	public short nPollMode;

	public CC_POLLMODE() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nPollMode");
	}

	/**
	 * @param nScpId C type : short<br>
	 * @param nPollMode C type : short
	 */
	public CC_POLLMODE(short nScpId, short nPollMode) {
		super();
		this.nScpId = nScpId;
		this.nPollMode = nPollMode;
	}

	/**
	 * Maps the record onto native memory that already exists at peer instead of allocating its
	 * own, so that memory has to stay valid while this object is used.
	 */
	public CC_POLLMODE(Pointer peer) {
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
	protected CC_POLLMODE newInstance() {
		return new CC_POLLMODE();
	}

	public static CC_POLLMODE[] newArray(int arrayLength) {
		return (CC_POLLMODE[]) Structure.newArray(CC_POLLMODE.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_POLLMODE implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_POLLMODE implements
	Structure.ByValue {

	};
}
