/*
 * Maps a fixed native record onto Java fields through JNA: two 16-bit values followed by a
 * 100-element short array. getFieldOrder fixes the memory order. Instances are built empty, from
 * values, or over existing native memory through the Pointer constructor, and the ByReference and
 * ByValue subclasses choose how JNA passes the record to native functions.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrTz extends Structure<tagSCPReplySrTz, tagSCPReplySrTz.ByValue, tagSCPReplySrTz.ByReference>  {
	public short first;
	public short count;
	public short status[] = new short[100];
	public tagSCPReplySrTz() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("first", "count", "status");
	}
	/**
	 * @param first<br>
	 * @param count<br>
	 * @param status C type : short[100]
	 */
	public tagSCPReplySrTz(short first, short count, short status[]) {
		super();
		this.first = first;
		this.count = count;
		// The array must hold exactly 100 entries so the native size stays the same. A null array
		// throws NullPointerException here, and an accepted array is stored as is, not copied.
		if ((status.length != this.status.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.status = status;
	}
	public tagSCPReplySrTz(Pointer peer) {
		super(peer);
	}
	protected tagSCPReplySrTz.ByReference newByReference() { return new tagSCPReplySrTz.ByReference(); }
	protected tagSCPReplySrTz.ByValue newByValue() { return new tagSCPReplySrTz.ByValue(); }
	protected tagSCPReplySrTz newInstance() { return new tagSCPReplySrTz(); }
	public static tagSCPReplySrTz[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplySrTz.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrTz implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrTz implements Structure.ByValue {
		
	};
}
