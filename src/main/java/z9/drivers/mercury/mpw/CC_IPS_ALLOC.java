/*
 * Maps a three-short native record holding nScpId, nIpsCount and nPtCount in that order, with no
 * checks on the values. Instances are filled through the field constructor or placed over existing
 * memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_ALLOC extends Structure<CC_IPS_ALLOC, CC_IPS_ALLOC.ByValue, CC_IPS_ALLOC.ByReference > {
	// SCP id
	public short nScpId;
	public short nIpsCount;
	public short nPtCount;
	public CC_IPS_ALLOC() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The list, not the Java declaration order, sets native offsets, so both must be kept in
		// step when fields change.
		return Arrays.asList("nScpId", "nIpsCount", "nPtCount");
	}
	public CC_IPS_ALLOC(short nScpId, short nIpsCount, short nPtCount) {
		super();
		this.nScpId = nScpId;
		this.nIpsCount = nIpsCount;
		this.nPtCount = nPtCount;
	}
	/**
	 * Backs the fields with the memory at peer, which must hold at least six bytes.
	 */
	public CC_IPS_ALLOC(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IPS_ALLOC.ByReference newByReference() {
		return new CC_IPS_ALLOC.ByReference();
	}
	@Override
	protected CC_IPS_ALLOC.ByValue newByValue() {
		return new CC_IPS_ALLOC.ByValue();
	}
	@Override
	protected CC_IPS_ALLOC newInstance() {
		return new CC_IPS_ALLOC();
	}
	/**
	 * Returns arrayLength records from the runtime helper, cast to CC_IPS_ALLOC[].
	 */
	public static CC_IPS_ALLOC[] newArray(int arrayLength) {
		return (CC_IPS_ALLOC[]) Structure.newArray(CC_IPS_ALLOC.class, arrayLength);
	}
	public static class ByReference extends CC_IPS_ALLOC implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IPS_ALLOC implements Structure.ByValue {
		
	};
}
