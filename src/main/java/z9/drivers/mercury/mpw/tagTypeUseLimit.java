/*
 * Maps a packed native record of a 16-bit use_count, a 16-bit align0 filler and a 64-bit
 * cardholder_id. Every constructor calls setAlignType(1), which is JNA's no-alignment mode, so
 * fields sit back to back at offsets 0, 2 and 4, for 12 bytes in total. align0 is what places
 * cardholder_id at offset 4.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeUseLimit extends Structure<tagTypeUseLimit, tagTypeUseLimit.ByValue, tagTypeUseLimit.ByReference> {
    public short use_count;
    public short align0;
    public long cardholder_id;

    public tagTypeUseLimit() {
        super();
        setAlignType(1);
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"use_count", "align0", "cardholder_id"});
    }

    /**
     * align0 is left at zero. The Java long maps to a 64-bit native integer.
     */
    public tagTypeUseLimit(short use_count, long cardholder_id) {
        super();
        setAlignType(1);
        this.use_count = use_count;
        this.cardholder_id = cardholder_id;
    }

    /**
     * The packed alignment is also set here, so memory that is wrapped uses the same 12-byte
     * layout as structures built in Java.
     */
    public tagTypeUseLimit(Pointer memory) {
        super(memory);
        setAlignType(1);
    }

    public static class ByReference extends tagTypeUseLimit implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeUseLimit implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeUseLimit newInstance() {
        return new tagTypeUseLimit();
    }

    public static tagTypeUseLimit[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeUseLimit.class, arrayLength);
    }
}
