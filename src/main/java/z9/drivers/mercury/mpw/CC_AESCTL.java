/*
 * Describes a fixed native record of two shorts followed by a 16-byte key, so JNA can copy it to
 * and from native memory. getFieldOrder fixes the layout, the array constructor enforces the key
 * length, and the nested ByReference and ByValue subclasses choose whether a native call gets a
 * pointer or a copy.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_AESCTL extends Structure<CC_AESCTL, CC_AESCTL.ByValue, CC_AESCTL.ByReference> {
    /**
     * Encryption handler number
     */
    public short nScpId;
    /**
     * AES command
     */
    public short nAesCommand;
    /**
     * AES key
     */
    public byte[] cAesKey = new byte[16];

    public CC_AESCTL() {
        super();
    }

    /**
     * JNA lays the fields out in exactly this order, so it must match the native declaration.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("nScpId", "nAesCommand", "cAesKey");
    }

    /**
     * @wrapper<br>
     * Encryption handler number<br>
     * AES command<br>
     * AES key
     */
    public CC_AESCTL(short nScpId, short nAesCommand, byte cAesKey[]) {
        super();
        this.nScpId = nScpId;
        this.nAesCommand = nAesCommand;
        // A key of any other length would change the structure size, so it is rejected. The
        // caller's array is kept as is, not copied.
        if ((cAesKey.length != this.cAesKey.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cAesKey = cAesKey;
    }

    public CC_AESCTL(Pointer peer) {
        super(peer);
    }

    protected CC_AESCTL.ByReference newByReference() {
        return new CC_AESCTL.ByReference();
    }

    protected CC_AESCTL.ByValue newByValue() {
        return new CC_AESCTL.ByValue();
    }

    protected CC_AESCTL newInstance() {
        return new CC_AESCTL();
    }

    public static CC_AESCTL[] newArray(int arrayLength) {
        return Structure.newArray(CC_AESCTL.class, arrayLength);
    }

    public static class ByReference extends CC_AESCTL implements Structure.ByReference {

    }

    public static class ByValue extends CC_AESCTL implements Structure.ByValue {

    }
}
