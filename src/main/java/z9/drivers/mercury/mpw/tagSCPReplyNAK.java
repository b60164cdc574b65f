/*
 * Maps a native struct of a short, a NativeLong, an inline 20-byte array and a second NativeLong.
 * With a 4-byte C long, data follows 2 padding bytes at offset 4, command fills 8 to 27 and
 * description_code starts at 28, for 32 bytes in total. With an 8-byte long the offsets become 8,
 * 16 and 40, and the size is 48.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyNAK}
 */
public class tagSCPReplyNAK extends Structure<tagSCPReplyNAK, tagSCPReplyNAK.ByValue, tagSCPReplyNAK.ByReference > {
	public short reason;
	public NativeLong data;
	public byte command[] = new byte[20];
	public NativeLong description_code;
	public tagSCPReplyNAK() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("reason", "data", "command", "description_code");
	}
	/**
	 * The NativeLong arguments are stored as given. Only command has its length checked, and it
	 * must be exactly 20.
	 */
	public tagSCPReplyNAK(short reason, NativeLong data, byte command[], NativeLong description_code) {
		super();
		this.reason = reason;
		this.data = data;
		if ((command.length != this.command.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.command = command;
		this.description_code = description_code;
	}
	public tagSCPReplyNAK(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplyNAK implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyNAK implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyNAK newInstance() { return new tagSCPReplyNAK(); }
	public static tagSCPReplyNAK[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyNAK.class, arrayLength);
	}
}
