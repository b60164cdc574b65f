/*
 * Mirrors a native structure of two shorts followed by an inline array of 128 shorts for native
 * calls through JNA. The constructor accepts only an array of exactly that length, because JNA
 * sizes the structure from it. The Pointer constructor maps an existing native block instead.
 * ByReference and ByValue pick pointer or copy passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_EL_FLOOR_CONFIG extends Structure<CC_EL_FLOOR_CONFIG, CC_EL_FLOOR_CONFIG.ByValue, CC_EL_FLOOR_CONFIG.ByReference> {
	public CC_EL_FLOOR_CONFIG() {
		super();
	}

	protected List<?> getFieldOrder() {
		// scp_number precedes elev_config natively even though it is declared after it; elev_data
		// begins at offset 4 and spans 256 bytes.
		return Arrays.asList(new String[] { "scp_number", "elev_config", "elev_data" });
	}

	public CC_EL_FLOOR_CONFIG(final short scp_number, final short elev_config, final short[] elev_data) {
		super();
		this.scp_number = scp_number;
		this.elev_config = elev_config;
		// The check compares against the default 128-element array set by the field initializer,
		// so only arrays of exactly 128 pass.
		if (elev_data.length != this.elev_data.length)
			throw new IllegalArgumentException("Wrong array size !");
		this.elev_data = elev_data;
	}

	public CC_EL_FLOOR_CONFIG(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_EL_FLOOR_CONFIG implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_EL_FLOOR_CONFIG implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_EL_FLOOR_CONFIG newInstance() {
		return new CC_EL_FLOOR_CONFIG();
	}

	public static CC_EL_FLOOR_CONFIG[] newArray(final int arrayLength) {
		return Structure.newArray(CC_EL_FLOOR_CONFIG.class, arrayLength);
	}

	public short elev_config;

	/// <summary>Device's ID</summary>
	public short scp_number;

	/**
	 * Replaced, not copied into, by the value constructor.
	 */
	public short elev_data[] = new short[128];
}
