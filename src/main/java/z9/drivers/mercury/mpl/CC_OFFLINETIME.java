/*
 * Mirrors a two-field native structure, an SCP number followed by an off-line time, for passing to
 * native code through JNA. getFieldOrder fixes the memory layout, the constructors either fill the
 * fields or wrap existing native memory, and the nested ByReference and ByValue types select
 * pointer or copy passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_OFFLINETIME extends Structure<CC_OFFLINETIME, CC_OFFLINETIME.ByValue, CC_OFFLINETIME.ByReference> {

    /**
     * The SCP parameters of which are changed.
     */
    public short scp_number;
    /**
     * Off-Line Time is minutes
     */
    public short offline_time;

    public CC_OFFLINETIME() {
        super();
    }

    protected List<?> getFieldOrder() {
        // This list, not declaration order, sets the offsets: with two two-byte shorts, scp_number
        // sits at offset 0 and offline_time at offset 2.
        return Arrays.asList("scp_number", "offline_time");
    }

    /**
     * @param scp_number The SCP parameters of which are changed.<br>
     * @param offline_time Off-Line Time is minutes
     */
    public CC_OFFLINETIME(short scp_number, short offline_time) {
        super();
        this.scp_number = scp_number;
        this.offline_time = offline_time;
    }

    public CC_OFFLINETIME(Pointer peer) {
        // Uses the native memory at peer instead of allocating new memory.
        super(peer);
    }

    public static class ByReference extends CC_OFFLINETIME implements Structure.ByReference {
    }

    public static class ByValue extends CC_OFFLINETIME implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_OFFLINETIME newInstance() {
        return new CC_OFFLINETIME();
    }

    public static CC_OFFLINETIME[] newArray(int arrayLength) {
        return Structure.newArray(CC_OFFLINETIME.class, arrayLength);
    }

}
