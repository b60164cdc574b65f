/*
 * Maps a fixed native memory layout of two ints followed by five shorts, so native code can fill
 * it and Java can read the values, or the other way round. getFieldOrder sets the order in which
 * the library lays out the fields. The constructors start from zeroed fields, set every field, or
 * wrap memory at a given pointer, and the nested subclasses choose pointer or inline passing. With
 * default alignment the seven fields take 18 bytes, and the whole struct rounds up to 20, a
 * multiple of the 4-byte int.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyCommStatus}
 */
public class tagSCPReplyCommStatus extends Structure<tagSCPReplyCommStatus, tagSCPReplyCommStatus.ByValue, tagSCPReplyCommStatus.ByReference > {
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
	/**
	 * The names must match the public fields exactly, and reordering them moves the offset of
	 * every later field, so this list must follow the native declaration.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("status", "error_code", "nChannelId", "current_primary_comm", "previous_primary_comm", "current_alternate_comm", "previous_alternate_comm");
	}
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
	 * Uses the existing native memory at peer instead of allocating new memory, so the struct is
	 * only meaningful while that memory stays valid.
	 */
	public tagSCPReplyCommStatus(Pointer peer) {
		super(peer);
	}
	/**
	 * JNA marker: when used as a parameter or field, the address of the struct is passed.
	 */
	public static class ByReference extends tagSCPReplyCommStatus implements Structure.ByReference {}
	
	/**
	 * JNA marker: when used as a parameter, return type or field, the whole struct is copied
	 * inline.
	 */
	public static class ByValue extends tagSCPReplyCommStatus implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyCommStatus newInstance() { return new tagSCPReplyCommStatus(); }
	public static tagSCPReplyCommStatus[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyCommStatus.class, arrayLength);
	}
}
