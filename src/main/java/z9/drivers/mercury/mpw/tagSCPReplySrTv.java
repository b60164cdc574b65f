/*
 * Maps a native reply of a first index, a count and an inline array of 100 shorts so JNA can copy
 * it between Java and native memory. getFieldOrder and the array size fix the layout. The
 * constructors allocate fresh memory, fill the fields from arguments, or overlay memory at an
 * existing Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrTv extends Structure<tagSCPReplySrTv, tagSCPReplySrTv.ByValue, tagSCPReplySrTv.ByReference> {
    public short first;
    public short count;
    /**
     * C type : short[100]
     */
    public short[] status = new short[100];

    public tagSCPReplySrTv() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Two shorts plus 100 shorts give 204 bytes.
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
    public tagSCPReplySrTv(short first, short count, short status[]) {
        super();
        this.first = first;
        this.count = count;
        // Any array that is not exactly 100 elements long is rejected, since its length would
        // change the native layout. An accepted array is stored by reference.
        if ((status.length != this.status.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.status = status;
    }

    public tagSCPReplySrTv(Pointer peer) {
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
    protected tagSCPReplySrTv newInstance() {
        return new tagSCPReplySrTv();
    }

    public static tagSCPReplySrTv[] newArray(int arrayLength) {
        return (tagSCPReplySrTv[]) Structure.newArray(tagSCPReplySrTv.class, arrayLength);
    }

    /**
     * Marker subclass: where a field or parameter has this type, JNA passes a pointer to the
     * structure instead of copying it.
     */
    public static class ByReference extends tagSCPReplySrTv implements Structure.ByReference {

    }

    /**
     * Marker subclass: JNA copies the whole structure's contents when this type is passed or
     * returned.
     */
    public static class ByValue extends tagSCPReplySrTv implements Structure.ByValue {

    }
}
