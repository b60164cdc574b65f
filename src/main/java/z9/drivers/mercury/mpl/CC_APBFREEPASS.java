package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct APBFREEPASS {
/// 	unsigned short scp_number;		// scp_number (1-32)
/// 	unsigned int cardholder_id;		// cardholder id (1-0x0FFFFFFF)
/// 	unsigned short apb_area;		// APB area
/// 	unsigned short flags;			// flags (bitwise, defined below) - unused
/// } APBFREEPASS, *PAPBFREEPASS;
///}
public class CC_APBFREEPASS extends Structure<CC_APBFREEPASS, CC_APBFREEPASS.ByValue, CC_APBFREEPASS.ByReference> {
    /// scp_number (1-32)<br>
    /// C type : unsigned short
    public short scp_number;

    /// cardholder id (1-0x0FFFFFFF)<br>
    /// C type : unsigned int
    public int cardholder_id;

    /// APB area<br>
    /// C type : unsigned short
    public short apb_area;

    /**
     * flags (bitwise, defined below) - unused<br>
     * C type : unsigned short
     */
    public short flags;

    public CC_APBFREEPASS() {
        super();
    }

    protected List<?> getFieldOrder() {
        // cardholder_id is an int after a short, so default alignment inserts two pad bytes and
        // puts it at offset 4, for 12 bytes total. The documented range 1 to 0x0FFFFFFF stays
        // below 0x7FFFFFFF, so ids never appear negative in Java.
        return Arrays.asList("scp_number", "cardholder_id", "apb_area", "flags");
    }

    /**
     * @param scp_number    scp_number (1-32)<br>                   C type : unsigned short<br>
     * @param cardholder_id cardholder id (1-0x0FFFFFFF)<br>        C type : unsigned<br>
     * @param apb_area      APB area<br>                           C type : unsigned short<br>
     * @param flags         flags (bitwise, defined below) - unused<br>      C type : unsigned short
     */
    public CC_APBFREEPASS(short scp_number, int cardholder_id, short apb_area, short flags) {
        super();
        this.scp_number = scp_number;
        // The id is stored as given, and no range check is made against 1 to 0x0FFFFFFF.
        this.cardholder_id = cardholder_id;
        this.apb_area = apb_area;
        this.flags = flags;
    }

    /**
     * Wraps the existing native memory at peer instead of allocating new memory.
     */
    public CC_APBFREEPASS(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_APBFREEPASS.ByReference newByReference() {
        return new CC_APBFREEPASS.ByReference();
    }

    @Override
    protected CC_APBFREEPASS.ByValue newByValue() {
        return new CC_APBFREEPASS.ByValue();
    }

    @Override
    protected CC_APBFREEPASS newInstance() {
        return new CC_APBFREEPASS();
    }

    public static CC_APBFREEPASS[] newArray(int arrayLength) {
        return Structure.newArray(CC_APBFREEPASS.class, arrayLength);
    }

    public static class ByReference extends CC_APBFREEPASS implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_APBFREEPASS implements Structure.ByValue {

    }

    ;
}
