/*
 * Binds a 16-bit value and a 32-bit value into one JNA structure, which can be built from both
 * values, built empty, or mapped over existing native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_DIAG extends Structure<CC_DIAG, CC_DIAG.ByValue, CC_DIAG.ByReference > {
	public short nScpId;
	/**
	 * Follows a short, so with JNA's default 4-byte int alignment on common platforms, 2 padding
	 * bytes come first. That places this field at offset 4 and makes the record 8 bytes.
	 */
	public int diag_code;
	public CC_DIAG() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "diag_code");
	}
	public CC_DIAG(short nScpId, int diag_code) {
		super();
		this.nScpId = nScpId;
		this.diag_code = diag_code;
	}
	public CC_DIAG(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected CC_DIAG newInstance() {
		return new CC_DIAG();
	}
	public static CC_DIAG[] newArray(int arrayLength) {
		return (CC_DIAG[])Structure.newArray(CC_DIAG.class, arrayLength);
	}
	public static class ByReference extends CC_DIAG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_DIAG implements Structure.ByValue {
		
	};
}
