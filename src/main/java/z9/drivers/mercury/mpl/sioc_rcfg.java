package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Four words, 8 bytes. Nothing here checks the values against the constants named below, so any
 * short reaches native memory as is.
 */
public class sioc_rcfg extends Structure<sioc_rcfg, sioc_rcfg.ByValue, sioc_rcfg.ByReference> {

    /** C type : word<br>
     * 0 to RDRNUM-1 */
    public short nReader;

    /** C type : word<br>
     * use Dtfmt_t77_dfb or Dtfmt_t77_aba */
    public short dt_fmt;

    /** C type : word<br>
     * use KEYPAD_xxx constants */
    public short keypad_mode;

    /** C type : word<br>
     * use Rled_Internal or Rled_External */
    public short led_drive_mode;

    public sioc_rcfg() {
        super();
    }

    protected List<? > getFieldOrder() {
        return Arrays.asList("nReader", "dt_fmt", "keypad_mode", "led_drive_mode");

    }

    /**
     * @param nReader C type : word<br>
     * 0 to RDRNUM-1
     * @param dt_fmt C type : word<br>
     * use Dtfmt_t77_dfb or Dtfmt_t77_aba
     * @param keypad_mode C type : word<br>
     * use KEYPAD_xxx constants
     * @param led_drive_mode C type : word<br>
     * use Rled_Internal or Rled_External
     */
    public sioc_rcfg(short nReader, short dt_fmt, short keypad_mode, short led_drive_mode) {
        // nReader is not checked against the range 0 to RDRNUM-1. Out-of-range values are stored
        // unchanged.
        super();
        this.nReader = nReader;
        this.dt_fmt = dt_fmt;
        this.keypad_mode = keypad_mode;
        this.led_drive_mode = led_drive_mode;
    }

    public sioc_rcfg(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_rcfg implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_rcfg implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_rcfg newInstance() {
        return new sioc_rcfg();
    }

    public static sioc_rcfg[] newArray(int arrayLength) {
        return Structure.newArray(sioc_rcfg.class, arrayLength);
    }
}
