package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Simulates a reader sending raw bytes, instead of the formatted credential used by CC_CARD_SIM.
 */
public class CC_CARD_SIM_RAW extends Structure<CC_CARD_SIM_RAW, CC_CARD_SIM_RAW.ByValue, CC_CARD_SIM_RAW.ByReference > {
	public short nScp;
	public short nCommand;
	public short nAcr;
	public int e_time;
	/** Number of bytes of raw_data to send. */
	public short count;
	/** Raw data bytes to send as if they originated from a reader (100 bytes). */
	public byte[] raw_data = new byte[100];
	public CC_CARD_SIM_RAW() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("nScp", "nCommand", "nAcr", "e_time", "count", "raw_data");
	}
	/**
	 * @param nScp   Id of SCP to which credential applies. <i>C type : INT16</i><br>
	 * @param nCommand   Command to simulate.<br>
	 * @param nAcr   ACR address <i>C type : INT16</i><br>
	 * @param e_time   expiration time<br>
	 * @param count   Number of bytes of raw_data to send.<br>
	 * @param raw_data   Raw data bytes to send as if they originated from a reader, exactly 100 bytes.<br>
	 */
	public CC_CARD_SIM_RAW(short nScp, short nCommand, short nAcr, int e_time, short count, byte raw_data[]) {
		super();
		this.nScp = nScp;
		this.nCommand = nCommand;
		this.nAcr = nAcr;
		this.e_time = e_time;
		// Only the first count bytes of raw_data are meant to be sent; the rest of the 100 bytes
		// can stay zero.
		this.count = count;
		// The buffer is inline in the native struct, so its length must stay exactly 100; the
		// caller's array is kept, not copied, so later changes to it show up here.
		if ((raw_data.length != this.raw_data.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.raw_data = raw_data;
	}
	public CC_CARD_SIM_RAW(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_CARD_SIM_RAW implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARD_SIM_RAW implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_CARD_SIM_RAW newInstance() {return new CC_CARD_SIM_RAW();}
	public static CC_CARD_SIM_RAW[] newArray(int arrayLength) {
		return Structure.newArray(CC_CARD_SIM_RAW.class, arrayLength);
	}
}
