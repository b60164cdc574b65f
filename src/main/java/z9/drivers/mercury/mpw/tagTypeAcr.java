/*
 * Mirrors a native record of five 16-bit flag and mode fields followed by two platform-sized
 * longs, in the order given by getFieldOrder. It offers the same construction paths as the other
 * records here: empty, from values, or over existing native memory, plus marker subclasses for
 * passing by pointer or by value.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAcr extends Structure<tagTypeAcr, tagTypeAcr.ByValue, tagTypeAcr.ByReference>  {
	public short actl_flags;
	/**
	 * Each short is signed, so a flag word with the top bit set, such as 0x8000, reads in Java as
	 * -32768. Mask it with 0xFFFF to get its unsigned value.
	 */
	public short prior_flags;
	public short prior_mode;
	public short actl_flags_e;
	public short prior_flags_e;
	/**
	 * This field follows five shorts (10 bytes), so platform alignment can insert padding before
	 * it. Its width follows the C long, which is 4 bytes on Windows and 8 on 64-bit Linux.
	 */
	public NativeLong auth_mod_flags;
	public NativeLong prior_auth_mod_flags;
	public tagTypeAcr() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("actl_flags", "prior_flags", "prior_mode", "actl_flags_e", "prior_flags_e", "auth_mod_flags", "prior_auth_mod_flags");
	}
	/**
	 * @param actl_flags<br>
	 * @param prior_flags<br>
	 * @param prior_mode<br>
	 * @param actl_flags_e<br>
	 * @param prior_flags_e<br>
	 * @param auth_mod_flags<br>
	 * @param prior_auth_mod_flags
	 */
	public tagTypeAcr(short actl_flags, short prior_flags, short prior_mode, short actl_flags_e, short prior_flags_e, NativeLong auth_mod_flags, NativeLong prior_auth_mod_flags) {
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
		super(peer);
	}
	protected tagTypeAcr.ByReference newByReference() { return new tagTypeAcr.ByReference(); }
	protected tagTypeAcr.ByValue newByValue() { return new tagTypeAcr.ByValue(); }
	protected tagTypeAcr newInstance() { return new tagTypeAcr(); }
	public static tagTypeAcr[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeAcr.class, arrayLength);
	}
	public static class ByReference extends tagTypeAcr implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeAcr implements Structure.ByValue {
		
	};
}
