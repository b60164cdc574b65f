/*
 * JNA mapping of a native struct of six shorts followed by an inline array of four shorts, 20
 * bytes with no padding.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SYS extends Structure<CC_SYS, CC_SYS.ByValue, CC_SYS.ByReference> {
	public CC_SYS() {
		super();
	}
	public short nPorts;
	public short nScps;
	public short nTimezones;
	public short nHolidays;
	/**
	 * This is a short rather than a Java boolean, so the field stays 2 bytes wide in the layout.
	 */
	public short bDirectMode;
	public short debug_rq;
	public short[] nDebugArg = new short[4];
	protected List<?> getFieldOrder() {
		return Arrays.asList("nPorts", "nScps", "nTimezones", "nHolidays", "bDirectMode", "debug_rq", "nDebugArg");
	}
	public CC_SYS(short nPorts, short nScps, short nTimezones, short nHolidays, short bDirectMode, short debug_rq, short nDebugArg[]) {
		super();
		this.nPorts = nPorts;
		this.nScps = nScps;
		this.nTimezones = nTimezones;
		this.nHolidays = nHolidays;
		this.bDirectMode = bDirectMode;
		this.debug_rq = debug_rq;
		// nDebugArg must hold exactly four shorts; the other arguments are stored unchecked.
		if (nDebugArg.length != this.nDebugArg.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.nDebugArg = nDebugArg;
	}
	/**
	 * Maps onto existing memory at peer, so a native result can be read through these fields.
	 */
	public CC_SYS(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SYS newInstance() { return new CC_SYS(); }
	public static CC_SYS[] newArray(int arrayLength) {
		return Structure.newArray(CC_SYS.class, arrayLength);
	}
	public static class ByReference extends CC_SYS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SYS implements Structure.ByValue {
		
	};
}
