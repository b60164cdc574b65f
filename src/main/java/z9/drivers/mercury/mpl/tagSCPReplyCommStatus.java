/*
 * Maps a native record of two ints followed by five shorts, for JNA to read from or write to
 * native memory. The field constructor sets every value from Java without checks, while the
 * Pointer constructor overlays memory already filled on the native side. The nested ByValue and
 * ByReference types select how the record is passed across a native call.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyCommStatus extends Structure<tagSCPReplyCommStatus, tagSCPReplyCommStatus.ByValue, tagSCPReplyCommStatus.ByReference> {
	public int status;
	public int error_code;
	public short nChannelId;
	public short current_primary_comm;
	public short previous_primary_comm;
	public short current_alternate_comm;
	public short previous_alternate_comm;
	public tagSCPReplyCommStatus() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The seven names give the native order: both ints first, then the five shorts. A name
		// missing here, or misspelled, makes JNA reject the layout.
		return Arrays.asList("status", "error_code", "nChannelId", "current_primary_comm", "previous_primary_comm", "current_alternate_comm", "previous_alternate_comm");
	}
	/**
	 * The parameters follow field order. Java's types already match the native widths, so any
	 * value is stored unchanged.
	 */
	public tagSCPReplyCommStatus(int status, int error_code, short nChannelId, short current_primary_comm, short previous_primary_comm, short current_alternate_comm, short previous_alternate_comm) {
		super();
		this.status = status;
		this.error_code = error_code;
		this.nChannelId = nChannelId;
		this.current_primary_comm = current_primary_comm;
		this.previous_primary_comm = previous_primary_comm;
		this.current_alternate_comm = current_alternate_comm;
		this.previous_alternate_comm = previous_alternate_comm;
	}
	/**
	 * Backs this record with the given native memory instead of a fresh allocation, so reads see
	 * what the native side wrote there.
	 */
	public tagSCPReplyCommStatus(Pointer peer) {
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
	protected tagSCPReplyCommStatus newInstance() {
		return new tagSCPReplyCommStatus();
	}

	public static tagSCPReplyCommStatus[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyCommStatus.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyCommStatus implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyCommStatus implements Structure.ByValue {
		
	};
}
