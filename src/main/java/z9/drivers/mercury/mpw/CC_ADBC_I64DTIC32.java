/*
 * Native struct mapping for a card record like CC_ADBC_I64DT, except that issue_code widens from a
 * short to a NativeLong. There is no field constructor. Values are assigned to fields and copied
 * by JNA when the struct goes to native code, or read from native memory given to the Pointer
 * constructor. The same layout can be passed by reference or by value through the nested marker
 * subclasses.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_I64DTIC32 extends Structure<CC_ADBC_I64DTIC32, CC_ADBC_I64DTIC32.ByValue, CC_ADBC_I64DTIC32.ByReference> {

    public NativeLong lastModified;
    public short scp_number;
    public short flags;
    /**
     * With 8-byte card_number followed by a NativeLong, alignment padding can differ by platform.
     * Offsets here cannot be derived by summing field sizes alone.
     */
    public long card_number;
    public NativeLong issue_code;
    public byte[] pin = new byte[16];
    /**
     * 32 shorts, 64 bytes. Only array length, not content, affects the layout.
     */
    public short[] alvl = new short[32];
    public short apb_loc;
    public short use_count;
    public NativeLong act_time;
    public NativeLong dact_time;
    public short vac_date;
    public short vac_days;
    public short tmp_date;
    public short tmp_days;
    public short[] user_level = new short[8];
    public short[] alvl_prec = new short[64];
    public short asset_group;

    public CC_ADBC_I64DTIC32() {
        super();
    }

    /**
     * Field names in this list are matched to the declared fields by name. A renamed field must be
     * renamed here too.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_time", "dact_time", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
    }

    public CC_ADBC_I64DTIC32(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ADBC_I64DTIC32.ByReference newByReference() {
        return new CC_ADBC_I64DTIC32.ByReference();
    }

    @Override
    protected CC_ADBC_I64DTIC32.ByValue newByValue() {
        return new CC_ADBC_I64DTIC32.ByValue();
    }

    @Override
    protected CC_ADBC_I64DTIC32 newInstance() {
        return new CC_ADBC_I64DTIC32();
    }

    public static CC_ADBC_I64DTIC32[] newArray(int arrayLength) {
        return (CC_ADBC_I64DTIC32[]) Structure.newArray(CC_ADBC_I64DTIC32.class, arrayLength);
    }

    public static class ByReference
            extends CC_ADBC_I64DTIC32
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ADBC_I64DTIC32
            implements Structure.ByValue {
    }

    ;
}
