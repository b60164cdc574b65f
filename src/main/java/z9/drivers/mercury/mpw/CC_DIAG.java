/*
 * Carries a diagnostic code for a target SCP as a native struct, a short followed by a C long, for
 * passing to native calls.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_DIAG extends Structure<CC_DIAG, CC_DIAG.ByValue, CC_DIAG.ByReference > {
	/** Target SCP ID */
	public short nScpId;
	/** Diagnostic to pass to firmware */
	public NativeLong diag_code;
	public CC_DIAG() {
		super();
	}
	/**
	 * The short comes first; JNA adds whatever padding the platform's alignment needs before the
	 * NativeLong, so offsets follow this order.
	 */
	protected List<? > getFieldOrder() {
		return Arrays.asList("nScpId", "diag_code");
	}
	/**
	 * @param nScpId Target SCP ID<br>
	 * @param diag_code Diagnostic to pass to firmware
	 */
	public CC_DIAG(short nScpId, NativeLong diag_code) {
		// diag_code is sized as the platform's C long, so its width depends on where the native
		// library runs.
		super();
		this.nScpId = nScpId;
		this.diag_code = diag_code;
	}
	public CC_DIAG(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_DIAG.ByReference newByReference() {
		return new CC_DIAG.ByReference();
	}
	@Override
	protected CC_DIAG.ByValue newByValue() {
		return new CC_DIAG.ByValue();
	}
	@Override
	protected CC_DIAG newInstance() {
		return new CC_DIAG();
	}
	public static CC_DIAG[] newArray(int arrayLength) {
		return (CC_DIAG[]) Structure.newArray(CC_DIAG.class, arrayLength);
	}
	public static class ByReference extends CC_DIAG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_DIAG implements Structure.ByValue {
		
	};
}
