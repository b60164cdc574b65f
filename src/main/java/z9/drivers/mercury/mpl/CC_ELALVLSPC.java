/*
 * Mirrors a native record of one 32-bit value followed by six 16-bit values for use through JNA.
 * The record is 16 bytes with no internal padding, because the int comes first. Constructors fill
 * it from Java values, leave it empty for native code to fill, or bind it to existing memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ELALVLSPC extends Structure<CC_ELALVLSPC, CC_ELALVLSPC.ByValue, CC_ELALVLSPC.ByReference > {
	public int lastModified;
	public short scp_number;
	public short max_elalvl;
	public short max_floors;
	public short floor_offset;
	public short floor_flags;
	public short max_cab_access;
	public CC_ELALVLSPC() {
		super();
	}
	/**
	 * Order matters here: lastModified must stay first to keep that 16-byte layout. Moving a short
	 * ahead of it would force padding before the int and shift every later field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "max_elalvl", "max_floors", "floor_offset", "floor_flags", "max_cab_access");
	}
	public CC_ELALVLSPC(int lastModified, short scp_number, short max_elalvl, short max_floors, short floor_offset, short floor_flags, short max_cab_access) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.max_elalvl = max_elalvl;
		this.max_floors = max_floors;
		this.floor_offset = floor_offset;
		this.floor_flags = floor_flags;
		this.max_cab_access = max_cab_access;
	}
	/**
	 * peer must cover at least those 16 bytes, since the fields are read at offsets derived from
	 * getFieldOrder.
	 */
	public CC_ELALVLSPC(Pointer peer) {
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
	protected CC_ELALVLSPC newInstance() {
		return new CC_ELALVLSPC();
	}
	public static CC_ELALVLSPC[] newArray(int arrayLength) {
		return (CC_ELALVLSPC[])Structure.newArray(CC_ELALVLSPC.class, arrayLength);
	}
	public static class ByReference extends CC_ELALVLSPC implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ELALVLSPC implements Structure.ByValue {
		
	};
}
