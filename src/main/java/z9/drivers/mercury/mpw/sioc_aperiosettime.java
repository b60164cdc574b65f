/*
 * Native record for JNA made of a reader byte, a C long e_sec and a baseYear byte, laid out in the
 * order getFieldOrder gives.
 */
package z9.drivers.mercury.mpw;

public class sioc_aperiosettime extends com.ochafik.lang.jnaerator.runtime.Structure<sioc_aperiosettime,
    sioc_aperiosettime.ByValue, sioc_aperiosettime.ByReference > {
    public byte nReader;
    /**
     * NativeLong follows the platform's C long, so the layout shifts: with a 4-byte long the
     * fields sit at 0, 4 and 8 and the record is 12 bytes; with an 8-byte long they sit at 0, 8
     * and 16 for 24 bytes, the gaps being alignment padding.
     */
    public com.sun.jna.NativeLong e_sec;
    public byte baseYear;

    public sioc_aperiosettime() {
        super();
    }
    /**
     * The names must match the public fields exactly, and their order fixes the offsets worked out
     * above.
     */
    protected java.util.List<? > getFieldOrder() {
        return java.util.Arrays.asList("nReader", "e_sec", "baseYear");
    }
    public sioc_aperiosettime(byte nReader, com.sun.jna.NativeLong e_sec, byte baseYear) {
        super();
        this.nReader = nReader;
        this.e_sec = e_sec;
        this.baseYear = baseYear;
    }
    public sioc_aperiosettime(com.sun.jna.Pointer peer) {
        super(peer);
    }
    protected ByReference newByReference() {
        return new ByReference();
    }
    protected ByValue newByValue() {
        return new ByValue();
    }
    protected sioc_aperiosettime newInstance() {
        return new sioc_aperiosettime();
    }
    public static sioc_aperiosettime[] newArray(int arrayLength) {
        return (sioc_aperiosettime[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(sioc_aperiosettime.class, arrayLength);
    }
    public static class ByReference extends sioc_aperiosettime implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


    };
    public static class ByValue extends sioc_aperiosettime implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


    };
}
