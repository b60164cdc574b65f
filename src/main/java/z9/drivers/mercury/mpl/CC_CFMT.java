/*
 * Describes a card format as a JNA structure of scalar fields followed by an embedded
 * SCP_CARD_FORMAT; the full constructor fills every field, including lastModified, in declared
 * order.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CFMT extends Structure<CC_CFMT, CC_CFMT.ByValue, CC_CFMT.ByReference > {
	public int lastModified;
	/** Card format number */
	public short number;
	/** Facility Code */
	public int facility;
	/** 1st slice */
	public int offset;
	public short function_id;
	public SCP_CARD_FORMAT arg;
	public CC_CFMT() {
		super();
	}
	protected List<? > getFieldOrder() {
		// arg is listed last, so the nested structure's own layout is appended after the scalars
		// and its size adds to this one's; renaming or reordering any entry changes the native
		// layout.
		return Arrays.asList("lastModified", "number", "facility", "offset", "function_id", "arg");
	}
	/**
	 * @param number   Card format number<br>
	 * @param function_id   Identifies the format held in arg.<br>
	 * @param arg   Card format specification<br>
	 */
	public CC_CFMT(int lastModified, short number, int facility, int offset, short function_id, SCP_CARD_FORMAT arg) {
		super();
		this.lastModified = lastModified;
		this.number = number;
		this.facility = facility;
		this.offset = offset;
		this.function_id = function_id;
		// Keeps the caller's SCP_CARD_FORMAT object itself rather than a copy, so later changes to
		// that object show up the next time this structure is written to native memory.
		this.arg = arg;
	}
	public CC_CFMT(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_CFMT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CFMT implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CFMT newInstance() {return new CC_CFMT();}
	public static CC_CFMT[] newArray(int arrayLength) {
		return Structure.newArray(CC_CFMT.class, arrayLength);
	}
}
