/*
 * Maps a packed native record with JNA: a short use count, a filler short and a 64-bit cardholder
 * id. Alignment padding is turned off, so the layout is exactly 12 bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeUseLimit extends Structure<tagTypeUseLimit, tagTypeUseLimit.ByValue, tagTypeUseLimit.ByReference > {
	public short use_count;
	/**
	 * Explicit 2-byte filler. With ALIGN_NONE it puts cardholder_id at offset 4 (use_count 0–1,
	 * align0 2–3, cardholder_id 4–11); the value constructor leaves it at 0.
	 */
	public short align0;
	public long cardholder_id;
	public tagTypeUseLimit() {
		setAlignType(Structure.ALIGN_NONE);
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("use_count", "align0", "cardholder_id");
	}
	public tagTypeUseLimit(short use_count,long cardholder_id) {
		super();
		this.use_count = use_count;
		
		this.cardholder_id = cardholder_id;
		setAlignType(Structure.ALIGN_NONE);
	}
	/**
	 * Packed alignment is requested in every constructor, including this one over existing memory,
	 * so each instance uses the 12-byte layout.
	 */
	public tagTypeUseLimit(Pointer peer) {
		super(peer);
		setAlignType(Structure.ALIGN_NONE);
	}
	@Override
	protected tagTypeUseLimit.ByReference newByReference() {
		return new tagTypeUseLimit.ByReference();
	}
	@Override
	protected tagTypeUseLimit.ByValue newByValue() {
		return new tagTypeUseLimit.ByValue();
	}
	@Override
	protected tagTypeUseLimit newInstance() {
		return new tagTypeUseLimit();
	}
	public static tagTypeUseLimit[] newArray(int arrayLength) {
		return (tagTypeUseLimit[]) Structure.newArray(tagTypeUseLimit.class, arrayLength);
	}
	public static class ByReference extends tagTypeUseLimit implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeUseLimit implements Structure.ByValue {
		
	};
}
