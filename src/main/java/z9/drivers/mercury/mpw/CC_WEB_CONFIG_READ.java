/*
 * Request record that names a controller and selects which configuration category to read, using a
 * code from 0 to 6 as listed on the value constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_READ extends Structure<CC_WEB_CONFIG_READ, CC_WEB_CONFIG_READ.ByValue, CC_WEB_CONFIG_READ.ByReference > {
	public short scp_number;
	public short read_type;
	public CC_WEB_CONFIG_READ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "read_type");
	}
	/** @param read_type 0 - Net config<br>
	 * 1 - Web connect<br>
	 * 2 - Web session<br>
	 * 3 - Web Notes<br>
	 * 4 - Net diagnostic flags<br>
	 * 5 - TCP tunnel<br>
	 * 6 - Time servers */
	public CC_WEB_CONFIG_READ(short scp_number, short read_type) {
		super();
		this.scp_number = scp_number;
		this.read_type = read_type;
	}
	/**
	 * Wraps existing native memory, as used when a request record is returned or passed back by
	 * pointer.
	 */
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
	public static class ByReference extends CC_WEB_CONFIG_READ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_READ implements Structure.ByValue {
		
	};
}
