/*
 * Mirrors a native reply made of four platform-sized long values and a trailing short, in the
 * order given by getFieldOrder. Instances are built empty, from values, or over native memory
 * through the Pointer constructor, and the nested marker classes choose how JNA passes them.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyTranStatus extends Structure<tagSCPReplyTranStatus, tagSCPReplyTranStatus.ByValue, tagSCPReplyTranStatus.ByReference>  {
	public NativeLong capacity;
	public NativeLong oldest;
	public NativeLong last_rprtd;
	public NativeLong last_loggd;
	/**
	 * A Java short holds a signed 16-bit value, so a native 0xFFFF is read back as -1.
	 */
	public short disabled;
	public tagSCPReplyTranStatus() {
		super();
	}
	protected List<?> getFieldOrder() {
		// JNA computes offsets from this list, not from the order of the declarations. Reordering
		// the list shifts every field that comes after the change.
		return Arrays.asList("capacity", "oldest", "last_rprtd", "last_loggd", "disabled");
	}
	/**
	 * @param capacity<br>
	 * @param oldest<br>
	 * @param last_rprtd<br>
	 * @param last_loggd<br>
	 * @param disabled
	 */
	public tagSCPReplyTranStatus(NativeLong capacity, NativeLong oldest, NativeLong last_rprtd, NativeLong last_loggd, short disabled) {
		super();
		this.capacity = capacity;
		this.oldest = oldest;
		this.last_rprtd = last_rprtd;
		this.last_loggd = last_loggd;
		this.disabled = disabled;
	}
	public tagSCPReplyTranStatus(Pointer peer) {
		super(peer);
	}
	protected tagSCPReplyTranStatus.ByReference newByReference() { return new tagSCPReplyTranStatus.ByReference(); }
	protected tagSCPReplyTranStatus.ByValue newByValue() { return new tagSCPReplyTranStatus.ByValue(); }
	protected tagSCPReplyTranStatus newInstance() { return new tagSCPReplyTranStatus(); }
	public static tagSCPReplyTranStatus[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyTranStatus.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyTranStatus implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyTranStatus implements Structure.ByValue {
		
	};
}
