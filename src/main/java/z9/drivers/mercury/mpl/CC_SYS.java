/*
 * Mirrors a native configuration struct of six 16-bit counts and flags followed by a four-entry
 * 16-bit array, which JNA maps in getFieldOrder order. Java shorts are signed, so a native value
 * above 32767 reads back negative here; for example, 0xFFFF reads as -1.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SYS extends Structure<CC_SYS, CC_SYS.ByValue, CC_SYS.ByReference>  {
	public short nPorts;
	public short nScps;
	public short nTimezones;
	public short nHolidays;
	public short bDirectMode;
	public short debug_rq;
	/**
	 * Always four slots, and the value constructor throws IllegalArgumentException for any other
	 * length. This length fixes the struct at 6 × 2 + 4 × 2 = 20 bytes, with no padding, since
	 * every field is 16-bit.
	 */
	public short[] nDebugArg = new short[4];
	public CC_SYS() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nPorts", "nScps", "nTimezones", "nHolidays", "bDirectMode", "debug_rq", "nDebugArg");
	}
	/** @param nDebugArg C type : WORD[4] */
	public CC_SYS(short nPorts, short nScps, short nTimezones, short nHolidays, short bDirectMode, short debug_rq, short nDebugArg[]) {
		super();
		this.nPorts = nPorts;
		this.nScps = nScps;
		this.nTimezones = nTimezones;
		this.nHolidays = nHolidays;
		this.bDirectMode = bDirectMode;
		this.debug_rq = debug_rq;
		if (nDebugArg.length != this.nDebugArg.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nDebugArg = nDebugArg;
	}
	public CC_SYS(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SYS.ByReference newByReference() {
		return new CC_SYS.ByReference();
	}
	@Override
	protected CC_SYS.ByValue newByValue() {
		return new CC_SYS.ByValue();
	}
	@Override
	protected CC_SYS newInstance() {
		return new CC_SYS();
	}
	public static CC_SYS[] newArray(int arrayLength) {
		return (CC_SYS[]) Structure.newArray(CC_SYS.class, arrayLength);
	}
	public static class ByReference extends CC_SYS implements Structure.ByReference {}
	public static class ByValue extends CC_SYS implements Structure.ByValue {}
};
