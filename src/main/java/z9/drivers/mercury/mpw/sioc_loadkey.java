/*
 * Maps a native record carrying a one-byte key id and a 16-byte key for JNA calls. getFieldOrder
 * puts the id first and the key bytes right after it. The factories let the JNAerator Structure
 * base create the other forms of the same layout.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_loadkey extends Structure<sioc_loadkey, sioc_loadkey.ByValue, sioc_loadkey.ByReference> {
	public byte nKeyId;
	/**
	 * A byte array needs only 1-byte alignment, so the key starts at offset 1 and the record takes
	 * 17 bytes.
	 */
	public byte[] cKey = new byte[16];
	public sioc_loadkey() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nKeyId", "cKey");
	}
	/**
	 * @param nKeyId<br>
	 * C type : char<br>
	 * @param cKey<br>
	 * C type : char[16]
	 */
	public sioc_loadkey(byte nKeyId, byte cKey[]) {
		super();
		this.nKeyId = nKeyId;
		// Only a 16-byte array is accepted. The array itself is kept, so edits made to it after
		// construction show up in the structure.
		if ((cKey.length != this.cKey.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cKey = cKey;
	}
	public sioc_loadkey(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_loadkey.ByReference newByReference() {
		return new sioc_loadkey.ByReference();
	}
	@Override
	protected sioc_loadkey.ByValue newByValue() {
		return new sioc_loadkey.ByValue();
	}
	@Override
	protected sioc_loadkey newInstance() {
		return new sioc_loadkey();
	}
	public static sioc_loadkey[] newArray(int arrayLength) {
		return (sioc_loadkey[]) Structure.newArray(sioc_loadkey.class, arrayLength);
	}
	public static class ByReference extends sioc_loadkey implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_loadkey implements Structure.ByValue {
		
	};
}
