/*
 * Mirrors a native structure of one NativeLong followed by six shorts. It is either filled by the
 * seven-argument constructor or backed by existing memory through the Pointer constructor.
 * getFieldOrder sets the native order, which differs from the order in which the fields are
 * declared. ByReference and ByValue select pointer or copy semantics when the structure is handed
 * to native calls.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ELALVLSPC extends Structure<CC_ELALVLSPC, CC_ELALVLSPC.ByValue, CC_ELALVLSPC.ByReference> {
	public CC_ELALVLSPC() {
		super();
	}

	protected List<?> getFieldOrder() {
		// lastModified is a C long, so its size is 4 or 8 bytes depending on the platform, and
		// every later offset shifts with it: scp_number sits at offset 4 with a 4-byte long and at
		// 8 with an 8-byte one.
		return Arrays.asList(new String[] { "lastModified", "scp_number", "max_elalvl", "max_floors", "floor_offset",
				"floor_flags", "max_cab_access" });
	}

	public CC_ELALVLSPC(final NativeLong lastModified, final short scp_number, final short max_elalvl, final short max_floors, final short floor_offset, final short floor_flags, final short max_cab_access) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.max_elalvl = max_elalvl;
		this.max_floors = max_floors;
		this.floor_offset = floor_offset;
		this.floor_flags = floor_flags;
		this.max_cab_access = max_cab_access;
	}

	public CC_ELALVLSPC(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_ELALVLSPC implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_ELALVLSPC implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_ELALVLSPC newInstance() {
		return new CC_ELALVLSPC();
	}

	/**
	 * Returns arrayLength instances placed back to back in one native block, the form native code
	 * expecting a C array of this structure needs.
	 */
	public static CC_ELALVLSPC[] newArray(final int arrayLength) {
		return Structure.newArray(CC_ELALVLSPC.class, arrayLength);
	}

	public short max_elalvl;

	public short max_floors;

	public short floor_flags;

	/// <summary>Device's ID</summary>
	public short scp_number;

	public short max_cab_access;

	public short floor_offset;

	/// <summary>Last modified date</summary>
	public NativeLong lastModified;
}
