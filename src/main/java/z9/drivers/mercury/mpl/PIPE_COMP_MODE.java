/*
 * Wraps a single WORD, nMode, as a two-byte JNA structure. It can be passed to native code as a
 * copy or an address, or mapped onto existing memory through a Pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_COMP_MODE extends Structure<PIPE_COMP_MODE, PIPE_COMP_MODE.ByValue, PIPE_COMP_MODE.ByReference> {
	public short nMode;
	public PIPE_COMP_MODE() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Listing the one field is still required, since JNA builds the layout only from this
		// list.
		return Arrays.asList("nMode");
	}
	/**
	 * @param nMode<br>
	 * C type : WORD
	 */
	public PIPE_COMP_MODE(short nMode) {
		super();
		// The value is stored as given, so any short, negative ones included, reaches native code
		// unchanged.
		this.nMode = nMode;
	}
	public PIPE_COMP_MODE(Pointer peer) {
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
	protected PIPE_COMP_MODE newInstance() {
		return new PIPE_COMP_MODE();
	}
	public static PIPE_COMP_MODE[] newArray(int arrayLength) {
		return (PIPE_COMP_MODE[]) Structure.newArray(PIPE_COMP_MODE.class, arrayLength);
	}
	public static class ByReference extends PIPE_COMP_MODE implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_COMP_MODE implements Structure.ByValue {
		
	};
}
