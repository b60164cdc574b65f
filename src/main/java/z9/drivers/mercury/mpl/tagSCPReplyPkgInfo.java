/*
 * Describes a native package-information reply for JNA. It holds two fixed 33-byte text buffers,
 * for the name and the version, followed by a 64-bit install value. The constructor checks both
 * buffer lengths before storing them. A Pointer-based instance instead reads its values from
 * existing native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyPkgInfo extends Structure<tagSCPReplyPkgInfo, tagSCPReplyPkgInfo.ByValue, tagSCPReplyPkgInfo.ByReference > {
	/**
	 * The 33 bytes are embedded inline, and pkgVersion below has the same fixed size.
	 */
	public byte[] pkgName = new byte[33];
	public byte[] pkgVersion = new byte[33];
	/**
	 * A Java long always maps to 64 bits in JNA, unlike NativeLong, so this field's width does not
	 * depend on the platform.
	 */
	public long installDate;
	public tagSCPReplyPkgInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("pkgName", "pkgVersion", "installDate");
	}
	public tagSCPReplyPkgInfo(byte pkgName[], byte pkgVersion[], long installDate) {
		super();
		// The two arrays are checked one after the other. A wrong pkgName length throws before
		// pkgVersion is even examined.
		if (pkgName.length != this.pkgName.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.pkgName = pkgName;
		if (pkgVersion.length != this.pkgVersion.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.pkgVersion = pkgVersion;
		this.installDate = installDate;
	}
	public tagSCPReplyPkgInfo(Pointer peer) {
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
	protected tagSCPReplyPkgInfo newInstance() {
		return new tagSCPReplyPkgInfo();
	}
	public static tagSCPReplyPkgInfo[] newArray(int arrayLength) {
		return (tagSCPReplyPkgInfo[]) Structure.newArray(tagSCPReplyPkgInfo.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyPkgInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyPkgInfo implements Structure.ByValue {
		
	};
}
