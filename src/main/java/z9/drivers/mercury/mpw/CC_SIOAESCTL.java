/*
 * Mirrors a native struct for JNA: three shorts followed by a 16-byte inline array, laid out in
 * the order getFieldOrder lists them. Instances can be built empty, from values, or over existing
 * native memory. The nested variants let the struct be passed either by pointer or by value.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIOAESCTL extends Structure<CC_SIOAESCTL, CC_SIOAESCTL.ByValue, CC_SIOAESCTL.ByReference> {
	public CC_SIOAESCTL() {
		super();
	}
	public short nScpId;
	public short sio_number;
	public short nAesCommand;
	public byte[] cAesKey = new byte[16];
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "sio_number", "nAesCommand", "cAesKey");
	}
	public CC_SIOAESCTL(short nScpId, short sio_number, short nAesCommand, byte cAesKey[]) {
		super();
		this.nScpId = nScpId;
		this.sio_number = sio_number;
		this.nAesCommand = nAesCommand;
		// A key of any other length throws here, and a null key throws NullPointerException. The
		// array is kept by reference, not copied.
		if (cAesKey.length != this.cAesKey.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.cAesKey = cAesKey;
	}
	public CC_SIOAESCTL(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIOAESCTL newInstance() { return new CC_SIOAESCTL(); }
	public static CC_SIOAESCTL[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIOAESCTL.class, arrayLength);
	}
	public static class ByReference extends CC_SIOAESCTL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIOAESCTL implements Structure.ByValue {
		
	};
}
