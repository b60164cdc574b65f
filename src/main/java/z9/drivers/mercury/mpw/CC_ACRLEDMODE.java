/*
 * Mirrors a native struct of three shorts so JNA can pass it to native code or read it back. Java
 * field values reach native memory in the order that getFieldOrder gives, and the Pointer
 * constructor binds an instance to memory that already exists.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACRLEDMODE extends Structure<CC_ACRLEDMODE, CC_ACRLEDMODE.ByValue, CC_ACRLEDMODE.ByReference> {
    public short scp_number;
    public short acr_number;
    public short led_mode;

    public CC_ACRLEDMODE() {
        super();
    }

    /**
     * The names must match the public fields exactly, and the order fixes the layout: offsets 0, 2
     * and 4, for 6 bytes in all.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "acr_number", "led_mode");
    }

    public CC_ACRLEDMODE(short scp_number, short acr_number, short led_mode) {
        super();
        this.scp_number = scp_number;
        this.acr_number = acr_number;
        this.led_mode = led_mode;
    }

    public CC_ACRLEDMODE(Pointer peer) {
        super(peer);
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_ACRLEDMODE newInstance() {
        return new CC_ACRLEDMODE();
    }

    public static CC_ACRLEDMODE[] newArray(int arrayLength) {
        return Structure.newArray(CC_ACRLEDMODE.class, arrayLength);
    }

    public static class ByReference extends CC_ACRLEDMODE implements Structure.ByReference {
    };

    public static class ByValue extends CC_ACRLEDMODE implements Structure.ByValue {
    };
}
