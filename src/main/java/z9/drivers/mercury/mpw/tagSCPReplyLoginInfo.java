/*
 * Maps a native struct that begins with two inline byte arrays of 17 and 33 bytes and ends with
 * three shorts. The arrays take 50 bytes together, an even count, so acctType, userType and userId
 * fall at 50, 52 and 54 with no padding, and the struct is 56 bytes. The value constructor checks
 * both array lengths, and the Pointer constructor wraps existing memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyLoginInfo}
 */
public class tagSCPReplyLoginInfo extends Structure<tagSCPReplyLoginInfo, tagSCPReplyLoginInfo.ByValue, tagSCPReplyLoginInfo.ByReference > {
	public byte name[] = new byte[17];
	public byte notes[] = new byte[33];
	public short acctType;
	public short userType;
	public short userId;
	public tagSCPReplyLoginInfo() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("name", "notes", "acctType", "userType", "userId");
	}
	public tagSCPReplyLoginInfo(byte name[], byte notes[], short acctType, short userType, short userId) {
		super();
		// name must be exactly 17 long: a 16-byte array throws IllegalArgumentException before
		// notes is checked. Each accepted array is stored without a copy.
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
	public tagSCPReplyLoginInfo(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplyLoginInfo implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyLoginInfo implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyLoginInfo newInstance() { return new tagSCPReplyLoginInfo(); }
	public static tagSCPReplyLoginInfo[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyLoginInfo.class, arrayLength);
	}
}
