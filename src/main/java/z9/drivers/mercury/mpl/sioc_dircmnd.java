/*
 * Maps a native command record for JNA: a command id, a length and a fixed 256-byte buffer stored
 * inline, making the record 260 bytes with no padding because no field needs more than 2-byte
 * alignment.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_dircmnd extends Structure<sioc_dircmnd, sioc_dircmnd.ByValue, sioc_dircmnd.ByReference> {
	public short nCmndId;
	public short nDataLength;
	public byte[] cData=new byte[256];
	public sioc_dircmnd() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nCmndId", "nDataLength", "cData");
	}
	public sioc_dircmnd(short nCmndId, short nDataLength, byte cData[]) {
		super();
		this.nCmndId = nCmndId;
		this.nDataLength = nDataLength;
		// JNA sizes the inline buffer from the array held in the field, so any length other than
		// 256 would shift the native layout and is rejected; a null array fails here with a
		// NullPointerException. The caller's array itself is kept, not copied.
		if ((cData.length != this.cData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cData = cData;
	}
	public sioc_dircmnd(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected sioc_dircmnd newInstance() { return new sioc_dircmnd(); }
	public static sioc_dircmnd[] newArray(int arrayLength) {
		return Structure.newArray(sioc_dircmnd.class, arrayLength);
	}
	public static class ByReference extends sioc_dircmnd implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_dircmnd implements Structure.ByValue {
		
	};
}
