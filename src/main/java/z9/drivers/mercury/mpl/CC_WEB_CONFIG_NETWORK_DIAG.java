/*
 * Carries two WORD values, scp_number and flag, to or from native code as a four-byte JNA
 * structure. The two-argument constructor fills both fields, and the Pointer constructor views
 * memory that already holds one. ByValue and ByReference pick how it is passed.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_NETWORK_DIAG extends Structure<CC_WEB_CONFIG_NETWORK_DIAG, CC_WEB_CONFIG_NETWORK_DIAG.ByValue, CC_WEB_CONFIG_NETWORK_DIAG.ByReference> {
	public short scp_number;
	public short flag;
	public CC_WEB_CONFIG_NETWORK_DIAG() {
		super();
	}
	protected List<? > getFieldOrder() {
		// scp_number sits at offset 0 and flag at offset 2; swapping these names would swap the
		// values the native side sees.
		return Arrays.asList("scp_number", "flag");
	}
	/**
	 * @param scp_number<br>
	 * C type : WORD<br>
	 * @param flag<br>
	 * C type : WORD
	 */
	public CC_WEB_CONFIG_NETWORK_DIAG(short scp_number, short flag) {
		super();
		this.scp_number = scp_number;
		this.flag = flag;
	}
	/**
	 * Overlays existing native memory instead of allocating, so the caller keeps that memory alive
	 * for this object's lifetime.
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
	/**
	 * Builds an array of arrayLength instances of this structure through the runtime's shared
	 * helper.
	 */
	public static CC_WEB_CONFIG_NETWORK_DIAG[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_NETWORK_DIAG[]) Structure.newArray(CC_WEB_CONFIG_NETWORK_DIAG.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_NETWORK_DIAG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_NETWORK_DIAG implements Structure.ByValue {
		
	};
}
