/*
 * Describes one time-server entry for a controller: a disable flag, which server slot is meant, a
 * name or address in a 65-byte inline buffer, a port and an interval. The value constructor checks
 * the buffer length so that the native layout stays fixed.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_TIME_SERVER extends Structure<CC_WEB_CONFIG_TIME_SERVER, CC_WEB_CONFIG_TIME_SERVER.ByValue, CC_WEB_CONFIG_TIME_SERVER.ByReference > {
	public short scp_number;
	public short ts_disabled;
	/** 1-2 Active time servers */
	public short index;
	/**
	 * The array length sets the inline buffer size, so it must remain 65 elements.
	 */
	public byte[] cTmServ = new byte[65];
	/**
	 * A signed short: port 50000 is stored as (short) 50000 = -15536, which has the same 16-bit
	 * pattern that native code reads.
	 */
	public short port;
	public short interval;
	public CC_WEB_CONFIG_TIME_SERVER() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "ts_disabled", "index", "cTmServ", "port", "interval");
	}
	/** @param cTmServ string name or IP address */
	public CC_WEB_CONFIG_TIME_SERVER(short scp_number, short ts_disabled, short index, byte cTmServ[], short port, short interval) {
		super();
		this.scp_number = scp_number;
		this.ts_disabled = ts_disabled;
		this.index = index;
		// A 65-element array is accepted and any other length throws IllegalArgumentException. The
		// array is stored by reference, so later changes to the caller's array show up in this
		// record.
		if (cTmServ.length != this.cTmServ.length) throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.cTmServ = cTmServ;
		this.port = port;
		this.interval = interval;
	}
	public CC_WEB_CONFIG_TIME_SERVER(Pointer peer) {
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
	protected CC_WEB_CONFIG_TIME_SERVER newInstance() {
		return new CC_WEB_CONFIG_TIME_SERVER();
	}
	public static CC_WEB_CONFIG_TIME_SERVER[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_TIME_SERVER[]) Structure.newArray(CC_WEB_CONFIG_TIME_SERVER.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_TIME_SERVER implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_TIME_SERVER implements Structure.ByValue {
		
	};
}
