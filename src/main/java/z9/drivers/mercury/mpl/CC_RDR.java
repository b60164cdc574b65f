package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Mixed ints and shorts: lastModified takes bytes 0-3, the seven shorts 4-17, then two padding
 * bytes put device_id at 20, for 24 bytes in all under default alignment.
 */
public class CC_RDR extends Structure<CC_RDR, CC_RDR.ByValue, CC_RDR.ByReference > {
	public int lastModified;
	public short scp_number;
	/** Local SIO */
	public short sio_number;
	/** Local reader */
	public short reader;
	/** RDRCFG_EXT_DATA_FMTC */
	public short dt_fmt;
	/**
	 * See RDRCFG_EXT_KEYPAD_U<br>
	 * C type : UCP_readerKeypadModeC_t
	 */
	public short keypad_mode;
	/**
	 * See MP_READER_LED_DRIVE_MODE_U<br>
	 * C type : MP_readerLedDriveModeC_t
	 */
	public short led_drive_mode;
	/** See SCPCFG_RDROSDP_MODEU */
	public short osdp_flags;
	/** MP_DEV_ID_U */
	public int device_id;
	public CC_RDR() {
		super();
	}
	/**
	 * Reordering these names moves every offset and the padding; it must match the C struct
	 * exactly.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "sio_number", "reader", "dt_fmt", "keypad_mode", "led_drive_mode", "osdp_flags", "device_id");
	}
	/**
	 * @param sio_number Local SIO<br>
	 * @param reader Local reader<br>
	 * @param dt_fmt RDRCFG_EXT_DATA_FMTC<br>
	 * @param keypad_mode See RDRCFG_EXT_KEYPAD_U<br>
	 * C type : UCP_readerKeypadModeC_t<br>
	 * @param led_drive_mode See MP_READER_LED_DRIVE_MODE_U<br>
	 * C type : MP_readerLedDriveModeC_t<br>
	 * @param osdp_flags See SCPCFG_RDROSDP_MODEU<br>
	 * @param device_id MP_DEV_ID_U
	 */
	public CC_RDR(int lastModified, short scp_number, short sio_number, short reader, short dt_fmt, short keypad_mode, short led_drive_mode, short osdp_flags, int device_id) {
		// Every argument is stored as given; none is range-checked here.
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
	public static class ByReference extends CC_RDR implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_RDR implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_RDR newInstance() { return new CC_RDR(); }
	public static CC_RDR[] newArray(int arrayLength) {
		return Structure.newArray(CC_RDR.class, arrayLength);
	}
}
