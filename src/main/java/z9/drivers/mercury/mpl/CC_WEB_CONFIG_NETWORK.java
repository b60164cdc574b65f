/*
 * Mirrors a native record as a JNA structure so it can be copied to and from native memory.
 * getFieldOrder fixes the byte layout, and the Pointer constructor lays the object over memory
 * that already exists. The nested ByValue and ByReference subclasses choose whether a native call
 * receives a copy or an address. There is no field-setting constructor, so callers start from the
 * zeroed default instance and assign fields one by one.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_NETWORK extends Structure<CC_WEB_CONFIG_NETWORK, CC_WEB_CONFIG_NETWORK.ByValue, CC_WEB_CONFIG_NETWORK.ByReference> {
	public short scp_number;
	public short method;
	public int cIpAddr;
	public int cSubnetMask;
	public int cDfltGateway;
	/**
	 * Inline buffers of 64 and, below, 256 bytes form part of the native size, so keep those
	 * lengths when assigning a new array.
	 */
	public byte[] cHostName = new byte[64];
	public short dnsType;
	public int cDns;
	public byte[] cDnsSuffix = new byte[256];
	public short method2;
	public int cIpAddr2;
	public int cSubnetMask2;
	public int cDfltGateway2;
	public int cDns2;
	public short TnlEnable;
	public int cIpTnl;
	public int cPortTnl;
	public CC_WEB_CONFIG_NETWORK() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Each name must match a declared field exactly, and the order is the native order. For
		// example, dnsType ends at byte 82, so under JNA's default alignment cDns starts at byte
		// 84 after two padding bytes.
		return Arrays.asList("scp_number", "method", "cIpAddr", "cSubnetMask", "cDfltGateway", "cHostName", "dnsType", "cDns", "cDnsSuffix", "method2", "cIpAddr2", "cSubnetMask2", "cDfltGateway2", "cDns2", "TnlEnable", "cIpTnl", "cPortTnl");
	}
	/**
	 * Uses the given native memory rather than allocating new memory, so that memory must stay
	 * valid while this object is in use.
	 */
	public CC_WEB_CONFIG_NETWORK(Pointer peer) {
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
	protected CC_WEB_CONFIG_NETWORK newInstance() {
		return new CC_WEB_CONFIG_NETWORK();
	}
	public static CC_WEB_CONFIG_NETWORK[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_NETWORK[]) Structure.newArray(CC_WEB_CONFIG_NETWORK.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_NETWORK implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_NETWORK implements Structure.ByValue {
		
	};
}
