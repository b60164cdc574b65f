/*
 * Describes a native status summary for one IPS for JNA: an IPS number, a state and six point
 * counters. All eight fields are shorts and contain no arrays, so the struct has a fixed flat
 * layout in the order getFieldOrder gives. Instances are created empty, from values, or over a
 * native Pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrIps extends Structure<tagSCPReplySrIps, tagSCPReplySrIps.ByValue, tagSCPReplySrIps.ByReference > {
	public short nIpsNumber;
	public short nIpsState;
	public short nPointsTotal;
	public short nPointsActive;
	public short nPointsFaulted;
	public short nPointsOffLine;
	public short nPointsBypassed;
	public short nPointsDisabled;
	public tagSCPReplySrIps() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Eight shorts with no padding make 16 bytes. Reordering this list would move every value
		// after the change.
		return Arrays.asList("nIpsNumber", "nIpsState", "nPointsTotal", "nPointsActive", "nPointsFaulted", "nPointsOffLine", "nPointsBypassed", "nPointsDisabled");
	}
	/**
	 * All eight parameters are shorts, so swapping two arguments still compiles and stores values
	 * in the wrong fields without any error.
	 */
	public tagSCPReplySrIps(short nIpsNumber, short nIpsState, short nPointsTotal, short nPointsActive, short nPointsFaulted, short nPointsOffLine, short nPointsBypassed, short nPointsDisabled) {
		super();
		this.nIpsNumber = nIpsNumber;
		this.nIpsState = nIpsState;
		this.nPointsTotal = nPointsTotal;
		this.nPointsActive = nPointsActive;
		this.nPointsFaulted = nPointsFaulted;
		this.nPointsOffLine = nPointsOffLine;
		this.nPointsBypassed = nPointsBypassed;
		this.nPointsDisabled = nPointsDisabled;
	}
	/**
	 * Reads the same 16-byte layout from native memory that the Pointer refers to.
	 */
	public tagSCPReplySrIps(Pointer peer) {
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
	protected tagSCPReplySrIps newInstance() {
		return new tagSCPReplySrIps();
	}
	public static tagSCPReplySrIps[] newArray(int arrayLength) {
		return (tagSCPReplySrIps[]) Structure.newArray(tagSCPReplySrIps.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrIps implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrIps implements Structure.ByValue {
		
	};
}
