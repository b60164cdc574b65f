/*
 * Native struct mapping for a card record. In place of the short act_date, dact_date and single
 * user_level of CC_ADBC_I64, it has NativeLong act_time and dact_time and an 8-entry user_level
 * array. Callers assign fields on an empty instance or overlay native memory with the Pointer
 * constructor. The ByReference and ByValue subclasses choose how JNA passes it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64DT extends Structure<CC_ADBC_I64DT, CC_ADBC_I64DT.ByValue, CC_ADBC_I64DT.ByReference> {

    public NativeLong lastModified;
    public short scp_number;
    public short flags;
    public long card_number;
    public short issue_code;
    public byte[] pin = new byte[16];
    public short[] alvl = new short[32];
    public short apb_loc;
    public short use_count;
    /**
     * These two NativeLong fields are 4 or 8 bytes depending on the C long. The offsets of
     * everything after them shift between platforms.
     */
    public NativeLong act_time;
    public NativeLong dact_time;
    public short vac_date;
    public short vac_days;
    public short tmp_date;
    public short tmp_days;
    /**
     * 8 shorts take 16 bytes. JNA sizes this field from the array present when the layout is first
     * computed.
     */
    public short[] user_level = new short[8];
    public short[] alvl_prec = new short[64];
    public short asset_group;

    public CC_ADBC_I64DT() {
        super();
    }

    /**
     * The list must keep naming every field. A field left out of the list is not part of the
     * native layout.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_time", "dact_time", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
    }

    public CC_ADBC_I64DT(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ADBC_I64DT.ByReference newByReference() {
        return new CC_ADBC_I64DT.ByReference();
    }

    @Override
    protected CC_ADBC_I64DT.ByValue newByValue() {
        return new CC_ADBC_I64DT.ByValue();
    }

    @Override
    protected CC_ADBC_I64DT newInstance() {
        return new CC_ADBC_I64DT();
    }

    public static CC_ADBC_I64DT[] newArray(int arrayLength) {
        return (CC_ADBC_I64DT[]) Structure.newArray(CC_ADBC_I64DT.class, arrayLength);
    }

    public static class ByReference
            extends CC_ADBC_I64DT
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ADBC_I64DT
            implements Structure.ByValue {
    }

    ;
}
