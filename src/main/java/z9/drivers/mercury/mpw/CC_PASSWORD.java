/*
 * Mirrors a native record pairing a short scp_number with a 16-byte password buffer, laid out as 2
 * + 16 = 18 bytes in the order getFieldOrder gives. Instances are built empty, from values, or
 * over existing native memory through a Pointer, and the ByValue and ByReference subclasses pick
 * copy or pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PASSWORD extends Structure<z9.drivers.mercury.mpw.CC_PASSWORD, z9.drivers.mercury.mpw.CC_PASSWORD.ByValue, z9.drivers.mercury.mpw.CC_PASSWORD.ByReference > {
	/** C type : short */
	public short scp_number;

	public byte password[] = new byte[16];

	public CC_PASSWORD() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "password");
	}

	/**
	 * @param scp_number C type : short<br>
	 * @param password C type : byte[16]
	 */
	public CC_PASSWORD(short scp_number, byte password[]) {
		// A password array of any length but 16 throws IllegalArgumentException; otherwise the
		// caller's array itself becomes the field, so later writes to that array show up here.
		super();
		this.scp_number = scp_number;
		if ((password.length != this.password.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.password = password;
	}

	public CC_PASSWORD(Pointer peer) {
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
	protected CC_PASSWORD newInstance() {
		return new CC_PASSWORD();
	}

	public static CC_PASSWORD[] newArray(int arrayLength) {
		return (CC_PASSWORD[]) Structure.newArray(CC_PASSWORD.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_PASSWORD implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_PASSWORD implements
	Structure.ByValue {

	};
}
