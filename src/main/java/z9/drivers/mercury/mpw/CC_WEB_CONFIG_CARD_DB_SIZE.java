/*
 * Maps a native record of two 16-bit signed values, scp_number and db_size, for JNA to pass by
 * pointer or by value in the listed order.
 */
package z9.drivers.mercury.mpw;

import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_CARD_DB_SIZE extends com.ochafik.lang.jnaerator.runtime.Structure<CC_WEB_CONFIG_CARD_DB_SIZE, CC_WEB_CONFIG_CARD_DB_SIZE.ByValue, CC_WEB_CONFIG_CARD_DB_SIZE.ByReference> {

	public short scp_number;
	/**
	 * As a signed short, db_size ranges from -32768 to 32767.
	 */
	public short db_size;

	public CC_WEB_CONFIG_CARD_DB_SIZE() {
		super();
	}

	protected List<?> getFieldOrder() {
		// The two shorts lie at offsets 0 and 2, four bytes with no padding.
		return Arrays.asList("scp_number", "db_size");
	}

	public CC_WEB_CONFIG_CARD_DB_SIZE(final short scp_number, final short db_size) {
		super();
		this.scp_number = scp_number;
		this.db_size = db_size;
	}

	/**
	 * Wraps existing native memory at peer instead of allocating a new block. The fields are not
	 * read from it here.
	 */
	public CC_WEB_CONFIG_CARD_DB_SIZE(final Pointer peer) {
		super(peer);
	}

	protected CC_WEB_CONFIG_CARD_DB_SIZE.ByReference newByReference() {
		return new CC_WEB_CONFIG_CARD_DB_SIZE.ByReference();
	}

	protected CC_WEB_CONFIG_CARD_DB_SIZE.ByValue newByValue() {
		return new CC_WEB_CONFIG_CARD_DB_SIZE.ByValue();
	}

	protected CC_WEB_CONFIG_CARD_DB_SIZE newInstance() {
		return new CC_WEB_CONFIG_CARD_DB_SIZE();
	}

	public static CC_WEB_CONFIG_CARD_DB_SIZE[] newArray(final int arrayLength) {
		return (CC_WEB_CONFIG_CARD_DB_SIZE[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(CC_WEB_CONFIG_CARD_DB_SIZE.class, arrayLength);
	}

	public static class ByReference extends CC_WEB_CONFIG_CARD_DB_SIZE implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {
		
	};

	public static class ByValue extends CC_WEB_CONFIG_CARD_DB_SIZE implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {
		
	};

}
