package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Card format record. arg is embedded by value, so its whole size sits inside this struct after
 * function_id.
 */
public class CC_CFMT extends Structure<CC_CFMT, CC_CFMT.ByValue, CC_CFMT.ByReference > {
	/** Date/Time last modified (truncated to seconds) */
	public NativeLong lastModified;
	/** Card format number */
	public short number;
	/** Card format facility code */
	public NativeLong facility;
	/** Data offset */
	public NativeLong offset;
	/**
	 * Card format, acceptable defines<br>
	 * CC_SWIPEFRMT	= 8	// Swipe format<br>
	 * CC_ISOFRMT		= 9	// ISO format<br>
	 * CC_DATAFRMT		= 10	// Data clock format
	 */
	public short function_id;
	/** Union of all format arguments */
	public SCP_CARD_FORMAT arg;
	public CC_CFMT() {
		super();
	}
	/**
	 * Order and names must match the C struct. Moving arg or a NativeLong changes every offset
	 * after it.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("lastModified", "number", "facility", "offset", "function_id", "arg");
	}
	/**
	 * @param lastModified Date/Time last modified (truncated to seconds)<br>
	 * @param number Card format number<br>
	 * @param facility Card format facility code<br>
	 * @param offset Data offset<br>
	 * @param function_id Card format, acceptable defines<br>
	 * CC_SWIPEFRMT	= 8	// Swipe format<br>
	 * CC_ISOFRMT		= 9	// ISO format<br>
	 * CC_DATAFRMT		= 10	// Data clock format<br>
	 * @param arg Union of all format arguments
	 */
	public CC_CFMT(NativeLong lastModified, short number, NativeLong facility, NativeLong offset, short function_id, SCP_CARD_FORMAT arg) {
		super();
		// Truncated to seconds, so two edits within the same second carry the same stamp.
		this.lastModified = lastModified;
		this.number = number;
		this.facility = facility;
		this.offset = offset;
		// arg is a union of all format arguments, so only the member for the format in function_id
		// (8, 9 or 10) carries meaning.
		this.function_id = function_id;
		this.arg = arg;
	}
	public CC_CFMT(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CFMT.ByReference newByReference() {
		return new CC_CFMT.ByReference();
	}
	@Override
	protected CC_CFMT.ByValue newByValue() {
		return new CC_CFMT.ByValue();
	}
	@Override
	protected CC_CFMT newInstance() {
		return new CC_CFMT();
	}
	public static CC_CFMT[] newArray(int arrayLength) {
		return (CC_CFMT[]) Structure.newArray(CC_CFMT.class, arrayLength);
	}
	public static class ByReference extends CC_CFMT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CFMT implements Structure.ByValue {
		
	};
}
