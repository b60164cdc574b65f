/*
 * Mirrors a native structure of three 16-bit fields, six bytes at offsets 0, 2 and 4, which JNA
 * writes to or reads from native memory in the order getFieldOrder gives.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TZCOMMAND extends Structure<CC_TZCOMMAND, CC_TZCOMMAND.ByValue, CC_TZCOMMAND.ByReference> {
	public short scp_number;
	public short tz_number;
	public short command;

	public CC_TZCOMMAND() {
	}

	public CC_TZCOMMAND(short scp_number, short tz_number, short command) {
		super();
		this.scp_number = scp_number;
		this.tz_number = tz_number;
		this.command = command;
	}

	public CC_TZCOMMAND(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_TZCOMMAND.ByReference newByReference() {
		return new CC_TZCOMMAND.ByReference();
	}

	@Override
	protected CC_TZCOMMAND.ByValue newByValue() {
		return new CC_TZCOMMAND.ByValue();
	}

	@Override
	protected CC_TZCOMMAND newInstance() {
		return new CC_TZCOMMAND();
	}

	public static CC_TZCOMMAND[] newArray(final int arrayLength) {
		return Structure.newArray(CC_TZCOMMAND.class, arrayLength);
	}

	public static class ByReference extends CC_TZCOMMAND implements Structure.ByReference {
	}

	public static class ByValue extends CC_TZCOMMAND implements Structure.ByValue {
	}

	/**
	 * These names must match the public fields exactly, and their order sets the native layout;
	 * renaming a field without changing this list makes JNA reject the structure.
	 */
	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "tz_number", "command");
	}
};
