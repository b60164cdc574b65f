/*
 * Lays out a native record of a short channel id followed by an int, which JNA passes to or fills
 * from native code as one block. It is built empty, from both values, or over an existing Pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_GET_MESSAGE extends Structure<PIPE_GET_MESSAGE, PIPE_GET_MESSAGE.ByValue, PIPE_GET_MESSAGE.ByReference > {
	public short nChannelId;
	public int bReturnMessage;
	public PIPE_GET_MESSAGE() {
		super();
	}
	protected List<? > getFieldOrder() {
		// With the platform's usual 4-byte int alignment, nChannelId takes offsets 0 to 1 and two
		// padding bytes follow. That puts bReturnMessage at 4, so the record spans 8 bytes.
		return Arrays.asList("nChannelId", "bReturnMessage");
	}
	public PIPE_GET_MESSAGE(short nChannelId, int bReturnMessage) {
		super();
		this.nChannelId = nChannelId;
		this.bReturnMessage = bReturnMessage;
	}
	public PIPE_GET_MESSAGE(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected PIPE_GET_MESSAGE newInstance() { return new PIPE_GET_MESSAGE(); }
	public static PIPE_GET_MESSAGE[] newArray(int arrayLength) {
		return Structure.newArray(PIPE_GET_MESSAGE.class, arrayLength);
	}
	public static class ByReference extends PIPE_GET_MESSAGE implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_GET_MESSAGE implements Structure.ByValue {
		
	};
}
