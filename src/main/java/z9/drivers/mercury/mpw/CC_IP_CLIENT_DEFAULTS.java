/*
 * Maps a native record of four shorts (e_max, poll_delay, offline_time, provisioning_time) to JNA.
 * It can be filled in Java and passed to native calls, or read back from native memory through the
 * Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IP_CLIENT_DEFAULTS extends Structure<CC_IP_CLIENT_DEFAULTS, CC_IP_CLIENT_DEFAULTS.ByValue, CC_IP_CLIENT_DEFAULTS.ByReference > {
	public short e_max;
	public short poll_delay;
	public short offline_time;
	public short provisioning_time;
	public CC_IP_CLIENT_DEFAULTS() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Four two-byte fields in this order sit at offsets 0, 2, 4 and 6 in an 8-byte record;
		// changing the order sends values to other offsets.
		return Arrays.asList("e_max", "poll_delay", "offline_time", "provisioning_time");
	}
	/**
	 * @param poll_delay C type : short<br>
	 * @param offline_time C type : short<br>
	 * @param provisioning_time C type : short
	 */
	public CC_IP_CLIENT_DEFAULTS(short e_max, short poll_delay, short offline_time, short provisioning_time) {
		super();
		this.e_max = e_max;
		this.poll_delay = poll_delay;
		this.offline_time = offline_time;
		this.provisioning_time = provisioning_time;
	}
	public CC_IP_CLIENT_DEFAULTS(Pointer peer) {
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
	protected CC_IP_CLIENT_DEFAULTS newInstance() {
		return new CC_IP_CLIENT_DEFAULTS();
	}
	public static CC_IP_CLIENT_DEFAULTS[] newArray(int arrayLength) {
		return (CC_IP_CLIENT_DEFAULTS[]) Structure.newArray(CC_IP_CLIENT_DEFAULTS.class, arrayLength);
	}
	public static class ByReference extends CC_IP_CLIENT_DEFAULTS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IP_CLIENT_DEFAULTS implements Structure.ByValue {
		
	};
}
