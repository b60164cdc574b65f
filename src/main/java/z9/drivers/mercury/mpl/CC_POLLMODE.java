/*
 * Holds an SCP number and a poll mode code in a JNA structure that mirrors a native record of two
 * shorts; the nested ByValue and ByReference subclasses tell JNA whether to pass it by value or
 * through a pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_POLLMODE extends Structure<CC_POLLMODE, CC_POLLMODE.ByValue, CC_POLLMODE.ByReference > {
	public short nScpId;
	/**
	 * C type : UCP_POLL_MODE_C
	 */
	public short nPollMode;
	public CC_POLLMODE() {
		super();
	}
	/**
	 * JNA lays out native memory from this list, so every name must match a field and the order
	 * must match the native record.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nPollMode");
	}
	/**
	 * @param nPollMode C type : UCP_POLL_MODE_C
	 */
	public CC_POLLMODE(short nScpId, short nPollMode) {
		super();
		this.nScpId = nScpId;
		this.nPollMode = nPollMode;
	}
	public CC_POLLMODE(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_POLLMODE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_POLLMODE implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_POLLMODE newInstance() { return new CC_POLLMODE(); }
	public static CC_POLLMODE[] newArray(int arrayLength) {
		return Structure.newArray(CC_POLLMODE.class, arrayLength);
	}
}
