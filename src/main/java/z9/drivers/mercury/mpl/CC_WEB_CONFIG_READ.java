/*
 * Sends a WORD scp_number and a WORD read_type to native code as a four-byte JNA structure. The
 * two-value constructor fills both fields directly, and the Pointer constructor reads through
 * memory supplied elsewhere. The marker subclasses set copy or address passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_READ extends Structure<CC_WEB_CONFIG_READ, CC_WEB_CONFIG_READ.ByValue, CC_WEB_CONFIG_READ.ByReference> {
	public short scp_number;
	public short read_type;
	public CC_WEB_CONFIG_READ() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Offsets follow this list: scp_number at 0, read_type at 2.
		return Arrays.asList("scp_number", "read_type");
	}
	/**
	 * @param scp_number<br>
	 * C type : WORD<br>
	 * @param read_type<br>
	 * C type : WORD
	 */
	public CC_WEB_CONFIG_READ(short scp_number, short read_type) {
		super();
		// Values pass through unchecked, so any short, negative ones included, reaches native code
		// as given.
		this.scp_number = scp_number;
		this.read_type = read_type;
	}
	public CC_WEB_CONFIG_READ(Pointer peer) {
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
	protected CC_WEB_CONFIG_READ newInstance() {
		return new CC_WEB_CONFIG_READ();
	}
	public static CC_WEB_CONFIG_READ[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_READ[]) Structure.newArray(CC_WEB_CONFIG_READ.class, arrayLength);
	}
	/**
	 * Marker subclass: where a native signature takes this type, JNA passes the structure's
	 * address.
	 */
	public static class ByReference extends CC_WEB_CONFIG_READ implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: where a native signature takes this type, JNA copies the whole structure
	 * into the call.
	 */
	public static class ByValue extends CC_WEB_CONFIG_READ implements Structure.ByValue {
		
	};
}
