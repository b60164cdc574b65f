package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Access level definition like CC_ALVL, with oper_mode (0 to 3) inserted before tz. That shifts tz
 * by 2 bytes, so CC_ALVL and CC_ALVL_EX cannot read each other's memory.
 */
public class CC_ALVL_EX extends Structure<CC_ALVL_EX, CC_ALVL_EX.ByValue, CC_ALVL_EX.ByReference> {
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
     * operation mode :
     * 0 - offline,
     * 1 - arm unkeyed
     * 2 - arm on grant
     * 3 - arm on grant + on dact
     */
    public short oper_mode;
    /**
     * time zone info
     */
    public short[] tz = new short[128];

    public CC_ALVL_EX() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Native layout order. oper_mode must stay before tz to match the native struct.
        return Arrays.asList("lastModified", "scp_number", "alvl_number", "oper_mode", "tz");
    }

    /**
     * @wrapper<br>
     * time stamp, not used for LNL systems<br>
     * shall be 0 on for LNL system, corresp. SCP number otherwise.<br>
     * alvl number pointed by tz field<br>
     * operation mode :
     * 0 - offline,
     * 1 - arm unkeyed
     * 2 - arm on grant
     * 3 - arm on grant + on dact<br>
     * time zone info
     */
    public CC_ALVL_EX(NativeLong lastModified, short scp_number, short alvl_number, short oper_mode, short tz[]) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.alvl_number = alvl_number;
        this.oper_mode = oper_mode;
        // tz must hold exactly 128 entries, because the array length fixes the native size. A null
        // array throws NullPointerException.
        if ((tz.length != this.tz.length))
            throw new IllegalArgumentException("Wrong array size !");
        // Keeps the caller's array, not a copy.
        this.tz = tz;
    }

    /**
     * Wraps caller-owned native memory, which must outlive this object.
     */
    public CC_ALVL_EX(Pointer peer) {
        super(peer);
    }

    protected CC_ALVL_EX.ByReference newByReference() {
        return new CC_ALVL_EX.ByReference();
    }

    protected CC_ALVL_EX.ByValue newByValue() {
        return new CC_ALVL_EX.ByValue();
    }

    protected CC_ALVL_EX newInstance() {
        return new CC_ALVL_EX();
    }

    public static CC_ALVL_EX[] newArray(int arrayLength) {
        return Structure.newArray(CC_ALVL_EX.class, arrayLength);
    }

    public static class ByReference extends CC_ALVL_EX implements Structure.ByReference {

    }

    public static class ByValue extends CC_ALVL_EX implements Structure.ByValue {

    }
}
