/*
 * Holds four one-byte values as a native record for JNA; getFieldOrder places nReader, door_side,
 * state and id at offsets 0 to 3 with no padding, for a native size of 4.
 */
package z9.drivers.mercury.mpw;

public class sioc_aperio_actstate extends com.ochafik.lang.jnaerator.runtime.Structure<sioc_aperio_actstate,
    sioc_aperio_actstate.ByValue, sioc_aperio_actstate.ByReference > {
    /**
     * Java bytes are signed, so a native value such as 200 reads back as -56; mask with 0xFF to
     * get 0 to 255.
     */
    public byte nReader;
    public byte door_side;
    public byte state;
    public byte id;

    public sioc_aperio_actstate() {
        super();
    }
    /**
     * JNA lays the fields out in exactly this order and matches these strings to the public field
     * names, so renaming or reordering a field means changing this list too.
     */
    protected java.util.List<? > getFieldOrder() {
        return java.util.Arrays.asList("nReader", "door_side", "state", "id");
    }
    public sioc_aperio_actstate(byte nReader, byte door_side, byte state, byte id) {
        super();
        this.nReader = nReader;
        this.door_side = door_side;
        this.state = state;
        this.id = id;
    }
    public sioc_aperio_actstate(com.sun.jna.Pointer peer) {
        super(peer);
    }
    protected ByReference newByReference() {
        return new ByReference();
    }
    protected ByValue newByValue() {
        return new ByValue();
    }
    protected sioc_aperio_actstate newInstance() {
        return new sioc_aperio_actstate();
    }
    public static sioc_aperio_actstate[] newArray(int arrayLength) {
        return (sioc_aperio_actstate[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(sioc_aperio_actstate.class, arrayLength);
    }
    public static class ByReference extends sioc_aperio_actstate implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


    };
    public static class ByValue extends sioc_aperio_actstate implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


    };
}
