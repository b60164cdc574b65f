/*
 * Wraps one native C long in a JNA structure that can be passed by value or, through the
 * ByReference subclass, as a pointer the native side can write through.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * NativeLong follows the platform's C long, so the structure is 4 bytes where that long is 32-bit
 * and 8 bytes where it is 64-bit.
 */
public class tagTypeActivate extends Structure<tagTypeActivate, tagTypeActivate.ByValue, tagTypeActivate.ByReference> {
    /**
     * C type : long
     */
    public NativeLong activationCount;

    public tagTypeActivate() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        return Arrays.asList("activationCount");
    }

    /**
     * @param activationCount C type : long
     */
    public tagTypeActivate(NativeLong activationCount) {
        super();
        this.activationCount = activationCount;
    }

    public tagTypeActivate(Pointer peer) {
        super(peer);
    }

    @Override
    protected ByReference newByReference() {
        return new ByReference();
    }

    @Override
    protected ByValue newByValue() {
        return new ByValue();
    }

    @Override
    protected tagTypeActivate newInstance() {
        return new tagTypeActivate();
    }

    /**
     * Delegates to the runtime's Structure.newArray and casts the result to an array of this type.
     */
    public static tagTypeActivate[] newArray(int arrayLength) {
        return (tagTypeActivate[]) Structure.newArray(tagTypeActivate.class, arrayLength);
    }

    public static class ByReference extends tagTypeActivate implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeActivate implements Structure.ByValue {

    }
}
