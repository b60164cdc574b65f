/*
 * Maps a two-byte native record onto JNA memory, holding an elevator's previous floor status and
 * its floor number. ByValue and ByReference subclasses cover the two ways of passing it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoSElevator extends Structure<tagTypeCoSElevator, tagTypeCoSElevator.ByValue, tagTypeCoSElevator.ByReference > {
	public byte prevFloorStatus;
	/**
	 * This is a single signed byte, so floor numbers above 127 read back negative in Java unless
	 * masked with 0xFF. For example, byte 200 reads as -56.
	 */
	public byte floorNumber;
	public tagTypeCoSElevator() {
		super();
	}
	public tagTypeCoSElevator(byte prevFloorStatus, byte floorNumber) {
		super();
		this.prevFloorStatus = prevFloorStatus;
		this.floorNumber = floorNumber;
	}
	public tagTypeCoSElevator(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeCoSElevator newInstance() { return new tagTypeCoSElevator(); }
	public static tagTypeCoSElevator[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoSElevator.class, arrayLength);
	}
	/**
	 * prevFloorStatus sits at offset 0 and floorNumber at offset 1.
	 */
	protected List<?> getFieldOrder() { return Arrays.asList("prevFloorStatus", "floorNumber"); }
	public static class ByReference extends tagTypeCoSElevator implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoSElevator implements Structure.ByValue {
		
	};
}
