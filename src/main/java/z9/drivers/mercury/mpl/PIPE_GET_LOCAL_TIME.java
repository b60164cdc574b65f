/*
 * Lays out a native record of two ints, nScpID then e_time, that JNA copies to and from native
 * memory as an 8-byte block. It can be built empty, from both values, or over memory at an
 * existing Pointer, and the ByReference and ByValue subclasses set how it is passed to native
 * calls.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_GET_LOCAL_TIME extends Structure<PIPE_GET_LOCAL_TIME, PIPE_GET_LOCAL_TIME.ByValue, PIPE_GET_LOCAL_TIME.ByReference > {
	public int nScpID;
	public int e_time;
	public PIPE_GET_LOCAL_TIME() {
		super();
	}
	protected List<? > getFieldOrder() {
		// This order fixes the offsets: nScpID at 0, e_time at 4.
		return Arrays.asList("nScpID", "e_time");
	}
	public PIPE_GET_LOCAL_TIME(int nScpID, int e_time) {
		super();
		this.nScpID = nScpID;
		this.e_time = e_time;
	}
	public PIPE_GET_LOCAL_TIME(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_GET_LOCAL_TIME newInstance() { return new PIPE_GET_LOCAL_TIME(); }
	public static PIPE_GET_LOCAL_TIME[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_GET_LOCAL_TIME.class, arrayLength);
	}
	public static class ByReference extends PIPE_GET_LOCAL_TIME implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_GET_LOCAL_TIME implements Structure.ByValue {
		
	};
}
