/*
 * Maps a native record holding just a 16-bit scp_number for JNA. The subclasses below mark whether
 * it travels as a pointer or as a copy.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_APPLY_REBOOT extends com.ochafik.lang.jnaerator.runtime.Structure<CC_WEB_CONFIG_APPLY_REBOOT, CC_WEB_CONFIG_APPLY_REBOOT.ByValue, CC_WEB_CONFIG_APPLY_REBOOT.ByReference> {

	public short scp_number;

	public CC_WEB_CONFIG_APPLY_REBOOT() {
		super();
	}

	protected List<?> getFieldOrder() {
		// The single name must match the field exactly, or JNA cannot lay out the two-byte record.
		return Arrays.asList("scp_number");
	}

	public CC_WEB_CONFIG_APPLY_REBOOT(final short scp_number) {
		super();
		this.scp_number = scp_number;
	}

	public CC_WEB_CONFIG_APPLY_REBOOT(final Pointer peer) {
		super(peer);
	}

	/**
	 * These overrides let the generic base class create the matching pointer, by-value or plain
	 * variant of this exact type.
	 */
	protected CC_WEB_CONFIG_APPLY_REBOOT.ByReference newByReference() {
		return new CC_WEB_CONFIG_APPLY_REBOOT.ByReference();
	}

	protected CC_WEB_CONFIG_APPLY_REBOOT.ByValue newByValue() {
		return new CC_WEB_CONFIG_APPLY_REBOOT.ByValue();
	}

	protected CC_WEB_CONFIG_APPLY_REBOOT newInstance() {
		return new CC_WEB_CONFIG_APPLY_REBOOT();
	}

	public static CC_WEB_CONFIG_APPLY_REBOOT[] newArray(final int arrayLength) {
		return (CC_WEB_CONFIG_APPLY_REBOOT[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_WEB_CONFIG_APPLY_REBOOT.class, arrayLength);
	}

	/**
	 * Passing a ByReference instance gives the native function a pointer to the record, while a
	 * ByValue instance copies its two bytes into the call.
	 */
	public static class ByReference extends CC_WEB_CONFIG_APPLY_REBOOT implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_WEB_CONFIG_APPLY_REBOOT implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
