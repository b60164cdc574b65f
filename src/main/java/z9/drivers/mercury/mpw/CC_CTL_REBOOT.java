package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Reboot request for an SCP or control boards behind it.
 */
public class CC_CTL_REBOOT extends Structure<CC_CTL_REBOOT, CC_CTL_REBOOT.ByValue, CC_CTL_REBOOT.ByReference > {
	/** Target SCP ID */
	public short scp_number;
	/** SIO number (-1 for all) */
	public short sio_number;
	/** Target type (CC_DEV_SCP or CC_DEV_VCTL) */
	public short target_type;
	/** Reset type (CC_TARGET_WARM or CC_TARGET_COLD) */
	public short reset_type;
	/**
	 * List of control board Ids<br>
	 * C_TYPE: ubyte[16]
	 */
	public byte[] ctl_list = new byte[16];
	/**
	 * A zeroed record has sio_number 0, which targets SIO 0, not all of them. Use -1 for all.
	 */
	public CC_CTL_REBOOT() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number", "target_type", "reset_type", "ctl_list");
	}
	/**
	 * @param scp_number Target SCP ID<br>
	 * @param sio_number SIO number (-1 for all)<br>
	 * @param target_type Target type (CC_DEV_SCP or CC_DEV_VCTL)<br>
	 * @param reset_type Reset type (CC_TARGET_WARM or CC_TARGET_COLD)<br>
	 * @param ctl_list List of control board Ids<br>
	 * C_TYPE: ubyte[16]
	 */
	public CC_CTL_REBOOT(short scp_number, short sio_number, short target_type, short reset_type, byte ctl_list[]) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.target_type = target_type;
		this.reset_type = reset_type;
		// ctl_list must be exactly 16 bytes, even when fewer board Ids are meant.
		if (ctl_list.length != this.ctl_list.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Kept by reference, so the caller must not reuse the array for another request meanwhile.
		this.ctl_list = ctl_list;
	}
	public CC_CTL_REBOOT(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CTL_REBOOT.ByReference newByReference() {
		return new CC_CTL_REBOOT.ByReference();
	}
	@Override
	protected CC_CTL_REBOOT.ByValue newByValue() {
		return new CC_CTL_REBOOT.ByValue();
	}
	@Override
	protected CC_CTL_REBOOT newInstance() {
		return new CC_CTL_REBOOT();
	}
	public static CC_CTL_REBOOT[] newArray(int arrayLength) {
		return (CC_CTL_REBOOT[]) Structure.newArray(CC_CTL_REBOOT.class, arrayLength);
	}
	public static class ByReference extends CC_CTL_REBOOT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CTL_REBOOT implements Structure.ByValue {
		
	};
}
