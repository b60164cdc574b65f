/*
 * Mirrors a native record of three shorts, scp_number, proc_number and command, at offsets 0, 2
 * and 4 for 6 bytes. It is filled through the value constructor, by setting fields, or by reading
 * native memory through the Pointer constructor, with ByValue and ByReference choosing copy or
 * pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PROCEDURE extends Structure<z9.drivers.mercury.mpw.CC_PROCEDURE, z9.drivers.mercury.mpw.CC_PROCEDURE.ByValue, z9.drivers.mercury.mpw.CC_PROCEDURE.ByReference > {
	/** C type : short */
	public short scp_number;

	public short proc_number;

	public short command;

	public CC_PROCEDURE() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "proc_number", "command");
	}

	/**
	 * @param scp_number C type : short<br>
	 * @param proc_number C type : short<br>
	 * @param command C type : short
	 */
	public CC_PROCEDURE(short scp_number, short proc_number, short command) {
		super();
		this.scp_number = scp_number;
		this.proc_number = proc_number;
		this.command = command;
	}

	public CC_PROCEDURE(Pointer peer) {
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
	protected CC_PROCEDURE newInstance() {
		return new CC_PROCEDURE();
	}

	public static CC_PROCEDURE[] newArray(int arrayLength) {
		// Delegates to the runtime's Structure.newArray for the requested length and casts the
		// result to this class's array type.
		return (CC_PROCEDURE[]) Structure.newArray(CC_PROCEDURE.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_PROCEDURE implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_PROCEDURE implements
	Structure.ByValue {

	};
}
