/*
 * Mirrors a native record of thirteen 16-bit values as a JNA structure: nScpID first, then the nS
 * group and the nE group of six shorts each. Fields are set one by one after the no-argument
 * constructor, or the record is mapped onto existing native memory through the Pointer
 * constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_DAYLIGHT extends Structure<CC_SCP_DAYLIGHT, CC_SCP_DAYLIGHT.ByValue, CC_SCP_DAYLIGHT.ByReference > {
	public short nScpID;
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
	public CC_SCP_DAYLIGHT() {
		super();
	}
	/**
	 * Each string must match a field name exactly, because JNA lays out memory in this order. With
	 * two-byte shorts the layout is 13 × 2 = 26 bytes with no padding.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "nSYear", "nSMonth", "nSDay", "nSHh", "nSMm", "nSSs", "nEYear", "nEMonth", "nEDay", "nEHh", "nEMm", "nESs");
	}
	public CC_SCP_DAYLIGHT(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SCP_DAYLIGHT.ByReference newByReference() {
		return new CC_SCP_DAYLIGHT.ByReference();
	}
	@Override
	protected CC_SCP_DAYLIGHT.ByValue newByValue() {
		return new CC_SCP_DAYLIGHT.ByValue();
	}
	@Override
	protected CC_SCP_DAYLIGHT newInstance() {
		return new CC_SCP_DAYLIGHT();
	}
	public static CC_SCP_DAYLIGHT[] newArray(int arrayLength) {
		return (CC_SCP_DAYLIGHT[]) Structure.newArray(CC_SCP_DAYLIGHT.class, arrayLength);
	}
	public static class ByReference extends CC_SCP_DAYLIGHT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_DAYLIGHT implements Structure.ByValue {
		
	};
}
