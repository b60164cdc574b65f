/*
 * Maps a native record of two 16-bit numbers followed by a C long to a JNA structure. nDuration is
 * a NativeLong, so its width follows the platform's C long: 4 bytes on Windows and on 32-bit
 * systems, 8 bytes on most 64-bit Unix. The total size and padding therefore change with the
 * platform.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_schover extends Structure<sioc_schover,sioc_schover.ByValue,sioc_schover.ByReference> {
	public short rdr_num;
	public short override_type;
	/**
	 * NativeLong rather than int or long, so that its size always matches the native long that
	 * sits at this position.
	 */
	public NativeLong nDuration;
	public sioc_schover() {
		super();
	}
	/**
	 * The order here, not the order of declaration, sets the native offsets.
	 */
	protected List<?> getFieldOrder(){
		return Arrays.asList("rdr_num","override_type","nDuration");
	}
	/**@param rdr_num Reader number<br>
* @param override_type Schedule override type<br>
* @param nDuration Schedule duration<br>
* C type : sioc_schover*/
	public sioc_schover(short rdr_num, short override_type, NativeLong nDuration) {
		super();
		this.rdr_num = rdr_num;
		this.override_type = override_type;
		this.nDuration = nDuration;
	}
	public sioc_schover(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_schover.ByReference newByReference() {
		return new sioc_schover.ByReference();
	}
	@Override
	protected sioc_schover.ByValue newByValue() {
		return new sioc_schover.ByValue();
	}
	@Override
	protected sioc_schover newInstance() {
		return new sioc_schover();
	}
	public static sioc_schover[] newArray(int arrayLength) {
		return (sioc_schover[]) Structure.newArray(sioc_schover.class, arrayLength);
	}
	public static class ByReference extends sioc_schover implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_schover implements Structure.ByValue {
		
	};
}
