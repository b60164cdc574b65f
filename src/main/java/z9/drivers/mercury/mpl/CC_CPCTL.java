/*
 * Packs six 16-bit values into one JNA structure. Because the layout has no arrays, the field-wise
 * constructor just copies its arguments and cannot throw. The default and Pointer constructors
 * serve native calls that fill the record or supply its memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CPCTL extends Structure<CC_CPCTL, CC_CPCTL.ByValue, CC_CPCTL.ByReference > {
	public short scp_number;
	public short cp_number;
	public short command;
	public short on_time;
	public short off_time;
	public short repeat;
	public CC_CPCTL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cp_number", "command", "on_time", "off_time", "repeat");
	}
	public CC_CPCTL(short scp_number, short cp_number, short command, short on_time, short off_time, short repeat) {
		super();
		this.scp_number = scp_number;
		this.cp_number = cp_number;
		this.command = command;
		this.on_time = on_time;
		this.off_time = off_time;
		this.repeat = repeat;
	}
	public CC_CPCTL(Pointer peer) {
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
	protected CC_CPCTL newInstance() {
		return new CC_CPCTL();
	}
	/**
	 * Builds arrayLength instances of this type through the base class helper, for native calls
	 * that take an array of this record.
	 */
	public static CC_CPCTL[] newArray(int arrayLength) {
		return (CC_CPCTL[])Structure.newArray(CC_CPCTL.class, arrayLength);
	}
	public static class ByReference extends CC_CPCTL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CPCTL implements Structure.ByValue {
		
	};
}
