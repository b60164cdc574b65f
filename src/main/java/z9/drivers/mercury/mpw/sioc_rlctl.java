/*
 * Mirrors a native structure of twelve consecutive 16-bit shorts through JNA, so Java code can
 * fill the fields and pass the struct to native calls, or view it over native memory. The field
 * order list fixes the native layout, and the nested ByReference and ByValue variants choose
 * pointer or inline passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_rlctl extends Structure<sioc_rlctl, sioc_rlctl.ByValue, sioc_rlctl.ByReference> { 
	public short nReader;

	public short nTmpCommand;

	public short nTmpOnColor;

	public short nTmpOffColor;

	public short nTmpOnTime;

	public short nTmpOffTime;

	public short nTmpRepeat;

	public short nPrmCommand;

	public short nPrmOnColor;

	public short nPrmOffColor;

	public short nPrmOnTime;

	public short nPrmOffTime;

	public sioc_rlctl() {
		super();
	}

	protected List<?> getFieldOrder() {
		// JNA lays the fields out in exactly this order, so each name must match a declared field,
		// and reordering shifts every later offset.
		return Arrays.asList("nReader", "nTmpCommand", "nTmpOnColor", "nTmpOffColor", "nTmpOnTime", "nTmpOffTime", "nTmpRepeat", "nPrmCommand", "nPrmOnColor", "nPrmOffColor", "nPrmOnTime", "nPrmOffTime");
	}

	public sioc_rlctl(Pointer peer) {
		super(peer);
	}

	protected sioc_rlctl.ByReference newByReference() {
		return new sioc_rlctl.ByReference();
	}

	protected sioc_rlctl.ByValue newByValue() {
		return new sioc_rlctl.ByValue();
	}

	protected sioc_rlctl newInstance() {
		return new sioc_rlctl();
	}

	public static sioc_rlctl[] newArray(int arrayLength) {
		return Structure.newArray(sioc_rlctl.class, arrayLength);
	}

	public static class ByReference extends sioc_rlctl implements Structure.ByReference {
		
	}
	public static class ByValue extends sioc_rlctl implements Structure.ByValue {
		
	}
}
