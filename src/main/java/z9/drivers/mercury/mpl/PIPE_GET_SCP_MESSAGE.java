/*
 * Has the same shape as the channel message record but is keyed by nScpId: a native short followed
 * by an int. It is mapped through JNA and built empty, from both values, or over an existing
 * Pointer, with ByReference and ByValue subclasses for the two passing modes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_GET_SCP_MESSAGE extends Structure<PIPE_GET_SCP_MESSAGE, PIPE_GET_SCP_MESSAGE.ByValue, PIPE_GET_SCP_MESSAGE.ByReference > {
	public short nScpId;
	public int bReturnMessage;
	public PIPE_GET_SCP_MESSAGE() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Reordering these names would swap the offsets of the short and the int and misread
		// native data.
		return Arrays.asList("nScpId", "bReturnMessage");
	}
	public PIPE_GET_SCP_MESSAGE(short nScpId, int bReturnMessage) {
		super();
		this.nScpId = nScpId;
		this.bReturnMessage = bReturnMessage;
	}
	public PIPE_GET_SCP_MESSAGE(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_GET_SCP_MESSAGE newInstance() { return new PIPE_GET_SCP_MESSAGE(); }
	public static PIPE_GET_SCP_MESSAGE[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_GET_SCP_MESSAGE.class, arrayLength);
	}
	public static class ByReference extends PIPE_GET_SCP_MESSAGE implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_GET_SCP_MESSAGE implements Structure.ByValue {
		
	};
}
