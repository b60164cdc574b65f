package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct APBFREEPASSDBL {
/// 	unsigned short scp_number;		// scp_number (1-32)
/// 	double cardholder_id;		// cardholder id (1-0x0FFFFFFF)
/// 	unsigned short apb_area;		// APB area
/// 	unsigned short flags;			// flags (bitwise, defined below) - unused
/// } APBFREEPASSDBL, *PAPBFREEPASSDBL;
///}
public class CC_APBFREEPASSDBL extends Structure<CC_APBFREEPASSDBL, CC_APBFREEPASSDBL.ByValue, CC_APBFREEPASSDBL.ByReference> {
    /// scp_number (1-32)<br>
    /// C type : unsigned short
    public short scp_number;

    /// cardholder id (1-0x0FFFFFFF)<br>
    /// C type : double
    public double cardholder_id;

    /// APB area<br>
    /// C type : unsigned short
    public short apb_area;

    /**
     * flags (bitwise, defined below) - unused<br>
     * C type : unsigned short
     */
    public short flags;

    public CC_APBFREEPASSDBL() {
        super();
    }

    protected List<?> getFieldOrder() {
        // With 8-byte alignment for double, the id sits at offset 8 after six pad bytes. The two
        // trailing shorts end at 20, and the size rounds up to 24. A double holds every integer up
        // to 2^53 exactly, so ids from 1 to 0x0FFFFFFF convert without loss.
        return Arrays.asList("scp_number", "cardholder_id", "apb_area", "flags");
    }

    /**
     * @param scp_number    scp_number (1-32)<br>                   C type : unsigned short<br>
     * @param cardholder_id cardholder id (1-0x0FFFFFFF)<br>        C type : double<br>
     * @param apb_area      APB area<br>                           C type : unsigned short<br>
     * @param flags         flags (bitwise, defined below) - unused<br>      C type : unsigned short
     */
    public CC_APBFREEPASSDBL(short scp_number, double cardholder_id, short apb_area, short flags) {
        super();
        this.scp_number = scp_number;
        // Nothing here rounds, so a fractional id is passed as is.
        this.cardholder_id = cardholder_id;
        this.apb_area = apb_area;
        this.flags = flags;
    }

    public CC_APBFREEPASSDBL(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_APBFREEPASSDBL.ByReference newByReference() {
        return new CC_APBFREEPASSDBL.ByReference();
    }

    @Override
    protected CC_APBFREEPASSDBL.ByValue newByValue() {
        return new CC_APBFREEPASSDBL.ByValue();
    }

    @Override
    protected CC_APBFREEPASSDBL newInstance() {
        return new CC_APBFREEPASSDBL();
    }

    public static CC_APBFREEPASSDBL[] newArray(int arrayLength) {
        return Structure.newArray(CC_APBFREEPASSDBL.class, arrayLength);
    }

    public static class ByReference extends CC_APBFREEPASSDBL implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_APBFREEPASSDBL implements Structure.ByValue {

    }

    ;
}
