/*
 * Maps a native reply record of four ints and a trailing short onto a JNA structure. It is built
 * from values through the full constructor or laid over native memory through the Pointer
 * constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyTranStatus extends Structure<tagSCPReplyTranStatus, tagSCPReplyTranStatus.ByValue, tagSCPReplyTranStatus.ByReference > {
	public int capacity;
	public int oldest;
	public int last_rprtd;
	public int last_loggd;
	/**
	 * The ints end at offset 16 and disabled takes two more bytes; with 4-byte alignment the
	 * record is padded to 20 bytes.
	 */
	public short disabled;
	public tagSCPReplyTranStatus() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The names must match the declared fields; this order gives offsets 0, 4, 8, 12 and 16.
		return Arrays.asList("capacity", "oldest", "last_rprtd", "last_loggd", "disabled");
	}
	/**
	 * Stores each argument unchanged, without validating any value.
	 */
	public tagSCPReplyTranStatus(int capacity, int oldest, int last_rprtd, int last_loggd, short disabled) {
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
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}
	@Override
	protected tagSCPReplyTranStatus newInstance() {
		return new tagSCPReplyTranStatus();
	}
	public static tagSCPReplyTranStatus[] newArray(int arrayLength) {
		return (tagSCPReplyTranStatus[]) Structure.newArray(tagSCPReplyTranStatus.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyTranStatus implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyTranStatus implements Structure.ByValue {
		
	};
}
