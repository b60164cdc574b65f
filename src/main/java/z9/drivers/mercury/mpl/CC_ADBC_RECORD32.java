package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct ADBC_RECORD32 {
/// 	unsigned int  lastModified;
/// 	unsigned short scp_number;			// 1 - SCP number
/// 	unsigned short flags;				// 0 - reserved
/// 	unsigned int   card_number;			// 1 - card number
/// 	unsigned short issue_code;			// 1 - card issue code
/// 	unsigned char  pin[9];			// 1 - card pin
/// 	unsigned short alvl[32];				// 32 - access group
/// 	unsigned short apb_loc;				// 1 - APB location group
/// 	unsigned short use_count;			// 1 - allowable use count/high limit
/// 	unsigned short act_date;			// 1 - activation date
/// 	unsigned short dact_date;			// 1 - deactivation date
/// 	unsigned short vac_date;			// 1 - vacation date
/// 	unsigned short vac_days;			// 1 - vacation days
/// 	unsigned short tmp_date;			// 1 - temporary activation date
/// 	unsigned short tmp_days;			// 1 - temporary vacation days
/// 	unsigned short user_level;			// 1 - user level
/// 	unsigned short alvl_prec[64];		// 64 - access level precedence list
/// 	unsigned short asset_group;			// 1 - asset group
/// } ADBC_RECORD32, *PADBC_RECORD32;
///}
public class CC_ADBC_RECORD32 extends Structure<CC_ADBC_RECORD32, CC_ADBC_RECORD32.ByValue, CC_ADBC_RECORD32.ByReference> {
    /// C type : unsigned int
    public int lastModified;

    /// C type : unsigned short
    public short scp_number;

    /// reserved<br>
    /// C type : unsigned short
    public short flags;

    /// C type : unsigned int
    public int card_number;

    /// C type : unsigned short
    public short issue_code;

    /**
     * Nine bytes are fixed by the native layout. With default alignment pin spans offsets 14 to
     * 22, and one pad byte places alvl at offset 24.
     */
    public byte[] pin = new byte[9];

    /**
     * The length 32 sets this field's native size to 64 bytes. Assigning an array of another
     * length changes the layout JNA computes.
     */
    public short[] alvl = new short[32];

    /// C type : unsigned short
    public short apb_loc;

    /// C type : unsigned short
    public short use_count;

    /// C type : unsigned short
    public short act_date;

    /// C type : unsigned short
    public short dact_date;

    /// C type : unsigned short
    public short vac_date;

    public short vac_days;

    /// C type : unsigned short
    public short tmp_date;

    /// C type : unsigned short
    public short tmp_days;

    public short user_level;

    /**
     * Sixty-four entries take 128 bytes. asset_group follows at offset 234, giving 236 bytes in
     * total under default alignment.
     */
    public short[] alvl_prec = new short[64];

    public short asset_group;

    public CC_ADBC_RECORD32() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Names must match the Java fields and follow the C declaration order. JNA takes offsets
        // from this list, not from the order the fields are declared in. card_number is unsigned
        // in C, so values above 0x7FFFFFFF read negative here.
        return Arrays.asList("lastModified", "scp_number", "flags", "card_number", "issue_code", "pin", "alvl", "apb_loc", "use_count", "act_date", "dact_date", "vac_date", "vac_days", "tmp_date", "tmp_days", "user_level", "alvl_prec", "asset_group");
    }

    /**
     * Wraps the existing native memory at peer instead of allocating new memory.
     */
    public CC_ADBC_RECORD32(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ADBC_RECORD32.ByReference newByReference() {
        return new CC_ADBC_RECORD32.ByReference();
    }

    @Override
    protected CC_ADBC_RECORD32.ByValue newByValue() {
        return new CC_ADBC_RECORD32.ByValue();
    }

    @Override
    protected CC_ADBC_RECORD32 newInstance() {
        return new CC_ADBC_RECORD32();
    }

    public static CC_ADBC_RECORD32[] newArray(int arrayLength) {
        return Structure.newArray(CC_ADBC_RECORD32.class, arrayLength);
    }

    public static class ByReference extends CC_ADBC_RECORD32 implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_ADBC_RECORD32 implements Structure.ByValue {

    }

    ;
}
