package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Card holder record for 32 reader inputs, the same as CC_ADBC_RECORD32 except that card_number is
 * an 8-byte double instead of a NativeLong. This moves the offset of every later field, so the two
 * types cannot share memory. A double holds whole card numbers exactly only up to 2^53
 * (9,007,199,254,740,992).
 */
public class CC_ADBC_R32DBL extends Structure<CC_ADBC_R32DBL, CC_ADBC_R32DBL.ByValue, CC_ADBC_R32DBL.ByReference> {
    /**
     * specifies when the record was updated
     */
    public NativeLong lastModified;
    /**
     * shall be 0 on for LNL system, corresp. SCP number otherwise.
     */
    public short scp_number;
    /**
     * bitmap containing info regarding the user
     */
    public short flags;
    /**
     * card number for this user
     */
    public double card_number;
    /**
     * issue code
     */
    public short issue_code;
    /**
     * user pin for QD card
     */
    public byte[] pin = new byte[9];
    /**
     * 0-based alvl indices for all 32 card reader inputs
     */
    public short[] alvl = new short[32];
    /**
     * apb memory location for the particular user
     */
    public short apb_loc;
    /**
     * use_count&gt;0 will limit the number of entrances for the user.
     */
    public short use_count;
    /**
     * user activation date in DDMMYY BCD format.shall be absence_date = 6, after initializing
     */
    public short act_date;
    /**
     * user deactivation date in DDMMYY BCD format
     */
    public short dact_date;
    /**
     * vacation start date in DDMMYY BCD format
     */
    public short vac_date;
    /**
     * vacation length in days
     */
    public short vac_days;
    /**
     * card takeout start date in DDMMYY BCD format
     */
    public short tmp_date;
    /**
     * card takeout length in days
     */
    public short tmp_days;
    /**
     * 1,2,3 or 4
     */
    public short user_level;
    /**
     * exceptional alvl index for all days in a year(functional mode in MS-2500 only)
     */
    public short[] alvl_prec = new short[64];
    /**
     * asset management group
     */
    public short asset_group;

    public CC_ADBC_R32DBL() {
        super();
    }

    /**
     * JNA lays out native memory in this list's order, not in declaration order. Every public
     * field must appear here under its exact name, or JNA fails at runtime.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_date", "dact_date", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
    }

    /**
     * Wraps native memory owned by the caller, which must stay valid for as long as this object is
     * used.
     */
    public CC_ADBC_R32DBL(Pointer peer) {
        super(peer);
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_ADBC_R32DBL newInstance() {
        return new CC_ADBC_R32DBL();
    }

    public static CC_ADBC_R32DBL[] newArray(int arrayLength) {
        return Structure.newArray(CC_ADBC_R32DBL.class, arrayLength);
    }

    /**
     * Passed to native code as a pointer to the record.
     */
    public static class ByReference extends CC_ADBC_R32DBL implements Structure.ByReference {

    }

    /**
     * Passed to native code as a full copy of the record.
     */
    public static class ByValue extends CC_ADBC_R32DBL implements Structure.ByValue {

    }
}
