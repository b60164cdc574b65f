package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**card format data structure, from scpctcpldefs.h
struct CC_SCP_CFMT  //response to CC_SC_CFMT
{                               //32 bytes
   long lastModified;
   short nScpID;
   short number;
   long  facility;
   long  offset;
   short function_id;
   SCP_CARD_FORMAT arg;
};
 */

public class CC_SCP_CFMT extends Structure<CC_SCP_CFMT, CC_SCP_CFMT.ByValue, CC_SCP_CFMT.ByReference> {
	/**
	 * Card format record. The C long fields lastModified, facility and offset are 32-bit ints.
	 * Because arg's type is not a ByReference type, arg is embedded inline rather than held as a
	 * pointer.
	 */
	public int lastModified;
	public short nScpID;
	public short number;
	public int facility;
	public int offset;
	public short function_id;
	public SCP_CARD_FORMAT arg;

	public CC_SCP_CFMT() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "nScpID", "number", "facility", "offset", "function_id", "arg");
	}
	/**
	 * @param lastModified C type : long<br>
	 * @param facility C type : long<br>
	 * @param offset C type : long
	 */
	public CC_SCP_CFMT(int lastModified, short nScpID, short number, int facility, int offset, short function_id, SCP_CARD_FORMAT arg) {
		super();
		this.lastModified = lastModified;
		this.nScpID = nScpID;
		this.number = number;
		this.facility = facility;
		this.offset = offset;
		this.function_id = function_id;
		// The given arg object itself is stored, so later edits to it change this record as well.
		this.arg = arg;
	}
	public CC_SCP_CFMT(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_CFMT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_CFMT implements Structure.ByValue {
		
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_SCP_CFMT newInstance() {
		return new CC_SCP_CFMT();
	}

	public static CC_SCP_CFMT[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_CFMT.class, arrayLength);
	}
}
