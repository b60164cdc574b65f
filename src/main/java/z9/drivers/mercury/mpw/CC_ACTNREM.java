/*
 * Native struct mapping that carries an SCP number and a pair of procedure bounds with an action
 * type and argument. Unlike CC_ACTN, it holds arg as a plain NativeLong rather than an embedded
 * structure. Its layout comes from getFieldOrder. The constructors and nested ByReference and
 * ByValue types work the same way as in the sibling mappings.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACTNREM extends Structure<CC_ACTNREM, CC_ACTNREM.ByValue, CC_ACTNREM.ByReference> {

    public NativeLong lastModified;
    public short scp_number;
    /**
     * cProcFirst and cProcLast are stored as given. No ordering between them is checked here.
     */
    public short cProcFirst;
    public short cProcLast;
    public short cActionType;
    /**
     * NativeLong makes arg 4 or 8 bytes, depending on the platform's C long. The struct's total
     * size therefore differs between platforms.
     */
    public NativeLong arg;

    public CC_ACTNREM() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "cProcFirst", "cProcLast", "cActionType", "arg");
    }

    /**
     * A null NativeLong argument is stored as is. No check is made on any value.
     */
    public CC_ACTNREM(NativeLong lastModified, short scp_number, short cProcFirst, short cProcLast, short cActionType, NativeLong arg) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.cProcFirst = cProcFirst;
        this.cProcLast = cProcLast;
        this.cActionType = cActionType;
        this.arg = arg;
    }

    public CC_ACTNREM(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ACTNREM.ByReference newByReference() {
        return new CC_ACTNREM.ByReference();
    }

    @Override
    protected CC_ACTNREM.ByValue newByValue() {
        return new CC_ACTNREM.ByValue();
    }

    @Override
    protected CC_ACTNREM newInstance() {
        return new CC_ACTNREM();
    }

    public static CC_ACTNREM[] newArray(int arrayLength) {
        return (CC_ACTNREM[]) Structure.newArray(CC_ACTNREM.class, arrayLength);
    }

    public static class ByReference
            extends CC_ACTNREM
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ACTNREM
            implements Structure.ByValue {
    }

    ;
}
