/*
 * Mirrors a native struct of two 16-bit words, nReader then nBeeps, at offsets 0 and 2. The
 * resulting 4-byte struct is exchanged with native code through JNA.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_rbctl extends Structure<sioc_rbctl, sioc_rbctl.ByValue, sioc_rbctl.ByReference> {

    public short nReader;

    public short nBeeps;

    public sioc_rbctl() {
        super();
    }

    protected List<? > getFieldOrder() {
        // These names must match the declared fields. Renaming a field without updating this list
        // makes JNA fail when it computes the layout.
        return Arrays.asList("nReader", "nBeeps");

    }

    public sioc_rbctl(short nReader, short nBeeps) {
        super();
        this.nReader = nReader;
        this.nBeeps = nBeeps;
    }

    /**
     * Views the native memory at peer instead of allocating.
     */
    public sioc_rbctl(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_rbctl implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_rbctl implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_rbctl newInstance() {
        return new sioc_rbctl();
    }

    public static sioc_rbctl[] newArray(int arrayLength) {
        return Structure.newArray(sioc_rbctl.class, arrayLength);
    }
}
