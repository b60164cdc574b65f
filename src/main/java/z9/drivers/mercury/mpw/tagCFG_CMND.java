/*
 * Maps a native record of a short command followed by a nested tagSCP_CMND onto a JNA structure,
 * with getFieldOrder setting the layout. The constructors allocate, fill or overlay the memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCFG_CMND extends Structure<tagCFG_CMND, tagCFG_CMND.ByValue, tagCFG_CMND.ByReference > {
	public short command;
	/**
	 * A nested structure field, laid out after command according to its own definition, which sets
	 * its size and any padding before it.
	 */
	public tagSCP_CMND cu;
	public tagCFG_CMND() {
		super();
	}
	/**
	 * The order sets the layout, and the names must match the fields.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList(new String[]{"command", "cu"});
	}
	/**
	 * Stores cu as given, without copying or checking it.
	 */
	public tagCFG_CMND(short command, tagSCP_CMND cu) {
		super();
		this.command = command;
		this.cu = cu;
	}
	/**
	 * Maps onto existing native memory at peer.
	 */
	public tagCFG_CMND(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagCFG_CMND.ByReference newByReference() { return new tagCFG_CMND.ByReference(); }
	@Override
	protected tagCFG_CMND.ByValue newByValue() { return new tagCFG_CMND.ByValue(); }
	@Override
	protected tagCFG_CMND newInstance() { return new tagCFG_CMND(); }
	public static tagCFG_CMND[] newArray(int arrayLength) {
		return Structure.newArray(tagCFG_CMND.class, arrayLength);
	}
	/**
	 * Marker subclasses that choose pointer passing or by-value passing in JNA calls.
	 */
	public static class ByReference extends tagCFG_CMND implements Structure.ByReference {
		
	}
	public static class ByValue extends tagCFG_CMND implements Structure.ByValue {
		
	}
}
