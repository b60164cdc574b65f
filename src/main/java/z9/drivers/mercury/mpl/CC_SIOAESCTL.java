/*
 * Packs a key-control request for JNA: two target ids, a command code and an inline 16-byte key
 * buffer. The full constructor accepts only a 16-byte key array and stores that array itself. The
 * Pointer constructor and the ByReference and ByValue variants follow the package pattern.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Security key control
 */
public class CC_SIOAESCTL extends Structure<CC_SIOAESCTL, CC_SIOAESCTL.ByValue, CC_SIOAESCTL.ByReference> {
	public short nScpId;

	public short sio_number;

	public short nAesCommand;

	/**
	 * Sixteen bytes are reserved inline in the record.
	 */
	public byte cAesKey[] = new byte[16];

	public CC_SIOAESCTL() {
	}

	protected List<?> getFieldOrder() {
		// cAesKey comes last, so its 16 bytes follow the three shorts.
		return Arrays.asList("nScpId", "sio_number", "nAesCommand", "cAesKey");
	}

	public CC_SIOAESCTL(short nScpId, short sio_number, short nAesCommand, byte cAesKey[]) {
		super();
		this.nScpId = nScpId;
		this.sio_number = sio_number;
		this.nAesCommand = nAesCommand;
		// Any length other than 16 throws IllegalArgumentException. The accepted array is shared,
		// so the caller's key bytes remain reachable through this structure.
		if ((cAesKey.length != this.cAesKey.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.cAesKey = cAesKey;
	}

	public CC_SIOAESCTL(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_SIOAESCTL implements Structure.ByReference {
	}

	public static class ByValue extends CC_SIOAESCTL implements Structure.ByValue {
	}

	@Override
	protected CC_SIOAESCTL.ByReference newByReference() {
		return new CC_SIOAESCTL.ByReference();
	}

	@Override
	protected CC_SIOAESCTL.ByValue newByValue() {
		return new CC_SIOAESCTL.ByValue();
	}

	@Override
	protected CC_SIOAESCTL newInstance() {
		return new CC_SIOAESCTL();
	}

	public static CC_SIOAESCTL[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIOAESCTL.class, arrayLength);
	}
}
