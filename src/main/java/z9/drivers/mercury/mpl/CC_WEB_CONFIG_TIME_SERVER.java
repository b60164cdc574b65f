/*
 * Lays out a time-server record for native calls through JNA: three WORDs, then a 65-byte inline
 * cTmServ buffer, then port and interval. The full constructor checks the buffer length before
 * storing it. The Pointer constructor overlays existing native memory, and ByValue and ByReference
 * decide copy or address passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_TIME_SERVER extends Structure<CC_WEB_CONFIG_TIME_SERVER, CC_WEB_CONFIG_TIME_SERVER.ByValue, CC_WEB_CONFIG_TIME_SERVER.ByReference> {
	public short scp_number;
	public short ts_disabled;
	public short index;
	/**
	 * cTmServ spans bytes 6 to 70, so under JNA's default two-byte alignment for WORDs one padding
	 * byte follows, and port starts at 72.
	 */
	public byte[] cTmServ = new byte[65];
	public short port;
	public short interval;
	public CC_WEB_CONFIG_TIME_SERVER() {
		super();
	}
	protected List<? > getFieldOrder() {
		// This order, not declaration order, is what JNA uses to place fields in memory.
		return Arrays.asList("scp_number", "ts_disabled", "index", "cTmServ", "port", "interval");
	}
	/**
	 * @param scp_number<br>
	 * C type : WORD<br>
	 * @param ts_disabled<br>
	 * C type : WORD<br>
	 * @param index<br>
	 * C type : WORD<br>
	 * @param cTmServ<br>
	 * C type : CHAR[65]<br>
	 * @param port<br>
	 * C type : WORD<br>
	 * @param interval<br>
	 * C type : WORD
	 */
	public CC_WEB_CONFIG_TIME_SERVER(short scp_number, short ts_disabled, short index, byte cTmServ[], short port, short interval) {
		super();
		this.scp_number = scp_number;
		this.ts_disabled = ts_disabled;
		this.index = index;
		// A cTmServ of any length other than 65 throws IllegalArgumentException before port and
		// interval are set. A matching array is kept by reference, not copied.
		if ((cTmServ.length != this.cTmServ.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cTmServ = cTmServ;
		this.port = port;
		this.interval = interval;
	}
	/**
	 * Maps this object onto existing native memory rather than allocating its own block.
	 */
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
