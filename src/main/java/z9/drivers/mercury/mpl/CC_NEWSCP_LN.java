package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Same members and order as CC_NEWSCP, but cCommString and cAltPortCommString hold 128 bytes
 * instead of 32. Each record is therefore 192 bytes longer ((128 - 32) × 2), and the two types
 * cannot stand in for each other in native calls.
 */
public class CC_NEWSCP_LN extends Structure<CC_NEWSCP_LN, CC_NEWSCP_LN.ByValue, CC_NEWSCP_LN.ByReference> {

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
    public byte cCommString[] = new byte[128];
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
    public byte cAltPortCommString[] = new byte[128];

    public CC_NEWSCP_LN() {
        super();
    }

    /**
     * Keep this order identical to CC_NEWSCP; the layouts differ only in the two string lengths.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("nSCPId", "address", "nCommAccess", "e_max", "poll_delay", "cCommString", "cPswdString", "offline_time", "nAltPortEnable", "nAltPortCommAccess", "nAltPortE_max", "nAltPortPoll_delay", "cAltPortCommString");
    }

    /**
     * peer must address a block as large as this longer record, since the whole record is read
     * from or written to that address.
     */
    public CC_NEWSCP_LN(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_NEWSCP_LN implements Structure.ByReference {
    }

    public static class ByValue extends CC_NEWSCP_LN implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_NEWSCP_LN newInstance() {
        return new CC_NEWSCP_LN();
    }

    public static CC_NEWSCP_LN[] newArray(int arrayLength) {
        return Structure.newArray(CC_NEWSCP_LN.class, arrayLength);
    }

}
