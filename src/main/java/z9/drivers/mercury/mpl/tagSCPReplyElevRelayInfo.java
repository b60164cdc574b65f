/*
 * Maps a native record made of a short followed by an inline 128-byte buffer, for JNA to copy in
 * and out of native memory. Instances are built from Java values, with a size check on the buffer,
 * or laid over native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyElevRelayInfo extends Structure<tagSCPReplyElevRelayInfo, tagSCPReplyElevRelayInfo.ByValue, tagSCPReplyElevRelayInfo.ByReference> {
	public short acr_number;
	/**
	 * Being a fixed array, the 128 bytes sit inline in the record rather than behind a pointer.
	 */
	public byte[] status = new byte[128];
	public tagSCPReplyElevRelayInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("acr_number", "status");
	}
	public tagSCPReplyElevRelayInfo(short acr_number, byte status[]) {
		super();
		this.acr_number = acr_number;
		// The default array is already 128 long when this runs, so a buffer of any other length
		// throws before it is stored. The caller's array is kept as the field, not copied.
		if ((status.length != this.status.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.status = status;
	}
	/**
	 * Uses the given native memory as storage in place of a new allocation.
	 */
	public tagSCPReplyElevRelayInfo(Pointer peer) {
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
	protected tagSCPReplyElevRelayInfo newInstance() {
		return new tagSCPReplyElevRelayInfo();
	}

	public static tagSCPReplyElevRelayInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyElevRelayInfo.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyElevRelayInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyElevRelayInfo implements Structure.ByValue {
		
	};
}
