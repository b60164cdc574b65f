/*
 * Maps a native structure of three 16-bit values so it can be passed to or read from native code
 * through JNA. Callers either set the fields with the three-argument constructor or wrap existing
 * native memory with the Pointer constructor. The ByReference and ByValue subclasses decide
 * whether JNA hands native code a pointer or a copy.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_DUALPORTCONTROL extends Structure<CC_DUALPORTCONTROL, CC_DUALPORTCONTROL.ByValue, CC_DUALPORTCONTROL.ByReference> {

	public CC_DUALPORTCONTROL() {
		super();
	}

	protected List<?> getFieldOrder() {
		// JNA lays out memory in this list's order, not the declaration order below: scp_number at
		// offset 0, nHcpDriver at 2 and command at 4, six bytes in all.
		return Arrays.asList(new String[] { "scp_number", "nHcpDriver", "command" });
	}

	public CC_DUALPORTCONTROL(final short scp_number, final short nHcpDriver, final short command) {
		super();
		this.scp_number = scp_number;
		this.nHcpDriver = nHcpDriver;
		this.command = command;
	}

	public CC_DUALPORTCONTROL(Pointer peer) {
		super(peer);
	}

	/**
	 * Marker subclass: where a native signature uses this type, JNA passes the structure's address
	 * rather than its contents.
	 */
	public static class ByReference extends CC_DUALPORTCONTROL implements Structure.ByReference {

	};

	/**
	 * Lets the generic base class create this type's ByReference variant.
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_DUALPORTCONTROL implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_DUALPORTCONTROL newInstance() {
		return new CC_DUALPORTCONTROL();
	}

	public static CC_DUALPORTCONTROL[] newArray(final int arrayLength) {
		return Structure.newArray(CC_DUALPORTCONTROL.class, arrayLength);
	}

	public short command;

	public short nHcpDriver;

	/// <summary>Device's ID</summary>
	public short scp_number;

}
