package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Five C words in a row, 10 bytes in all. Java short is signed, so a word of 0xFFFF reads back as
 * -1; mask with 0xFFFF to get the unsigned value.
 */
public class sioc_icfg extends Structure<sioc_icfg, sioc_icfg.ByValue, sioc_icfg.ByReference> {

    public short nInput;

    /** C type : word */
    public short icvt_num;

    /** C type : word */
    public short debounce;

    /** C type : word */
    public short hold_time;

    /** C type : word */
    public short o_time;

    public sioc_icfg() {
        super();
    }

    protected List<? > getFieldOrder() {
        // These names set the native layout order. They must match the C member order and the Java
        // field names exactly.
        return Arrays.asList("nInput", "icvt_num", "debounce", "hold_time", "o_time");

    }

    /**
     * @param icvt_num C type : word
     * @param debounce C type : word
     * @param hold_time C type : word
     * @param o_time C type : word
     */
    public sioc_icfg(short nInput, short icvt_num, short debounce, short hold_time, short o_time) {
        super();
        this.nInput = nInput;
        this.icvt_num = icvt_num;
        this.debounce = debounce;
        this.hold_time = hold_time;
        this.o_time = o_time;
    }

    public sioc_icfg(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_icfg implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_icfg implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_icfg newInstance() {
        return new sioc_icfg();
    }

    public static sioc_icfg[] newArray(int arrayLength) {
        return Structure.newArray(sioc_icfg.class, arrayLength);
    }
}
