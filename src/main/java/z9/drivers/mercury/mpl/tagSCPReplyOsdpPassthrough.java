/*
 * Describes a native OSDP passthrough reply for JNA. It holds a reader number, a sequence number,
 * a reader role, a message type, a data length and a 256-byte payload buffer. getFieldOrder fixes
 * the order in which JNA lays these out. Instances can be filled field by field, through the
 * constructor, or mapped over native memory with the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyOsdpPassthrough extends Structure<tagSCPReplyOsdpPassthrough, tagSCPReplyOsdpPassthrough.ByValue, tagSCPReplyOsdpPassthrough.ByReference > {
	public short acr_number;
	public int sequence_num;
	public short reader_role;
	public short msg_type;
	public short data_len;
	/**
	 * The buffer is always 256 bytes inline, however much of it the reply uses.
	 */
	public byte[] data = new byte[256];
	public tagSCPReplyOsdpPassthrough() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Each name must match a public field exactly, because JNA lays out native memory in this
		// order. Renaming a field without updating this list breaks the mapping.
		return Arrays.asList("acr_number", "sequence_num", "reader_role", "msg_type", "data_len", "data");
	}
	public tagSCPReplyOsdpPassthrough(short acr_number, int sequence_num, short reader_role, short msg_type, short data_len, byte data[]) {
		super();
		this.acr_number = acr_number;
		this.sequence_num = sequence_num;
		this.reader_role = reader_role;
		this.msg_type = msg_type;
		this.data_len = data_len;
		// Only the array length is checked. data_len is stored as given and is not compared with
		// the 256-byte buffer.
		if (data.length != this.data.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.data = data;
	}
	public tagSCPReplyOsdpPassthrough(Pointer peer) {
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
	protected tagSCPReplyOsdpPassthrough newInstance() {
		return new tagSCPReplyOsdpPassthrough();
	}
	public static tagSCPReplyOsdpPassthrough[] newArray(int arrayLength) {
		return (tagSCPReplyOsdpPassthrough[]) Structure.newArray(tagSCPReplyOsdpPassthrough.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyOsdpPassthrough implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyOsdpPassthrough implements Structure.ByValue {
		
	};
}
