package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window specific structure of SCP's identity
 * Size: 4 bytes
 * Alignment: 2 bytes
 */
public class CC_SCPID extends Structure<CC_SCPID, CC_SCPID.ByValue, CC_SCPID.ByReference> {
    /** SCP channel number. @see id_SCP_MODULE */
    public short scp_number;
    /** SCP Id. @see id_SCP_MODULES */
    public short scp_id;
    /**
     * Both ids default to 0.
     */
    public CC_SCPID() {
        super();
    }
    /**
     * Two shorts in this order give the 4-byte, 2-byte-aligned layout stated above. Reordering the
     * fields or widening either one changes that size.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "scp_id");
    }
    /**
     * @param scp_number SCP channel number. @see id_SCP_MODULE<br>
     * @param scp_id SCP Id. @see id_SCP_MODULES
     */
    public CC_SCPID(short scp_number, short scp_id) {
        // Stores both ids as given, with no range check.
        super();
        this.scp_number = scp_number;
        this.scp_id = scp_id;
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_SCPID(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_SCPID implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_SCPID implements Structure.ByValue {
        
    };
    protected CC_SCPID.ByReference newByReference() { return new CC_SCPID.ByReference(); }
    protected CC_SCPID.ByValue newByValue() { return new CC_SCPID.ByValue(); }
    protected CC_SCPID newInstance() { return new CC_SCPID(); }
    public static CC_SCPID[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCPID.class, arrayLength);
    }
}
