/*
 * Maps a native header of two ints, length then command, as an 8-byte block that JNA writes to or
 * reads from native memory. It is built empty, from both values, or over an existing Pointer, and
 * ByReference and ByValue subclasses choose passing by pointer or by copy.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_MESSAGE_HEADER extends Structure<PIPE_MESSAGE_HEADER, PIPE_MESSAGE_HEADER.ByValue, PIPE_MESSAGE_HEADER.ByReference > {
	public int length;
	public int command;
	public PIPE_MESSAGE_HEADER() {
		super();
	}
	protected List<? > getFieldOrder() {
		// length must stay first, so that it lands at offset 0 and command at 4.
		return Arrays.asList("length", "command");
	}
	public PIPE_MESSAGE_HEADER(int length, int command) {
		super();
		this.length = length;
		this.command = command;
	}
	public PIPE_MESSAGE_HEADER(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_MESSAGE_HEADER newInstance() { return new PIPE_MESSAGE_HEADER(); }
	public static PIPE_MESSAGE_HEADER[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_MESSAGE_HEADER.class, arrayLength);
	}
	public static class ByReference extends PIPE_MESSAGE_HEADER implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_MESSAGE_HEADER implements Structure.ByValue {
		
	};
}
