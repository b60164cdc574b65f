package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCardID extends Structure<tagTypeCardID, tagTypeCardID.ByValue, tagTypeCardID.ByReference> {
	public short format_number;
	public int cardholder_id;
	public short floor_number;
	public short card_type_flags;
	public short elev_cab;
	public tagTypeCardID() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Under default alignment, format_number is followed by 2 bytes of padding, so
		// cardholder_id starts at offset 4 and the three shorts follow at 8, 10 and 12. Changing
		// this order changes those offsets.
		return Arrays.asList("format_number", "cardholder_id", "floor_number", "card_type_flags", "elev_cab");
	}
	public tagTypeCardID(short format_number, int cardholder_id, short floor_number, short card_type_flags, short elev_cab) {
		super();
		this.format_number = format_number;
		this.cardholder_id = cardholder_id;
		this.floor_number = floor_number;
		this.card_type_flags = card_type_flags;
		this.elev_cab = elev_cab;
	}
	public tagTypeCardID(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCardID implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCardID implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCardID.ByReference newByReference() { return new tagTypeCardID.ByReference(); }

	@Override
	protected tagTypeCardID.ByValue newByValue() { return new tagTypeCardID.ByValue(); }

	@Override
	protected tagTypeCardID newInstance() { return new tagTypeCardID(); }

	/**
	 * Delegates to the runtime base class, which creates arrayLength instances of this type.
	 */
	public static tagTypeCardID[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCardID.class, arrayLength);
	}

}
