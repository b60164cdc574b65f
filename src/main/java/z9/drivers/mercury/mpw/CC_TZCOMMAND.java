/*
 * Holds three shorts, scp_number, tz_number and command, as a 6-byte native struct passed through
 * JNA; the three-argument constructor sets all of them, while the Pointer constructor maps the
 * struct onto an existing native block.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_TZCOMMAND extends Structure<CC_TZCOMMAND, CC_TZCOMMAND.ByValue, CC_TZCOMMAND.ByReference > {
	public short scp_number;
	public short tz_number;
	public short command;
	public CC_TZCOMMAND() {
		super();
	}
	protected List<?> getFieldOrder() {
		// JNA places the fields in this list's order and rejects names that do not match the
		// public fields.
		return Arrays.asList("scp_number", "tz_number", "command");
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
	public static class ByReference extends CC_TZCOMMAND implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_TZCOMMAND implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_TZCOMMAND newInstance() { return new CC_TZCOMMAND(); }
	public static CC_TZCOMMAND[] newArray(int arrayLength) {
		return Structure.newArray(CC_TZCOMMAND.class, arrayLength);
	}
}
