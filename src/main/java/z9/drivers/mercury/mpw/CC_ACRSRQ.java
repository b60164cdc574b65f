/*
 * Mirrors a native struct of three shorts, scp_number, first and count, for exchange with native
 * code through JNA. The Pointer constructor binds it to existing memory instead of allocating new
 * memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACRSRQ extends Structure<CC_ACRSRQ, CC_ACRSRQ.ByValue, CC_ACRSRQ.ByReference> {
    public short scp_number;
    public short first;
    public short count;

    public CC_ACRSRQ() {
        super();
    }

    /**
     * The order sets the layout: offsets 0, 2 and 4, for 6 bytes. Both fields are shorts, so
     * swapping first and count here would silently swap their values on the native side.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "first", "count");
    }

    public CC_ACRSRQ(short scp_number, short first, short count) {
        super();
        this.scp_number = scp_number;
        this.first = first;
        this.count = count;
    }

    public CC_ACRSRQ(Pointer peer) {
        super(peer);
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_ACRSRQ newInstance() {
        return new CC_ACRSRQ();
    }

    public static CC_ACRSRQ[] newArray(int arrayLength) {
        return Structure.newArray(CC_ACRSRQ.class, arrayLength);
    }

    public static class ByReference extends CC_ACRSRQ implements Structure.ByReference {
    };

    public static class ByValue extends CC_ACRSRQ implements Structure.ByValue {
    };
}
