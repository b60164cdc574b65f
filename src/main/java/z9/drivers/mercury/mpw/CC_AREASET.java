/*
 * Carries one area command to native code: scp and area numbers, a command code, and an occupancy
 * value whose width is the platform C long. The value constructor fills all four fields for an
 * outgoing call. The Pointer constructor overlays existing native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_AREASET extends Structure<CC_AREASET, CC_AREASET.ByValue, CC_AREASET.ByReference> {
	public short scp_number;
	public short area_number;
	public short command;
	/**
	 * The three shorts take 6 bytes, so alignment moves this field to offset 8. That gives a
	 * 12-byte struct with a 4-byte C long and 16 bytes with an 8-byte one.
	 */
	public NativeLong occ_set;
	public CC_AREASET() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "area_number", "command", "occ_set");
	}
	public CC_AREASET(short scp_number, short area_number, short command, NativeLong occ_set) {
		super();
		this.scp_number = scp_number;
		this.area_number = area_number;
		this.command = command;
		this.occ_set = occ_set;
	}
	public CC_AREASET(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected CC_AREASET newInstance() {
		return new CC_AREASET();
	}
	public static CC_AREASET[] newArray(int arrayLength) {
		return (CC_AREASET[]) Structure.newArray(CC_AREASET.class, arrayLength);
	}
	public static class ByReference extends CC_AREASET implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_AREASET implements Structure.ByValue {
		
	};
}
