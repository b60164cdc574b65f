/*
 * Mirrors a native record as a JNA structure: an int, three shorts and an embedded SCP_ACTION
 * value, laid out in the order getFieldOrder returns. Callers either fill fields and let JNA copy
 * them to native memory, or wrap existing memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACTN extends Structure<CC_ACTN, CC_ACTN.ByValue, CC_ACTN.ByReference > {
	public int lastModified;
	public short scp_number;
	public short proc_number;
	public short action_type;
	public SCP_ACTION arg;
	public CC_ACTN() {
		super();
	}
	/**
	 * JNA lays fields out in exactly this order, so a renamed, added or reordered field must
	 * change here too or every later offset shifts.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "proc_number", "action_type", "arg");
	}
	public CC_ACTN(int lastModified, short scp_number, short proc_number, short action_type, SCP_ACTION arg) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.proc_number = proc_number;
		this.action_type = action_type;
		this.arg = arg;
	}
	/**
	 * Maps the structure onto memory already at peer instead of allocating its own.
	 */
	public CC_ACTN(Pointer peer) {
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
	protected CC_ACTN newInstance() {
		return new CC_ACTN();
	}
	public static CC_ACTN[] newArray(int arrayLength) {
		return (CC_ACTN[]) Structure.newArray(CC_ACTN.class, arrayLength);
	}
	public static class ByReference extends CC_ACTN implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ACTN implements Structure.ByValue {
		
	};
}
