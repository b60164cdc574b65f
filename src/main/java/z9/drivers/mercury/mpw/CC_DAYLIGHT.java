/*
 * Holds one daylight-saving record: an ID plus a start and an end date-time, each split into year,
 * month, day, hour, minute and second shorts, which JNA lays out as a C struct. With no field
 * constructor, callers set the thirteen fields one by one after the no-argument constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_DAYLIGHT extends Structure<CC_DAYLIGHT, CC_DAYLIGHT.ByValue, CC_DAYLIGHT.ByReference > {
	/** DST record number */
	public short nDstID;
	/** Start year */
	public short nSYear;
	/** Start month */
	public short nSMonth;
	/** Start day */
	public short nSDay;
	/** Start hour */
	public short nSHh;
	/** Start minutes */
	public short nSMm;
	/** Start seconds */
	public short nSSs;
	/** End year */
	public short nEYear;
	/** End month */
	public short nEMonth;
	/** End day */
	public short nEDay;
	/** End hour */
	public short nEHh;
	/** End minutes */
	public short nEMm;
	/** End seconds */
	public short nESs;
	public CC_DAYLIGHT() {
		super();
	}
	/**
	 * Order mirrors the C struct: the ID, the six start parts, then the six end parts; reordering
	 * shifts every later offset.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("nDstID", "nSYear", "nSMonth", "nSDay", "nSHh", "nSMm", "nSSs", "nEYear", "nEMonth", "nEDay", "nEHh", "nEMm", "nESs");
	}
	public CC_DAYLIGHT(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_DAYLIGHT.ByReference newByReference() {
		return new CC_DAYLIGHT.ByReference();
	}
	@Override
	protected CC_DAYLIGHT.ByValue newByValue() {
		return new CC_DAYLIGHT.ByValue();
	}
	@Override
	protected CC_DAYLIGHT newInstance() {
		return new CC_DAYLIGHT();
	}
	public static CC_DAYLIGHT[] newArray(int arrayLength) {
		return (CC_DAYLIGHT[]) Structure.newArray(CC_DAYLIGHT.class, arrayLength);
	}
	/**
	 * Marker subclasses choose how JNA passes the struct: ByReference as a pointer, ByValue as a
	 * copy.
	 */
	public static class ByReference extends CC_DAYLIGHT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_DAYLIGHT implements Structure.ByValue {
		
	};
}
