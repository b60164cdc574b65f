/*
 * Maps a native record of five shorts with JNA: an error code, then current and previous values
 * for a primary and for an alternate comm. The shorts pack into 10 bytes at offsets 0, 2, 4, 6 and
 * 8 with no padding.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSysComm extends Structure<tagTypeSysComm, tagTypeSysComm.ByValue, tagTypeSysComm.ByReference > {
	public short error_code;
	public short current_primary_comm;
	public short previous_primary_comm;
	public short current_alternate_comm;
	public short previous_alternate_comm;
	public tagTypeSysComm() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The order here is the native order. Swapping the two primary entries, for example, would
		// make reads put each value in the other field.
		return Arrays.asList("error_code", "current_primary_comm", "previous_primary_comm", "current_alternate_comm", "previous_alternate_comm");
	}
	public tagTypeSysComm(short error_code, short current_primary_comm, short previous_primary_comm, short current_alternate_comm, short previous_alternate_comm) {
		super();
		this.error_code = error_code;
		this.current_primary_comm = current_primary_comm;
		this.previous_primary_comm = previous_primary_comm;
		this.current_alternate_comm = current_alternate_comm;
		this.previous_alternate_comm = previous_alternate_comm;
	}
	/**
	 * Overlays the memory at peer; the caller owns that memory and must keep it valid.
	 */
	public tagTypeSysComm(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagTypeSysComm.ByReference newByReference() {
		return new tagTypeSysComm.ByReference();
	}
	@Override
	protected tagTypeSysComm.ByValue newByValue() {
		return new tagTypeSysComm.ByValue();
	}
	@Override
	protected tagTypeSysComm newInstance() {
		return new tagTypeSysComm();
	}
	public static tagTypeSysComm[] newArray(int arrayLength) {
		return (tagTypeSysComm[]) Structure.newArray(tagTypeSysComm.class, arrayLength);
	}
	public static class ByReference extends tagTypeSysComm implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeSysComm implements Structure.ByValue {
		
	};
}
