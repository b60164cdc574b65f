/*
 * Describes a native record of four 16-bit values followed by a 16-byte list, for use through JNA.
 * The field-wise constructor checks the list length, and the nested ByValue and ByReference types
 * let the same layout be passed either copied or by address.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CTL_REBOOT extends Structure<CC_CTL_REBOOT, CC_CTL_REBOOT.ByValue, CC_CTL_REBOOT.ByReference > {
	public short scp_number;
	public short sio_number;
	public short target_type;
	public short reset_type;
	/**
	 * Exactly 16 bytes, starting at offset 8 because the four shorts before it take 2 bytes each.
	 */
	public byte ctl_list[] = new byte[16];
	public CC_CTL_REBOOT() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number", "target_type", "reset_type", "ctl_list");
	}
	public CC_CTL_REBOOT(short scp_number, short sio_number, short target_type, short reset_type, byte ctl_list[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.target_type = target_type;
		this.reset_type = reset_type;
		// This check runs after the four scalars are assigned. A null list therefore throws
		// NullPointerException, and a list of any length other than 16 throws
		// IllegalArgumentException.
		if ((ctl_list.length != this.ctl_list.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.ctl_list = ctl_list;
	}
	public CC_CTL_REBOOT(Pointer peer) {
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
	protected CC_CTL_REBOOT newInstance() {
		return new CC_CTL_REBOOT();
	}
	public static CC_CTL_REBOOT[] newArray(int arrayLength) {
		return (CC_CTL_REBOOT[])Structure.newArray(CC_CTL_REBOOT.class, arrayLength);
	}
	public static class ByReference extends CC_CTL_REBOOT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CTL_REBOOT implements Structure.ByValue {
		
	};
}
