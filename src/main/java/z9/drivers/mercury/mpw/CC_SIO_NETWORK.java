/*
 * JNA mapping of a native struct that mixes shorts with three inline byte buffers of 22, 18 and 64
 * bytes, ordered as getFieldOrder lists them. The value constructor checks each buffer's length
 * before storing it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_NETWORK extends Structure<CC_SIO_NETWORK, CC_SIO_NETWORK.ByValue, CC_SIO_NETWORK.ByReference> {
	public CC_SIO_NETWORK() {
		super();
	}
	public short nScpId;
	public short sio_number;
	public byte[] cIpAddr = new byte[22];
	public byte[] cMacAddr = new byte[18];
	public short nMode;
	public byte[] cHostname = new byte[64];
	public short iPort;
	/**
	 * Offsets work out as cIpAddr 4, cMacAddr 26, nMode 44, cHostname 46 and iPort 110, for 112
	 * bytes in total. No padding is needed because every short lands on an even offset.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "sio_number", "cIpAddr", "cMacAddr", "nMode", "cHostname", "iPort");
	}
	public CC_SIO_NETWORK(short nScpId, short sio_number, byte cIpAddr[], byte cMacAddr[], short nMode, byte cHostname[], short iPort) {
		super();
		this.nScpId = nScpId;
		this.sio_number = sio_number;
		// The buffers are checked in turn, so a wrong cMacAddr throws after nScpId, sio_number and
		// cIpAddr have already been set on the half-built object.
		if (cIpAddr.length != this.cIpAddr.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.cIpAddr = cIpAddr;
		if (cMacAddr.length != this.cMacAddr.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.cMacAddr = cMacAddr;
		this.nMode = nMode;
		if (cHostname.length != this.cHostname.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.cHostname = cHostname;
		this.iPort = iPort;
	}
	public CC_SIO_NETWORK(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_SIO_NETWORK newInstance() { return new CC_SIO_NETWORK(); }
	public static CC_SIO_NETWORK[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIO_NETWORK.class, arrayLength);
	}
	public static class ByReference extends CC_SIO_NETWORK implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SIO_NETWORK implements Structure.ByValue {
		
	};
}
