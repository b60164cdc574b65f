package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Record driving one door output. A 4-byte int followed by four 2-byte shorts fills 12 bytes, with
 * no padding between members.
 */
public class CC_OP extends Structure<CC_OP, CC_OP.ByValue, CC_OP.ByReference> {

    /**
     * Time AC2000 last modified this record
     */
    public int lastModified;
    /**
     * SCP to which the Door is physically attached
     */
    public short scp_number;
    /**
     * Door Number (0 - 3)
     */
    public short sio_number;
    /**
     * Output Number     1 = Unlocking Output 2 = Monitor Lock 3 = Dead Bolt 4 = Door Buzzer 5 = Block Cancel 6 = Alternate Above 7 = LED
     */
    public short output;
    /**
     * Output Status     1 = Open 2 = Close
     */
    public short mode;

    public CC_OP() {
        super();
    }

    protected List<?> getFieldOrder() {
        // lastModified must stay first; moving it changes every offset after it by 4 bytes.
        return Arrays.asList("lastModified", "scp_number", "sio_number", "output", "mode");
    }

    /**
     * @param lastModified Time AC2000 last modified this record<br>
     * @param scp_number SCP to which the Door is physically attached<br>
     * @param sio_number Door Number (0 - 3)<br>
     * @param output Output Number     1 = Unlocking Output 2 = Monitor Lock 3 = Dead Bolt 4 = Door Buzzer 5 = Block Cancel 6 = Alternate Above 7 = LED<br>
     * @param mode Output Status     1 = Open 2 = Close
     */
    public CC_OP(int lastModified, short scp_number, short sio_number, short output, short mode) {
        // output and mode are stored unchecked. Values outside 1-7 and 1-2 reach native code as
        // given.
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.sio_number = sio_number;
        this.output = output;
        this.mode = mode;
    }

    /**
     * Uses existing native memory at peer instead of allocating.
     */
    public CC_OP(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_OP implements Structure.ByReference {
    }

    public static class ByValue extends CC_OP implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_OP newInstance() {
        return new CC_OP();
    }

    public static CC_OP[] newArray(int arrayLength) {
        return Structure.newArray(CC_OP.class, arrayLength);
    }

}
