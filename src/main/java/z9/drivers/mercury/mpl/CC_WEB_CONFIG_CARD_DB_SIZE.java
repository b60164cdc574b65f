/*
 * Wraps a two-field native structure, scp_number then db_size, both 16-bit, for transfer through
 * JNA. Instances are built empty, from values, or over existing native memory, and the nested
 * subclasses set inline or pointer passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_CARD_DB_SIZE extends Structure<CC_WEB_CONFIG_CARD_DB_SIZE, CC_WEB_CONFIG_CARD_DB_SIZE.ByValue, CC_WEB_CONFIG_CARD_DB_SIZE.ByReference > {
	public short scp_number;
	public short db_size;
	public CC_WEB_CONFIG_CARD_DB_SIZE() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Two shorts in this order occupy bytes 0–1 and 2–3, so the structure is 4 bytes long.
		return Arrays.asList("scp_number", "db_size");
	}
	public CC_WEB_CONFIG_CARD_DB_SIZE(short scp_number, short db_size) {
		super();
		this.scp_number = scp_number;
		this.db_size = db_size;
	}
	public CC_WEB_CONFIG_CARD_DB_SIZE(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected CC_WEB_CONFIG_CARD_DB_SIZE newInstance() { return new CC_WEB_CONFIG_CARD_DB_SIZE(); }
	/**
	 * Builds the requested number of instances in one contiguous native block, so the array can be
	 * handed to native code as a C array of this structure.
	 */
	public static CC_WEB_CONFIG_CARD_DB_SIZE[] newArray(int arrayLength) {
		return Structure.newArray(CC_WEB_CONFIG_CARD_DB_SIZE.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_CARD_DB_SIZE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_CARD_DB_SIZE implements Structure.ByValue {
		
	};
}
