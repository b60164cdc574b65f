/*
 * Packs a request of three shorts, scp_number, first and count, into a 6-byte native struct for
 * JNA; first and count are stored as given, with no check on their range or sign.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TVSRQ extends Structure<CC_TVSRQ, CC_TVSRQ.ByValue, CC_TVSRQ.ByReference > {
	public short scp_number;
	public short first;
	public short count;
	public CC_TVSRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	/**
	 * Values are only copied into the Java fields here; JNA moves them to native memory when the
	 * struct is written, for example when it is passed to a native call.
	 */
	public CC_TVSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_TVSRQ(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_TVSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TVSRQ implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TVSRQ newInstance() { return new CC_TVSRQ(); }
	public static CC_TVSRQ[] newArray(int arrayLength) {
		return Structure.newArray(CC_TVSRQ.class, arrayLength);
	}
}
