/*
 * Lays out thirteen 16-bit values as one JNA structure: nDstID, then two groups of six values
 * whose names differ only in the S or E letter. There is no field-wise constructor, so callers
 * create it empty and assign fields before passing it, or map it over native memory with the
 * Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_DAYLIGHT extends Structure<CC_DAYLIGHT, CC_DAYLIGHT.ByValue, CC_DAYLIGHT.ByReference > {
	public short nDstID;
	public short nSYear;
	public short nSMonth;
	public short nSDay;
	public short nSHh;
	public short nSMm;
	public short nSSs;
	public short nEYear;
	public short nEMonth;
	public short nEDay;
	public short nEHh;
	public short nEMm;
	public short nESs;
	public CC_DAYLIGHT() {
		super();
	}
	protected List<?> getFieldOrder() {
		// With thirteen shorts and no padding the native record is 26 bytes. Adding, removing or
		// reordering a name here shifts every later offset.
		return Arrays.asList("nDstID", "nSYear", "nSMonth", "nSDay", "nSHh", "nSMm", "nSSs", "nEYear", "nEMonth", "nEDay", "nEHh", "nEMm", "nESs");
	}
	public CC_DAYLIGHT(Pointer peer) {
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
	protected CC_DAYLIGHT newInstance() {
		return new CC_DAYLIGHT();
	}
	public static CC_DAYLIGHT[] newArray(int arrayLength) {
		return (CC_DAYLIGHT[])Structure.newArray(CC_DAYLIGHT.class, arrayLength);
	}
	public static class ByReference extends CC_DAYLIGHT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_DAYLIGHT implements Structure.ByValue {
		
	};
}
