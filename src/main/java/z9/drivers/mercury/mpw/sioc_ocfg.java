/*
 * Maps a native record of a 16-bit count followed by 32 bytes, for JNA calls. The field order and
 * the fixed array length set the native layout. The factories let the JNAerator Structure base
 * create the by-value and by-reference forms.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_ocfg extends Structure<sioc_ocfg, sioc_ocfg.ByValue, sioc_ocfg.ByReference> {
	public short nOutputs;
	/**
	 * The 32 slots set the inline size; because the 2-byte count comes first, the array starts at
	 * offset 2.
	 */
	public byte[] cDriveMode = new byte[32];
	public sioc_ocfg() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nOutputs", "cDriveMode");
	}
	public sioc_ocfg(short nOutputs, byte cDriveMode[]) {
		super();
		this.nOutputs = nOutputs;
		// Lengths other than 32 are refused, since they would change the native size.
		if ((cDriveMode.length != this.cDriveMode.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cDriveMode = cDriveMode;
	}
	public sioc_ocfg(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_ocfg.ByReference newByReference() {
		return new sioc_ocfg.ByReference();
	}
	@Override
	protected sioc_ocfg.ByValue newByValue() {
		return new sioc_ocfg.ByValue();
	}
	@Override
	protected sioc_ocfg newInstance() {
		return new sioc_ocfg();
	}
	public static sioc_ocfg[] newArray(int arrayLength) {
		return (sioc_ocfg[]) Structure.newArray(sioc_ocfg.class, arrayLength);
	}
	public static class ByReference extends sioc_ocfg implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_ocfg implements Structure.ByValue {
		
	};
}
