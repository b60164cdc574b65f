/*
 * Mirrors a native structure of four 16-bit fields and a 16-byte inline buffer, 24 bytes, for JNA
 * to copy to and from native memory. The value constructor checks the buffer length so the layout
 * stays fixed.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND_MACRO extends Structure<CC_UCMND_MACRO, CC_UCMND_MACRO.ByValue, CC_UCMND_MACRO.ByReference> {
	public short nScpId;
	public short nAcr;
	public short nType;
	public short nKeySpec;
	public byte[] cMacro = new byte[16];

	public CC_UCMND_MACRO() {
	}

	/**
	 * @param cMacro array size = 16
	 */
	public CC_UCMND_MACRO(short nScpId, short nAcr, short nType, short nKeySpec, byte[] cMacro) {
		super();
		this.nScpId = nScpId;
		this.nAcr = nAcr;
		this.nType = nType;
		this.nKeySpec = nKeySpec;
		// Only an array of exactly sixteen bytes passes, so a 10-byte macro must arrive padded to
		// 16. The array is stored as given, so later changes the caller makes to it show in the
		// field.
		if (cMacro.length != this.cMacro.length) {
			throw new IllegalArgumentException("Wrong array size !");
		}
		this.cMacro = cMacro;
	}

	public CC_UCMND_MACRO(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_UCMND_MACRO.ByReference newByReference() {
		return new CC_UCMND_MACRO.ByReference();
	}

	@Override
	protected CC_UCMND_MACRO.ByValue newByValue() {
		return new CC_UCMND_MACRO.ByValue();
	}

	@Override
	protected CC_UCMND_MACRO newInstance() {
		return new CC_UCMND_MACRO();
	}

	public static CC_UCMND_MACRO[] newArray(final int arrayLength) {
		return Structure.newArray(CC_UCMND_MACRO.class, arrayLength);
	}

	public static class ByReference extends CC_UCMND_MACRO implements Structure.ByReference {
	}

	public static class ByValue extends CC_UCMND_MACRO implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nAcr", "nType", "nKeySpec", "cMacro");
	}
};
