package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window specific structure
 * Deprecated, still listed as used by the SCP for building its hardware template.
 * Now replaced by DRV_SCP_PA_ID member in MP_PA_INFO.
 */
public class CC_SCP_CFMT extends Structure<CC_SCP_CFMT, CC_SCP_CFMT.ByValue, CC_SCP_CFMT.ByReference> {
    /** Reserved. */
    public NativeLong lastModified;
    public short nScpID;
    public short number;
    public NativeLong facility;
    /**
     * Bit offset within access card.<br>
     * Deprecated, still listed as used by the SCP for building its hardware template.<br>
     * Now replaced by DRV_SCP_PA_ID member in MP_PA_INFO.
     */
    public NativeLong offset;
    public short function_id;
    /**
     * Its native layout comes from SCP_CARD_FORMAT, placed after function_id.
     */
    public SCP_CARD_FORMAT arg;
    public CC_SCP_CFMT() {
        super();
    }
    /**
     * Must match the C member order. facility and offset are NativeLong, so their width follows
     * the platform.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "nScpID", "number", "facility", "offset", "function_id", "arg");
    }
    /** 
     * @param lastModified Reserved.<br>
     * @param offset Bit offset within access card.<br>
     * Deprecated, still listed as used by the SCP for building its hardware template.<br>
     * Now replaced by DRV_SCP_PA_ID member in MP_PA_INFO.
     */
    public CC_SCP_CFMT(NativeLong lastModified, short nScpID, short number, NativeLong facility, NativeLong offset, short function_id, SCP_CARD_FORMAT arg) {
        // Stores every value as given. arg is kept as the same object, and the constructor does no
        // null check on it.
        super();
        this.lastModified = lastModified;
        this.nScpID = nScpID;
        this.number = number;
        this.facility = facility;
        this.offset = offset;
        this.function_id = function_id;
        this.arg = arg;
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_SCP_CFMT(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_SCP_CFMT implements Structure.ByReference {
        
    };
    /**
     * JNA passes this subclass to native code as a copy of the whole struct.
     */
    public static class ByValue extends CC_SCP_CFMT implements Structure.ByValue {
        
    };
    protected CC_SCP_CFMT.ByReference newByReference() { return new CC_SCP_CFMT.ByReference(); }
    protected CC_SCP_CFMT.ByValue newByValue() { return new CC_SCP_CFMT.ByValue(); }
    protected CC_SCP_CFMT newInstance() { return new CC_SCP_CFMT(); }
    public static CC_SCP_CFMT[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCP_CFMT.class, arrayLength);
    }
}
