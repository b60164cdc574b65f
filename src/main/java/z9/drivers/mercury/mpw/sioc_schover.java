package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_schover extends Structure<sioc_schover, sioc_schover.ByValue, sioc_schover.ByReference> { 
	/** Which reader*/
	public short rdr_num;
	/** <ul><li>0	Return to normal operation
	 *  <li>1	Manually close strike
	 *  <li>2	Manually open strike
	 * </ul>
	 */
	public short override_type;
	/**
	 * NativeLong follows the platform C long: 4 bytes on Windows and 32-bit systems, 8 on 64-bit
	 * Unix. The struct is therefore 8 bytes (2+2+4) or 16 bytes (2+2, 4 padding, 8).
	 */
	public NativeLong nDuration;

	public sioc_schover() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Reordering these names would move nDuration and change what native code reads.
		return Arrays.asList("rdr_num", "override_type", "nDuration");
	}

	/**
	 * @param rdr_num Which reader<br>
	 * @param override_type
	 * <ul><li>0	Return to normal operation
	 *  <li>1	Manually close strike
	 *  <li>2	Manually open strike
	 * </ul>
	 * @param nDuration
	 */
	public sioc_schover(short rdr_num, short override_type, NativeLong nDuration) {
		// override_type is not checked, so values outside 0–2 pass through unchanged.
		super();
		this.rdr_num = rdr_num;
		this.override_type = override_type;
		this.nDuration = nDuration;
	}

	public sioc_schover(Pointer peer) {
		super(peer);
	}

	protected sioc_schover.ByReference newByReference() {
		return new sioc_schover.ByReference();
	}

	protected sioc_schover.ByValue newByValue() {
		return new sioc_schover.ByValue();
	}

	protected sioc_schover newInstance() {
		return new sioc_schover();
	}

	public static sioc_schover[] newArray(int arrayLength) {
		return Structure.newArray(sioc_schover.class, arrayLength);
	}

	public static class ByReference extends sioc_schover implements Structure.ByReference {
		
	}
	public static class ByValue extends sioc_schover implements Structure.ByValue {
		
	}
}
