/*
 * Maps a native status record of a short, an int and an inline tagSCPReplyNAK, in that order, for
 * JNA to read and write. Instances are either filled from Java through the field constructor or
 * laid over existing native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyCmndStatus extends Structure<tagSCPReplyCmndStatus, tagSCPReplyCmndStatus.ByValue, tagSCPReplyCmndStatus.ByReference> {
	public short status;
	public int sequence_number;
	public tagSCPReplyNAK nak;
	public tagSCPReplyCmndStatus() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The nested nak comes last, so its bytes follow the int; reordering these names would
		// shift every offset and misread the native reply.
		return Arrays.asList("status", "sequence_number", "nak");
	}
	public tagSCPReplyCmndStatus(short status, int sequence_number, tagSCPReplyNAK nak) {
		super();
		this.status = status;
		this.sequence_number = sequence_number;
		// The given nak object is stored, not copied, so this record and the caller share it.
		this.nak = nak;
	}
	/**
	 * Uses the given native memory as this record's storage instead of allocating new memory.
	 */
	public tagSCPReplyCmndStatus(Pointer peer) {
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
	protected tagSCPReplyCmndStatus newInstance() {
		return new tagSCPReplyCmndStatus();
	}

	public static tagSCPReplyCmndStatus[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyCmndStatus.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyCmndStatus implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyCmndStatus implements Structure.ByValue {
		
	};
}
