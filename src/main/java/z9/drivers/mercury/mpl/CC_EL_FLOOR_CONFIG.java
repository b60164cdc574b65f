/*
 * Describes, for JNA, a native structure of two 16-bit fields followed by a fixed block of 128
 * shorts. Instances are built empty, from values, or over existing native memory. ByReference and
 * ByValue tell JNA whether to pass the structure as a pointer or by value.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_EL_FLOOR_CONFIG extends Structure<CC_EL_FLOOR_CONFIG, CC_EL_FLOOR_CONFIG.ByValue, CC_EL_FLOOR_CONFIG.ByReference > {
	public short scp_number;
	public short elev_config;
	/**
	 * Fixed at 128 elements, so the structure takes 2 + 2 + 128 × 2 = 260 bytes.
	 */
	public short[] elev_data = new short[128];
	public CC_EL_FLOOR_CONFIG() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "elev_config", "elev_data");
	}
	public CC_EL_FLOOR_CONFIG(short scp_number, short elev_config, short elev_data[]) {
		super();
		this.scp_number = scp_number;
		this.elev_config = elev_config;
		// A different length would change the native size that JNA computed, so it is rejected.
		// The given array itself becomes the field, so later edits to it by the caller show up in
		// the next write to native memory.
		if (elev_data.length != this.elev_data.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.elev_data = elev_data;
	}
	public CC_EL_FLOOR_CONFIG(Pointer peer) {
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
	protected CC_EL_FLOOR_CONFIG newInstance() {
		return new CC_EL_FLOOR_CONFIG();
	}
	public static CC_EL_FLOOR_CONFIG[] newArray(int arrayLength) {
		return (CC_EL_FLOOR_CONFIG[]) Structure.newArray(CC_EL_FLOOR_CONFIG.class, arrayLength);
	}
	public static class ByReference extends CC_EL_FLOOR_CONFIG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_EL_FLOOR_CONFIG implements Structure.ByValue {
		
	};
}
