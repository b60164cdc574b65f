/*
 * JNA mapping of a native record that carries only a 16-bit error_code. It can be built empty,
 * from a value, or over existing native memory, and passed by reference or by value through the
 * nested flavours.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSys extends Structure<tagTypeSys, tagTypeSys.ByValue, tagTypeSys.ByReference> {
    public short error_code;

    public tagTypeSys() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"error_code"});
    }

    /**
     * Sets only the Java field; JNA copies fields into native memory when the structure is written
     * or passed to a native call.
     */
    public tagTypeSys(short error_code) {
        super();
        this.error_code = error_code;
    }

    /**
     * Wraps existing native memory, for example a pointer returned by a native call.
     */
    public tagTypeSys(Pointer memory) {
        super(memory);
    }

    public static class ByReference extends tagTypeSys implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeSys implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeSys newInstance() {
        return new tagTypeSys();
    }

    public static tagTypeSys[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeSys.class, arrayLength);
    }
}
