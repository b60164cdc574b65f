/*
 * Carries a single 16-bit scp_number as a native structure for JNA calls. The no-arg and value
 * constructors allocate fresh memory, the Pointer constructor maps onto memory that already
 * exists, and the nested subclasses select inline or pointer passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_APPLY_REBOOT extends Structure<CC_WEB_CONFIG_APPLY_REBOOT, CC_WEB_CONFIG_APPLY_REBOOT.ByValue, CC_WEB_CONFIG_APPLY_REBOOT.ByReference > {
	public short scp_number;
	public CC_WEB_CONFIG_APPLY_REBOOT() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}
	public CC_WEB_CONFIG_APPLY_REBOOT(short scp_number) {
		super();
		this.scp_number = scp_number;
	}
	/**
	 * Maps this object onto the native memory at peer instead of allocating its own, so field
	 * access works on that caller-owned block.
	 */
	public CC_WEB_CONFIG_APPLY_REBOOT(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_WEB_CONFIG_APPLY_REBOOT newInstance() { return new CC_WEB_CONFIG_APPLY_REBOOT(); }
	public static CC_WEB_CONFIG_APPLY_REBOOT[] newArray(int arrayLength) {
		return Structure.newArray(CC_WEB_CONFIG_APPLY_REBOOT.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_APPLY_REBOOT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_APPLY_REBOOT implements Structure.ByValue {
		
	};
}
