/*
 * Mirrors a native structure that turns a peer certificate check on or off and carries a 100-byte
 * issuer value, for passing to native code through JNA. The array constructor validates the issuer
 * length, getFieldOrder fixes the layout, and the nested types choose pointer or by-value passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PEERCERT extends Structure<CC_PEERCERT, CC_PEERCERT.ByValue, CC_PEERCERT.ByReference> {

    /**
     * Enable the check (1) or disable it (0).
     */
    public short nEnable;
    /**
     * Contents of Issuer field
     */
    public byte cIssuer[] = new byte[100];

    public CC_PEERCERT() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("nEnable", "cIssuer");
    }

    /**
     * @param nEnable Enable the check (1) or disable it (0).<br>
     * @param cIssuer Contents of Issuer field
     */
    public CC_PEERCERT(short nEnable, byte cIssuer[]) {
        super();
        this.nEnable = nEnable;
        // A 100-byte array is required because JNA takes the inline array's native size from the
        // Java array; any other length throws IllegalArgumentException.
        if ((cIssuer.length != this.cIssuer.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cIssuer = cIssuer;
    }

    public CC_PEERCERT(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_PEERCERT implements Structure.ByReference {
    }

    public static class ByValue extends CC_PEERCERT implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_PEERCERT newInstance() {
        return new CC_PEERCERT();
    }

    public static CC_PEERCERT[] newArray(int arrayLength) {
        return Structure.newArray(CC_PEERCERT.class, arrayLength);
    }

}
