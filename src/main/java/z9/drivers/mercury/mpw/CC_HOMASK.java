/*
 * Describes a three-short native record, scp_number, acr_number and set_clear, in that order. Each
 * Java short maps to a 16-bit native field, so the record occupies six bytes. Instances come from
 * the field constructor, from the no-argument constructor followed by field assignment, or from a
 * Pointer to existing memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HOMASK extends Structure<CC_HOMASK, CC_HOMASK.ByValue, CC_HOMASK.ByReference > {
	public short scp_number;
	public short acr_number;
	public short set_clear;
	public CC_HOMASK() {
		super();
	}
	/**
	 * Order here, not declaration order, decides native offsets: scp_number at 0, acr_number at 2,
	 * set_clear at 4.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_number", "set_clear");
	}
	public CC_HOMASK(short scp_number, short acr_number, short set_clear) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.set_clear = set_clear;
	}
	/**
	 * Works on memory owned elsewhere, so that memory must stay valid for as long as this object
	 * is used.
	 */
	public CC_HOMASK(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_HOMASK.ByReference newByReference() {
		return new CC_HOMASK.ByReference();
	}
	@Override
	protected CC_HOMASK.ByValue newByValue() {
		return new CC_HOMASK.ByValue();
	}
	@Override
	protected CC_HOMASK newInstance() {
		return new CC_HOMASK();
	}
	public static CC_HOMASK[] newArray(int arrayLength) {
		return (CC_HOMASK[]) Structure.newArray(CC_HOMASK.class, arrayLength);
	}
	public static class ByReference extends CC_HOMASK implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_HOMASK implements Structure.ByValue {
		
	};
}
