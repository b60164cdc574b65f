/*
 * Wraps a single WORD, nChannelId, as a two-byte JNA structure. It can be passed to native code by
 * value or by reference, or read through a Pointer to existing memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_CHNLID extends Structure<PIPE_CHNLID, PIPE_CHNLID.ByValue, PIPE_CHNLID.ByReference> {
	public short nChannelId;
	public PIPE_CHNLID() {
		super();
	}
	protected List<? > getFieldOrder() {
		// The single name must still match the field exactly, or JNA cannot compute the layout.
		return Arrays.asList("nChannelId");
	}
	/**
	 * @param nChannelId<br>
	 * C type : WORD
	 */
	public PIPE_CHNLID(short nChannelId) {
		super();
		this.nChannelId = nChannelId;
	}
	/**
	 * Views existing native memory, of which only the first two bytes belong to this structure.
	 */
	public PIPE_CHNLID(Pointer peer) {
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
	protected PIPE_CHNLID newInstance() {
		return new PIPE_CHNLID();
	}
	public static PIPE_CHNLID[] newArray(int arrayLength) {
		return (PIPE_CHNLID[]) Structure.newArray(PIPE_CHNLID.class, arrayLength);
	}
	public static class ByReference extends PIPE_CHNLID implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_CHNLID implements Structure.ByValue {
		
	};
}
