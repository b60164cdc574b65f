/*
 * Wraps one native 16-bit field, reply_delay, as a JNA structure so it can be passed to or read
 * from native code; it can be built empty, with a value, or over existing native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_rtime extends Structure<sioc_rtime, sioc_rtime.ByValue, sioc_rtime.ByReference> { 
	public short reply_delay;

	public sioc_rtime() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("reply_delay");
	}

	/**
	 * Sets reply_delay only on the Java object; JNA copies it to native memory when the structure
	 * is written or passed to a call.
	 */
	public sioc_rtime(short reply_delay) {
		super();
		this.reply_delay = reply_delay;
	}

	public sioc_rtime(Pointer peer) {
		super(peer);
	}

	protected sioc_rtime.ByReference newByReference() {
		return new sioc_rtime.ByReference();
	}

	protected sioc_rtime.ByValue newByValue() {
		return new sioc_rtime.ByValue();
	}

	protected sioc_rtime newInstance() {
		return new sioc_rtime();
	}

	public static sioc_rtime[] newArray(int arrayLength) {
		return Structure.newArray(sioc_rtime.class, arrayLength);
	}

	public static class ByReference extends sioc_rtime implements Structure.ByReference {
		
	}
	public static class ByValue extends sioc_rtime implements Structure.ByValue {
		
	}
}
