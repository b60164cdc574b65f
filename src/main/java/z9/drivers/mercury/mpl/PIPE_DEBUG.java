/*
 * Carries an int msg_type and a 1024-byte inline message buffer as one JNA structure. That is 1028
 * bytes with no padding, since the buffer starts at offset 4 and the total is a multiple of 4. The
 * checking constructor keeps the buffer at its declared length, and ByValue and ByReference pick
 * how native calls receive it.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class PIPE_DEBUG extends Structure<PIPE_DEBUG, PIPE_DEBUG.ByValue, PIPE_DEBUG.ByReference> {
	public int msg_type;
	/**
	 * Inline fixed buffer: its length is part of the native size, so keep it at 1024 when
	 * assigning.
	 */
	public byte[] message = new byte[1024];
	public PIPE_DEBUG() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("msg_type", "message");
	}
	/**
	 * @param message<br>
	 * C type : BYTE[1024]
	 */
	public PIPE_DEBUG(int msg_type, byte message[]) {
		super();
		this.msg_type = msg_type;
		// A null message throws NullPointerException, and any length other than 1024 throws
		// IllegalArgumentException. A matching array is stored as the caller's own object, not a
		// copy.
		if ((message.length != this.message.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.message = message;
	}
	public PIPE_DEBUG(Pointer peer) {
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
	protected PIPE_DEBUG newInstance() {
		return new PIPE_DEBUG();
	}
	/**
	 * Builds arrayLength instances through the runtime's shared helper, each 1028 bytes in native
	 * terms.
	 */
	public static PIPE_DEBUG[] newArray(int arrayLength) {
		return (PIPE_DEBUG[]) Structure.newArray(PIPE_DEBUG.class, arrayLength);
	}
	public static class ByReference extends PIPE_DEBUG implements Structure.ByReference {
		
	};
	public static class ByValue extends PIPE_DEBUG implements Structure.ByValue {
		
	};
}
