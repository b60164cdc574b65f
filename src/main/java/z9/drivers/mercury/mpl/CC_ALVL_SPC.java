package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct ALVL_SPC {
/// 	unsigned short nScpNumber;				// scp Id number
/// 	unsigned short nAlvlNumber;				// target alvl (1-32)
/// 
/// 	unsigned short nActYear;				// set only if activation flag is true
/// 	unsigned short nActMonth;				// set only if activation flag is true
/// 	unsigned short nActDay;					// set only if activation flag is true
/// 	unsigned short nActHh;					// set only if activation flag is true
/// 	unsigned short nActMm;					// set only if activation flag is true
/// 	unsigned short nActSs;					// set only if activation flag is true
/// 
/// 	unsigned short nDactYear;				// set only if deactivation flag is true
/// 	unsigned short nDactMonth;				// set only if deactivation flag is true
/// 	unsigned short nDactDay;				// set only if deactivation flag is true
/// 	unsigned short nDactHh;					// set only if deactivation flag is true
/// 	unsigned short nDactMm;					// set only if deactivation flag is true
/// 	unsigned short nDactSs;					// set only if deactivation flag is true
/// 
/// 	unsigned short nEscortCode;				// flag to assign escort to the access level
/// 	unsigned short oper_mode;				// operation mode
/// } ALVL_SPC, *PALVL_SPC;
///}
/// This structure is used to set the Access Level in the SCP units.
public class CC_ALVL_SPC extends Structure<CC_ALVL_SPC, CC_ALVL_SPC.ByValue, CC_ALVL_SPC.ByReference> {
    /// scp Id number<br>
    /// C type : unsigned short
    public short nScpNumber;

    /// target alvl (1-32)<br>
    /// C type : unsigned short
    public short nAlvlNumber;

    /// set only if activation flag is true<br>
    /// C type : unsigned short
    public short nActYear;

    /// set only if activation flag is true<br>
    /// C type : unsigned short
    public short nActMonth;

    /// set only if activation flag is true<br>
    /// C type : unsigned short
    public short nActDay;

    /// set only if activation flag is true<br>
    /// C type : unsigned short
    public short nActHh;

    /// set only if activation flag is true<br>
    /// C type : unsigned short
    public short nActMm;

    /// set only if activation flag is true<br>
    /// C type : unsigned short
    public short nActSs;

    /// set only if deactivation flag is true<br>
    /// C type : unsigned short
    public short nDactYear;

    /// set only if deactivation flag is true<br>
    /// C type : unsigned short
    public short nDactMonth;

    /// set only if deactivation flag is true<br>
    /// C type : unsigned short
    public short nDactDay;

    /// set only if deactivation flag is true<br>
    /// C type : unsigned short
    public short nDactHh;

    /// set only if deactivation flag is true<br>
    /// C type : unsigned short
    public short nDactMm;

    /// set only if deactivation flag is true<br>
    /// C type : unsigned short
    public short nDactSs;

    /// flag to assign escort to the access level<br>
    /// C type : unsigned short
    public short nEscortCode;

    /// operation mode<br>
    /// C type : unsigned short
    public short oper_mode;

    /**
     * No constructor takes field values, so set each field and let JNA write the structure. All
     * sixteen fields are unsigned shorts, giving 32 bytes with no padding.
     */
    public CC_ALVL_SPC() {
        super();
    }

    protected List<?> getFieldOrder() {
        // The activation fields precede the deactivation fields, each ordered year, month, day,
        // hour, minute, second. A reorder here would silently swap values such as month and day on
        // the native side. Nothing checks ranges, and a value above 32767 must be stored as its
        // signed short, for example 40000 as -25536.
        return Arrays.asList("nScpNumber", "nAlvlNumber", "nActYear", "nActMonth", "nActDay", "nActHh", "nActMm", "nActSs", "nDactYear", "nDactMonth", "nDactDay", "nDactHh", "nDactMm", "nDactSs", "nEscortCode", "oper_mode");
    }

    /**
     * Wraps the existing native memory at peer instead of allocating new memory.
     */
    public CC_ALVL_SPC(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ALVL_SPC.ByReference newByReference() {
        return new CC_ALVL_SPC.ByReference();
    }

    @Override
    protected CC_ALVL_SPC.ByValue newByValue() {
        return new CC_ALVL_SPC.ByValue();
    }

    @Override
    protected CC_ALVL_SPC newInstance() {
        return new CC_ALVL_SPC();
    }

    public static CC_ALVL_SPC[] newArray(int arrayLength) {
        return Structure.newArray(CC_ALVL_SPC.class, arrayLength);
    }

    /**
     * As a field or argument, this type is passed as a pointer. ByValue below passes the contents
     * inline.
     */
    public static class ByReference extends CC_ALVL_SPC implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_ALVL_SPC implements Structure.ByValue {

    }

    ;
}
