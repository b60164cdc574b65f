/*
 * Mirrors a native record carrying a short nScpID and a 32-byte pkgName buffer, giving 34 bytes
 * laid out in getFieldOrder's order. It can be built empty, from values, or over native memory
 * through a Pointer, and its ByValue and ByReference subclasses select how it is passed.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PKG_INFO extends Structure<z9.drivers.mercury.mpw.CC_PKG_INFO, z9.drivers.mercury.mpw.CC_PKG_INFO.ByValue, z9.drivers.mercury.mpw.CC_PKG_INFO.ByReference > {
	public short nScpID;

	public byte pkgName[] = new byte[32];

	public CC_PKG_INFO() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "pkgName");
	}

	/**
	 * @param nScpID C type : short<br>
	 * @param pkgName C type : byte[32]
	 */
	public CC_PKG_INFO(short nScpID, byte pkgName[]) {
		// pkgName must be exactly 32 bytes, the length the field was allocated with, or
		// IllegalArgumentException is thrown; the caller's array is kept as the field rather than
		// copied.
		super();
		this.nScpID = nScpID;
		if ((pkgName.length != this.pkgName.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.pkgName = pkgName;
	}

	public CC_PKG_INFO(Pointer peer) {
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
	protected CC_PKG_INFO newInstance() {
		return new CC_PKG_INFO();
	}

	public static CC_PKG_INFO[] newArray(int arrayLength) {
		return (CC_PKG_INFO[]) Structure.newArray(CC_PKG_INFO.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_PKG_INFO implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_PKG_INFO implements
	Structure.ByValue {

	};
}
