/*
 * Maps a native struct holding one short followed by an inline 128-byte array, 130 bytes in total
 * because a byte array needs no extra alignment. An instance is either a zeroed one for native
 * code to fill, one wrapping memory at a pointer, or one built by the value constructor, which
 * enforces the array length.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyElevRelayInfo}
 */
public class tagSCPReplyElevRelayInfo extends Structure<tagSCPReplyElevRelayInfo, tagSCPReplyElevRelayInfo.ByValue, tagSCPReplyElevRelayInfo.ByReference > {
	public short acr_number;
	/**
	 * The array length is part of the layout: the 128 bytes are stored inline right after
	 * acr_number, not as a pointer.
	 */
	public byte status[] = new byte[128];
	public tagSCPReplyElevRelayInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("acr_number", "status");
	}
	public tagSCPReplyElevRelayInfo(short acr_number, byte status[]) {
		super();
		this.acr_number = acr_number;
		// A status array of any other length would not fit the fixed native field, so it is
		// rejected, and a null array fails here with NullPointerException when its length is read.
		if ((status.length != this.status.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array is kept as is, so later changes to it show up in this struct.
		this.status = status;
	}
	public tagSCPReplyElevRelayInfo(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplyElevRelayInfo implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyElevRelayInfo implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyElevRelayInfo newInstance() { return new tagSCPReplyElevRelayInfo(); }
	public static tagSCPReplyElevRelayInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyElevRelayInfo.class, arrayLength);
	}
}
