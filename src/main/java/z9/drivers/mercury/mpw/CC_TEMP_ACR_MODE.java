/*
 * JNA mapping of a native struct of four shorts followed by a C long, nAuthModFlags. It has no
 * array fields, so no constructor checks lengths.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TEMP_ACR_MODE extends Structure<CC_TEMP_ACR_MODE, CC_TEMP_ACR_MODE.ByValue, CC_TEMP_ACR_MODE.ByReference> {
	public CC_TEMP_ACR_MODE() {
		super();
	}
	public short scp_number;
	public short acr_number;
	public short acr_mode;
	public short time;
	/**
	 * The four shorts fill 8 bytes, so under default alignment this NativeLong starts at offset 8
	 * with no padding whether a C long is 4 or 8 bytes. Only the total size changes, to 12 or 16
	 * bytes.
	 */
	public NativeLong nAuthModFlags;
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "acr_mode", "time", "nAuthModFlags");
	}
	/**
	 * Arguments are copied into fields unchecked, so nAuthModFlags may be any NativeLong the
	 * caller builds.
	 */
	public CC_TEMP_ACR_MODE(short scp_number, short acr_number, short acr_mode, short time, NativeLong nAuthModFlags) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.acr_mode = acr_mode;
		this.time = time;
		this.nAuthModFlags = nAuthModFlags;
	}
	public CC_TEMP_ACR_MODE(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_TEMP_ACR_MODE newInstance() { return new CC_TEMP_ACR_MODE(); }
	public static CC_TEMP_ACR_MODE[] newArray(int arrayLength) {
		return Structure.newArray(CC_TEMP_ACR_MODE.class, arrayLength);
	}
	public static class ByReference extends CC_TEMP_ACR_MODE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TEMP_ACR_MODE implements Structure.ByValue {
		
	};
}
