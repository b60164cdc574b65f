/*
 * Carries two bytes, nReader and mode, as a native record for JNA at offsets 0 and 1, for a native
 * size of 2.
 */
package z9.drivers.mercury.mpw;

public class sioc_aperio_doormode extends com.ochafik.lang.jnaerator.runtime.Structure<sioc_aperio_doormode,
    sioc_aperio_doormode.ByValue, sioc_aperio_doormode.ByReference > {
    public byte nReader;
    public byte mode;

    public sioc_aperio_doormode() {
        super();
    }
    /**
     * JNA takes the layout from this list and matches each string to a public field, so the names
     * here must track any field rename.
     */
    protected java.util.List<? > getFieldOrder() {
        return java.util.Arrays.asList("nReader", "mode");
    }
    /**
     * Both values are stored as given with no range check; a mode above 127 must be passed as its
     * signed byte, for example (byte) 200, which is -56.
     */
    public sioc_aperio_doormode(byte nReader, byte mode) {
        super();
        this.nReader = nReader;
        this.mode = mode;
    }
    public sioc_aperio_doormode(com.sun.jna.Pointer peer) {
        super(peer);
    }
    protected ByReference newByReference() {
        return new ByReference();
    }
    protected ByValue newByValue() {
        return new ByValue();
    }
    protected sioc_aperio_doormode newInstance() {
        return new sioc_aperio_doormode();
    }
    public static sioc_aperio_doormode[] newArray(int arrayLength) {
        return (sioc_aperio_doormode[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(sioc_aperio_doormode.class, arrayLength);
    }
    public static class ByReference extends sioc_aperio_doormode implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


    };
    public static class ByValue extends sioc_aperio_doormode implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


    };
}
