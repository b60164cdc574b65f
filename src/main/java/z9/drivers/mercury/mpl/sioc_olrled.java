package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Seven words, 14 bytes, with no padding.
 */
public class sioc_olrled extends Structure<sioc_olrled, sioc_olrled.ByValue, sioc_olrled.ByReference> {

    public short nAction;

    /** C type : word */
    public short on_color;

    /** C type : word */
    public short off_color;

    /** C type : word */
    public short on_time;

    /** C type : word */
    public short off_time;

    /** C type : word */
    public short repeat_count;

    /** C type : word */
    public short beep_count;

    public sioc_olrled() {
        super();
    }

    protected List<? > getFieldOrder() {
        // The order fixes offsets in steps of 2, from nAction at 0 to beep_count at 12.
        return Arrays.asList("nAction", "on_color", "off_color", "on_time", "off_time", "repeat_count", "beep_count");

    }

    /**
     * @param on_color C type : word
     * @param off_color C type : word
     * @param on_time C type : word
     * @param off_time C type : word
     * @param repeat_count C type : word
     * @param beep_count C type : word
     */
    public sioc_olrled(short nAction, short on_color, short off_color, short on_time, short off_time, short repeat_count, short beep_count) {
        // Values are stored as given, with no range checks. Times or counts above 32767 have to be
        // passed as negative shorts, e.g. 50000 as -15536.
        super();
        this.nAction = nAction;
        this.on_color = on_color;
        this.off_color = off_color;
        this.on_time = on_time;
        this.off_time = off_time;
        this.repeat_count = repeat_count;
        this.beep_count = beep_count;
    }

    public sioc_olrled(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_olrled implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_olrled implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_olrled newInstance() {
        return new sioc_olrled();
    }

    public static sioc_olrled[] newArray(int arrayLength) {
        return Structure.newArray(sioc_olrled.class, arrayLength);
    }
}
