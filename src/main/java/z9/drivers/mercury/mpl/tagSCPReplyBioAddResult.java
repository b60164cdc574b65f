/*
 * Mirrors a native record of two shorts, a 64-bit integer and an int for JNA calls. The record can
 * be built from values, mapped onto existing native memory, or allocated as a contiguous array.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyBioAddResult extends Structure<tagSCPReplyBioAddResult, tagSCPReplyBioAddResult.ByValue, tagSCPReplyBioAddResult.ByReference> {

    public short nBioType;
    public short nResult;
    /**
     * A Java long is 64 bits, so this field needs 8 bytes. Under the platform alignment that JNA
     * applies by default, it may be preceded by padding after the two shorts.
     */
    public long nCardId;
    public int nCommandTag;

    public tagSCPReplyBioAddResult () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "nBioType", "nResult", "nCardId", "nCommandTag" });
    }

    /**
     * All four values are stored without checks, so any range limits are left to the native side.
     */
    public tagSCPReplyBioAddResult (short nBioType, short nResult, long nCardId, int nCommandTag) {

        this.nBioType = nBioType;
        this.nResult = nResult;
        this.nCardId = nCardId;
        this.nCommandTag = nCommandTag;

    }

    /**
     * Maps the structure onto native memory at peer rather than allocating its own.
     */
    public tagSCPReplyBioAddResult (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagSCPReplyBioAddResult.ByReference newByReference() {
        return new tagSCPReplyBioAddResult.ByReference();
    }

    @Override
    protected tagSCPReplyBioAddResult.ByValue newByValue() {
        return new tagSCPReplyBioAddResult.ByValue();
    }

    @Override
    protected tagSCPReplyBioAddResult newInstance() {
        return new tagSCPReplyBioAddResult();
    }

    public static tagSCPReplyBioAddResult[] newArray(int arrayLength) {
        return (tagSCPReplyBioAddResult[]) Structure.newArray(tagSCPReplyBioAddResult.class, arrayLength);
    }

    /**
     * ByReference and ByValue add no fields. They only select pointer or inline passing in native
     * calls.
     */
    public static class ByReference extends tagSCPReplyBioAddResult implements Structure.ByReference {

    }
    public static class ByValue extends tagSCPReplyBioAddResult implements Structure.ByValue {

    }
}
