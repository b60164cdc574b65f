/*
 * Native struct mapping for one card record. It holds a 64-bit card number, a 16-byte pin, 32 alvl
 * entries, short date fields and 64 alvl_prec entries. No field constructor exists, so callers
 * create an empty instance, assign fields and let JNA copy them out. Alternatively, they overlay
 * native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64 extends Structure<CC_ADBC_I64, CC_ADBC_I64.ByValue, CC_ADBC_I64.ByReference> {

    public NativeLong lastModified;
    public short scp_number;
    public short flags;
    /**
     * Java long is always 8 bytes. With default platform alignment, JNA may insert padding before
     * it after the 2-byte shorts above.
     */
    public long card_number;
    public short issue_code;
    public byte[] pin = new byte[16];
    /**
     * 32 shorts take 64 bytes. Assigning an array of another length changes the struct's size.
     */
    public short[] alvl = new short[32];
    public short apb_loc;
    public short use_count;
    public short act_date;
    public short dact_date;
    public short vac_date;
    public short vac_days;
    public short tmp_date;
    public short tmp_days;
    public short user_level;
    /**
     * 64 shorts take 128 bytes of the layout.
     */
    public short[] alvl_prec = new short[64];
    public short asset_group;

    public CC_ADBC_I64() {
        super();
    }

    /**
     * The order here, not the declaration order, decides where each field sits in native memory.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_date", "dact_date", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
    }

    public CC_ADBC_I64(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ADBC_I64.ByReference newByReference() {
        return new CC_ADBC_I64.ByReference();
    }

    @Override
    protected CC_ADBC_I64.ByValue newByValue() {
        return new CC_ADBC_I64.ByValue();
    }

    @Override
    protected CC_ADBC_I64 newInstance() {
        return new CC_ADBC_I64();
    }

    public static CC_ADBC_I64[] newArray(int arrayLength) {
        return (CC_ADBC_I64[]) Structure.newArray(CC_ADBC_I64.class, arrayLength);
    }

    public static class ByReference
            extends CC_ADBC_I64
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ADBC_I64
            implements Structure.ByValue {
    }

    ;
}
