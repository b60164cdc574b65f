/*
 * Holds sixteen shorts, laid out for JNA in the order getFieldOrder lists: alvl activation and
 * deactivation values split into separate year, month, day, Hh, Mm and Ss fields, then an escort
 * code and an operation mode. It has no array field and no all-fields constructor. Callers set the
 * fields directly after construction, or map them onto native memory through the Pointer
 * constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ALVL_SPC extends Structure<CC_ALVL_SPC, CC_ALVL_SPC.ByValue, CC_ALVL_SPC.ByReference> {
    public short nScpNumber;
    public short nAlvlNumber;
    public short nActYear;
    public short nActMonth;
    public short nActDay;
    public short nActHh;
    public short nActMm;
    public short nActSs;
    public short nDactYear;
    public short nDactMonth;
    public short nDactDay;
    public short nDactHh;
    public short nDactMm;
    public short nDactSs;
    /**
     * 0  - Open
     * 1  - Close
     * 2  - Escort
     * 3  - Display
     */
    public short nEscortCode;
    /**
     * 0,1,2,3
     */
    public short oper_mode;

    public CC_ALVL_SPC() {
        super();
    }

    protected List<?> getFieldOrder() {
        // All sixteen names must appear here in declared order, or JNA cannot compute the layout.
        return Arrays.asList("nScpNumber", "nAlvlNumber", "nActYear", "nActMonth", "nActDay", "nActHh", "nActMm", "nActSs", "nDactYear", "nDactMonth", "nDactDay", "nDactHh", "nDactMm", "nDactSs", "nEscortCode", "oper_mode");
    }

    public CC_ALVL_SPC(Pointer peer) {
        super(peer);
    }

    protected CC_ALVL_SPC.ByReference newByReference() {
        return new CC_ALVL_SPC.ByReference();
    }

    protected CC_ALVL_SPC.ByValue newByValue() {
        return new CC_ALVL_SPC.ByValue();
    }

    protected CC_ALVL_SPC newInstance() {
        return new CC_ALVL_SPC();
    }

    public static CC_ALVL_SPC[] newArray(int arrayLength) {
        return Structure.newArray(CC_ALVL_SPC.class, arrayLength);
    }

    public static class ByReference extends CC_ALVL_SPC implements Structure.ByReference {

    }

    public static class ByValue extends CC_ALVL_SPC implements Structure.ByValue {

    }
}
