/*
 * Wraps a single 16-bit value in a JNA structure so it can be handed to native code. The
 * ByReference and ByValue subclasses choose whether it goes as a pointer or as a copy of its 2
 * bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_rtime extends Structure<sioc_rtime,sioc_rtime.ByValue,sioc_rtime.ByReference> {
	/**Reply delay**/
	public short reply_delay;
	public sioc_rtime() {
		super();
	}
	protected List<?> getFieldOrder(){
		return Arrays.asList("reply_delay");
	}
	/**@param reply_delay Reply delay<br>
* C type : sioc_rtime*/
	public sioc_rtime(short reply_delay) {
		super();
		this.reply_delay = reply_delay;
	}
	/**
	 * Overlays the structure on native memory that already exists at peer.
	 */
	public sioc_rtime(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_rtime.ByReference newByReference() {
		return new sioc_rtime.ByReference();
	}
	@Override
	protected sioc_rtime.ByValue newByValue() {
		return new sioc_rtime.ByValue();
	}
	@Override
	protected sioc_rtime newInstance() {
		return new sioc_rtime();
	}
	/**
	 * Allocates arrayLength structures in one contiguous native block, the form that C code
	 * expecting an array of these records needs.
	 */
	public static sioc_rtime[] newArray(int arrayLength) {
		return (sioc_rtime[]) Structure.newArray(sioc_rtime.class, arrayLength);
	}
	public static class ByReference extends sioc_rtime implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_rtime implements Structure.ByValue {
		
	};
}
