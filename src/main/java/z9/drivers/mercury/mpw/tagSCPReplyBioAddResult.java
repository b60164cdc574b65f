/*
 * Maps a native result record onto a JNA structure: two shorts, a 64-bit card value and a
 * NativeLong tag. getFieldOrder gives the layout, the constructors create or map it, and the
 * subclasses pick pointer or value passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyBioAddResult extends Structure<tagSCPReplyBioAddResult, tagSCPReplyBioAddResult.ByValue, tagSCPReplyBioAddResult.ByReference> {
    public short nBioType;
    public short nResult;
    /**
     * A Java long is mapped as 8 bytes. With 8-byte alignment it starts at offset 8 after the two
     * shorts and 4 padding bytes. A following 4-byte NativeLong then ends at 20, and the record
     * rounds up to 24 bytes.
     */
    public long nCardId;
    /**
     * NativeLong follows the platform's C long width, so the total size differs between platforms.
     */
    public NativeLong nCommandTag;

    public tagSCPReplyBioAddResult() {
        super();
    }

    /**
     * Reordering these names changes every offset above.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"nBioType", "nResult", "nCardId", "nCommandTag"});
    }

    /**
     * Copies the four values in with no range checks.
     */
    public tagSCPReplyBioAddResult(short nBioType, short nResult, long nCardId, NativeLong nCommandTag) {
        super();
        this.nBioType = nBioType;
        this.nResult = nResult;
        this.nCardId = nCardId;
        this.nCommandTag = nCommandTag;
    }

    /**
     * Maps onto native memory at peer.
     */
    public tagSCPReplyBioAddResult(Pointer peer) {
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
    protected tagSCPReplyBioAddResult newInstance() {
        return new tagSCPReplyBioAddResult();
    }

    public static tagSCPReplyBioAddResult[] newArray(int arrayLength) {
        return Structure.newArray(tagSCPReplyBioAddResult.class, arrayLength);
    }

    /**
     * The ByReference form is passed as a pointer.
     */
    public static class ByReference extends tagSCPReplyBioAddResult implements Structure.ByReference {

    }

    /**
     * The ByValue form is passed as an inline copy.
     */
    public static class ByValue extends tagSCPReplyBioAddResult implements Structure.ByValue {

    }
}
