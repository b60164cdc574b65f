package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Area specification record. Native widths follow the Java types: short is 16-bit, int 32-bit,
 * long 64-bit.
 */
public class CC_AREA_SPC extends Structure<CC_AREA_SPC, CC_AREA_SPC.ByValue, CC_AREA_SPC.ByReference > {
	public int lastModified;
	/** Id of SCP to which area belongs */
	public short scp_number;
	/** Area Number */
	public short area_number;
	public short multi_occupancy;
	public short access_control;
	/** Type of occupancy control (internal or external) */
	public short occ_control;
	/** Number of people in the Area */
	public int occ_set;
	/** Maximum number of people in the Area */
	public int occ_max;
	/** Area number pointed to by Area up transition */
	public int occ_up;
	/** Area number pointed to by Area down transition */
	public int occ_down;
	/** Desired occupancy count, for adjusting */
	public int occ_set_spc;
	/**
	 * A Java long takes 8 bytes, so the platform's alignment may add padding before it, which
	 * moves the fields after it.
	 */
	public long custodian;
	/** Sio for Occupancy/Access request relay. */
	public short nAppRqRlySio;
	/** Relay number for Occupancy/Access request relay. */
	public short nAppRqRlyNum;
	/** Relay delay in seconds for Occupancy/Access request relay. */
	public short nAppRqRlyDly;
	public short area_flags;
	public CC_AREA_SPC() {
		super();
	}
	protected List<? > getFieldOrder() {
		// This list is the native layout; a field added here without matching the native struct
		// misplaces every later field.
		return Arrays.asList("lastModified", "scp_number", "area_number", "multi_occupancy", "access_control", "occ_control", "occ_set", "occ_max", "occ_up", "occ_down", "occ_set_spc", "custodian", "nAppRqRlySio", "nAppRqRlyNum", "nAppRqRlyDly", "area_flags");
	}
	public CC_AREA_SPC(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_AREA_SPC implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_AREA_SPC implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_AREA_SPC newInstance() {return new CC_AREA_SPC();}
	public static CC_AREA_SPC[] newArray(int arrayLength) {
		return Structure.newArray(CC_AREA_SPC.class, arrayLength);
	}
}
