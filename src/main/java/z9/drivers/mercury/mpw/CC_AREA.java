package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the state of one numbered area for JNA: a modification stamp, scp and area numbers, three
 * control shorts, and four occupancy counters. It has no value constructor, so callers set fields
 * one by one or wrap native memory through the Pointer constructor. The factory overrides let the
 * runtime base class create instances of this exact type.
 */
public class CC_AREA extends Structure<CC_AREA, CC_AREA.ByValue, CC_AREA.ByReference> {
	/**
	 * NativeLong follows the platform's C long, 4 or 8 bytes, so every later offset and the total
	 * size depend on the platform.
	 */
	public NativeLong lastModified;
	public short scp_number;
	public short area_number;
	public short multi_occupancy;
	public short access_control;
	public short occ_control;
	public NativeLong occ_set;
	public NativeLong occ_max;
	public NativeLong occ_up;
	public NativeLong occ_down;
	public CC_AREA() {
		super();
	}
	/**
	 * The order here must match the native struct field for field. CC_AREA_SPC repeats these ten
	 * names in the same order as its leading fields.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "area_number", "multi_occupancy", "access_control", "occ_control", "occ_set", "occ_max", "occ_up", "occ_down");
	}
	public CC_AREA(Pointer peer) {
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
	protected CC_AREA newInstance() {
		return new CC_AREA();
	}
	public static CC_AREA[] newArray(int arrayLength) {
		return (CC_AREA[]) Structure.newArray(CC_AREA.class, arrayLength);
	}
	public static class ByReference extends CC_AREA implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_AREA implements Structure.ByValue {
		
	};
}
