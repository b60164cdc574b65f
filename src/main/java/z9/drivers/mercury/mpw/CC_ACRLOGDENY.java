/*
 * Mirrors a native struct of two shorts, a C long and two more shorts, for exchange with native
 * code through JNA. The layout follows getFieldOrder, so the struct's size depends on the
 * platform's C long.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACRLOGDENY extends Structure<CC_ACRLOGDENY, CC_ACRLOGDENY.ByValue, CC_ACRLOGDENY.ByReference> {
    public short scp_number;
    public short acr_number;
    /**
     * NativeLong takes the size of a C long. With 4 bytes the fields sit at 0, 2, 4, 8 and 10, for
     * a 12-byte struct. With 8 bytes under natural alignment the long moves to offset 8 and the
     * struct grows to 24 bytes.
     */
    public NativeLong nLpdFlags;
    public short nLpdLimit;
    public short nLpdTime;

    public CC_ACRLOGDENY() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "acr_number", "nLpdFlags", "nLpdLimit", "nLpdTime");
    }

    public CC_ACRLOGDENY(short scp_number, short acr_number, NativeLong nLpdFlags, short nLpdLimit, short nLpdTime) {
        super();
        this.scp_number = scp_number;
        this.acr_number = acr_number;
        this.nLpdFlags = nLpdFlags;
        this.nLpdLimit = nLpdLimit;
        this.nLpdTime = nLpdTime;
    }

    public CC_ACRLOGDENY(Pointer peer) {
        super(peer);
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_ACRLOGDENY newInstance() {
        return new CC_ACRLOGDENY();
    }

    public static CC_ACRLOGDENY[] newArray(int arrayLength) {
        return Structure.newArray(CC_ACRLOGDENY.class, arrayLength);
    }

    public static class ByReference extends CC_ACRLOGDENY implements Structure.ByReference {
    };

    public static class ByValue extends CC_ACRLOGDENY implements Structure.ByValue {
    };
}
