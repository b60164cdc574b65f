/*
 * Maps a native reply of a first index, a count and an inline block of 100 shorts so JNA can copy
 * it between Java and native memory. The layout comes from getFieldOrder and the fixed array size.
 * The constructors allocate fresh memory, fill the fields from arguments, or overlay memory at an
 * existing Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrMp extends Structure<tagSCPReplySrMp, tagSCPReplySrMp.ByValue, tagSCPReplySrMp.ByReference> {
    public short first;
    public short count;
    /**
     * C type : short[100]
     */
    public short[] status = new short[100];

    public tagSCPReplySrMp() {
        super();
    }

    protected List<?> getFieldOrder() {
        // first and count take 4 bytes and status takes 200, for 204 bytes in all.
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
    public tagSCPReplySrMp(short first, short count, short status[]) {
        super();
        this.first = first;
        this.count = count;
        // The status array's length decides the inline size JNA lays out, so anything but exactly
        // 100 elements is rejected. The caller's array is then shared with this structure rather
        // than copied.
        if ((status.length != this.status.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.status = status;
    }

    public tagSCPReplySrMp(Pointer peer) {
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
    protected tagSCPReplySrMp newInstance() {
        return new tagSCPReplySrMp();
    }

    public static tagSCPReplySrMp[] newArray(int arrayLength) {
        return (tagSCPReplySrMp[]) Structure.newArray(tagSCPReplySrMp.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrMp implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrMp implements Structure.ByValue {

    }
}
