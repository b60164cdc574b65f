/*
 * Maps a native record of five 16-bit values for passing to or reading from native code through
 * JNA. getFieldOrder gives the order the fields take in native memory. The pointer constructor
 * lays the same fields over memory that already exists, and the factories and newArray serve the
 * JNAerator Structure base.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_icfg extends Structure<sioc_icfg, sioc_icfg.ByValue, sioc_icfg.ByReference> {
	/** Input Number */
	public short nInput;
	/** Conversion Table location in module */
	public short icvt_num;
	/**
	 * Java short is signed, so for the INT16U fields a native value above 32767 shows here as
	 * negative. For example, 0xFFFF reads as -1, and Short.toUnsignedInt gives back 65535.
	 */
	public short debounce;
	public short hold_time;
	public short o_time;
	public sioc_icfg() {
		super();
	}
	protected List<?> getFieldOrder() {
		// These names must match the fields exactly and follow the native declaration order;
		// reordering them moves every offset.
		return Arrays.asList("nInput", "icvt_num", "debounce", "hold_time", "o_time");
	}
	/**
	 * @param nInput Input Number<br>
	 * C type : INT16U<br>
	 * @param icvt_num Conversion Table location in module<br>
	 * C type : INT16U
	 */
	public sioc_icfg(short nInput, short icvt_num, short debounce, short hold_time, short o_time) {
		super();
		this.nInput = nInput;
		this.icvt_num = icvt_num;
		this.debounce = debounce;
		this.hold_time = hold_time;
		this.o_time = o_time;
	}
	public sioc_icfg(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_icfg.ByReference newByReference() {
		return new sioc_icfg.ByReference();
	}
	@Override
	protected sioc_icfg.ByValue newByValue() {
		return new sioc_icfg.ByValue();
	}
	@Override
	protected sioc_icfg newInstance() {
		return new sioc_icfg();
	}
	public static sioc_icfg[] newArray(int arrayLength) {
		return (sioc_icfg[]) Structure.newArray(sioc_icfg.class, arrayLength);
	}
	public static class ByReference extends sioc_icfg implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_icfg implements Structure.ByValue {
		
	};
}
