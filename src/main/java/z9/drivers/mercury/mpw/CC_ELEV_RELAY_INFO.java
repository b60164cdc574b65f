/*
 * Mirrors a native structure of three shorts, with native order nScpID, first, count, for passing
 * to native code through JNA.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ELEV_RELAY_INFO extends Structure<CC_ELEV_RELAY_INFO, CC_ELEV_RELAY_INFO.ByValue, CC_ELEV_RELAY_INFO.ByReference> {
	public CC_ELEV_RELAY_INFO() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Layout follows this list: nScpID at offset 0, first at 2 and count at 4, six bytes in
		// total. Reordering the list changes what native code reads in each slot.
		return Arrays.asList(new String[] { "nScpID", "first", "count" });
	}

	public CC_ELEV_RELAY_INFO(final short nScpID, final short first, final short count) {
		super();
		this.nScpID = nScpID;
		this.first = first;
		this.count = count;
	}

	/**
	 * Backs the fields with the memory at peer instead of allocating new memory, so their values
	 * come from that native block once JNA reads it.
	 */
	public CC_ELEV_RELAY_INFO(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_ELEV_RELAY_INFO implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_ELEV_RELAY_INFO implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_ELEV_RELAY_INFO newInstance() {
		return new CC_ELEV_RELAY_INFO();
	}

	/**
	 * Allocates arrayLength structures contiguously, so index i sits at i times six bytes from the
	 * start.
	 */
	public static CC_ELEV_RELAY_INFO[] newArray(final int arrayLength) {
		return Structure.newArray(CC_ELEV_RELAY_INFO.class, arrayLength);
	}

	public short count;

	public short first;

	/// <summary>Device ID</summary>
	public short nScpID;
}
