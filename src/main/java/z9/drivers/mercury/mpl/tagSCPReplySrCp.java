/*
 * Describes a native status reply for control points for JNA: a first index, a count and a fixed
 * table of 100 short status values. A caller builds one from values, leaves it empty, or maps it
 * over native memory through a Pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrCp extends Structure<tagSCPReplySrCp, tagSCPReplySrCp.ByValue, tagSCPReplySrCp.ByReference > {
	public short first;
	public short count;
	/**
	 * The 100 shorts take 200 bytes inline and fix the struct's native size.
	 */
	public short[] status = new short[100];
	public tagSCPReplySrCp() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("first", "count", "status");
	}
	public tagSCPReplySrCp(short first, short count, short status[]) {
		super();
		this.first = first;
		// count is stored as given. It is not checked against the 100 slots in status.
		this.count = count;
		// An array of any length other than 100 throws, so the inline layout cannot change.
		if (status.length != this.status.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.status = status;
	}
	public tagSCPReplySrCp(Pointer peer) {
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
	protected tagSCPReplySrCp newInstance() {
		return new tagSCPReplySrCp();
	}
	public static tagSCPReplySrCp[] newArray(int arrayLength) {
		return (tagSCPReplySrCp[]) Structure.newArray(tagSCPReplySrCp.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrCp implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrCp implements Structure.ByValue {
		
	};
}
