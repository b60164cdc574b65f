/*
 * Mirrors a native struct of 16-bit numbers and fixed-size character buffers, which JNA lays out
 * in the order given by getFieldOrder. The value constructor checks each buffer against its
 * declared size before storing it, because the array lengths set the size of the native struct.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_NETWORK extends Structure<CC_SIO_NETWORK, CC_SIO_NETWORK.ByValue, CC_SIO_NETWORK.ByReference>  {
	public short nScpId;
	public short sio_number;
	/**
	 * Fixed at 22 bytes, and the constructor refuses any other length, because a different length
	 * would change the native layout.
	 */
	public byte[] cIpAddr = new byte[22];
	public byte[] cMacAddr = new byte[18];
	public short nMode;
	public byte[] cHostname = new byte[64];
	public short iPort;
	public CC_SIO_NETWORK() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "sio_number", "cIpAddr", "cMacAddr", "nMode", "cHostname", "iPort");
	}
	/**
	 * @param cIpAddr C type : char[22]<br>
	 * @param cMacAddr C type : char[18]<br>
	 * @param cHostname C type : char[64]
	 */
	public CC_SIO_NETWORK(short nScpId, short sio_number, byte cIpAddr[], byte cMacAddr[], short nMode, byte cHostname[], short iPort) {
		super();
		this.nScpId = nScpId;
		this.sio_number = sio_number;
		// The caller's array is stored itself rather than copied, so later changes to it show up
		// in the struct. For example, a byte[16] address throws here and only a byte[22] passes.
		if (cIpAddr.length != this.cIpAddr.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cIpAddr = cIpAddr;
		if (cMacAddr.length != this.cMacAddr.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cMacAddr = cMacAddr;
		this.nMode = nMode;
		if (cHostname.length != this.cHostname.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cHostname = cHostname;
		this.iPort = iPort;
	}
	public CC_SIO_NETWORK(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SIO_NETWORK.ByReference newByReference() {
		return new CC_SIO_NETWORK.ByReference();
	}
	@Override
	protected CC_SIO_NETWORK.ByValue newByValue() {
		return new CC_SIO_NETWORK.ByValue();
	}
	@Override
	protected CC_SIO_NETWORK newInstance() {
		return new CC_SIO_NETWORK();
	}
	public static CC_SIO_NETWORK[] newArray(int arrayLength) {
		return (CC_SIO_NETWORK[]) Structure.newArray(CC_SIO_NETWORK.class, arrayLength);
	}
	public static class ByReference extends CC_SIO_NETWORK implements Structure.ByReference {}
	public static class ByValue extends CC_SIO_NETWORK implements Structure.ByValue {}
};
