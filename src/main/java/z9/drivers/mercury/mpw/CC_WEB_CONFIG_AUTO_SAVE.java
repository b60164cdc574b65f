/*
 * Maps a native record of four 16-bit signed values for JNA. The fields are copied to and from
 * native memory in the listed order and passed by pointer or by value through the marker
 * subclasses.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_AUTO_SAVE extends com.ochafik.lang.jnaerator.runtime.Structure<CC_WEB_CONFIG_AUTO_SAVE, CC_WEB_CONFIG_AUTO_SAVE.ByValue, CC_WEB_CONFIG_AUTO_SAVE.ByReference> {

	public short scp_number;
	public short auto_save;
	public short seconds;
	public short restore;

	public CC_WEB_CONFIG_AUTO_SAVE() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Four shorts need no padding, so they sit at offsets 0, 2, 4 and 6 in an eight-byte
		// record.
		return Arrays.asList("scp_number", "auto_save", "seconds", "restore");
	}

	/**
	 * Every argument is a short, so int values need casts that keep only the low 16 bits; for
	 * example, 40000 seconds becomes -25536.
	 */
	public CC_WEB_CONFIG_AUTO_SAVE(final short scp_number, final short auto_save, final short seconds, final short restore) {
		super();
		this.scp_number = scp_number;
		this.auto_save = auto_save;
		this.seconds = seconds;
		this.restore = restore;
	}

	public CC_WEB_CONFIG_AUTO_SAVE(final Pointer peer) {
		super(peer);
	}

	protected CC_WEB_CONFIG_AUTO_SAVE.ByReference newByReference() {
		return new CC_WEB_CONFIG_AUTO_SAVE.ByReference();
	}

	protected CC_WEB_CONFIG_AUTO_SAVE.ByValue newByValue() {
		return new CC_WEB_CONFIG_AUTO_SAVE.ByValue();
	}

	protected CC_WEB_CONFIG_AUTO_SAVE newInstance() {
		return new CC_WEB_CONFIG_AUTO_SAVE();
	}

	public static CC_WEB_CONFIG_AUTO_SAVE[] newArray(final int arrayLength) {
		return (CC_WEB_CONFIG_AUTO_SAVE[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_WEB_CONFIG_AUTO_SAVE.class, arrayLength);
	}

	public static class ByReference extends CC_WEB_CONFIG_AUTO_SAVE implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_WEB_CONFIG_AUTO_SAVE implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
