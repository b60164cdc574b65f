/*
 * Lays out a native record of an int level followed by an inline 200-byte file-name buffer, which
 * JNA copies to and from native memory as one 204-byte block. The nested ByReference and ByValue
 * subclasses choose whether native calls receive a pointer or a copy.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_DEBUG_SET extends Structure<PIPE_DEBUG_SET, PIPE_DEBUG_SET.ByValue, PIPE_DEBUG_SET.ByReference > {
	public int nLevel;
	public byte[] cFileName = new byte[200];
	public PIPE_DEBUG_SET() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Names must match the public fields exactly and follow native declaration order.
		return Arrays.asList("nLevel", "cFileName");
	}
	public PIPE_DEBUG_SET(int nLevel, byte cFileName[]) {
		super();
		this.nLevel = nLevel;
		// The array is stored, not copied, and must keep the 200-byte length the layout expects.
		if ((cFileName.length != this.cFileName.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cFileName = cFileName;
	}
	public PIPE_DEBUG_SET(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_DEBUG_SET newInstance() { return new PIPE_DEBUG_SET(); }
	public static PIPE_DEBUG_SET[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_DEBUG_SET.class, arrayLength);
	}
	public static class ByReference extends PIPE_DEBUG_SET implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_DEBUG_SET implements Structure.ByValue {
		
	};
}
