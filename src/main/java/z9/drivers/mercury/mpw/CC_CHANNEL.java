package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Channel configuration. NativeLong fields take the platform's C long size (4 bytes on Windows),
 * so offsets after them differ between platforms.
 */
public class CC_CHANNEL extends Structure<CC_CHANNEL, CC_CHANNEL.ByValue, CC_CHANNEL.ByReference > {
	/** Channel number to build (0-?) */
	public short nChannelId;
	/**
	 * Channel type<br>
	 * CC_LIT_SERIAL = 1, CC_NETWORK = 3
	 */
	public short cType;
	/**
	 * Comm port number (0-?). <br>
	 * This field is used for serial and dialup.
	 */
	public short cPort;
	/** Desired baud rate */
	public NativeLong baud_rate;
	/** Periodic timer (seconds) */
	public NativeLong timer1;
	/** Reconnect timer (seconds) */
	public NativeLong timer2;
	/**
	 * For CC_NETWORK type channels, this is the netware IPX address. For CC_MODEM_SRV types, this field is the modem device name. For CC_SERIAL it should be blank.<br>
	 * C_TYPE: ubyte[64]
	 */
	public byte[] cModemId = new byte[64];
	/**
	 * RTS Mode for serial channels from xp50.h defines of SIO_SMART_RTS, SIO_DTR_ON or SIO_DTR_OFF<br>
	 * 0 = DTR_ON default, 1= SMART, 2=DTR_OFF
	 */
	public short cRTSMode;
	/**
	 * Java zeroes every field, so cRTSMode starts at 0, the DTR_ON default, and cModemId starts
	 * blank as a serial channel requires.
	 */
	public CC_CHANNEL() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Order must match the C struct exactly. cRTSMode comes after the 64-byte cModemId buffer.
		return Arrays.asList("nChannelId", "cType", "cPort", "baud_rate", "timer1", "timer2", "cModemId", "cRTSMode");
	}
	/**
	 * @param nChannelId Channel number to build (0-?)<br>
	 * @param cType Channel type<br>
	 * CC_LIT_SERIAL = 1, CC_NETWORK = 3<br>
	 * @param cPort Comm port number (0-?). <br>
	 * This field is used for serial and dialup.<br>
	 * @param baud_rate Desired baud rate<br>
	 * @param timer1 Periodic timer (seconds)<br>
	 * @param timer2 Reconnect timer (seconds)<br>
	 * @param cModemId For CC_NETWORK type channels, this is the netware IPX address. For CC_MODEM_SRV types, this field is the modem device name. For CC_SERIAL it should be blank.<br>
	 * C_TYPE: ubyte[64]<br>
	 * @param cRTSMode RTS Mode for serial channels from xp50.h defines of SIO_SMART_RTS, SIO_DTR_ON or SIO_DTR_OFF<br>
	 * 0 = DTR_ON default, 1= SMART, 2=DTR_OFF
	 */
	public CC_CHANNEL(short nChannelId, short cType, short cPort, NativeLong baud_rate, NativeLong timer1, NativeLong timer2, byte cModemId[], short cRTSMode) {
		super();
		this.nChannelId = nChannelId;
		this.cType = cType;
		this.cPort = cPort;
		this.baud_rate = baud_rate;
		// timer1 and timer2 are whole seconds, so 30 gives a 30-second periodic interval.
		this.timer1 = timer1;
		this.timer2 = timer2;
		// cModemId must be exactly 64 bytes. Pad a shorter address or device name into a 64-byte
		// array rather than passing its own length.
		if (cModemId.length != this.cModemId.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// The array is kept by reference, not copied.
		this.cModemId = cModemId;
		this.cRTSMode = cRTSMode;
	}
	public CC_CHANNEL(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CHANNEL.ByReference newByReference() {
		return new CC_CHANNEL.ByReference();
	}
	@Override
	protected CC_CHANNEL.ByValue newByValue() {
		return new CC_CHANNEL.ByValue();
	}
	@Override
	protected CC_CHANNEL newInstance() {
		return new CC_CHANNEL();
	}
	public static CC_CHANNEL[] newArray(int arrayLength) {
		return (CC_CHANNEL[]) Structure.newArray(CC_CHANNEL.class, arrayLength);
	}
	public static class ByReference extends CC_CHANNEL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CHANNEL implements Structure.ByValue {
		
	};
}
