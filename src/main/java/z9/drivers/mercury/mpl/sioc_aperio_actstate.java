/*
 * Maps a native record of four single-byte fields for JNA in the order getFieldOrder lists; bytes
 * need no padding, so the record is four bytes long.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_aperio_actstate extends Structure<sioc_aperio_actstate, sioc_aperio_actstate.ByValue, sioc_aperio_actstate.ByReference> {
	public byte nReader;
	public byte door_side;
	public byte state;
	public byte id;
	public sioc_aperio_actstate() {
		super();
	}
	/**
	 * The names must match the public fields exactly, and their order fixes native offsets 0 to 3;
	 * renaming or reordering an entry changes the layout native code sees.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "door_side", "state", "id");
	}
	public sioc_aperio_actstate(byte nReader, byte door_side, byte state, byte id) {
		super();
		this.nReader = nReader;
		this.door_side = door_side;
		this.state = state;
		this.id = id;
	}
	/**
	 * Overlays existing native memory instead of allocating new memory.
	 */
	public sioc_aperio_actstate(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected sioc_aperio_actstate newInstance() { return new sioc_aperio_actstate(); }
	public static sioc_aperio_actstate[] newArray(int arrayLength) {
		return Structure.newArray(sioc_aperio_actstate.class, arrayLength);
	}
	public static class ByReference extends sioc_aperio_actstate implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_aperio_actstate implements Structure.ByValue {
		
	};
}
