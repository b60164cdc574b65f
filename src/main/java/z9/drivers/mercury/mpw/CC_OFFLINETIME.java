/*
 * Describes a native record of two 16-bit shorts, scp_number and offline_time, which JNA marshals
 * in declared order. Here offline_time is a short, unlike the C-long offline_time in the setup
 * records.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_OFFLINETIME
		extends
			Structure<CC_OFFLINETIME, CC_OFFLINETIME.ByValue, CC_OFFLINETIME.ByReference> {
	public short scp_number, offline_time;

	public CC_OFFLINETIME() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "offline_time");
	}

	/**
	 * A short holds -32768 to 32767, so the caller must narrow any larger offline_time before it
	 * reaches this constructor.
	 */
	public CC_OFFLINETIME(short scp_number, short offline_time) {
		super();
		this.scp_number = scp_number;
		this.offline_time = offline_time;
	}

	public CC_OFFLINETIME(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_OFFLINETIME
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_OFFLINETIME
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_OFFLINETIME.ByReference newByReference() {
		return new CC_OFFLINETIME.ByReference();
	}

	@Override
	protected CC_OFFLINETIME.ByValue newByValue() {
		return new CC_OFFLINETIME.ByValue();
	}

	@Override
	protected CC_OFFLINETIME newInstance() {
		return new CC_OFFLINETIME();
	}

	public static CC_OFFLINETIME[] newArray(int arrayLength) {
		return Structure.newArray(CC_OFFLINETIME.class, arrayLength);
	}

}
