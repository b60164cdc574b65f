/*
 * Maps a native C struct onto Java fields for JNA: a 16-bit scp_number, a 64-bit cardholder_id,
 * then two 16-bit values, laid out in the order getFieldOrder lists. Callers build it with the
 * value constructor or wrap existing native memory with the Pointer constructor. The ByReference
 * and ByValue subclasses decide whether JNA passes it as a pointer or as a copy.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_APBFREEPASSI64 extends Structure<CC_APBFREEPASSI64, CC_APBFREEPASSI64.ByValue, CC_APBFREEPASSI64.ByReference> {
	public short scp_number;
	/**
	 * Java long is always 64 bits. With natural alignment this field starts at offset 8, after 2
	 * bytes of scp_number and 6 of padding, so the struct is 24 bytes.
	 */
	public long cardholder_id;
	public short apb_area;
	public short flags;
	public CC_APBFREEPASSI64() {
		super();
	}
	/**
	 * JNA lays out native memory from this list. Each name must match a public field exactly, and
	 * a wrong order shifts every later offset.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id", "apb_area", "flags");
	}
	public CC_APBFREEPASSI64(short scp_number, long cardholder_id, short apb_area, short flags) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
		this.apb_area = apb_area;
		this.flags = flags;
	}
	public CC_APBFREEPASSI64(Pointer peer) {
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
	protected CC_APBFREEPASSI64 newInstance() {
		return new CC_APBFREEPASSI64();
	}
	public static CC_APBFREEPASSI64[] newArray(int arrayLength) {
		return (CC_APBFREEPASSI64[]) Structure.newArray(CC_APBFREEPASSI64.class, arrayLength);
	}
	public static class ByReference extends CC_APBFREEPASSI64 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_APBFREEPASSI64 implements Structure.ByValue {
		
	};
}
