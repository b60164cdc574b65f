package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Native layout of a simulated card read sent to an SCP. The field set and order must match the C
 * struct byte for byte.
 */
public class CC_CARD_SIM_RAW extends Structure<CC_CARD_SIM_RAW, CC_CARD_SIM_RAW.ByValue, CC_CARD_SIM_RAW.ByReference > {
	/** Target SCP with Weigand */
	public short nScp;
	/**
	 * Command type<br>
	 * CC_CARDSTAT=1, CC_CARDEXECPULSE=2, CC_CARDEXECLEVEL=3, CC_CARDRAWWIEG=4
	 */
	public short nCommand;
	/**
	 * Access control record<br>
	 * -1 = simulate bad card<br>
	 * 0 = simulate no card
	 */
	public short nAcr;
	/** Elapsed tenths since last read */
	public NativeLong e_time;
	/** Number of valid wiegand bits in raw data field(s) */
	public short count;
	/** Raw wiegand buffer sent to MP<br>C_TYPE: ubyte[100] */
	public byte[] raw_data = new byte[100];
	public CC_CARD_SIM_RAW() {
		super();
	}
	/**
	 * JNA lays the struct out in this order. Names must equal the field names, and reordering
	 * shifts every later offset.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("nScp", "nCommand", "nAcr", "e_time", "count", "raw_data");
	}
	/**
	 * @param nScp Target SCP with Weigand<br>
	 * @param nCommand Command type<br>
	 * CC_CARDSTAT=1, CC_CARDEXECPULSE=2, CC_CARDEXECLEVEL=3, CC_CARDRAWWIEG=4<br>
	 * @param nAcr Access control record<br>
	 * -1 = simulate bad card<br>
	 * 0 = simulate no card<br>
	 * @param e_time Elapsed tenths since last read<br>
	 * @param count Number of valid wiegand bits in raw data field(s)<br>
	 * @param raw_data Raw wiegand buffer sent to MP<br>C_TYPE: ubyte[100]
	 */
	public CC_CARD_SIM_RAW(short nScp, short nCommand, short nAcr, NativeLong e_time, short count, byte raw_data[]) {
		super();
		this.nScp = nScp;
		this.nCommand = nCommand;
		this.nAcr = nAcr;
		// e_time is in tenths, so 25 means 2.5 seconds since the last read.
		this.e_time = e_time;
		this.count = count;
		// Only a 100-byte buffer is accepted. A null array throws NullPointerException here.
		if (raw_data.length != this.raw_data.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array is kept, not copied, so later changes to it show up in this record.
		this.raw_data = raw_data;
	}
	/**
	 * Wraps existing native memory at peer instead of allocating a new block.
	 */
	public CC_CARD_SIM_RAW(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CARD_SIM_RAW.ByReference newByReference() {
		return new CC_CARD_SIM_RAW.ByReference();
	}
	@Override
	protected CC_CARD_SIM_RAW.ByValue newByValue() {
		return new CC_CARD_SIM_RAW.ByValue();
	}
	@Override
	protected CC_CARD_SIM_RAW newInstance() {
		return new CC_CARD_SIM_RAW();
	}
	public static CC_CARD_SIM_RAW[] newArray(int arrayLength) {
		return (CC_CARD_SIM_RAW[]) Structure.newArray(CC_CARD_SIM_RAW.class, arrayLength);
	}
	/**
	 * Marker subclass: JNA passes it to native calls as a pointer to the struct.
	 */
	public static class ByReference extends CC_CARD_SIM_RAW implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: JNA passes the struct's bytes by value.
	 */
	public static class ByValue extends CC_CARD_SIM_RAW implements Structure.ByValue {
		
	};
}
