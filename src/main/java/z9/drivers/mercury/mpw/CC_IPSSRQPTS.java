/*
 * Holds four shorts, nScpId, nIps, nFirst and nMax, as a native record using the same layout rules
 * as the other records here. Field order comes from getFieldOrder, each short is 16 bits, and the
 * ByValue or ByReference subclass decides whether native code receives a copy or a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPSSRQPTS extends Structure<CC_IPSSRQPTS, CC_IPSSRQPTS.ByValue, CC_IPSSRQPTS.ByReference > {
	/**
	 * SCP id
	 */
	public short nScpId;
	public short nIps;
	public short nFirst;
	public short nMax;
	public CC_IPSSRQPTS() {
		super();
	}
	/**
	 * Gives eight bytes in total: nScpId, nIps, nFirst and nMax at offsets 0, 2, 4 and 6.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nIps", "nFirst", "nMax");
	}
	public CC_IPSSRQPTS(short nScpId, short nIps, short nFirst, short nMax) {
		super();
		this.nScpId = nScpId;
		this.nIps = nIps;
		this.nFirst = nFirst;
		this.nMax = nMax;
	}
	public CC_IPSSRQPTS(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IPSSRQPTS.ByReference newByReference() {
		return new CC_IPSSRQPTS.ByReference();
	}
	@Override
	protected CC_IPSSRQPTS.ByValue newByValue() {
		return new CC_IPSSRQPTS.ByValue();
	}
	@Override
	protected CC_IPSSRQPTS newInstance() {
		return new CC_IPSSRQPTS();
	}
	/**
	 * Produces arrayLength eight-byte records through the runtime helper, cast to this type.
	 */
	public static CC_IPSSRQPTS[] newArray(int arrayLength) {
		return (CC_IPSSRQPTS[]) Structure.newArray(CC_IPSSRQPTS.class, arrayLength);
	}
	public static class ByReference extends CC_IPSSRQPTS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IPSSRQPTS implements Structure.ByValue {
		
	};
}
