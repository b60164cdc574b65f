/*
 * A native record of four shorts, 8 bytes in all, that JNA exchanges with C code. The order
 * nScpId, nIps, nFirst, nMax places them at offsets 0, 2, 4 and 6.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPSSRQPTS extends Structure<CC_IPSSRQPTS, CC_IPSSRQPTS.ByValue, CC_IPSSRQPTS.ByReference> {

	public short nScpId;
	public short nIps;
	public short nFirst;
	public short nMax;

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nIps", "nFirst", "nMax");
	}

	public CC_IPSSRQPTS() {
	}

	/**
	 * No range checks are made: any short, negative ones included, is stored as given.
	 */
	public CC_IPSSRQPTS(short nScpId, short nIps, short nFirst, short nMax) {
		this.nScpId = nScpId;
		this.nIps = nIps;
		this.nFirst = nFirst;
		this.nMax = nMax;
	}

	/**
	 * Maps this record onto native memory already at peer rather than allocating a new block.
	 */
	public CC_IPSSRQPTS(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_IPSSRQPTS implements Structure.ByReference {
	};
	public static class ByValue extends CC_IPSSRQPTS implements Structure.ByValue {
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_IPSSRQPTS newInstance() {
		return new CC_IPSSRQPTS();
	}

	/**
	 * The cast is needed because the base helper returns a generic Structure array.
	 */
	public static CC_IPSSRQPTS[] newArray(int arrayLength) {
		return (CC_IPSSRQPTS[]) Structure.newArray(CC_IPSSRQPTS.class, arrayLength);
	}
}
