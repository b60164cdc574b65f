package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * NativeLong fields take the platform C long width, so the size varies. With 4-byte longs: 4 + 7 ×
 * 2 = 18 bytes, then 2 padding bytes put device_id at offset 20, 24 bytes in total.
 */
public class CC_RDR extends Structure<z9.drivers.mercury.mpw.CC_RDR, z9.drivers.mercury.mpw.CC_RDR.ByValue, z9.drivers.mercury.mpw.CC_RDR.ByReference > {
	/** C type : NativeLong */
	public NativeLong lastModified;

	public short scp_number;

	public short sio_number;

	public short reader;

	public short dt_fmt;

	public short keypad_mode;

	public short led_drive_mode;

	public short osdp_flags;

	public NativeLong device_id;

	public CC_RDR() {
		super();
	}

	/**
	 * One name per field, nine in all. A missing or unknown name makes JNA reject the layout.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "sio_number", "reader", "dt_fmt", "keypad_mode", "led_drive_mode", "osdp_flags", "device_id");
	}

	/**
	 * @param lastModified C type : NativeLong<br>
	 * @param scp_number C type : short<br>
	 * @param sio_number C type : short<br>
	 * @param reader C type : short<br>
	 * @param dt_fmt C type : short<br>
	 * @param keypad_mode C type : short<br>
	 * @param led_drive_mode C type : short<br>
	 * @param osdp_flags C type : short<br>
	 * @param device_id C type : NativeLong
	 */
	public CC_RDR(NativeLong lastModified, short scp_number, short sio_number, short reader, short dt_fmt, short keypad_mode, short led_drive_mode, short osdp_flags, NativeLong device_id) {
		// The NativeLong arguments are stored as given, and null references are not checked here.
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.reader = reader;
		this.dt_fmt = dt_fmt;
		this.keypad_mode = keypad_mode;
		this.led_drive_mode = led_drive_mode;
		this.osdp_flags = osdp_flags;
		this.device_id = device_id;
	}

	public CC_RDR(Pointer peer) {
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
	protected CC_RDR newInstance() {
		return new CC_RDR();
	}

	public static CC_RDR[] newArray(int arrayLength) {
		return (CC_RDR[]) Structure.newArray(CC_RDR.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_RDR implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_RDR implements
	Structure.ByValue {

	};
}
