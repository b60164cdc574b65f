package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCardBcd extends Structure<tagTypeCardBcd, tagTypeCardBcd.ByValue, tagTypeCardBcd.ByReference> {
	public short digit_count;
	public byte[] bcd_array=new byte[100];
	public tagTypeCardBcd() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The record takes 102 bytes: 2 for digit_count, then 100 inline bytes with no padding
		// between them, because a byte array needs no alignment.
		return Arrays.asList("digit_count", "bcd_array");
	}
	public tagTypeCardBcd(short digit_count, byte bcd_array[]) {
		super();
		this.digit_count = digit_count;
		// Any array that is not exactly 100 bytes is rejected. digit_count is stored as given and
		// is not compared with the array.
		if ((bcd_array.length != this.bcd_array.length)) throw new IllegalArgumentException("Wrong array size !");this.bcd_array = bcd_array;
	}
	public tagTypeCardBcd(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCardBcd implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCardBcd implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCardBcd.ByReference newByReference() { return new tagTypeCardBcd.ByReference(); }

	@Override
	protected tagTypeCardBcd.ByValue newByValue() { return new tagTypeCardBcd.ByValue(); }

	@Override
	protected tagTypeCardBcd newInstance() { return new tagTypeCardBcd(); }

	public static tagTypeCardBcd[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCardBcd.class, arrayLength);
	}

}
