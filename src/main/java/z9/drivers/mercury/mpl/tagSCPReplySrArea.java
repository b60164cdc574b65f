/*
 * Describes a native status reply for an area for JNA. It holds a number, a flags bit map, an
 * occupancy value and a count of occupied spaces. The struct contains no arrays, so every
 * constructor path simply stores values or wraps a native Pointer. The field order fixes the
 * layout.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrArea extends Structure<tagSCPReplySrArea, tagSCPReplySrArea.ByValue, tagSCPReplySrArea.ByReference > {
	public short number;
	/** State flags (bit map) */
	public short flags;
	/** Occupancy value */
	public int occupancy;
	/** Occupied spaces */
	public int occ_spc;
	public tagSCPReplySrArea() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The two shorts fill 4 bytes, so under JNA's default alignment the two ints that follow
		// start on 4-byte boundaries without padding.
		return Arrays.asList("number", "flags", "occupancy", "occ_spc");
	}
	/**
	 * @param flags State flags (bit map)<br>
	 * @param occupancy Occupancy value<br>
	 * @param occ_spc Occupied spaces
	 */
	public tagSCPReplySrArea(short number, short flags, int occupancy, int occ_spc) {
		// Because there is no array, no size check is needed, and all four values are accepted as
		// given.
		super();
		this.number = number;
		this.flags = flags;
		this.occupancy = occupancy;
		this.occ_spc = occ_spc;
	}
	public tagSCPReplySrArea(Pointer peer) {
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
	protected tagSCPReplySrArea newInstance() {
		return new tagSCPReplySrArea();
	}
	public static tagSCPReplySrArea[] newArray(int arrayLength) {
		return (tagSCPReplySrArea[]) Structure.newArray(tagSCPReplySrArea.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrArea implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrArea implements Structure.ByValue {
		
	};
}
