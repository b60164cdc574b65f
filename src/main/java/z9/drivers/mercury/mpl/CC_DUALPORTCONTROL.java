/*
 * Packages three 16-bit values as a JNA structure with no arrays, so the field-wise constructor
 * cannot throw. The default and Pointer constructors support native calls that fill the record or
 * hand one back.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_DUALPORTCONTROL extends Structure<CC_DUALPORTCONTROL, CC_DUALPORTCONTROL.ByValue, CC_DUALPORTCONTROL.ByReference > {
	public short scp_number;
	public short nHcpDriver;
	public short command;
	public CC_DUALPORTCONTROL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "nHcpDriver", "command");
	}
	public CC_DUALPORTCONTROL(short scp_number, short nHcpDriver, short command) {
		super();
		this.scp_number = scp_number;
		this.nHcpDriver = nHcpDriver;
		this.command = command;
	}
	public CC_DUALPORTCONTROL(Pointer peer) {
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
	protected CC_DUALPORTCONTROL newInstance() {
		return new CC_DUALPORTCONTROL();
	}
	public static CC_DUALPORTCONTROL[] newArray(int arrayLength) {
		return (CC_DUALPORTCONTROL[])Structure.newArray(CC_DUALPORTCONTROL.class, arrayLength);
	}
	public static class ByReference extends CC_DUALPORTCONTROL implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: using this type as a parameter or field makes JNA copy the six bytes of
	 * field data by value instead of passing an address.
	 */
	public static class ByValue extends CC_DUALPORTCONTROL implements Structure.ByValue {
		
	};
}
