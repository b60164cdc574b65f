/*
 * Wraps a fixed 100-byte buffer as a native record for JNA. The bytes are passed exactly as
 * stored, so callers encode any text into the array themselves.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAsci extends Structure<tagTypeAsci, tagTypeAsci.ByValue, tagTypeAsci.ByReference> {
	/// <summary>
	/// The ascii buffer
	/// </summary>
	public byte[] bfr = new byte[100];
	public tagTypeAsci() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("bfr");
	}
	/** @param bfr The ascii buffer */
	public tagTypeAsci(byte bfr[]) {
		super();
		// The field initializer makes 100 the expected length, so a shorter or longer array throws
		// IllegalArgumentException and a null one throws NullPointerException.
		if ((bfr.length != this.bfr.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array becomes the field itself, so later edits to it are what JNA writes.
		this.bfr = bfr;
	}
	public tagTypeAsci(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagTypeAsci newInstance() { return new tagTypeAsci(); }
	public static tagTypeAsci[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeAsci.class, arrayLength);
	}
	public static class ByReference extends tagTypeAsci implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeAsci implements Structure.ByValue {
		
	};
}
