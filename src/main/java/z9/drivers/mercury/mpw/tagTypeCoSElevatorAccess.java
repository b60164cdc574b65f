/*
 * Maps a native record onto JNA memory: a 64-bit cardholder id, a 16-byte floor buffer and a card
 * format byte. The value constructor checks the buffer length before keeping the array. The other
 * constructors let JNA size the record from the default 16-byte array.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoSElevatorAccess extends Structure<tagTypeCoSElevatorAccess, tagTypeCoSElevatorAccess.ByValue, tagTypeCoSElevatorAccess.ByReference > {
	/**
	 * A Java long always maps to a 64-bit integer, unlike NativeLong, whose width follows the
	 * platform.
	 */
	public long cardholder_id;
	public byte[] floors = new byte[16];
	public byte nCardFormat;
	public tagTypeCoSElevatorAccess() {
		super();
	}
	public tagTypeCoSElevatorAccess(long cardholder_id, byte floors[], byte nCardFormat) {
		super();
		this.cardholder_id = cardholder_id;
		// Only an array of exactly 16 bytes is accepted, because any other length would not match
		// the native layout.
		if ((floors.length != this.floors.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.floors = floors;
		this.nCardFormat = nCardFormat;
	}
	public tagTypeCoSElevatorAccess(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeCoSElevatorAccess newInstance() { return new tagTypeCoSElevatorAccess(); }
	public static tagTypeCoSElevatorAccess[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoSElevatorAccess.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("cardholder_id", "floors", "nCardFormat"); }
	public static class ByReference extends tagTypeCoSElevatorAccess implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoSElevatorAccess implements Structure.ByValue {
		
	};
}
