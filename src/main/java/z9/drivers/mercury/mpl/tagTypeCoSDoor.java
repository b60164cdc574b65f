package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoSDoor extends Structure<tagTypeCoSDoor, tagTypeCoSDoor.ByValue, tagTypeCoSDoor.ByReference> {
	public byte door_status;
	public byte ap_status;
	public byte ap_prior;
	public byte door_prior;
	public tagTypeCoSDoor() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The list order, not the order the names pair up, fixes the native bytes. door_status is
		// byte 0, ap_status byte 1, ap_prior byte 2 and door_prior byte 3, and the constructor
		// takes its arguments in that same order.
		return Arrays.asList("door_status", "ap_status", "ap_prior", "door_prior");
	}
	public tagTypeCoSDoor(byte door_status, byte ap_status, byte ap_prior, byte door_prior) {
		super();
		this.door_status = door_status;
		this.ap_status = ap_status;
		this.ap_prior = ap_prior;
		this.door_prior = door_prior;
	}
	public tagTypeCoSDoor(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCoSDoor implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoSDoor implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCoSDoor.ByReference newByReference() { return new tagTypeCoSDoor.ByReference(); }

	@Override
	protected tagTypeCoSDoor.ByValue newByValue() { return new tagTypeCoSDoor.ByValue(); }

	@Override
	protected tagTypeCoSDoor newInstance() { return new tagTypeCoSDoor(); }

	public static tagTypeCoSDoor[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoSDoor.class, arrayLength);
	}

}
