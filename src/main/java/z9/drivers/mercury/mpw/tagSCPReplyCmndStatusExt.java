/*
 * Maps a native status record onto a JNA structure. Like tagSCPReplyCmndStatus, but it holds two
 * NativeLong sequence values in place of one. getFieldOrder sets the layout, and the constructors
 * allocate, fill or overlay it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyCmndStatusExt extends Structure<tagSCPReplyCmndStatusExt, tagSCPReplyCmndStatusExt.ByValue, tagSCPReplyCmndStatusExt.ByReference> {
    public short status;
    /**
     * With a 4-byte NativeLong, 2 padding bytes after status put this at offset 4 and
     * lSequenceLast at offset 8.
     */
    public NativeLong lSequenceFirst;
    public NativeLong lSequenceLast;
    /**
     * A nested field placed after both sequence values and laid out according to its own
     * definition.
     */
    public tagSCPReplyNAK nak;

    public tagSCPReplyCmndStatusExt() {
        super();
    }

    /**
     * The order sets offsets, and each name must match a public field.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"status", "lSequenceFirst", "lSequenceLast", "nak"});
    }

    /**
     * Stores the four values as given, with no check that lSequenceFirst is at most lSequenceLast.
     */
    public tagSCPReplyCmndStatusExt(short status, NativeLong lSequenceFirst, NativeLong lSequenceLast, tagSCPReplyNAK nak) {
        super();
        this.status = status;
        this.lSequenceFirst = lSequenceFirst;
        this.lSequenceLast = lSequenceLast;
        this.nak = nak;
    }

    /**
     * Uses native memory at peer instead of allocating.
     */
    public tagSCPReplyCmndStatusExt(Pointer peer) {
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
    protected tagSCPReplyCmndStatusExt newInstance() {
        return new tagSCPReplyCmndStatusExt();
    }

    public static tagSCPReplyCmndStatusExt[] newArray(int arrayLength) {
        return Structure.newArray(tagSCPReplyCmndStatusExt.class, arrayLength);
    }

    /**
     * JNA passes this subclass as a pointer.
     */
    public static class ByReference extends tagSCPReplyCmndStatusExt implements Structure.ByReference {

    }

    /**
     * JNA passes this subclass by value.
     */
    public static class ByValue extends tagSCPReplyCmndStatusExt implements Structure.ByValue {

    }
}
