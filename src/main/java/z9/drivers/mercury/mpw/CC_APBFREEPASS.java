package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Gives one card a free anti-passback pass in one area. Under default alignment, a NativeLong
 * after the 2-byte scp_number usually gets padding before it. The padding is 2 bytes when the long
 * is 4 bytes wide and 6 bytes when it is 8.
 */
public class CC_APBFREEPASS extends Structure<CC_APBFREEPASS, CC_APBFREEPASS.ByValue, CC_APBFREEPASS.ByReference> {
    /**
     * Hub number
     */
    public short scp_number;
    /**
     * Card# for free pass
     */
    public NativeLong cardholder_id;
    /**
     * APB area1-8(Mx 2500: area1-128)
     */
    public short apb_area;
    /**
     * 1 for pass out, 0 for pass in, 2 for pass home - Mx 2500 only
     */
    public short flags;

    public CC_APBFREEPASS() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Native layout order. scp_number comes before cardholder_id, unlike the card records.
        return Arrays.asList("scp_number", "cardholder_id", "apb_area", "flags");
    }

    /**
     * @wrapper<br>
     * Hub number<br>
     * Card# for free pass<br>
     * APB area1-8(Mx 2500: area1-128)<br>
     * 1 for pass out, 0 for pass in, 2 for pass home - Mx 2500 only
     */
    public CC_APBFREEPASS(short scp_number, NativeLong cardholder_id, short apb_area, short flags) {
        // No range checks are made, so apb_area and flags reach native code exactly as given.
        super();
        this.scp_number = scp_number;
        this.cardholder_id = cardholder_id;
        this.apb_area = apb_area;
        this.flags = flags;
    }

    /**
     * Wraps caller-owned native memory, which must outlive this object.
     */
    public CC_APBFREEPASS(Pointer peer) {
        super(peer);
    }

    protected CC_APBFREEPASS.ByReference newByReference() {
        return new CC_APBFREEPASS.ByReference();
    }

    protected CC_APBFREEPASS.ByValue newByValue() {
        return new CC_APBFREEPASS.ByValue();
    }

    protected CC_APBFREEPASS newInstance() {
        return new CC_APBFREEPASS();
    }

    public static CC_APBFREEPASS[] newArray(int arrayLength) {
        return Structure.newArray(CC_APBFREEPASS.class, arrayLength);
    }

    public static class ByReference extends CC_APBFREEPASS implements Structure.ByReference {

    }

    public static class ByValue extends CC_APBFREEPASS implements Structure.ByValue {

    }
}
