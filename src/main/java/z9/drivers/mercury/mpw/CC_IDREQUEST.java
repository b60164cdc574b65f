/*
 * Wraps a single 16-bit scp_number as a native structure, which the nested ByValue and ByReference
 * subclasses pass to native code as a copy or through a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IDREQUEST extends Structure<CC_IDREQUEST, CC_IDREQUEST.ByValue, CC_IDREQUEST.ByReference > {
	public short scp_number;
	public CC_IDREQUEST() {
		super();
	}
	/**
	 * A one-entry list is still required, because JNA builds the layout only from the names
	 * returned here.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}
	public CC_IDREQUEST(short scp_number) {
		super();
		this.scp_number = scp_number;
	}
	/**
	 * Shares the memory at peer instead of allocating, so scp_number maps onto its first two
	 * bytes.
	 */
	public CC_IDREQUEST(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IDREQUEST.ByReference newByReference() {
		return new CC_IDREQUEST.ByReference();
	}
	@Override
	protected CC_IDREQUEST.ByValue newByValue() {
		return new CC_IDREQUEST.ByValue();
	}
	@Override
	protected CC_IDREQUEST newInstance() {
		return new CC_IDREQUEST();
	}
	/**
	 * Builds arrayLength two-byte records through the runtime helper.
	 */
	public static CC_IDREQUEST[] newArray(int arrayLength) {
		return (CC_IDREQUEST[]) Structure.newArray(CC_IDREQUEST.class, arrayLength);
	}
	public static class ByReference extends CC_IDREQUEST implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IDREQUEST implements Structure.ByValue {
		
	};
}
