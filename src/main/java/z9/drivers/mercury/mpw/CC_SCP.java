package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window specific structure
 */
public class CC_SCP extends Structure<CC_SCP, CC_SCP.ByValue, CC_SCP.ByReference> {
    /** Timestamp. */
    public NativeLong lastModified;
    /** SCP channel number. */
    public short number;
    /** SCP serial number bytes 0-3. */
    public NativeLong ser_num_low;
    /** SCP serial number bytes 4-7. */
    public NativeLong ser_num_high;
    /** SCP revision major number. */
    public short rev_major;
    /** SCP revision minor number. */
    public short rev_minor;
    /** MSP-1 communication port.<br>@see SCP_PORT. */
    public short nMsp1Port;
    /** Number of events has been stored in SCP ring buffer. */
    public NativeLong nTransactions;
    public short nSio;
    public short nMp;
    public short nCp;
    public short nAcr;
    public short nAlvl;
    public short nTrgr;
    public short nProc;
    /**
     * There is no all-fields constructor, so fill it through the Pointer constructor or by
     * assigning fields. The full serial is (ser_num_high << 32) | (ser_num_low & 0xFFFFFFFFL). For
     * example, high 1 and low 2 give 0x100000002.
     */
    public CC_SCP() {
        super();
    }
    /**
     * Must match the C member order. NativeLong follows the platform's C long width, so the
     * offsets after lastModified, ser_num_* and nTransactions differ between platforms.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "number", "ser_num_low", "ser_num_high", "rev_major", "rev_minor", "nMsp1Port", "nTransactions", "nSio", "nMp", "nCp", "nAcr", "nAlvl", "nTrgr", "nProc");
    }
    public CC_SCP(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_SCP implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_SCP implements Structure.ByValue {
        
    };
    protected CC_SCP.ByReference newByReference() { return new CC_SCP.ByReference(); }
    protected CC_SCP.ByValue newByValue() { return new CC_SCP.ByValue(); }
    protected CC_SCP newInstance() { return new CC_SCP(); }
    public static CC_SCP[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCP.class, arrayLength);
    }
}
