/*
 * Mirrors a native structure of four 16-bit fields followed by a 16-byte inline text buffer, 24
 * bytes in all, which JNA copies to and from native memory in the order getFieldOrder lists.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND_BKGD extends Structure<CC_UCMND_BKGD, CC_UCMND_BKGD.ByValue, CC_UCMND_BKGD.ByReference> {
	public short nScpId;
	public short nAcr;
	public short nBkgdSpec;
	public short nBkgdIndex;
	/**
	 * The buffer length is part of the native layout, which is why the value constructor insists
	 * on exactly sixteen bytes.
	 */
	public byte[] cBkgdText = new byte[16];

	public CC_UCMND_BKGD() {
	}

	/**
	 * @param cBkgdText array size = 16
	 */
	public CC_UCMND_BKGD(final short nScpId, final short nAcr, final short nBkgdSpec, final short nBkgdIndex, final byte[] cBkgdText) {
		super();
		this.nScpId = nScpId;
		this.nAcr = nAcr;
		this.nBkgdSpec = nBkgdSpec;
		this.nBkgdIndex = nBkgdIndex;
		// A 15- or 17-byte array throws IllegalArgumentException here, so shorter text has to be
		// padded to sixteen by the caller. The caller's array itself is stored.
		if (cBkgdText.length != this.cBkgdText.length) {
			throw new IllegalArgumentException("Wrong array size !");
		}
		this.cBkgdText = cBkgdText;
	}

	public CC_UCMND_BKGD(final Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_UCMND_BKGD.ByReference newByReference() {
		return new CC_UCMND_BKGD.ByReference();
	}

	@Override
	protected CC_UCMND_BKGD.ByValue newByValue() {
		return new CC_UCMND_BKGD.ByValue();
	}

	@Override
	protected CC_UCMND_BKGD newInstance() {
		return new CC_UCMND_BKGD();
	}

	public static CC_UCMND_BKGD[] newArray(final int arrayLength) {
		return Structure.newArray(CC_UCMND_BKGD.class, arrayLength);
	}

	public static class ByReference extends CC_UCMND_BKGD implements Structure.ByReference {
	}

	public static class ByValue extends CC_UCMND_BKGD implements Structure.ByValue {
	}

	@Override
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nAcr", "nBkgdSpec", "nBkgdIndex", "cBkgdText");
	}
};
