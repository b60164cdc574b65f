/*
 * Mirrors a native C record of twelve 16-bit fields as a JNA structure, so JNA can copy it to and
 * from native memory. The list returned by getFieldOrder fixes the byte order of that copy. An
 * instance is built empty and filled field by field, or laid over memory that already exists
 * through the Pointer constructor. All fields are short, so the record is 24 bytes with no
 * padding.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_rlctl extends Structure<sioc_rlctl,sioc_rlctl.ByValue,sioc_rlctl.ByReference> {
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
	/**
	 * JNA lays the fields out in exactly this order, so each name must match a declared field, and
	 * any field added to the class must be added here at its native position.
	 */
	protected List<?> getFieldOrder(){
		return Arrays.asList("nReader","nTmpCommand","nTmpOnColor","nTmpOffColor","nTmpOnTime","nTmpOffTime","nTmpRepeat","nPrmCommand","nPrmOnColor","nPrmOffColor","nPrmOnTime","nPrmOffTime");
	}
	/**
	 * Views the native memory at peer as this structure instead of allocating new memory.
	 */
	public sioc_rlctl(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_rlctl.ByReference newByReference() {
		return new sioc_rlctl.ByReference();
	}
	@Override
	protected sioc_rlctl.ByValue newByValue() {
		return new sioc_rlctl.ByValue();
	}
	@Override
	protected sioc_rlctl newInstance() {
		return new sioc_rlctl();
	}
	public static sioc_rlctl[] newArray(int arrayLength) {
		return (sioc_rlctl[]) Structure.newArray(sioc_rlctl.class, arrayLength);
	}
	/**
	 * Marker subclasses: ByReference makes JNA pass a pointer to the record, while ByValue passes
	 * the record's bytes themselves.
	 */
	public static class ByReference extends sioc_rlctl implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_rlctl implements Structure.ByValue {
		
	};
}
