/*
 * Mirrors a native structure of thirteen consecutive 16-bit fields, 26 bytes with no padding, for
 * JNA to marshal. Only a default and a pointer constructor exist, so callers fill the public
 * fields one by one.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND_BURGX extends Structure<CC_UCMND_BURGX, CC_UCMND_BURGX.ByValue, CC_UCMND_BURGX.ByReference> {
	public short nScpId;
	public short nAcr;
	public short nUCmndId;
	public short nDfltMpg;
	public short nCMap0;
	public short nAccDelay;
	public short nCMap1;
	public short nUsrLevel1;
	public short nAccLevel1;
	public short nCMap2;
	public short nUsrLevel2;
	public short nAccLevel2;
	public short nDisplaySpec;

	public CC_UCMND_BURGX() {
	}

	public CC_UCMND_BURGX(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_UCMND_BURGX.ByReference newByReference() {
		return new CC_UCMND_BURGX.ByReference();
	}

	@Override
	protected CC_UCMND_BURGX.ByValue newByValue() {
		return new CC_UCMND_BURGX.ByValue();
	}

	@Override
	protected CC_UCMND_BURGX newInstance() {
		return new CC_UCMND_BURGX();
	}

	public static CC_UCMND_BURGX[] newArray(final int arrayLength) {
		return Structure.newArray(CC_UCMND_BURGX.class, arrayLength);
	}

	public static class ByReference extends CC_UCMND_BURGX implements Structure.ByReference {
	}

	public static class ByValue extends CC_UCMND_BURGX implements Structure.ByValue {
	}

	/**
	 * The order of this list decides each field's offset, so nDisplaySpec, the thirteenth name,
	 * sits at byte 24; moving a name here moves its data in native memory.
	 */
	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nAcr", "nUCmndId", "nDfltMpg", "nCMap0", "nAccDelay", "nCMap1", "nUsrLevel1", "nAccLevel1", "nCMap2", "nUsrLevel2", "nAccLevel2", "nDisplaySpec");
	}
};
