/*
 * Describes a fixed native layout to JNA: an int, four shorts and a trailing int, in getFieldOrder
 * order. The full constructor only sets the Java fields; JNA copies them to native memory when the
 * structure is written.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACTNREM extends Structure<CC_ACTNREM, CC_ACTNREM.ByValue, CC_ACTNREM.ByReference > {
	public int lastModified;
	public short scp_number;
	public short cProcFirst;
	public short cProcLast;
	public short cActionType;
	public int arg;
	public CC_ACTNREM() {
		super();
	}
	/**
	 * Under natural alignment the int and then four 2-byte shorts bring arg to offset 12 (4 +
	 * 4×2), so the record takes 16 bytes with no padding.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "cProcFirst", "cProcLast", "cActionType", "arg");
	}
	public CC_ACTNREM(int lastModified, short scp_number, short cProcFirst, short cProcLast, short cActionType, int arg) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.cProcFirst = cProcFirst;
		this.cProcLast = cProcLast;
		this.cActionType = cActionType;
		this.arg = arg;
	}
	public CC_ACTNREM(Pointer peer) {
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
	protected CC_ACTNREM newInstance() {
		return new CC_ACTNREM();
	}
	public static CC_ACTNREM[] newArray(int arrayLength) {
		return (CC_ACTNREM[]) Structure.newArray(CC_ACTNREM.class, arrayLength);
	}
	/**
	 * JNA passes ByReference instances as a pointer and ByValue instances as a copy of the whole
	 * record.
	 */
	public static class ByReference extends CC_ACTNREM implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ACTNREM implements Structure.ByValue {
		
	};
}
