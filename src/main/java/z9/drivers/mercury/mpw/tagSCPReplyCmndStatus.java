/*
 * Maps a native status record onto a JNA structure: a short status, a NativeLong sequence number
 * and a nested tagSCPReplyNAK. getFieldOrder sets the layout, and the constructors allocate, fill
 * or overlay it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyCmndStatus extends Structure<tagSCPReplyCmndStatus, tagSCPReplyCmndStatus.ByValue, tagSCPReplyCmndStatus.ByReference> {
    public short status;
    /**
     * Aligned to its own size, so with a 4-byte NativeLong there are 2 padding bytes after status
     * and it starts at offset 4.
     */
    public NativeLong sequence_number;
    /**
     * A nested field laid out after sequence_number, whose own definition decides its size.
     */
    public tagSCPReplyNAK nak;

    public tagSCPReplyCmndStatus() {
        super();
    }

    /**
     * The names must match the fields, and their order sets the native offsets.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"status", "sequence_number", "nak"});
    }

    /**
     * Stores nak as given, without copying or checking it.
     */
    public tagSCPReplyCmndStatus(short status, NativeLong sequence_number, tagSCPReplyNAK nak) {
        super();
        this.status = status;
        this.sequence_number = sequence_number;
        this.nak = nak;
    }

    /**
     * Maps onto native memory at peer.
     */
    public tagSCPReplyCmndStatus(Pointer peer) {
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
    protected tagSCPReplyCmndStatus newInstance() {
        return new tagSCPReplyCmndStatus();
    }

    public static tagSCPReplyCmndStatus[] newArray(int arrayLength) {
        return Structure.newArray(tagSCPReplyCmndStatus.class, arrayLength);
    }

    /**
     * Marker subclasses: ByReference is passed as a pointer and ByValue is passed inline.
     */
    public static class ByReference extends tagSCPReplyCmndStatus implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplyCmndStatus implements Structure.ByValue {

    }
}
