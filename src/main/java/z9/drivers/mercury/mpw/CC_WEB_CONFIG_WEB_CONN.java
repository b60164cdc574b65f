/*
 * Groups the web and service switches of one controller: a controller number followed by eleven
 * 16-bit flags, laid out in getFieldOrder order. Only the empty and Pointer constructors exist, so
 * callers set each field directly before the record is sent, or read the fields after native code
 * fills them.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_WEB_CONN extends Structure<CC_WEB_CONFIG_WEB_CONN, CC_WEB_CONFIG_WEB_CONN.ByValue, CC_WEB_CONFIG_WEB_CONN.ByReference > {
	public short scp_number;
	public short web_server;
	/** always 0 */
	public short zeroconf;
	/** reserved */
	public short dfo_filter;
	public short diag_log;
	public short snmp;
	public short disable_default_user;
	public short disable_sd_int;
	public short disable_usb_int;
	public short enGratArp;
	public short enAH30LegacyP1;
	public short enAH30LegacyP2;
	public CC_WEB_CONFIG_WEB_CONN() {
		super();
	}
	/**
	 * The order must match the native declaration, because each short takes the next 2-byte slot,
	 * and swapping two names would silently exchange their settings.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "web_server", "zeroconf", "dfo_filter", "diag_log", "snmp", "disable_default_user", "disable_sd_int", "disable_usb_int", "enGratArp", "enAH30LegacyP1", "enAH30LegacyP2");
	}
	/**
	 * Views a record in native memory, as used when a configuration read fills it.
	 */
	public CC_WEB_CONFIG_WEB_CONN(Pointer peer) {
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
	protected CC_WEB_CONFIG_WEB_CONN newInstance() {
		return new CC_WEB_CONFIG_WEB_CONN();
	}
	public static CC_WEB_CONFIG_WEB_CONN[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_WEB_CONN[]) Structure.newArray(CC_WEB_CONFIG_WEB_CONN.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_WEB_CONN implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_WEB_CONN implements Structure.ByValue {
		
	};
}
