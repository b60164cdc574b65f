package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA mapping of a native MSP-1 record. Native memory follows the order in getFieldOrder, not the
 * order the fields are declared in.
 */
public class CC_MSP1 extends Structure<CC_MSP1, CC_MSP1.ByValue, CC_MSP1.ByReference> {

    /**
     * Time AC2000 last modified this record
     */
    public int lastModified;
    /**
     * SCP to which the MSP-1 is physically attached
     */
    public short scp_number;
    /**
     * MSP-1 number (0 - 4)
     */
    public short msp1_number;
    /**
     * MSP-1 External Port Number for MSP1 SCP
     */
    public short port_number;
    /**
     * MSP-1 External Baud Rate
     */
    public int baud_rate;
    /**
     * MSP-1 Reply Time-out value
     */
    public int reply_time;
    /**
     * Protocol Used by MSP-1 SCP is pre-defined
     */
    public short nProtocol;
    /**
     * Dialect used when nProtocol is 12.
     */
    public short nDialect;

    public CC_MSP1() {
        super();
    }

    /**
     * Each name must match a field exactly and follow the native struct's member order. Renaming a
     * field or reordering this list shifts every member after it.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "msp1_number", "port_number", "baud_rate", "reply_time", "nProtocol", "nDialect");
    }

    /**
     * @param lastModified Time AC2000 last modified this record<br>
     * @param scp_number SCP to which the MSP-1 is physically attached<br>
     * @param msp1_number MSP-1 number (0 - 4)<br>
     * @param port_number MSP-1 External Port Number for MSP1 SCP<br>
     * @param baud_rate MSP-1 External Baud Rate<br>
     * @param reply_time MSP-1 Reply Time-out value<br>
     * @param nProtocol Protocol Used by MSP-1 SCP is pre-defined<br>
     * @param nDialect Dialect used when nProtocol is 12.
     */
    public CC_MSP1(int lastModified, short scp_number, short msp1_number, short port_number, int baud_rate, int reply_time, short nProtocol, short nDialect) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.msp1_number = msp1_number;
        this.port_number = port_number;
        this.baud_rate = baud_rate;
        this.reply_time = reply_time;
        this.nProtocol = nProtocol;
        this.nDialect = nDialect;
    }

    /**
     * Uses the native memory already at peer instead of allocating new memory.
     */
    public CC_MSP1(Pointer peer) {
        super(peer);
    }

    /**
     * ByReference is passed to native code as a pointer to the record; ByValue is passed as a copy
     * of the whole record.
     */
    public static class ByReference extends CC_MSP1 implements Structure.ByReference {
    }

    public static class ByValue extends CC_MSP1 implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_MSP1 newInstance() {
        return new CC_MSP1();
    }

    /**
     * Allocates arrayLength records as one contiguous native block, as an array of this struct
     * requires.
     */
    public static CC_MSP1[] newArray(int arrayLength) {
        return Structure.newArray(CC_MSP1.class, arrayLength);
    }

}
