/*
 * A native record of three shorts, 6 bytes with no padding, that JNA passes to C code. The
 * variants and the array factory let it travel by value, by pointer or as a block of records.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_ALLOC extends Structure<CC_IPS_ALLOC, CC_IPS_ALLOC.ByValue, CC_IPS_ALLOC.ByReference> {

	public short nScpId;
	public short nIpsCount;
	public short nPtCount;

	protected List<?> getFieldOrder() {
		// This list fixes the offsets at 0, 2 and 4. Renaming a field without updating it makes
		// JNA fail when it computes the layout.
		return Arrays.asList("nScpId", "nIpsCount", "nPtCount");
	}

	public CC_IPS_ALLOC() {
	}

	/**
	 * Nothing here checks the counts, so zero or negative values are stored unchanged.
	 */
	public CC_IPS_ALLOC(short nScpId, short nIpsCount, short nPtCount) {
		this.nScpId = nScpId;
		this.nIpsCount = nIpsCount;
		this.nPtCount = nPtCount;
	}

	/**
	 * Maps this record onto native memory already at peer instead of allocating a new block.
	 */
	public CC_IPS_ALLOC(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_IPS_ALLOC implements Structure.ByReference {
	};
	public static class ByValue extends CC_IPS_ALLOC implements Structure.ByValue {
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
	protected CC_IPS_ALLOC newInstance() {
		return new CC_IPS_ALLOC();
	}

	public static CC_IPS_ALLOC[] newArray(int arrayLength) {
		return (CC_IPS_ALLOC[]) Structure.newArray(CC_IPS_ALLOC.class, arrayLength);
	}
}
