package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCardBin extends Structure<tagTypeCardBin, tagTypeCardBin.ByValue, tagTypeCardBin.ByReference> {
	public short bit_count;
	public byte[] bit_array=new byte[100];
	public tagTypeCardBin() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The order puts bit_count at offset 0 and the array at offset 2. Reversing the list would
		// move the count to the end of the record.
		return Arrays.asList("bit_count", "bit_array");
	}
	public tagTypeCardBin(short bit_count, byte bit_array[]) {
		super();
		this.bit_count = bit_count;
		// The array must be exactly 100 bytes. bit_count is taken as given and not checked against
		// the array's contents.
		if ((bit_array.length != this.bit_array.length)) throw new IllegalArgumentException("Wrong array size !");this.bit_array = bit_array;
	}
	public tagTypeCardBin(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCardBin implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCardBin implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCardBin.ByReference newByReference() { return new tagTypeCardBin.ByReference(); }

	@Override
	protected tagTypeCardBin.ByValue newByValue() { return new tagTypeCardBin.ByValue(); }

	@Override
	protected tagTypeCardBin newInstance() { return new tagTypeCardBin(); }

	public static tagTypeCardBin[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCardBin.class, arrayLength);
	}

}
