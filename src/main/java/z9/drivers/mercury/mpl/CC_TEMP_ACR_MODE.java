/*
 * Mirrors a native struct of four 16-bit fields followed by one 32-bit field, which JNA passes by
 * value or by pointer. The order in getFieldOrder must match the native declaration, because JNA
 * places the fields one after another in that order.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TEMP_ACR_MODE extends Structure<CC_TEMP_ACR_MODE, CC_TEMP_ACR_MODE.ByValue, CC_TEMP_ACR_MODE.ByReference>  {
	public short scp_number;
	public short acr_number;
	public short acr_mode;
	public short time;
	/**
	 * This field follows four 2-byte fields, so it starts at offset 8, which is already 4-byte
	 * aligned, and the struct takes 12 bytes with no padding.
	 */
	public int nAuthModFlags;
	public CC_TEMP_ACR_MODE() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "acr_mode", "time", "nAuthModFlags");
	}
	/**
	 * Fills every field, and unlike the structs that hold arrays, it checks no argument.
	 */
	public CC_TEMP_ACR_MODE(short scp_number, short acr_number, short acr_mode, short time, int nAuthModFlags) {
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
	@Override
	protected CC_TEMP_ACR_MODE.ByReference newByReference() {
		return new CC_TEMP_ACR_MODE.ByReference();
	}
	@Override
	protected CC_TEMP_ACR_MODE.ByValue newByValue() {
		return new CC_TEMP_ACR_MODE.ByValue();
	}
	@Override
	protected CC_TEMP_ACR_MODE newInstance() {
		return new CC_TEMP_ACR_MODE();
	}
	public static CC_TEMP_ACR_MODE[] newArray(int arrayLength) {
		return (CC_TEMP_ACR_MODE[]) Structure.newArray(CC_TEMP_ACR_MODE.class, arrayLength);
	}
	public static class ByReference extends CC_TEMP_ACR_MODE implements Structure.ByReference {}
	public static class ByValue extends CC_TEMP_ACR_MODE implements Structure.ByValue {}
};
