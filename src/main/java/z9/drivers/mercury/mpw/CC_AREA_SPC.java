/*
 * Extends the area record with extra fields. The first ten fields match CC_AREA in name, type and
 * order, so their offsets agree with it. After them come another C-long occupancy value, a 64-bit
 * custodian, three relay-related shorts and a flags short. Like CC_AREA it has no value
 * constructor, so callers set fields directly or wrap native memory with the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_AREA_SPC extends Structure<CC_AREA_SPC, CC_AREA_SPC.ByValue, CC_AREA_SPC.ByReference> {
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
	public NativeLong occ_set_spc;
	/**
	 * Unlike the NativeLong fields around it, this is a fixed 64-bit value, so it keeps the same
	 * width on every platform.
	 */
	public long custodian;
	public short nAppRqRlySio;
	public short nAppRqRlyNum;
	public short nAppRqRlyDly;
	public short area_flags;
	public CC_AREA_SPC() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "area_number", "multi_occupancy", "access_control", "occ_control", "occ_set", "occ_max", "occ_up", "occ_down", "occ_set_spc", "custodian", "nAppRqRlySio", "nAppRqRlyNum", "nAppRqRlyDly", "area_flags");
	}
	/**
	 * The memory behind peer must be at least this struct's full size, which is larger than
	 * CC_AREA's because of the six trailing fields.
	 */
	public CC_AREA_SPC(Pointer peer) {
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
	protected CC_AREA_SPC newInstance() {
		return new CC_AREA_SPC();
	}
	public static CC_AREA_SPC[] newArray(int arrayLength) {
		return (CC_AREA_SPC[]) Structure.newArray(CC_AREA_SPC.class, arrayLength);
	}
	public static class ByReference extends CC_AREA_SPC implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_AREA_SPC implements Structure.ByValue {
		
	};
}
