/*
 * Maps a native record of four consecutive shorts, for JNA to transfer between Java and native
 * memory. It is filled either from Java values through the field constructor or by overlaying
 * existing native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyDualPort extends Structure<tagSCPReplyDualPort, tagSCPReplyDualPort.ByValue, tagSCPReplyDualPort.ByReference> {
	public short number;
	public short stat_this;
	public short stat_primary;
	public short stat_alternate;
	public tagSCPReplyDualPort() {
		super();
	}
	protected List<?> getFieldOrder() {
		// All four fields are shorts, so this order alone fixes each one's offset in two-byte
		// steps.
		return Arrays.asList("number", "stat_this", "stat_primary", "stat_alternate");
	}
	/**
	 * Stores the four values unchecked, in the same order as the field list.
	 */
	public tagSCPReplyDualPort(short number, short stat_this, short stat_primary, short stat_alternate) {
		super();
		this.number = number;
		this.stat_this = stat_this;
		this.stat_primary = stat_primary;
		this.stat_alternate = stat_alternate;
	}
	/**
	 * Overlays the given native memory rather than allocating new memory for the record.
	 */
	public tagSCPReplyDualPort(Pointer peer) {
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
	protected tagSCPReplyDualPort newInstance() {
		return new tagSCPReplyDualPort();
	}

	/**
	 * Returns arrayLength instances, for native calls that take several of these records.
	 */
	public static tagSCPReplyDualPort[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyDualPort.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyDualPort implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyDualPort implements Structure.ByValue {
		
	};
}
