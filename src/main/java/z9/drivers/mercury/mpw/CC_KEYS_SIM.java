/*
 * Maps a native record of two shorts, a C long time value and a 33-byte character buffer to JNA.
 * The buffer is handled as raw bytes, so any text encoding or terminator is up to the caller.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_KEYS_SIM extends Structure<CC_KEYS_SIM, CC_KEYS_SIM.ByValue, CC_KEYS_SIM.ByReference > {
	public short scp_number;
	public short nAcr;
	public NativeLong e_time;
	/// C type : char[33]
	public byte[] keys = new byte[33];
	public CC_KEYS_SIM() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "nAcr", "e_time", "keys");
	}
	/**
	 * @param scp_number C type : short<br>
	 * @param keys C type : char[33]
	 */
	public CC_KEYS_SIM(short scp_number, short nAcr, NativeLong e_time, byte keys[]) {
		super();
		this.scp_number = scp_number;
		this.nAcr = nAcr;
		this.e_time = e_time;
		// Arrays that are not exactly 33 bytes throw IllegalArgumentException, and a null array
		// throws NullPointerException; the given array is kept, not copied.
		if (keys.length != this.keys.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.keys = keys;
	}
	public CC_KEYS_SIM(Pointer peer) {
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
	protected CC_KEYS_SIM newInstance() {
		return new CC_KEYS_SIM();
	}
	public static CC_KEYS_SIM[] newArray(int arrayLength) {
		return (CC_KEYS_SIM[]) Structure.newArray(CC_KEYS_SIM.class, arrayLength);
	}
	public static class ByReference extends CC_KEYS_SIM implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_KEYS_SIM implements Structure.ByValue {
		
	};
}
