/*
 * Describes a fixed native record for JNA: eight public fields whose declared order and sizes set
 * the memory layout. A field-wise constructor enforces the 64-byte array length, and another
 * constructor maps the record onto existing native memory. Factory hooks let the base class create
 * instances, and the by-value and by-reference marker subclasses control how the record is passed
 * to native calls.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CHANNEL extends Structure<CC_CHANNEL, CC_CHANNEL.ByValue, CC_CHANNEL.ByReference > {
	public short nChannelId;
	public short cType;
	public short cPort;
	public int baud_rate;
	public int timer1;
	public int timer2;
	/**
	 * The native size is fixed at 64 bytes, and the field-wise constructor rejects any other
	 * length. For example, a 63-byte array throws IllegalArgumentException, so a shorter value
	 * must be padded to 64.
	 */
	public byte cModemId[] = new byte[64];
	public short cRTSMode;
	public CC_CHANNEL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nChannelId", "cType", "cPort", "baud_rate", "timer1", "timer2", "cModemId", "cRTSMode");
	}
	public CC_CHANNEL(short nChannelId, short cType, short cPort, int baud_rate, int timer1, int timer2, byte cModemId[], short cRTSMode) {
		super();
		this.nChannelId = nChannelId;
		this.cType = cType;
		this.cPort = cPort;
		this.baud_rate = baud_rate;
		this.timer1 = timer1;
		this.timer2 = timer2;
		if ((cModemId.length != this.cModemId.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cModemId = cModemId;
		this.cRTSMode = cRTSMode;
	}
	public CC_CHANNEL(Pointer peer) {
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
	protected CC_CHANNEL newInstance() {
		return new CC_CHANNEL();
	}
	public static CC_CHANNEL[] newArray(int arrayLength) {
		return (CC_CHANNEL[])Structure.newArray(CC_CHANNEL.class, arrayLength);
	}
	public static class ByReference extends CC_CHANNEL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CHANNEL implements Structure.ByValue {
		
	};
}
