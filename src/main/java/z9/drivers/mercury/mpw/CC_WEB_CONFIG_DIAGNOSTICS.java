/*
 * Maps a native record of three 16-bit signed values for JNA. The fields are copied in the listed
 * order and passed by pointer or by value through the marker subclasses.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_DIAGNOSTICS extends com.ochafik.lang.jnaerator.runtime.Structure<CC_WEB_CONFIG_DIAGNOSTICS, CC_WEB_CONFIG_DIAGNOSTICS.ByValue, CC_WEB_CONFIG_DIAGNOSTICS.ByReference> {

	public short scp_number;
	public short dump_files_enabled;
	public short num_dump_files;

	public CC_WEB_CONFIG_DIAGNOSTICS() {
		super();
	}

	protected List<?> getFieldOrder() {
		// The names must match the fields. The order places the shorts at offsets 0, 2 and 4 in a
		// six-byte record with no padding.
		return Arrays.asList("scp_number", "dump_files_enabled", "num_dump_files");
	}

	/**
	 * Each argument is stored directly. A Java int needs a cast to short, which keeps only its low
	 * 16 bits, so 70000 becomes 4464.
	 */
	public CC_WEB_CONFIG_DIAGNOSTICS(final short scp_number, final short dump_files_enabled, final short num_dump_files) {
		super();
		this.scp_number = scp_number;
		this.dump_files_enabled = dump_files_enabled;
		this.num_dump_files = num_dump_files;
	}

	public CC_WEB_CONFIG_DIAGNOSTICS(final Pointer peer) {
		super(peer);
	}

	protected CC_WEB_CONFIG_DIAGNOSTICS.ByReference newByReference() {
		return new CC_WEB_CONFIG_DIAGNOSTICS.ByReference();
	}

	protected CC_WEB_CONFIG_DIAGNOSTICS.ByValue newByValue() {
		return new CC_WEB_CONFIG_DIAGNOSTICS.ByValue();
	}

	protected CC_WEB_CONFIG_DIAGNOSTICS newInstance() {
		return new CC_WEB_CONFIG_DIAGNOSTICS();
	}

	/**
	 * Builds arrayLength records through the base class's array factory and casts the result to
	 * this record's array type.
	 */
	public static CC_WEB_CONFIG_DIAGNOSTICS[] newArray(final int arrayLength) {
		return (CC_WEB_CONFIG_DIAGNOSTICS[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_WEB_CONFIG_DIAGNOSTICS.class, arrayLength);
	}

	public static class ByReference extends CC_WEB_CONFIG_DIAGNOSTICS implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_WEB_CONFIG_DIAGNOSTICS implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
