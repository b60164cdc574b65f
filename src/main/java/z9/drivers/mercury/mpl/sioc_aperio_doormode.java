/*
 * Maps a two-byte native record, nReader then mode, for JNA, with the same constructors, factory
 * hooks and by-value and by-reference variants as the other generated structures.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_aperio_doormode extends Structure<sioc_aperio_doormode, sioc_aperio_doormode.ByValue, sioc_aperio_doormode.ByReference> {
	public byte nReader;
	public byte mode;
	public sioc_aperio_doormode() {
		super();
	}
	/**
	 * This order sets the offsets, with nReader at 0 and mode at 1, and the names must match the
	 * fields exactly.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "mode");
	}
	public sioc_aperio_doormode(byte nReader, byte mode) {
		super();
		this.nReader = nReader;
		this.mode = mode;
	}
	/**
	 * Uses memory supplied from outside rather than allocating its own.
	 */
	public sioc_aperio_doormode(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected sioc_aperio_doormode newInstance() { return new sioc_aperio_doormode(); }
	public static sioc_aperio_doormode[] newArray(int arrayLength) {
		return Structure.newArray(sioc_aperio_doormode.class, arrayLength);
	}
	public static class ByReference extends sioc_aperio_doormode implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_aperio_doormode implements Structure.ByValue {
		
	};
}
