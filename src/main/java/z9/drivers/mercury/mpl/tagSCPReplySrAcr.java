/*
 * Describes a native status reply for an access control reader for JNA. It holds fifteen short
 * status and flag fields, a 32-byte feature-status block and an int of auth flags. No constructor
 * takes field values, so callers fill the fields directly or map the struct over native memory.
 * getFieldOrder then fixes the order of the bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrAcr extends Structure<tagSCPReplySrAcr, tagSCPReplySrAcr.ByValue, tagSCPReplySrAcr.ByReference > {
	public short number;
	/** Access mode */
	public short mode;
	/** Reader status */
	public short rdr_status;
	/** Strike status */
	public short strk_status;
	/** Door status */
	public short door_status;
	public short ap_status;
	/** Status of inputs REX1 and REX2 */
	public short rex_status0;
	public short rex_status1;
	public short led_mode;
	public short actl_flags;
	public short altrdr_status;
	public short actl_flags_extd;
	public short nExtFeatureType;
	public short nHardwareType;
	/**
	 * The 32 bytes are embedded inline between nHardwareType and nAuthModFlags, so this length
	 * affects where nAuthModFlags falls.
	 */
	public byte[] nExtFeatureStatus = new byte[32];
	public int nAuthModFlags;
	public tagSCPReplySrAcr() {
		super();
	}
	protected List<?> getFieldOrder() {
		// This list must name all sixteen public fields in native order. If any name is missing or
		// misspelled, JNA cannot compute the layout.
		return Arrays.asList("number", "mode", "rdr_status", "strk_status", "door_status", "ap_status", "rex_status0", "rex_status1", "led_mode", "actl_flags", "altrdr_status", "actl_flags_extd", "nExtFeatureType", "nHardwareType", "nExtFeatureStatus", "nAuthModFlags");
	}
	/**
	 * Wraps existing native memory. The field values come from that memory rather than from Java
	 * arguments.
	 */
	public tagSCPReplySrAcr(Pointer peer) {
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
	protected tagSCPReplySrAcr newInstance() {
		return new tagSCPReplySrAcr();
	}
	public static tagSCPReplySrAcr[] newArray(int arrayLength) {
		return (tagSCPReplySrAcr[]) Structure.newArray(tagSCPReplySrAcr.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrAcr implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrAcr implements Structure.ByValue {
		
	};
}
