/*
 * Mirrors a native structure that mixes ints, shorts and three inline arrays, for JNA to copy to
 * and from native memory. There is no value constructor, so fields are set directly before use.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND extends Structure<CC_UCMND, CC_UCMND.ByValue, CC_UCMND.ByReference> {
	public int lastModified;
	public short scp_number;
	public short nUCmndId;
	/**
	 * The two byte arrays are inline buffers of 7 and 65 bytes. With 4-byte int alignment the
	 * fields land at 0, 4, 6, 8, 15, 80, 84, 88, 90, 92 and 96, making 112 bytes, and changing any
	 * length shifts every later field.
	 */
	public byte[] cCmndCode = new byte[7];
	public byte[] cAcrList = new byte[65];
	public short nIdMode;
	public int nAuthorityFlags;
	public short nAccessDelay;
	public short nUsrLevel;
	public short nAccLevel;
	public int[] nArgs = new int[4];

	public CC_UCMND() {
	}

	public CC_UCMND(final Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_UCMND.ByReference newByReference() {
		return new CC_UCMND.ByReference();
	}

	@Override
	protected CC_UCMND.ByValue newByValue() {
		return new CC_UCMND.ByValue();
	}

	@Override
	protected CC_UCMND newInstance() {
		return new CC_UCMND();
	}

	public static CC_UCMND[] newArray(final int arrayLength) {
		return Structure.newArray(CC_UCMND.class, arrayLength);
	}

	public static class ByReference extends CC_UCMND implements Structure.ByReference {
	}

	public static class ByValue extends CC_UCMND implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "nUCmndId", "cCmndCode", "cAcrList", "nIdMode", "nAuthorityFlags", "nAccessDelay", "nUsrLevel", "nAccLevel", "nArgs");
	}
};
