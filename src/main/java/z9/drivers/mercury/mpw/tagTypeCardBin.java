/*
 * Maps a native record holding a 16-bit count and a fixed 100-byte buffer onto JNA memory, laid
 * out in the order getFieldOrder gives. An instance can start empty, be filled from values, or
 * wrap existing native memory, and ByValue and ByReference choose how the record is passed to
 * native calls.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCardBin extends Structure<tagTypeCardBin, tagTypeCardBin.ByValue, tagTypeCardBin.ByReference > {
	public short bit_count;
	public byte[] bit_array = new byte[100];
	public tagTypeCardBin() {
		super();
	}
	public tagTypeCardBin(short bit_count, byte bit_array[]) {
		super();
		this.bit_count = bit_count;
		// The buffer length fixes the native size, so any array other than 100 bytes is refused.
		// The caller's array is then kept as is, not copied.
		if ((bit_array.length != this.bit_array.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.bit_array = bit_array;
	}
	public tagTypeCardBin(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagTypeCardBin newInstance() { return new tagTypeCardBin(); }
	public static tagTypeCardBin[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCardBin.class, arrayLength);
	}
	protected List<?> getFieldOrder() { return Arrays.asList("bit_count", "bit_array"); }
	public static class ByReference extends tagTypeCardBin implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCardBin implements Structure.ByValue {
		
	};
}
