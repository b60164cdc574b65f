/*
 * Maps a native reply record, two shorts followed by a 100-element short array, onto a JNA
 * structure. It can be filled from native memory or built in Java, and the nested variants pass it
 * by pointer or by value.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrMp extends Structure<tagSCPReplySrMp, tagSCPReplySrMp.ByValue, tagSCPReplySrMp.ByReference > {
	public short first;
	public short count;
	/**
	 * The length 100 fixes the native size: 200 bytes for the array and 204 for the whole record,
	 * with no padding because every member is a short.
	 */
	public short[] status = new short[100];
	public tagSCPReplySrMp() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("first", "count", "status");
	}
	/**
	 * @param status<br>
	 * C type : short[100]
	 */
	public tagSCPReplySrMp(short first, short count, short status[]) {
		super();
		this.first = first;
		this.count = count;
		// Only an array of exactly 100 elements is accepted, because the layout cannot grow or
		// shrink. The caller's array is stored, not copied.
		if (status.length != this.status.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.status = status;
	}
	public tagSCPReplySrMp(Pointer peer) {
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
	protected tagSCPReplySrMp newInstance() {
		return new tagSCPReplySrMp();
	}
	public static tagSCPReplySrMp[] newArray(int arrayLength) {
		return (tagSCPReplySrMp[]) Structure.newArray(tagSCPReplySrMp.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrMp implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrMp implements Structure.ByValue {
		
	};
}
