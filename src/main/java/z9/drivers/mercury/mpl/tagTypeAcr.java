/*
 * Mirrors a native record of five 16-bit fields followed by two 32-bit fields, so Java code can
 * pass it to native memory or read it back.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAcr extends Structure<tagTypeAcr, tagTypeAcr.ByValue, tagTypeAcr.ByReference> {
	public short actl_flags;
	public short prior_flags;
	public short prior_mode;
	public short actl_flags_e;
	public short prior_flags_e;
	public int auth_mod_flags;
	public int prior_auth_mod_flags;
	public tagTypeAcr() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Under default native alignment the five shorts fill offsets 0 to 9 and two padding bytes
		// follow. auth_mod_flags sits at 12 and prior_auth_mod_flags at 16, for 20 bytes in all;
		// reordering this list moves those offsets.
		return Arrays.asList("actl_flags", "prior_flags", "prior_mode", "actl_flags_e", "prior_flags_e", "auth_mod_flags", "prior_auth_mod_flags");
	}
	public tagTypeAcr(short actl_flags, short prior_flags, short prior_mode, short actl_flags_e, short prior_flags_e, int auth_mod_flags, int prior_auth_mod_flags) {
		super();
		this.actl_flags = actl_flags;
		this.prior_flags = prior_flags;
		this.prior_mode = prior_mode;
		this.actl_flags_e = actl_flags_e;
		this.prior_flags_e = prior_flags_e;
		this.auth_mod_flags = auth_mod_flags;
		this.prior_auth_mod_flags = prior_auth_mod_flags;
	}
	public tagTypeAcr(Pointer peer) {
		// Binds to native memory at peer, which must hold a complete record.
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagTypeAcr newInstance() { return new tagTypeAcr(); }
	public static tagTypeAcr[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeAcr.class, arrayLength);
	}
	public static class ByReference extends tagTypeAcr implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeAcr implements Structure.ByValue {
		
	};
}
