/*
 * Holds three 16-bit values as a JNA structure of 6 bytes, with no padding because every field has
 * the same 2-byte size. The constructors fill it from Java values or bind it to existing native
 * memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CPSRQ extends Structure<CC_CPSRQ, CC_CPSRQ.ByValue, CC_CPSRQ.ByReference > {
	public short scp_number;
	public short first;
	public short count;
	public CC_CPSRQ() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "first", "count");
	}
	public CC_CPSRQ(short scp_number, short first, short count) {
		super();
		this.scp_number = scp_number;
		this.first = first;
		this.count = count;
	}
	public CC_CPSRQ(Pointer peer) {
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
	protected CC_CPSRQ newInstance() {
		return new CC_CPSRQ();
	}
	public static CC_CPSRQ[] newArray(int arrayLength) {
		return (CC_CPSRQ[])Structure.newArray(CC_CPSRQ.class, arrayLength);
	}
	/**
	 * Marker subclass: declaring a parameter or field with this type makes JNA pass a pointer to
	 * the structure instead of a copy.
	 */
	public static class ByReference extends CC_CPSRQ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CPSRQ implements Structure.ByValue {
		
	};
}
