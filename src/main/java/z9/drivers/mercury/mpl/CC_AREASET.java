package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct AREASET {
/// 	unsigned short scp_number;			// data for this SCP (1-32)
/// 	unsigned short area_number;			// area number (place unit number 1-8)
/// 	unsigned short command;				// command (see below)
/// 	unsigned int   occ_set;				// get maximum last normal/last rule
/// } AREASET, *PAREASET;
///}
public class CC_AREASET extends Structure<CC_AREASET, CC_AREASET.ByValue, CC_AREASET.ByReference> {
    /// data for this SCP (1-32)<br>
    /// C type : unsigned short
    public short scp_number;

    /// area number (place unit number 1-8)<br>
    /// C type : unsigned short
    public short area_number;

    /// command (see below)<br>
    /// C type : unsigned short
    public short command;

    /**
     * get maximum last normal/last rule<br>
     * C type : unsigned int
     */
    public int occ_set;

    public CC_AREASET() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Three shorts occupy offsets 0 to 5. Two pad bytes align occ_set to offset 8, making 12
        // bytes.
        return Arrays.asList("scp_number", "area_number", "command", "occ_set");
    }

    /**
     * @param scp_number  data for this SCP (1-32)<br>                   C type : unsigned short<br>
     * @param area_number area number (place unit number 1-8)<br>      C type : unsigned short<br>
     * @param command     command (see below)<br>                       C type : unsigned short<br>
     * @param occ_set     get maximum last normal/last rule<br> C type : unsigned
     */
    public CC_AREASET(short scp_number, short area_number, short command, int occ_set) {
        super();
        this.scp_number = scp_number;
        this.area_number = area_number;
        this.command = command;
        // occ_set is unsigned in C, so a value above 0x7FFFFFFF is passed as the matching negative
        // int. For example, 0x80000000 is passed as Integer.MIN_VALUE.
        this.occ_set = occ_set;
    }

    /**
     * Wraps the existing native memory at peer instead of allocating new memory.
     */
    public CC_AREASET(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_AREASET.ByReference newByReference() {
        return new CC_AREASET.ByReference();
    }

    @Override
    protected CC_AREASET.ByValue newByValue() {
        return new CC_AREASET.ByValue();
    }

    @Override
    protected CC_AREASET newInstance() {
        return new CC_AREASET();
    }

    public static CC_AREASET[] newArray(int arrayLength) {
        return Structure.newArray(CC_AREASET.class, arrayLength);
    }

    public static class ByReference extends CC_AREASET implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_AREASET implements Structure.ByValue {

    }

    ;
}
