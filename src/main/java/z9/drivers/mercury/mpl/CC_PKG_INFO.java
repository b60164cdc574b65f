/*
 * Mirrors a native structure pairing an SCP number with a 32-byte package name, for passing to
 * native code through JNA. The array constructor checks pkgName's length, getFieldOrder fixes the
 * layout, and ByReference and ByValue choose pointer or copy passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PKG_INFO extends Structure<CC_PKG_INFO, CC_PKG_INFO.ByValue, CC_PKG_INFO.ByReference> {

    /**
     * SCP number, referenced by Driver.
     */
    public short nScpID;
    /**
     * CSV file name, without extension.
     */
    public byte pkgName[] = new byte[32];

    public CC_PKG_INFO() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("nScpID", "pkgName");
    }

    /**
     * @param nScpID SCP number, referenced by Driver.<br>
     * @param pkgName CSV file name, without extension.
     */
    public CC_PKG_INFO(short nScpID, byte pkgName[]) {
        super();
        this.nScpID = nScpID;
        // Exactly 32 bytes are accepted, matching the field's initial array, since a different
        // length would change the native struct size; a 10-byte name must be placed in a 32-byte
        // array first.
        if ((pkgName.length != this.pkgName.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.pkgName = pkgName;
    }

    public CC_PKG_INFO(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_PKG_INFO implements Structure.ByReference {
    }

    public static class ByValue extends CC_PKG_INFO implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_PKG_INFO newInstance() {
        return new CC_PKG_INFO();
    }

    public static CC_PKG_INFO[] newArray(int arrayLength) {
        return Structure.newArray(CC_PKG_INFO.class, arrayLength);
    }

}
