/*
 * JNA mapping of a native struct that pairs a short with a custom_time value of the
 * MpwLibrary.UINT32 type.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TIME extends Structure<CC_TIME, CC_TIME.ByValue, CC_TIME.ByReference> {
	public CC_TIME() {
		super();
	}
	public short scp_number;
	/**
	 * The field's size and alignment come from MpwLibrary.UINT32, so any padding after scp_number
	 * depends on that type.
	 */
	public MpwLibrary.UINT32 custom_time;
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "custom_time");
	}
	/**
	 * Both values are assigned without checks. The layout follows getFieldOrder, not the order of
	 * these arguments.
	 */
	public CC_TIME(short scp_number, MpwLibrary.UINT32 custom_time) {
		super();
		this.scp_number = scp_number;
		this.custom_time = custom_time;
	}
	public CC_TIME(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_TIME newInstance() { return new CC_TIME(); }
	public static CC_TIME[] newArray(int arrayLength) {
		return Structure.newArray(CC_TIME.class, arrayLength);
	}
	public static class ByReference extends CC_TIME implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TIME implements Structure.ByValue {
		
	};
}
