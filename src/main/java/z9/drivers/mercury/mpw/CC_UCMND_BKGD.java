/*
 * Carries four shorts and a 16-byte text buffer to native code through JNA. The full constructor
 * takes the buffer only at its exact native size, so text shorter than 16 bytes must be padded by
 * the caller first.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND_BKGD extends Structure<CC_UCMND_BKGD, CC_UCMND_BKGD.ByValue, CC_UCMND_BKGD.ByReference > {
	public short nScpId;
	public short nAcr;
	public short nBkgdSpec;
	public short nBkgdIndex;
	public byte[] cBkgdText = new byte[16];
	public CC_UCMND_BKGD() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nAcr", "nBkgdSpec", "nBkgdIndex", "cBkgdText");
	}
	public CC_UCMND_BKGD(short nScpId, short nAcr, short nBkgdSpec, short nBkgdIndex, byte cBkgdText[]) {
		super();
		this.nScpId = nScpId;
		this.nAcr = nAcr;
		this.nBkgdSpec = nBkgdSpec;
		this.nBkgdIndex = nBkgdIndex;
		// A 16-byte array passes, while a 12-byte one throws IllegalArgumentException before it
		// could shrink the struct; the accepted array itself is kept, not copied.
		if ((cBkgdText.length != this.cBkgdText.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cBkgdText = cBkgdText;
	}
	public CC_UCMND_BKGD(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_UCMND_BKGD implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_UCMND_BKGD implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_UCMND_BKGD newInstance() { return new CC_UCMND_BKGD(); }
	public static CC_UCMND_BKGD[] newArray(int arrayLength) {
		return Structure.newArray(CC_UCMND_BKGD.class, arrayLength);
	}
}
