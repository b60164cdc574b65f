/*
 * Lays a native reply record of first, count and a 100-element short array over a JNA structure.
 * The Pointer constructor binds it to existing native memory, and the nested ByReference and
 * ByValue classes pass it by pointer or inline.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrTv extends Structure<tagSCPReplySrTv, tagSCPReplySrTv.ByValue, tagSCPReplySrTv.ByReference > {
	public short first;
	public short count;
	/**
	 * 100 shorts make 200 bytes, so together with the two leading shorts the record spans 204
	 * bytes with no padding.
	 */
	public short[] status = new short[100];
	public tagSCPReplySrTv() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("first", "count", "status");
	}
	/**
	 * @param status<br>
	 * C type : short[100]
	 */
	public tagSCPReplySrTv(short first, short count, short status[]) {
		super();
		this.first = first;
		this.count = count;
		// The length must equal 100 or IllegalArgumentException is thrown; the given array itself
		// becomes the field.
		if (status.length != this.status.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.status = status;
	}
	public tagSCPReplySrTv(Pointer peer) {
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
	protected tagSCPReplySrTv newInstance() {
		return new tagSCPReplySrTv();
	}
	public static tagSCPReplySrTv[] newArray(int arrayLength) {
		return (tagSCPReplySrTv[]) Structure.newArray(tagSCPReplySrTv.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrTv implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrTv implements Structure.ByValue {
		
	};
}
