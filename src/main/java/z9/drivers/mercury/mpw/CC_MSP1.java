/*
 * Describes a native record that mixes C longs and shorts: lastModified, then scp_number,
 * msp1_number and port_number, then baud_rate and reply_time, then nProtocol and nDialect.
 * NativeLong is 4 or 8 bytes depending on the platform, so the offsets and any padding after the
 * shorts vary, and JNA works them out from getFieldOrder.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MSP1
		extends
			Structure<CC_MSP1, CC_MSP1.ByValue, CC_MSP1.ByReference> {
	public NativeLong lastModified;
	public short scp_number, msp1_number, port_number;
	/**
	 * baud_rate and reply_time are C longs, so they follow the platform's native width of long
	 * rather than a fixed 32 bits.
	 */
	public NativeLong baud_rate, reply_time;
	public short nProtocol, nDialect;

	public CC_MSP1() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "msp1_number",
				"port_number", "baud_rate", "reply_time", "nProtocol",
				"nDialect");
	}

	public CC_MSP1(NativeLong lastModified, short scp_number,
			short msp1_number, short port_number, NativeLong baud_rate,
			NativeLong reply_time, short nProtocol, short nDialect) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.msp1_number = msp1_number;
		this.port_number = port_number;
		this.baud_rate = baud_rate;
		this.reply_time = reply_time;
		this.nProtocol = nProtocol;
		this.nDialect = nDialect;
	}

	public CC_MSP1(Pointer peer) {
		super(peer);
	}

	public static class ByReference
			extends
				CC_MSP1
			implements
				Structure.ByReference {

	};

	public static class ByValue
			extends
				CC_MSP1
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_MSP1.ByReference newByReference() {
		return new CC_MSP1.ByReference();
	}

	@Override
	protected CC_MSP1.ByValue newByValue() {
		return new CC_MSP1.ByValue();
	}

	@Override
	protected CC_MSP1 newInstance() {
		return new CC_MSP1();
	}

	public static CC_MSP1[] newArray(int arrayLength) {
		return Structure.newArray(CC_MSP1.class, arrayLength);
	}

}
