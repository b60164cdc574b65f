/*
 * Lays out a native record of a platform-sized lastModified followed by six shorts: scp_number,
 * sio_number, input, icvt_num, debounce and hold_time. Values are stored exactly as passed, with
 * no range checks. Instances are built from the field constructor or mapped onto existing memory
 * through a Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IP extends Structure<CC_IP, CC_IP.ByValue, CC_IP.ByReference > {
	/**
	 * Because NativeLong follows the C long, the record is larger on platforms where that type is
	 * 8 bytes than where it is 4.
	 */
	public NativeLong lastModified;
	public short scp_number;
	public short sio_number;
	public short input;
	public short icvt_num;
	public short debounce;
	public short hold_time;
	public CC_IP() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The names must match the fields; a missing or misspelled entry stops JNA from building
		// the layout.
		return Arrays.asList("lastModified", "scp_number", "sio_number", "input", "icvt_num", "debounce", "hold_time");
	}
	public CC_IP(NativeLong lastModified, short scp_number, short sio_number, short input, short icvt_num, short debounce, short hold_time) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.input = input;
		this.icvt_num = icvt_num;
		this.debounce = debounce;
		this.hold_time = hold_time;
	}
	public CC_IP(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IP.ByReference newByReference() {
		return new CC_IP.ByReference();
	}
	@Override
	protected CC_IP.ByValue newByValue() {
		return new CC_IP.ByValue();
	}
	@Override
	protected CC_IP newInstance() {
		return new CC_IP();
	}
	public static CC_IP[] newArray(int arrayLength) {
		return (CC_IP[]) Structure.newArray(CC_IP.class, arrayLength);
	}
	public static class ByReference extends CC_IP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IP implements Structure.ByValue {
		
	};
}
