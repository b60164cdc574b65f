/*
 * Holds a native diagnostics record of three 16-bit values, scp_number, dump_files_enabled and
 * num_dump_files, which JNA copies between these fields and native memory. The field order list
 * fixes the layout, and the ByValue and ByReference subclasses choose inline or pointer passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_DIAGNOSTICS extends Structure<CC_WEB_CONFIG_DIAGNOSTICS, CC_WEB_CONFIG_DIAGNOSTICS.ByValue, CC_WEB_CONFIG_DIAGNOSTICS.ByReference > {
	public short scp_number;
	public short dump_files_enabled;
	public short num_dump_files;
	public CC_WEB_CONFIG_DIAGNOSTICS() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Three shorts in this order take 6 bytes; changing the order moves each value into a
		// different native slot.
		return Arrays.asList("scp_number", "dump_files_enabled", "num_dump_files");
	}
	public CC_WEB_CONFIG_DIAGNOSTICS(short scp_number, short dump_files_enabled, short num_dump_files) {
		super();
		this.scp_number = scp_number;
		this.dump_files_enabled = dump_files_enabled;
		this.num_dump_files = num_dump_files;
	}
	/**
	 * Works on native memory that already exists at peer rather than allocating new memory.
	 */
	public CC_WEB_CONFIG_DIAGNOSTICS(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_WEB_CONFIG_DIAGNOSTICS newInstance() { return new CC_WEB_CONFIG_DIAGNOSTICS(); }
	public static CC_WEB_CONFIG_DIAGNOSTICS[] newArray(int arrayLength) {
		return Structure.newArray(CC_WEB_CONFIG_DIAGNOSTICS.class, arrayLength);
	}
	/**
	 * As a field or argument type, this variant makes JNA pass a pointer to the structure.
	 */
	public static class ByReference extends CC_WEB_CONFIG_DIAGNOSTICS implements Structure.ByReference {
		
	};
	/**
	 * As a field or argument type, this variant makes JNA copy the whole structure inline.
	 */
	public static class ByValue extends CC_WEB_CONFIG_DIAGNOSTICS implements Structure.ByValue {
		
	};
}
