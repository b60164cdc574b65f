/*
 * Mirrors a native record of seven fields as a JNA structure: a platform-sized lastModified value
 * followed by six 16-bit shorts, laid out in the order getFieldOrder returns. Callers fill a new
 * instance through the field constructor, or wrap existing native memory through the Pointer
 * constructor. The ByValue and ByReference subclasses let the same layout go to native code as a
 * copy or as a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HOL extends Structure<CC_HOL, CC_HOL.ByValue, CC_HOL.ByReference > {
	/**
	 * NativeLong takes the width of a C long on the running platform, so the offsets of the six
	 * shorts after it differ between platforms.
	 */
	public NativeLong lastModified;
	public short number;
	public short year;
	public short month;
	public short day;
	public short extend;
	public short type_mask;
	public CC_HOL() {
		super();
	}
	/**
	 * JNA lays fields out in exactly this order, and each string must match a public field name;
	 * renaming a field without updating this list breaks the mapping.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "number", "year", "month", "day", "extend", "type_mask");
	}
	public CC_HOL(NativeLong lastModified, short number, short year, short month, short day, short extend, short type_mask) {
		super();
		this.lastModified = lastModified;
		this.number = number;
		this.year = year;
		this.month = month;
		this.day = day;
		this.extend = extend;
		this.type_mask = type_mask;
	}
	/**
	 * Backs the instance with native memory at peer instead of allocating new memory, so reads and
	 * writes go to that block.
	 */
	public CC_HOL(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_HOL.ByReference newByReference() {
		return new CC_HOL.ByReference();
	}
	@Override
	protected CC_HOL.ByValue newByValue() {
		return new CC_HOL.ByValue();
	}
	@Override
	protected CC_HOL newInstance() {
		return new CC_HOL();
	}
	public static CC_HOL[] newArray(int arrayLength) {
		return (CC_HOL[]) Structure.newArray(CC_HOL.class, arrayLength);
	}
	public static class ByReference extends CC_HOL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_HOL implements Structure.ByValue {
		
	};
}
