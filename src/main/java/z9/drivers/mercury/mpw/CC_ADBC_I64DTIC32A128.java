/*
 * Native struct mapping for a card record matching CC_ADBC_I64DTIC32 except that the alvl array
 * grows from 32 to 128 entries. All fields after alvl sit further into the struct as a result.
 * Instances are filled field by field, or laid over existing native memory with the Pointer
 * constructor. They are passed as plain, ByReference or ByValue structs to the native side.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64DTIC32A128 extends Structure<CC_ADBC_I64DTIC32A128, CC_ADBC_I64DTIC32A128.ByValue, CC_ADBC_I64DTIC32A128.ByReference> {

    public NativeLong lastModified;
    public short scp_number;
    public short flags;
    public long card_number;
    public NativeLong issue_code;
    public byte[] pin = new byte[16];
    /**
     * 128 shorts take 256 bytes, 192 more than the 32-entry variant. apb_loc and every later field
     * start 192 bytes further in.
     */
    public short[] alvl = new short[128];
    public short apb_loc;
    public short use_count;
    public NativeLong act_time;
    public NativeLong dact_time;
    public short vac_date;
    public short vac_days;
    public short tmp_date;
    public short tmp_days;
    public short[] user_level = new short[8];
    /**
     * 64 shorts take 128 bytes. This size is unchanged from the smaller variants.
     */
    public short[] alvl_prec = new short[64];
    public short asset_group;

    public CC_ADBC_I64DTIC32A128() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_time", "dact_time", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
    }

    /**
     * The memory at peer must be at least as large as this layout. JNA does not check what size
     * the native side allocated.
     */
    public CC_ADBC_I64DTIC32A128(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ADBC_I64DTIC32A128.ByReference newByReference() {
        return new CC_ADBC_I64DTIC32A128.ByReference();
    }

    @Override
    protected CC_ADBC_I64DTIC32A128.ByValue newByValue() {
        return new CC_ADBC_I64DTIC32A128.ByValue();
    }

    @Override
    protected CC_ADBC_I64DTIC32A128 newInstance() {
        return new CC_ADBC_I64DTIC32A128();
    }

    public static CC_ADBC_I64DTIC32A128[] newArray(int arrayLength) {
        return (CC_ADBC_I64DTIC32A128[]) Structure.newArray(CC_ADBC_I64DTIC32A128.class, arrayLength);
    }

    public static class ByReference
            extends CC_ADBC_I64DTIC32A128
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ADBC_I64DTIC32A128
            implements Structure.ByValue {
    }

    ;
}
