package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**response to CC_SC_DAYLIGHT2, from scpdefs.h
struct CC_SCP_DAYLIGHT
{
   short   nScpID;
   short   nSYear;
   short   nSMonth;
   short   nSDay;
   short   nSHh;
   short   nSMm;
   short   nSSs;
   short   nEYear;
   short   nEMonth;
   short   nEDay;
   short   nEHh;
   short   nEMm;
   short   nESs;
};
 */

public class CC_SCP_DAYLIGHT extends Structure<CC_SCP_DAYLIGHT, CC_SCP_DAYLIGHT.ByValue, CC_SCP_DAYLIGHT.ByReference> {
	/**
	 * Daylight-saving window returned for CC_SC_DAYLIGHT2. The nS* fields hold the start and the
	 * nE* fields the end, each date or time part in its own short. There is no lastModified, so
	 * nScpID is the first field. There is no field-wise constructor, so fields are set one by one.
	 */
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

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "nSYear", "nSMonth", "nSDay", "nSHh", "nSMm", "nSSs", "nEYear", "nEMonth", "nEDay", "nEHh", "nEMm", "nESs");
	}
	public CC_SCP_DAYLIGHT(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_DAYLIGHT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_DAYLIGHT implements Structure.ByValue {
		
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_SCP_DAYLIGHT newInstance() {
		return new CC_SCP_DAYLIGHT();
	}

	public static CC_SCP_DAYLIGHT[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_DAYLIGHT.class, arrayLength);
	}
}
