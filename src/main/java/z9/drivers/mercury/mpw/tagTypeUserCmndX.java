/*
 * Maps a packed native record: a 16-bit nUserCmndId, an align0 filler, a 64-bit nUserId, a 16-bit
 * nArgCount and four NativeLong arguments. Every constructor sets JNA's no-alignment mode, so the
 * offsets are 0, 2, 4 and 12, with nArgs at 14. The total size depends on the width of the
 * platform's C long: four 4-byte values give 14 + 16 = 30 bytes, and 8-byte values give 46.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeUserCmndX extends Structure<tagTypeUserCmndX, tagTypeUserCmndX.ByValue, tagTypeUserCmndX.ByReference> {
    public short nUserCmndId;
    public short align0;
    public long nUserId;
    public short nArgCount;
    public NativeLong[] nArgs = new NativeLong[4];

    public tagTypeUserCmndX() {
        super();
        setAlignType(1);
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"nUserCmndId", "align0", "nUserId", "nArgCount", "nArgs"});
    }

    /**
     * Requires exactly four arguments; nArgCount is stored as given and is not checked against the
     * array. align0 stays zero.
     */
    public tagTypeUserCmndX(short nUserCmndId, long nUserId, short nArgCount, NativeLong nArgs[]) {
        super();
        setAlignType(1);
        this.nUserCmndId = nUserCmndId;
        this.nUserId = nUserId;
        this.nArgCount = nArgCount;
        if ((nArgs.length != this.nArgs.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is stored itself rather than copied.
        this.nArgs = nArgs;
    }

    /**
     * The packed alignment is set after wrapping so that the existing memory is interpreted with
     * the same layout.
     */
    public tagTypeUserCmndX(Pointer memory) {
        super(memory);
        setAlignType(1);
    }

    public static class ByReference extends tagTypeUserCmndX implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeUserCmndX implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeUserCmndX newInstance() {
        return new tagTypeUserCmndX();
    }

    public static tagTypeUserCmndX[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeUserCmndX.class, arrayLength);
    }
}
