package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct APBFREEPASSI64 {
/// 	unsigned short scp_number;		// scp_number (1-32)
/// 	LONG64 cardholder_id;		// cardholder id (1-0x0FFFFFFF)
/// 	unsigned short apb_area;		// APB area
/// 	unsigned short flags;			// flags (bitwise, defined below) - unused
/// } APBFREEPASSI64, *PAPBFREEPASSI64;
///}
public class CC_APBFREEPASSI64 extends Structure<CC_APBFREEPASSI64, CC_APBFREEPASSI64.ByValue, CC_APBFREEPASSI64.ByReference> {
    /// scp_number (1-32)<br>
    /// C type : unsigned short
    public short scp_number;

    /// cardholder id (1-0x0FFFFFFF)<br>
    /// C type : LONG64
    public long cardholder_id;

    /// APB area<br>
    /// C type : unsigned short
    public short apb_area;

    /**
     * flags (bitwise, defined below) - unused<br>
     * C type : unsigned short
     */
    public short flags;

    public CC_APBFREEPASSI64() {
        super();
    }

    protected List<?> getFieldOrder() {
        // With 8-byte alignment the long sits at offset 8, and the structure is 24 bytes like the
        // double variant. The three free-pass variants are not interchangeable: they take 12, 24
        // and 24 bytes, and each encodes the id differently.
        return Arrays.asList("scp_number", "cardholder_id", "apb_area", "flags");
    }

    /**
     * @param scp_number    scp_number (1-32)<br>                   C type : unsigned short<br>
     * @param cardholder_id cardholder id (1-0x0FFFFFFF)<br>        C type : LONG64<br>
     * @param apb_area      APB area<br>                           C type : unsigned short<br>
     * @param flags         flags (bitwise, defined below) - unused<br>      C type : unsigned short
     */
    public CC_APBFREEPASSI64(short scp_number, long cardholder_id, short apb_area, short flags) {
        super();
        this.scp_number = scp_number;
        // A Java long is a signed 64-bit value, matching LONG64. The range 1 to 0x0FFFFFFF uses
        // only the low 28 bits.
        this.cardholder_id = cardholder_id;
        this.apb_area = apb_area;
        this.flags = flags;
    }

    public CC_APBFREEPASSI64(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_APBFREEPASSI64.ByReference newByReference() {
        return new CC_APBFREEPASSI64.ByReference();
    }

    @Override
    protected CC_APBFREEPASSI64.ByValue newByValue() {
        return new CC_APBFREEPASSI64.ByValue();
    }

    @Override
    protected CC_APBFREEPASSI64 newInstance() {
        return new CC_APBFREEPASSI64();
    }

    public static CC_APBFREEPASSI64[] newArray(int arrayLength) {
        return Structure.newArray(CC_APBFREEPASSI64.class, arrayLength);
    }

    public static class ByReference extends CC_APBFREEPASSI64 implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_APBFREEPASSI64 implements Structure.ByValue {

    }

    ;
}
