package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Record for creating an SCP with 32-byte communication strings. It has no field-wise constructor,
 * so set the fields after default construction.
 */
public class CC_NEWSCP extends Structure<CC_NEWSCP, CC_NEWSCP.ByValue, CC_NEWSCP.ByReference> {

    /**
     * New SCP ID.
     */
    public short nSCPId;
    /**
     * New SCP address
     */
    public short address;
    /**
     * Default SCP Access Method. 3 is modem, 4 is network.
     */
    public short nCommAccess;
    /**
     * Re-Tries Parameter. Range 0-16, typically 7
     */
    public short e_max;
    /**
     * Poll Parameter (seconds).
     */
    public int poll_delay;
    /**
     * Initialisation String for external modem or host name for network access types
     */
    public byte cCommString[] = new byte[32];
    /**
     * Password for this SCP
     */
    public byte cPswdString[] = new byte[16];
    /**
     * Minutes to ring before assuming off-line
     */
    public int offline_time;
    /**
     * Whether to use the manual Dial fields (1=Yes)
     */
    public short nAltPortEnable;
    /**
     * Alternate SCP Access Method, 3 is modem, 4 is network
     */
    public short nAltPortCommAccess;
    /**
     * Re-Tries Parameter for calling at "time to call" times. Range 0-16, typically 7
     */
    public short nAltPortE_max;
    /**
     * Poll Parameter (seconds). During Time to call attempts.
     */
    public int nAltPortPoll_delay;
    /**
     * The phone number to call to connect directly to the SCP at Time to Call times. Sent as string to the modem.
     */
    public byte cAltPortCommString[] = new byte[32];

    public CC_NEWSCP() {
        super();
    }

    /**
     * The byte arrays are inlined at 32, 16 and 32 bytes, so their lengths are part of the layout.
     * Write into them; replacing one with an array of another length changes the record size.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("nSCPId", "address", "nCommAccess", "e_max", "poll_delay", "cCommString", "cPswdString", "offline_time", "nAltPortEnable", "nAltPortCommAccess", "nAltPortE_max", "nAltPortPoll_delay", "cAltPortCommString");
    }

    /**
     * Uses existing native memory at peer instead of allocating.
     */
    public CC_NEWSCP(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_NEWSCP implements Structure.ByReference {
    }

    public static class ByValue extends CC_NEWSCP implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_NEWSCP newInstance() {
        return new CC_NEWSCP();
    }

    /**
     * Allocates arrayLength records as one contiguous native block.
     */
    public static CC_NEWSCP[] newArray(int arrayLength) {
        return Structure.newArray(CC_NEWSCP.class, arrayLength);
    }

}
