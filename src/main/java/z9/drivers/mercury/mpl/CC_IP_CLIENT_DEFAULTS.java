/*
 * Mirrors a native struct of four 16-bit fields for JNA, so the same memory can be filled from
 * Java, passed to native code, or read back through a Pointer. getFieldOrder fixes the layout as
 * e_max, poll_delay, offline_time and provisioning_time at byte offsets 0, 2, 4 and 6, 8 bytes in
 * all. The nested ByValue and ByReference types choose how JNA passes the struct.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IP_CLIENT_DEFAULTS extends Structure<CC_IP_CLIENT_DEFAULTS,
		CC_IP_CLIENT_DEFAULTS.ByValue, CC_IP_CLIENT_DEFAULTS.ByReference> {
	
	public short e_max;
	public short poll_delay;
	public short offline_time;
	public short provisioning_time;
	public CC_IP_CLIENT_DEFAULTS() {
	}
	@Override
	protected List getFieldOrder() {
		// Names must match the public fields exactly, and reordering this list moves the fields in
		// native memory, not just in Java.
		return Arrays.asList("e_max", "poll_delay", "offline_time", "provisioning_time");
	}
	public CC_IP_CLIENT_DEFAULTS(short e_max, short poll_delay, short offline_time, short provisioning_time) {
		this.e_max = e_max;
		this.poll_delay = poll_delay;
		this.offline_time = offline_time;
		this.provisioning_time = provisioning_time;
	}
	public CC_IP_CLIENT_DEFAULTS(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IP_CLIENT_DEFAULTS.ByReference newByReference() {
		return new CC_IP_CLIENT_DEFAULTS.ByReference();
	}
	@Override
	protected CC_IP_CLIENT_DEFAULTS.ByValue newByValue() {
		return new CC_IP_CLIENT_DEFAULTS.ByValue();
	}
	@Override
	protected CC_IP_CLIENT_DEFAULTS newInstance() {
		return new CC_IP_CLIENT_DEFAULTS();
	}
	public static CC_IP_CLIENT_DEFAULTS[] newArray(int arrayLength) {
		return (CC_IP_CLIENT_DEFAULTS[]) Structure.newArray(CC_IP_CLIENT_DEFAULTS.class, arrayLength);
	}
	public static class ByReference extends CC_IP_CLIENT_DEFAULTS implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_IP_CLIENT_DEFAULTS implements Structure.ByValue {
		
	}
}
