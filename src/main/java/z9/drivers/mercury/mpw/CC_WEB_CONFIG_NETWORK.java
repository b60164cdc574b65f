/*
 * Maps a native network-configuration record onto Java fields through JNA, so it can be passed to
 * or filled by native code. The record holds a controller number, two address blocks (method, IP,
 * mask, gateway, DNS), a host name, a DNS suffix and tunnel settings. getFieldOrder fixes the
 * native layout. The factory overrides let the Structure base create by-value and by-reference
 * copies and contiguous arrays.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_NETWORK extends Structure<CC_WEB_CONFIG_NETWORK, CC_WEB_CONFIG_NETWORK.ByValue, CC_WEB_CONFIG_NETWORK.ByReference > {
	public short scp_number;
	public short method;
	/** static_IP */
	public NativeLong cIpAddr;
	public NativeLong cSubnetMask;
	public NativeLong cDfltGateway;
	/**
	 * The array length sets the size of the inline native buffer, so a replacement array must keep
	 * exactly 64 elements or the computed layout no longer matches.
	 */
	public byte[] cHostName = new byte[64];
	public short dnsType;
	public NativeLong cDns;
	public byte[] cDnsSuffix = new byte[256];
	public short method2;
	/** static_IP */
	public NativeLong cIpAddr2;
	public NativeLong cSubnetMask2;
	public NativeLong cDfltGateway2;
	public NativeLong cDns2;
	public short TnlEnable;
	public NativeLong cIpTnl;
	public NativeLong cPortTnl;
	public CC_WEB_CONFIG_NETWORK() {
		super();
	}
	/**
	 * JNA lays out memory in exactly this order and rejects a list that does not name every public
	 * field, so a field added or renamed above needs its string changed here too.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "method", "cIpAddr", "cSubnetMask", "cDfltGateway", "cHostName", "dnsType", "cDns", "cDnsSuffix", "method2", "cIpAddr2", "cSubnetMask2", "cDfltGateway2", "cDns2", "TnlEnable", "cIpTnl", "cPortTnl");
	}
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
	/**
	 * Allocates one contiguous native block holding arrayLength records, which is the form native
	 * code expects when it receives an array of structs.
	 */
	public static CC_WEB_CONFIG_NETWORK[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_NETWORK[]) Structure.newArray(CC_WEB_CONFIG_NETWORK.class, arrayLength);
	}
	/**
	 * Marker subclass: used as a parameter or field, JNA passes a pointer to the record.
	 */
	public static class ByReference extends CC_WEB_CONFIG_NETWORK implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: used as a parameter or field, JNA copies the whole record inline.
	 */
	public static class ByValue extends CC_WEB_CONFIG_NETWORK implements Structure.ByValue {
		
	};
}
