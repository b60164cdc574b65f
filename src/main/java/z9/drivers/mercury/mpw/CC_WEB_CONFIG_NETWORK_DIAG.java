/*
 * Two-short record that names a controller by scp_number and carries a diagnostic flag. The value
 * constructor fills both fields for sending, and the Pointer constructor views a record already in
 * native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_NETWORK_DIAG extends Structure<CC_WEB_CONFIG_NETWORK_DIAG, CC_WEB_CONFIG_NETWORK_DIAG.ByValue, CC_WEB_CONFIG_NETWORK_DIAG.ByReference > {
	public short scp_number;
	public short flag;
	public CC_WEB_CONFIG_NETWORK_DIAG() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "flag");
	}
	/** @param flag 0 - consol log<br>
	 * 1 - SCP debug log */
	public CC_WEB_CONFIG_NETWORK_DIAG(short scp_number, short flag) {
		super();
		this.scp_number = scp_number;
		this.flag = flag;
	}
	/**
	 * Overlays this object on existing native memory instead of allocating its own, so that memory
	 * must stay valid while the object is used.
	 */
	public CC_WEB_CONFIG_NETWORK_DIAG(Pointer peer) {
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
	protected CC_WEB_CONFIG_NETWORK_DIAG newInstance() {
		return new CC_WEB_CONFIG_NETWORK_DIAG();
	}
	public static CC_WEB_CONFIG_NETWORK_DIAG[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_NETWORK_DIAG[]) Structure.newArray(CC_WEB_CONFIG_NETWORK_DIAG.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_NETWORK_DIAG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_NETWORK_DIAG implements Structure.ByValue {
		
	};
}
