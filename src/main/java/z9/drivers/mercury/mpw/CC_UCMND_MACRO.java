/*
 * Sends four shorts followed by a 16-byte macro buffer to native code through JNA, as a 24-byte
 * struct laid out in getFieldOrder order. The full constructor checks the buffer length so that
 * the layout matches the native record.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND_MACRO extends Structure<CC_UCMND_MACRO, CC_UCMND_MACRO.ByValue, CC_UCMND_MACRO.ByReference > {
	public short nScpId;
	public short nAcr;
	public short nType;
	public short nKeySpec;
	public byte[] cMacro = new byte[16];
	public CC_UCMND_MACRO() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nAcr", "nType", "nKeySpec", "cMacro");
	}
	public CC_UCMND_MACRO(short nScpId, short nAcr, short nType, short nKeySpec, byte cMacro[]) {
		super();
		this.nScpId = nScpId;
		this.nAcr = nAcr;
		this.nType = nType;
		this.nKeySpec = nKeySpec;
		// Only a 16-element array is accepted and any other length throws
		// IllegalArgumentException; the accepted array is stored by reference, so editing it later
		// changes what gets written.
		if ((cMacro.length != this.cMacro.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cMacro = cMacro;
	}
	public CC_UCMND_MACRO(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_UCMND_MACRO implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_UCMND_MACRO implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_UCMND_MACRO newInstance() { return new CC_UCMND_MACRO(); }
	public static CC_UCMND_MACRO[] newArray(int arrayLength) {
		return Structure.newArray(CC_UCMND_MACRO.class, arrayLength);
	}
}
