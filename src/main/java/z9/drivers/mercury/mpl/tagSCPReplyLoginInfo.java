/*
 * Maps a native record of two inline byte buffers (17 and 33 bytes) followed by three shorts, for
 * JNA to move between Java fields and native memory. The field constructor checks both buffer
 * lengths before storing them, while the Pointer constructor overlays memory the native side
 * already holds.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyLoginInfo extends Structure<tagSCPReplyLoginInfo, tagSCPReplyLoginInfo.ByValue, tagSCPReplyLoginInfo.ByReference> {
	/**
	 * The buffers' lengths set their inline sizes in the native record, so a replacement array of
	 * another length would shift the three shorts.
	 */
	public byte[] name = new byte[17];
	public byte[] notes = new byte[33];
	public short acctType;
	public short userType;
	public short userId;
	public tagSCPReplyLoginInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Both buffers come before the shorts, so acctType starts after 50 bytes of text plus
		// whatever alignment padding JNA adds.
		return Arrays.asList("name", "notes", "acctType", "userType", "userId");
	}
	public tagSCPReplyLoginInfo(byte name[], byte notes[], short acctType, short userType, short userId) {
		super();
		// Each check compares against a default that is already allocated. A 16-byte name
		// therefore throws before notes is checked, and arrays that pass are stored without
		// copying.
		if ((name.length != this.name.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.name = name;
		if ((notes.length != this.notes.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.notes = notes;
		this.acctType = acctType;
		this.userType = userType;
		this.userId = userId;
	}
	/**
	 * Uses the given native memory as storage instead of a new allocation.
	 */
	public tagSCPReplyLoginInfo(Pointer peer) {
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
	protected tagSCPReplyLoginInfo newInstance() {
		return new tagSCPReplyLoginInfo();
	}

	public static tagSCPReplyLoginInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyLoginInfo.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyLoginInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyLoginInfo implements Structure.ByValue {
		
	};
}
