/*
 * Mirrors a native struct of five shorts followed by a fixed 256-byte inline buffer, for exchange
 * with native code through JNA.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACR_OAL extends Structure<CC_ACR_OAL, CC_ACR_OAL.ByValue, CC_ACR_OAL.ByReference> {
	public short scp_number;
	public short acr_number;
	public short protocol;
	public short action;
	public short params_len;
	/**
	 * Embedded inline, not as a pointer: the 256 bytes start right after the shorts at offset 10,
	 * making the struct 266 bytes. JNA takes the buffer's size from this array's length.
	 */
	public byte[] params_data = new byte[256];

	public CC_ACR_OAL() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "protocol", "action", "params_len", "params_data");
	}

	public CC_ACR_OAL(short scp_number, short acr_number, short protocol, short action, short params_len, byte params_data[]) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.protocol = protocol;
		this.action = action;
		this.params_len = params_len;
		// Rejects any array whose length is not 256, so the native layout keeps its size. A null
		// array throws NullPointerException here. The caller's array is then kept by reference,
		// not copied.
		if ((params_data.length != this.params_data.length))
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.params_data = params_data;
	}

	public CC_ACR_OAL(Pointer peer) {
		super(peer);
	}

	protected ByReference newByReference() {
		return new ByReference();
	}

	protected ByValue newByValue() {
		return new ByValue();
	}

	protected CC_ACR_OAL newInstance() {
		return new CC_ACR_OAL();
	}

	public static CC_ACR_OAL[] newArray(int arrayLength) {
		return Structure.newArray(CC_ACR_OAL.class, arrayLength);
	}

	public static class ByReference extends CC_ACR_OAL implements Structure.ByReference {
	};

	public static class ByValue extends CC_ACR_OAL implements Structure.ByValue {
	};
}
