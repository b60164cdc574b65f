/*
 * Maps a native reply made of a first index, a count and an inline array of 100 shorts so JNA can
 * copy it to and from native memory. The layout is fixed by getFieldOrder and the array length.
 * The constructors allocate fresh memory, fill the fields from arguments, or overlay memory at a
 * Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrCp extends Structure<tagSCPReplySrCp, tagSCPReplySrCp.ByValue, tagSCPReplySrCp.ByReference> {
    public short first;
    public short count;
    /**
     * C type : short[100]
     */
    public short[] status = new short[100];

    public tagSCPReplySrCp() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Two 2-byte shorts plus 100 × 2 bytes of status give a 204-byte structure with no
        // padding.
        return Arrays.asList("first", "count", "status");
    }

    /**
     * @param first  first<br>
     *               C type : short int<br>
     * @param count  count<br>
     *               C type : short int<br>
     * @param status C type : short[100]<br>
     *               C type : short[100]
     */
    public tagSCPReplySrCp(short first, short count, short status[]) {
        super();
        this.first = first;
        this.count = count;
        // JNA takes the inline array size from the Java array's length, so only an array of
        // exactly 100 elements keeps the 204-byte layout; arrays of 99 or 101 elements are
        // rejected. The caller's array is stored by reference, so later changes to it show up in
        // this structure.
        if ((status.length != this.status.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.status = status;
    }

    public tagSCPReplySrCp(Pointer peer) {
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
    protected tagSCPReplySrCp newInstance() {
        return new tagSCPReplySrCp();
    }

    public static tagSCPReplySrCp[] newArray(int arrayLength) {
        return (tagSCPReplySrCp[]) Structure.newArray(tagSCPReplySrCp.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrCp implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrCp implements Structure.ByValue {

    }
}
