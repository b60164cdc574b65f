/*
 * Maps a native struct of two inline 33-byte arrays followed by a 64-bit Java long. The arrays end
 * at offset 66, so with the usual 8-byte alignment for a 64-bit integer, installDate starts at 72
 * after 6 padding bytes and the struct is 80 bytes. The value constructor checks both array
 * lengths before storing them.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyPkgInfo}
 */
public class tagSCPReplyPkgInfo extends Structure<tagSCPReplyPkgInfo, tagSCPReplyPkgInfo.ByValue, tagSCPReplyPkgInfo.ByReference > {
	public byte pkgName[] = new byte[33];
	public byte pkgVersion[] = new byte[33];
	/**
	 * A Java long always maps to a 64-bit native integer, so unlike the NativeLong fields in the
	 * other structs here, its size does not vary by platform.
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
		// A 32-byte pkgName throws IllegalArgumentException, and pkgVersion is then never checked
		// or set.
		if ((pkgName.length != this.pkgName.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.pkgName = pkgName;
		if ((pkgVersion.length != this.pkgVersion.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.pkgVersion = pkgVersion;
		this.installDate = installDate;
	}
	public tagSCPReplyPkgInfo(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplyPkgInfo implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyPkgInfo implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyPkgInfo newInstance() { return new tagSCPReplyPkgInfo(); }
	public static tagSCPReplyPkgInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyPkgInfo.class, arrayLength);
	}
}
