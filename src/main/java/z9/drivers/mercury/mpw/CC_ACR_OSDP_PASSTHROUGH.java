/*
 * Mirrors a native C struct so JNA can copy a passthrough record between Java and native memory.
 * The names returned by getFieldOrder fix the layout, and the fixed 1024-byte data buffer keeps
 * the struct size constant. Callers fill the fields, or use the full constructor, and pass a
 * plain, ByReference or ByValue instance to native functions. The Pointer constructor instead lays
 * the struct over memory the native side already holds.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACR_OSDP_PASSTHROUGH extends Structure<CC_ACR_OSDP_PASSTHROUGH, CC_ACR_OSDP_PASSTHROUGH.ByValue, CC_ACR_OSDP_PASSTHROUGH.ByReference> {

    public short scp_number;
    public short acr_number;
    /**
     * NativeLong follows the platform's C long: 4 bytes on Windows and 32-bit systems, 8 on 64-bit
     * Unix. Every later field offset moves with it.
     */
    public NativeLong sequence_num;
    public short reader_role;
    public short msg_type;
    public short data_len;
    /**
     * Allocated at construction because JNA sizes an array field from the array's current length.
     * data_len is a separate field and is not checked against this length.
     */
    public byte[] data = new byte[1024];

    public CC_ACR_OSDP_PASSTHROUGH() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "acr_number", "sequence_num", "reader_role", "msg_type", "data_len", "data");
    }

    public CC_ACR_OSDP_PASSTHROUGH(short scp_number, short acr_number, NativeLong sequence_num, short reader_role, short msg_type, short data_len, byte[] data) {
        super();
        this.scp_number = scp_number;
        this.acr_number = acr_number;
        this.sequence_num = sequence_num;
        this.reader_role = reader_role;
        this.msg_type = msg_type;
        this.data_len = data_len;

        // Rejects any array that is not exactly 1024 bytes long. Another length would change the
        // size JNA computes from the field list. A null array fails here with
        // NullPointerException.
        if ((data.length != this.data.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.data = data;

    }

    /**
     * Uses the native memory at peer instead of allocating new memory. Field values therefore come
     * from whatever that memory holds.
     */
    public CC_ACR_OSDP_PASSTHROUGH(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ACR_OSDP_PASSTHROUGH.ByReference newByReference() {
        return new CC_ACR_OSDP_PASSTHROUGH.ByReference();
    }

    @Override
    protected CC_ACR_OSDP_PASSTHROUGH.ByValue newByValue() {
        return new CC_ACR_OSDP_PASSTHROUGH.ByValue();
    }

    @Override
    protected CC_ACR_OSDP_PASSTHROUGH newInstance() {
        return new CC_ACR_OSDP_PASSTHROUGH();
    }

    /**
     * Builds the array through the runtime base's newArray and casts the result to this type.
     */
    public static CC_ACR_OSDP_PASSTHROUGH[] newArray(int arrayLength) {
        return (CC_ACR_OSDP_PASSTHROUGH[]) Structure.newArray(CC_ACR_OSDP_PASSTHROUGH.class, arrayLength);
    }

    public static class ByReference
            extends CC_ACR_OSDP_PASSTHROUGH
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ACR_OSDP_PASSTHROUGH
            implements Structure.ByValue {
    }

    ;
}
