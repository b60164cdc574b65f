/*
 * Models a native structure of four consecutive 16-bit values (scp_number, auto_save, seconds,
 * restore) that JNA copies between Java fields and native memory. The field order list fixes the
 * native layout, and the ByValue and ByReference subclasses choose whether the record is passed
 * inline or as a pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_AUTO_SAVE extends Structure<CC_WEB_CONFIG_AUTO_SAVE, CC_WEB_CONFIG_AUTO_SAVE.ByValue, CC_WEB_CONFIG_AUTO_SAVE.ByReference > {
	public short scp_number;
	public short auto_save;
	public short seconds;
	public short restore;
	public CC_WEB_CONFIG_AUTO_SAVE() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Four shorts packed back to back give 2 + 2 + 2 + 2 = 8 bytes; if the order differs from
		// the native declaration, each value is read from or written to the wrong slot.
		return Arrays.asList("scp_number", "auto_save", "seconds", "restore");
	}
	public CC_WEB_CONFIG_AUTO_SAVE(short scp_number, short auto_save, short seconds, short restore) {
		super();
		this.scp_number = scp_number;
		this.auto_save = auto_save;
		this.seconds = seconds;
		this.restore = restore;
	}
	public CC_WEB_CONFIG_AUTO_SAVE(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_WEB_CONFIG_AUTO_SAVE newInstance() { return new CC_WEB_CONFIG_AUTO_SAVE(); }
	public static CC_WEB_CONFIG_AUTO_SAVE[] newArray(int arrayLength) {
		return Structure.newArray(CC_WEB_CONFIG_AUTO_SAVE.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_AUTO_SAVE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_AUTO_SAVE implements Structure.ByValue {
		
	};
}
