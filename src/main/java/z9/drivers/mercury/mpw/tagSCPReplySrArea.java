/*
 * Maps a native reply holding two shorts and two C long counters so JNA can move it between Java
 * and native memory. The field order list sets the layout. The constructors allocate fresh memory,
 * fill the fields from arguments, or overlay memory at an existing Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrArea extends Structure<tagSCPReplySrArea, tagSCPReplySrArea.ByValue, tagSCPReplySrArea.ByReference> {
    public short number;
    public short flags;
    public NativeLong occupancy;
    public NativeLong occ_spc;

    public tagSCPReplySrArea() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Under natural alignment with a 4-byte long, the offsets are 0, 2, 4 and 8, for 12 bytes
        // in all. With an 8-byte long, padding after flags moves them to 0, 2, 8 and 16, for 24
        // bytes.
        return Arrays.asList("number", "flags", "occupancy", "occ_spc");
    }

    /**
     * @param number number<br>
     *               C type : short int<br>
     * @param flags  flags<br>
     *               C type : short int<br>
     */
    public tagSCPReplySrArea(short number, short flags, NativeLong occupancy, NativeLong occ_spc) {
        super();
        this.number = number;
        this.flags = flags;
        this.occupancy = occupancy;

        this.occ_spc = occ_spc;
    }

    /**
     * Binds this instance to native memory at peer instead of allocating, so that memory must stay
     * valid while the instance is used.
     */
    public tagSCPReplySrArea(Pointer peer) {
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
    protected tagSCPReplySrArea newInstance() {
        return new tagSCPReplySrArea();
    }

    public static tagSCPReplySrArea[] newArray(int arrayLength) {
        return (tagSCPReplySrArea[]) Structure.newArray(tagSCPReplySrArea.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrArea implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrArea implements Structure.ByValue {

    }
}
