/*
 * Maps a native struct of two shorts followed by an inline array of 32 NativeLong values. With a
 * 4-byte C long the array starts at 4 and the struct is 132 bytes. With an 8-byte long it starts
 * at 8 and the struct is 264 bytes.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplySioRelayCounts}
 */
public class tagSCPReplySioRelayCounts extends Structure<tagSCPReplySioRelayCounts, tagSCPReplySioRelayCounts.ByValue, tagSCPReplySioRelayCounts.ByReference > {
	public short sio_number;
	public short num_relays;
	/**
	 * The Java array starts with 32 null slots, and its length fixes the native size. num_relays
	 * is a separate value that the code does not derive from it.
	 */
	public NativeLong relay_counts[] = new NativeLong[32];
	public tagSCPReplySioRelayCounts() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("sio_number", "num_relays", "relay_counts");
	}
	public tagSCPReplySioRelayCounts(short sio_number, short num_relays, NativeLong relay_counts[]) {
		super();
		this.sio_number = sio_number;
		this.num_relays = num_relays;
		// The whole 32-slot array must be supplied even if num_relays is smaller, and any other
		// length throws IllegalArgumentException.
		if ((relay_counts.length != this.relay_counts.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.relay_counts = relay_counts;
	}
	public tagSCPReplySioRelayCounts(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplySioRelayCounts implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplySioRelayCounts implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplySioRelayCounts newInstance() { return new tagSCPReplySioRelayCounts(); }
	/**
	 * Returns instances of this exact class, where a plain Java array of this type would hold only
	 * nulls.
	 */
	public static tagSCPReplySioRelayCounts[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplySioRelayCounts.class, arrayLength);
	}
}
