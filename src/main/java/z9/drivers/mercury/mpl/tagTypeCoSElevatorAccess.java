package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoSElevatorAccess extends Structure<tagTypeCoSElevatorAccess, tagTypeCoSElevatorAccess.ByValue, tagTypeCoSElevatorAccess.ByReference> {
	public long cardholder_id;
	public byte[] floors=new byte[16];
	public byte nCardFormat;
	public tagTypeCoSElevatorAccess() {
		super();
	}
	protected List<?> getFieldOrder() {
		// cardholder_id takes offsets 0 to 7, floors takes 8 to 23, and nCardFormat takes 24. JNA
		// pads the tail of the record to the alignment of its 64-bit member.
		return Arrays.asList("cardholder_id", "floors", "nCardFormat");
	}
	public tagTypeCoSElevatorAccess(long cardholder_id, byte floors[], byte nCardFormat) {
		super();
		this.cardholder_id = cardholder_id;
		// floors must be exactly 16 bytes, and the caller's array is kept, not copied. Changes
		// made later through that array reach this structure's field.
		if ((floors.length != this.floors.length)) throw new IllegalArgumentException("Wrong array size !");this.floors = floors;
		this.nCardFormat = nCardFormat;
	}
	public tagTypeCoSElevatorAccess(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCoSElevatorAccess implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoSElevatorAccess implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCoSElevatorAccess.ByReference newByReference() { return new tagTypeCoSElevatorAccess.ByReference(); }

	@Override
	protected tagTypeCoSElevatorAccess.ByValue newByValue() { return new tagTypeCoSElevatorAccess.ByValue(); }

	@Override
	protected tagTypeCoSElevatorAccess newInstance() { return new tagTypeCoSElevatorAccess(); }

	public static tagTypeCoSElevatorAccess[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoSElevatorAccess.class, arrayLength);
	}

}
