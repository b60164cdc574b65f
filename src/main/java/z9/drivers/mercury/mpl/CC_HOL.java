/*
 * Describes, for JNA, a native structure with a 32-bit int first and six 16-bit fields after it.
 * The field list and constructors keep the Java fields and the native layout in step.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HOL extends Structure<CC_HOL, CC_HOL.ByValue, CC_HOL.ByReference > {
	public int lastModified;
	public short number;
	public short year;
	public short month;
	public short day;
	public short extend;
	public short type_mask;
	public CC_HOL() {
		super();
	}
	protected List<?> getFieldOrder() {
		// With the int first, no padding is needed: lastModified takes offsets 0 to 3 and the six
		// shorts take 4 to 15, so the structure is 16 bytes.
		return Arrays.asList("lastModified", "number", "year", "month", "day", "extend", "type_mask");
	}
	/**
	 * Stores every value as passed, with no range checks. Each short is written to native memory
	 * as its 16-bit pattern.
	 */
	public CC_HOL(int lastModified, short number, short year, short month, short day, short extend, short type_mask) {
		super();
		this.lastModified = lastModified;
		this.number = number;
		this.year = year;
		this.month = month;
		this.day = day;
		this.extend = extend;
		this.type_mask = type_mask;
	}
	public CC_HOL(Pointer peer) {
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
