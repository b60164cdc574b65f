/*
 * JNA mapping of a two-short native struct, scp_number then sio_number. It has no arrays, so the
 * constructors need no size checks.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_HID_MFG extends Structure<CC_SIO_HID_MFG, CC_SIO_HID_MFG.ByValue, CC_SIO_HID_MFG.ByReference> {
	public CC_SIO_HID_MFG() {
		super();
	}
	public short scp_number;
	public short sio_number;
	/**
	 * The order here fixes the native layout; swapping the entries would swap which short lands at
	 * offset 0.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number");
	}
	public CC_SIO_HID_MFG(short scp_number, short sio_number) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
	}
	/**
	 * Wraps existing native memory, so field values come from that memory rather than from
	 * constructor arguments.
	 */
	public CC_SIO_HID_MFG(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIO_HID_MFG newInstance() { return new CC_SIO_HID_MFG(); }
	public static CC_SIO_HID_MFG[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIO_HID_MFG.class, arrayLength);
	}
	public static class ByReference extends CC_SIO_HID_MFG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIO_HID_MFG implements Structure.ByValue {
		
	};
}
