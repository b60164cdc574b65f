/*
 * Maps a native reply holding three shorts and an inline list of 256 shorts so JNA can copy it
 * between Java and native memory. getFieldOrder fixes the layout. The constructors allocate fresh
 * memory, fill every field from arguments, or overlay memory at an existing Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrMpg extends Structure<tagSCPReplySrMpg, tagSCPReplySrMpg.ByValue, tagSCPReplySrMpg.ByReference> {
    public short number;
    public short mask_count;
    public short num_active;
    /**
     * C type : short[256]
     */
    public short[] active_mp_list = new short[256];

    public tagSCPReplySrMpg() {
        super();
    }

    protected List<?> getFieldOrder() {
        // The three shorts plus 256 shorts make 259 × 2 = 518 bytes, with no padding.
        return Arrays.asList("number", "mask_count", "num_active", "active_mp_list");
    }

    /**
     * @param active_mp_list C type : short[256]<br>
     *                       C type : short[256]
     */
    public tagSCPReplySrMpg(short number, short mask_count, short num_active, short active_mp_list[]) {
        super();
        this.number = number;
        this.mask_count = mask_count;
        this.num_active = num_active;
        // JNA derives the inline size from the array length, so only exactly 256 elements keep the
        // 518-byte layout. Any other length throws, and the accepted array is shared with the
        // caller.
        if ((active_mp_list.length != this.active_mp_list.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.active_mp_list = active_mp_list;
    }

    public tagSCPReplySrMpg(Pointer peer) {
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
    protected tagSCPReplySrMpg newInstance() {
        return new tagSCPReplySrMpg();
    }

    public static tagSCPReplySrMpg[] newArray(int arrayLength) {
        return (tagSCPReplySrMpg[]) Structure.newArray(tagSCPReplySrMpg.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrMpg implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrMpg implements Structure.ByValue {

    }
}
