/*
 * Maps a four-byte native record of door and access-point status, each paired with its prior
 * value, onto JNA memory. The order in getFieldOrder places the fields at byte offsets 0 to 3, so
 * it must match the native declaration. ByValue and ByReference select how the record crosses
 * native calls.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoSDoor extends Structure<tagTypeCoSDoor, tagTypeCoSDoor.ByValue, tagTypeCoSDoor.ByReference > {
	public byte door_status;
	public byte ap_status;
	public byte ap_prior;
	public byte door_prior;
	public tagTypeCoSDoor() {
		super();
	}
	public tagTypeCoSDoor(byte door_status, byte ap_status, byte ap_prior, byte door_prior) {
		super();
		this.door_status = door_status;
		this.ap_status = ap_status;
		this.ap_prior = ap_prior;
		this.door_prior = door_prior;
	}
	/**
	 * Wraps the existing native memory at peer instead of allocating new memory, so the caller
	 * must keep that memory alive while this object is in use.
	 */
	public tagTypeCoSDoor(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeCoSDoor newInstance() { return new tagTypeCoSDoor(); }
	public static tagTypeCoSDoor[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoSDoor.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("door_status", "ap_status", "ap_prior", "door_prior"); }
	public static class ByReference extends tagTypeCoSDoor implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoSDoor implements Structure.ByValue {
		
	};
}
