/*
 * Native struct mapping for an SCP action entry. The timestamp and the three shorts sit ahead of
 * an embedded arg of type SCP_ACTION. JNA reads and writes the fields in the order getFieldOrder
 * gives. The no-arg, field and Pointer constructors plus the ByReference and ByValue subclasses
 * let the same layout be passed by pointer or by value.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACTN extends Structure<CC_ACTN, CC_ACTN.ByValue, CC_ACTN.ByReference> {

    public NativeLong lastModified;
    public short scp_number;
    public short proc_number;
    public short action_type;
    public SCP_ACTION arg;

    public CC_ACTN() {
        super();
    }

    /**
     * Each name must match a declared field exactly, and the list order sets the memory order.
     * Reordering the list moves the bytes native code reads.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "proc_number", "action_type", "arg");
    }

    /**
     * Only assigns fields; nothing reaches native memory until JNA synchronises the struct, for
     * example when it is passed to a native call.
     */
    public CC_ACTN(NativeLong lastModified, short scp_number, short proc_number, short action_type, SCP_ACTION arg) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.proc_number = proc_number;
        this.action_type = action_type;
        this.arg = arg;
    }

    public CC_ACTN(Pointer peer) {
        super(peer);
    }

    /**
     * These three overrides let the generic runtime base create a new instance of the matching
     * kind without reflection on the concrete class.
     */
    @Override
    protected CC_ACTN.ByReference newByReference() {
        return new CC_ACTN.ByReference();
    }

    @Override
    protected CC_ACTN.ByValue newByValue() {
        return new CC_ACTN.ByValue();
    }

    @Override
    protected CC_ACTN newInstance() {
        return new CC_ACTN();
    }

    public static CC_ACTN[] newArray(int arrayLength) {
        return (CC_ACTN[]) Structure.newArray(CC_ACTN.class, arrayLength);
    }

    public static class ByReference
            extends CC_ACTN
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ACTN
            implements Structure.ByValue {
    }

    ;
}
