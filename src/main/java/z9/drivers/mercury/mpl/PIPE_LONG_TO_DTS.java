/*
 * Maps a native record holding only the int letime, so JNA can hand that value to native code or
 * read it back through the same 4-byte block. Instances are made empty, from a value, or over
 * memory at an existing Pointer, and the ByReference and ByValue subclasses mark the passing mode.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_LONG_TO_DTS extends Structure<PIPE_LONG_TO_DTS, PIPE_LONG_TO_DTS.ByValue, PIPE_LONG_TO_DTS.ByReference > {
	public int letime;
	public PIPE_LONG_TO_DTS() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("letime");
	}
	public PIPE_LONG_TO_DTS(int letime) {
		super();
		this.letime = letime;
	}
	public PIPE_LONG_TO_DTS(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_LONG_TO_DTS newInstance() { return new PIPE_LONG_TO_DTS(); }
	public static PIPE_LONG_TO_DTS[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_LONG_TO_DTS.class, arrayLength);
	}
	public static class ByReference extends PIPE_LONG_TO_DTS implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_LONG_TO_DTS implements Structure.ByValue {
		
	};
}
