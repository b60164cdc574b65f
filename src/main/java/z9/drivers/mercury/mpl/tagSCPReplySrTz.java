/*
 * Maps a native reply record of two shorts and a 100-element short array onto a JNA structure.
 * getFieldOrder sets the member order, and the ByReference and ByValue subclasses choose whether
 * it is passed by pointer or inline.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrTz extends Structure<tagSCPReplySrTz, tagSCPReplySrTz.ByValue, tagSCPReplySrTz.ByReference > {
	public short first;
	public short count;
	/**
	 * The fixed length of 100 gives the array 200 bytes, starting at offset 4.
	 */
	public short[] status = new short[100];
	public tagSCPReplySrTz() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("first", "count", "status");
	}
	/**
	 * @param status<br>
	 * C type : short[100]
	 */
	public tagSCPReplySrTz(short first, short count, short status[]) {
		super();
		this.first = first;
		this.count = count;
		// Any other length would break the fixed layout, so it throws IllegalArgumentException; a
		// null array throws NullPointerException when its length is read.
		if (status.length != this.status.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.status = status;
	}
	public tagSCPReplySrTz(Pointer peer) {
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
	protected tagSCPReplySrTz newInstance() {
		return new tagSCPReplySrTz();
	}
	public static tagSCPReplySrTz[] newArray(int arrayLength) {
		return (tagSCPReplySrTz[]) Structure.newArray(tagSCPReplySrTz.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrTz implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrTz implements Structure.ByValue {
		
	};
}
