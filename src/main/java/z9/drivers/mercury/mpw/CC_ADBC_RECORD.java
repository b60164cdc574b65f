package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Card holder record for only the first six reader inputs, so alvl is 6 shorts (12 bytes) instead
 * of 32. It is not interchangeable with CC_ADBC_RECORD32. NativeLong follows the C long, which is
 * 4 bytes on Windows and 8 on 64-bit Linux, so the record size depends on the platform.
 */
public class CC_ADBC_RECORD extends Structure<CC_ADBC_RECORD, CC_ADBC_RECORD.ByValue, CC_ADBC_RECORD.ByReference> {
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
    public NativeLong card_number;
    /**
     * issue code
     */
    public short issue_code;
    /**
     * user pin for QD card
     */
    public byte[] pin = new byte[9];
    /**
     * 0-based alvl indices for the first six card reader inputs
     */
    public short[] alvl = new short[6];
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

    public CC_ADBC_RECORD() {
        super();
    }

    /**
     * Native layout order. Names must match the fields exactly, and moving an entry shifts every
     * later offset.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_date", "dact_date", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
    }

    /**
     * Wraps caller-owned native memory, which must outlive this object.
     */
    public CC_ADBC_RECORD(Pointer peer) {
        super(peer);
    }

    protected CC_ADBC_RECORD.ByReference newByReference() {
        return new CC_ADBC_RECORD.ByReference();
    }

    protected CC_ADBC_RECORD.ByValue newByValue() {
        return new CC_ADBC_RECORD.ByValue();
    }

    protected CC_ADBC_RECORD newInstance() {
        return new CC_ADBC_RECORD();
    }

    public static CC_ADBC_RECORD[] newArray(int arrayLength) {
        return Structure.newArray(CC_ADBC_RECORD.class, arrayLength);
    }

    /**
     * Passed to native code as a pointer.
     */
    public static class ByReference extends CC_ADBC_RECORD implements Structure.ByReference {

    }

    /**
     * Passed to native code as a full copy.
     */
    public static class ByValue extends CC_ADBC_RECORD implements Structure.ByValue {

    }
}
