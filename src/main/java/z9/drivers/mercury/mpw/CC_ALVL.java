package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Access level definition. tz is 128 shorts (256 bytes) of time zone info for alvl_number.
 * lastModified is a NativeLong, so its width and the offsets after it depend on the platform.
 */
public class CC_ALVL extends Structure<CC_ALVL, CC_ALVL.ByValue, CC_ALVL.ByReference> {
    /**
     * time stamp, not used for LNL systems
     */
    public NativeLong lastModified;
    /**
     * shall be 0 on for LNL system, corresp. SCP number otherwise.
     */
    public short scp_number;
    /**
     * alvl number pointed by tz field
     */
    public short alvl_number;
    /**
     * time zone info
     */
    public short[] tz = new short[128];

    public CC_ALVL() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Native layout order. tz comes last, after the three header fields.
        return Arrays.asList("lastModified", "scp_number", "alvl_number", "tz");
    }

    /**
     * @wrapper<br>
     * time stamp, not used for LNL systems<br>
     * shall be 0 on for LNL system, corresp. SCP number otherwise.<br>
     * alvl number pointed by tz field<br>
     * time zone info
     */
    public CC_ALVL(NativeLong lastModified, short scp_number, short alvl_number, short tz[]) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.alvl_number = alvl_number;
        // tz must hold exactly 128 entries. A wrong length throws after the other fields are set,
        // so the caller never receives a partly built struct, and a null array throws
        // NullPointerException.
        if ((tz.length != this.tz.length))
            throw new IllegalArgumentException("Wrong array size !");
        // Keeps the caller's array, not a copy.
        this.tz = tz;
    }

    /**
     * Wraps caller-owned native memory, which must outlive this object.
     */
    public CC_ALVL(Pointer peer) {
        super(peer);
    }

    protected CC_ALVL.ByReference newByReference() {
        return new CC_ALVL.ByReference();
    }

    protected CC_ALVL.ByValue newByValue() {
        return new CC_ALVL.ByValue();
    }

    protected CC_ALVL newInstance() {
        return new CC_ALVL();
    }

    public static CC_ALVL[] newArray(int arrayLength) {
        return Structure.newArray(CC_ALVL.class, arrayLength);
    }

    public static class ByReference extends CC_ALVL implements Structure.ByReference {

    }

    public static class ByValue extends CC_ALVL implements Structure.ByValue {

    }
}
