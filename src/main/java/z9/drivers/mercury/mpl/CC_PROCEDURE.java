/*
 * Maps a native record of three shorts onto a JNA structure: the SCP number, the local procedure
 * number and a command code. Callers either fill it through the value constructor or wrap existing
 * native memory with the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PROCEDURE extends Structure<CC_PROCEDURE, CC_PROCEDURE.ByValue, CC_PROCEDURE.ByReference > {
	public short scp_number;
	/** Local procedure number */
	public short proc_number;
	/** See MP_PROCEDURE_CMD_E */
	public short command;
	public CC_PROCEDURE() {
		super();
	}
	/**
	 * This list, not the declaration order, decides where each short sits in native memory, so
	 * reordering it would move the command into the procedure number's slot.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "proc_number", "command");
	}
	/**
	 * @param proc_number Local procedure number<br>
	 * @param command See MP_PROCEDURE_CMD_E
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
	public static class ByReference extends CC_PROCEDURE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_PROCEDURE implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_PROCEDURE newInstance() { return new CC_PROCEDURE(); }
	public static CC_PROCEDURE[] newArray(int arrayLength) {
		return Structure.newArray(CC_PROCEDURE.class, arrayLength);
	}
}
