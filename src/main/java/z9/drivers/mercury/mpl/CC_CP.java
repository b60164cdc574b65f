/*
 * Mirrors a native record of one 32-bit value and five 16-bit values for use through JNA. An
 * instance is built empty and filled field by field, built from all six values at once, or laid
 * over native memory through the Pointer constructor. The nested subclasses choose pointer or copy
 * semantics when the record is passed to native calls.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CP extends Structure<CC_CP, CC_CP.ByValue, CC_CP.ByReference > {
	public int lastModified;
	public short scp_number;
	public short cp_number;
	public short sio_number;
	public short op_number;
	public short dflt_pulse;
	public CC_CP() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "cp_number", "sio_number", "op_number", "dflt_pulse");
	}
	public CC_CP(int lastModified, short scp_number, short cp_number, short sio_number, short op_number, short dflt_pulse) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.cp_number = cp_number;
		this.sio_number = sio_number;
		this.op_number = op_number;
		this.dflt_pulse = dflt_pulse;
	}
	/**
	 * peer must point to memory at least as large as this layout, since each field is addressed
	 * from it by its position in getFieldOrder.
	 */
	public CC_CP(Pointer peer) {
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
	protected CC_CP newInstance() {
		return new CC_CP();
	}
	public static CC_CP[] newArray(int arrayLength) {
		return (CC_CP[])Structure.newArray(CC_CP.class, arrayLength);
	}
	public static class ByReference extends CC_CP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CP implements Structure.ByValue {
		
	};
}
