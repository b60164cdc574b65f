/*
 * Maps a native record holding a single 16-bit rex_number so JNA can pass it to and from native
 * code. The nested ByReference and ByValue flavours decide whether a native call receives a
 * pointer to the record or a copy of it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeREX extends Structure<tagTypeREX, tagTypeREX.ByValue, tagTypeREX.ByReference> {
    public short rex_number;

    public tagTypeREX() {
        super();
    }

    /**
     * JNA lays the native fields out in exactly this order, and the names must match the public
     * fields.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"rex_number"});
    }

    public tagTypeREX(short rex_number) {
        super();
        this.rex_number = rex_number;
    }

    /**
     * Builds the structure over native memory that already exists instead of allocating new
     * memory.
     */
    public tagTypeREX(Pointer memory) {
        super(memory);
    }

    public static class ByReference extends tagTypeREX implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeREX implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeREX newInstance() {
        return new tagTypeREX();
    }

    public static tagTypeREX[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeREX.class, arrayLength);
    }
}
