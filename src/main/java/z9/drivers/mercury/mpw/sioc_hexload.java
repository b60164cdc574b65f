/*
 * Mirrors a native record holding one 256-byte character line so it can be handed to native code
 * through JNA. The JNAerator Structure base reads the layout from getFieldOrder and from the fixed
 * array length. The three protected factories let that base make plain, by-value and by-reference
 * instances of the same layout.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_hexload extends Structure<sioc_hexload, sioc_hexload.ByValue, sioc_hexload.ByReference> {
	public byte[] cHexLine = new byte[256];
	public sioc_hexload() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("cHexLine");
	}
	/**
	 * @param cHexLine<br>
	 * C type : char[256]
	 */
	public sioc_hexload(byte cHexLine[]) {
		super();
		// The array length fixes the native size, so anything but exactly 256 bytes is refused.
		// The caller's array itself is then kept, not copied, so later writes to it change this
		// structure.
		if ((cHexLine.length != this.cHexLine.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cHexLine = cHexLine;
	}
	public sioc_hexload(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_hexload.ByReference newByReference() {
		return new sioc_hexload.ByReference();
	}
	@Override
	protected sioc_hexload.ByValue newByValue() {
		return new sioc_hexload.ByValue();
	}
	@Override
	protected sioc_hexload newInstance() {
		return new sioc_hexload();
	}
	public static sioc_hexload[] newArray(int arrayLength) {
		return (sioc_hexload[]) Structure.newArray(sioc_hexload.class, arrayLength);
	}
	public static class ByReference extends sioc_hexload implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_hexload implements Structure.ByValue {
		
	};
}
