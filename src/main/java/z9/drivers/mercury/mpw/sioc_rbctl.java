/*
 * Maps a small native record of two 16-bit values for JNA calls; the field order puts nReader at
 * offset 0 and nBeeps at offset 2.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_rbctl extends Structure<sioc_rbctl, sioc_rbctl.ByValue, sioc_rbctl.ByReference> {
	public short nReader;
	public short nBeeps;
	public sioc_rbctl() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "nBeeps");
	}
	/**
	 * @param nReader<br>
	 * C type : INT16U<br>
	 * @param nBeeps<br>
	 * C type : INT16U
	 */
	public sioc_rbctl(short nReader, short nBeeps) {
		// Both values are stored unchecked. As Java shorts they cover -32768 to 32767, so a native
		// value above 32767 must be passed through a (short) cast.
		super();
		this.nReader = nReader;
		this.nBeeps = nBeeps;
	}
	public sioc_rbctl(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_rbctl.ByReference newByReference() {
		return new sioc_rbctl.ByReference();
	}
	@Override
	protected sioc_rbctl.ByValue newByValue() {
		return new sioc_rbctl.ByValue();
	}
	@Override
	protected sioc_rbctl newInstance() {
		return new sioc_rbctl();
	}
	/**
	 * Returns the array that the JNAerator Structure base builds for arrayLength records of this
	 * layout.
	 */
	public static sioc_rbctl[] newArray(int arrayLength) {
		return (sioc_rbctl[]) Structure.newArray(sioc_rbctl.class, arrayLength);
	}
	public static class ByReference extends sioc_rbctl implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_rbctl implements Structure.ByValue {
		
	};
}
