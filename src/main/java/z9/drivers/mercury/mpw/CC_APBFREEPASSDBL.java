package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Same request as CC_APBFREEPASS, but cardholder_id is an 8-byte double. Under default alignment
 * this usually puts padding after scp_number and makes the struct larger. A double holds whole
 * card numbers exactly only up to 2^53 (9,007,199,254,740,992).
 */
public class CC_APBFREEPASSDBL extends Structure<CC_APBFREEPASSDBL, CC_APBFREEPASSDBL.ByValue, CC_APBFREEPASSDBL.ByReference> {
    /**
     * Hub number
     */
    public short scp_number;
    /**
     * Card# for free pass
     */
    public double cardholder_id;
    /**
     * APB area1-8(Mx 2500: area1-128)
     */
    public short apb_area;
    /**
     * 1 for pass out, 0 for pass in, 2 for pass home - Mx 2500 only
     */
    public short flags;

    public CC_APBFREEPASSDBL() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Native layout order, with the same names as CC_APBFREEPASS but different offsets.
        return Arrays.asList("scp_number", "cardholder_id", "apb_area", "flags");
    }

    /**
     * @wrapper<br>
     * Hub number<br>
     * Card# for free pass<br>
     * APB area1-8(Mx 2500: area1-128)<br>
     * 1 for pass out, 0 for pass in, 2 for pass home - Mx 2500 only
     */
    public CC_APBFREEPASSDBL(short scp_number, double cardholder_id, short apb_area, short flags) {
        // No range checks are made. A fractional or out-of-range cardholder_id reaches native code
        // unchanged.
        super();
        this.scp_number = scp_number;
        this.cardholder_id = cardholder_id;
        this.apb_area = apb_area;
        this.flags = flags;
    }

    /**
     * Wraps caller-owned native memory, which must outlive this object.
     */
    public CC_APBFREEPASSDBL(Pointer peer) {
        super(peer);
    }

    protected CC_APBFREEPASSDBL.ByReference newByReference() {
        return new CC_APBFREEPASSDBL.ByReference();
    }

    protected CC_APBFREEPASSDBL.ByValue newByValue() {
        return new CC_APBFREEPASSDBL.ByValue();
    }

    protected CC_APBFREEPASSDBL newInstance() {
        return new CC_APBFREEPASSDBL();
    }

    public static CC_APBFREEPASSDBL[] newArray(int arrayLength) {
        return Structure.newArray(CC_APBFREEPASSDBL.class, arrayLength);
    }

    public static class ByReference extends CC_APBFREEPASSDBL implements Structure.ByReference {

    }

    public static class ByValue extends CC_APBFREEPASSDBL implements Structure.ByValue {

    }
}
