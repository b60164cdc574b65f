package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoSElevator extends Structure<tagTypeCoSElevator, tagTypeCoSElevator.ByValue, tagTypeCoSElevator.ByReference> {
	public byte prevFloorStatus;
	public byte floorNumber;
	public tagTypeCoSElevator() {
		super();
	}
	protected List<?> getFieldOrder() {
		// prevFloorStatus comes first at offset 0 and floorNumber at offset 1, the reverse of how
		// the names might suggest. The constructor follows this order.
		return Arrays.asList("prevFloorStatus", "floorNumber");
	}
	public tagTypeCoSElevator(byte prevFloorStatus, byte floorNumber) {
		super();
		this.prevFloorStatus = prevFloorStatus;
		this.floorNumber = floorNumber;
	}
	public tagTypeCoSElevator(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCoSElevator implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoSElevator implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCoSElevator.ByReference newByReference() { return new tagTypeCoSElevator.ByReference(); }

	@Override
	protected tagTypeCoSElevator.ByValue newByValue() { return new tagTypeCoSElevator.ByValue(); }

	@Override
	protected tagTypeCoSElevator newInstance() { return new tagTypeCoSElevator(); }

	public static tagTypeCoSElevator[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoSElevator.class, arrayLength);
	}

}
