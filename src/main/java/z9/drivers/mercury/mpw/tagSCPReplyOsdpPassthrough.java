/*
 * Maps a native struct of a short, a NativeLong, three shorts and an inline 256-byte array. With a
 * 4-byte C long, sequence_num starts at 4 after padding, the three shorts take 8 to 13, data runs
 * from 14 to 269, and the struct rounds up to 272. The value constructor stores data_len as given
 * and checks only that data is exactly 256 bytes.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyOsdpPassthrough}
 */
public class tagSCPReplyOsdpPassthrough extends Structure<tagSCPReplyOsdpPassthrough, tagSCPReplyOsdpPassthrough.ByValue, tagSCPReplyOsdpPassthrough.ByReference > {
	public short acr_number;
	public NativeLong sequence_num;
	public short reader_role;
	public short msg_type;
	public short data_len;
	public byte data[] = new byte[256];
	public tagSCPReplyOsdpPassthrough() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("acr_number", "sequence_num", "reader_role", "msg_type", "data_len", "data");
	}
	public tagSCPReplyOsdpPassthrough(short acr_number, NativeLong sequence_num, short reader_role, short msg_type, short data_len, byte data[]) {
		super();
		this.acr_number = acr_number;
		this.sequence_num = sequence_num;
		this.reader_role = reader_role;
		this.msg_type = msg_type;
		this.data_len = data_len;
		// A shorter array, for example one sized to data_len, is rejected with
		// IllegalArgumentException: the field must be passed as the full 256-byte buffer.
		if ((data.length != this.data.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.data = data;
	}
	public tagSCPReplyOsdpPassthrough(Pointer peer) {
		super(peer);
	}
	/**
	 * When used as a parameter or field, the address of the struct is passed instead of its
	 * 256-byte payload.
	 */
	public static class ByReference extends tagSCPReplyOsdpPassthrough implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyOsdpPassthrough implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyOsdpPassthrough newInstance() { return new tagSCPReplyOsdpPassthrough(); }
	public static tagSCPReplyOsdpPassthrough[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyOsdpPassthrough.class, arrayLength);
	}
}
