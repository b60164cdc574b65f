/*
 * Describes a native reply with relay counts for one SIO for JNA: an SIO number, a relay count and
 * a fixed table of 32 int counters. getFieldOrder sets the native layout in that order. Instances
 * come from field values, from an empty default, or from a Pointer to native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySioRelayCounts extends Structure<tagSCPReplySioRelayCounts, tagSCPReplySioRelayCounts.ByValue, tagSCPReplySioRelayCounts.ByReference > {
	public short sio_number;
	public short num_relays;
	/**
	 * The 32 ints occupy 128 bytes inline. This length defines part of the struct's native size.
	 */
	public int[] relay_counts = new int[32];
	public tagSCPReplySioRelayCounts() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("sio_number", "num_relays", "relay_counts");
	}
	public tagSCPReplySioRelayCounts(short sio_number, short num_relays, int relay_counts[]) {
		super();
		this.sio_number = sio_number;
		// num_relays is stored as given. Nothing checks that it is at most 32, the size of
		// relay_counts.
		this.num_relays = num_relays;
		// For example, a 16-element array throws here. Only exactly 32 entries keep the native
		// layout intact.
		if (relay_counts.length != this.relay_counts.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.relay_counts = relay_counts;
	}
	public tagSCPReplySioRelayCounts(Pointer peer) {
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
	protected tagSCPReplySioRelayCounts newInstance() {
		return new tagSCPReplySioRelayCounts();
	}
	public static tagSCPReplySioRelayCounts[] newArray(int arrayLength) {
		return (tagSCPReplySioRelayCounts[]) Structure.newArray(tagSCPReplySioRelayCounts.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySioRelayCounts implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySioRelayCounts implements Structure.ByValue {
		
	};
}
