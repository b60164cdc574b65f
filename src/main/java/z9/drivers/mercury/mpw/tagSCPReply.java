/*
 * Maps a native reply record onto a JNA structure: a short number, an int type, and a nested
 * SCP_REPLYTYPE field u. getFieldOrder fixes the layout, and the constructors allocate, fill or
 * map it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReply extends Structure<tagSCPReply, tagSCPReply.ByValue, tagSCPReply.ByReference> {
    public short nSCPNumber;
    /**
     * A Java int, always 4 bytes, unlike NativeLong. After the 2-byte nSCPNumber, default
     * alignment places it at offset 4.
     */
    public int type;
    /**
     * A nested field laid out after type, whose own definition sets its size.
     */
    public SCP_REPLYTYPE u;

    public tagSCPReply() {
        super();
    }

    /**
     * The order sets native offsets, and the names must match the fields.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"nSCPNumber", "type", "u"});
    }

    public tagSCPReply(short nSCPNumber, int type, SCP_REPLYTYPE u) {
        super();
        this.nSCPNumber = nSCPNumber;
        this.type = type;
        this.u = u;
    }

    /**
     * Uses native memory at peer rather than allocating new memory.
     */
    public tagSCPReply(Pointer peer) {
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
    protected tagSCPReply newInstance() {
        return new tagSCPReply();
    }

    public static tagSCPReply[] newArray(int arrayLength) {
        return Structure.newArray(tagSCPReply.class, arrayLength);
    }

    /**
     * JNA passes this subclass as a pointer to the reply.
     */
    public static class ByReference extends tagSCPReply implements Structure.ByReference {

    }

    /**
     * JNA passes this subclass by value.
     */
    public static class ByValue extends tagSCPReply implements Structure.ByValue {

    }
}
