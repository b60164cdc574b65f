/*
 * Wraps a single SCP number as a JNA structure mirroring a one-short native record.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_RESET extends Structure<CC_RESET, CC_RESET.ByValue, CC_RESET.ByReference > {
	public short scp_number;
	public CC_RESET() {
		super();
	}
	/**
	 * The one-entry list must still name the field exactly, because JNA builds the native layout
	 * from it and rejects names that match no field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number");
	}
	public CC_RESET(short scp_number) {
		super();
		this.scp_number = scp_number;
	}
	public CC_RESET(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_RESET implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_RESET implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_RESET newInstance() { return new CC_RESET(); }
	/**
	 * Creates arrayLength instances through the runtime's Structure.newArray helper.
	 */
	public static CC_RESET[] newArray(int arrayLength) {
		return Structure.newArray(CC_RESET.class, arrayLength);
	}
}
