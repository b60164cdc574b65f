/*
 * Mirrors a native biometric-module settings record for one SCP so it can be passed to or read
 * from native calls through JNA. Fields map to native memory in the order given by getFieldOrder,
 * not by declaration. An instance is either empty, filled from values, or laid over existing
 * native memory through a Pointer; ByReference and ByValue choose whether native calls receive a
 * pointer or a copy.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window biometric module specific structure
 */
public class CC_SCP_BIODBSPEC1 extends Structure<CC_SCP_BIODBSPEC1, CC_SCP_BIODBSPEC1.ByValue, CC_SCP_BIODBSPEC1.ByReference> {
    /** Reserved. Last modified. */
    public NativeLong lastModified;
    public short nScpId;
    /**
     * NativeLong takes the size of C long on the running platform, so the offsets of later fields
     * vary with it.
     */
    public NativeLong nBioRecords;
    /**
     * Template type.<br>
     * @see id_BIO_TYPES
     */
    public short nBioType;
    /**
     * Template flags.<br>
     * @see id_BIO_FLAGS
     */
    public short nFlags;
    public short nMinScoreDflt;
    public short nMinScore;
    public short nTemplateSize;
    public CC_SCP_BIODBSPEC1() {
        super();
    }
    /**
     * Names must match the fields exactly and follow the native field order; JNA derives offsets
     * and padding from this list.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "nScpId", "nBioRecords", "nBioType", "nFlags", "nMinScoreDflt", "nMinScore", "nTemplateSize");
    }
    /** 
     * @param lastModified Reserved. Last modified.<br>
     * @param nBioType Template type.<br>
     * @see id_BIO_TYPES<br>
     * @param nFlags Template flags.<br>
     * @see id_BIO_FLAGS
     */
    public CC_SCP_BIODBSPEC1(NativeLong lastModified, short nScpId, NativeLong nBioRecords, short nBioType, short nFlags, short nMinScoreDflt, short nMinScore, short nTemplateSize) {
        // Values are held only in the Java fields until JNA writes the structure to native memory.
        super();
        this.lastModified = lastModified;
        this.nScpId = nScpId;
        this.nBioRecords = nBioRecords;
        this.nBioType = nBioType;
        this.nFlags = nFlags;
        this.nMinScoreDflt = nMinScoreDflt;
        this.nMinScore = nMinScore;
        this.nTemplateSize = nTemplateSize;
    }
    /**
     * Reuses native memory at peer instead of allocating it; the fields stay unset until the
     * structure is read.
     */
    public CC_SCP_BIODBSPEC1(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_SCP_BIODBSPEC1 implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_SCP_BIODBSPEC1 implements Structure.ByValue {
        
    };
    protected CC_SCP_BIODBSPEC1.ByReference newByReference() { return new CC_SCP_BIODBSPEC1.ByReference(); }
    protected CC_SCP_BIODBSPEC1.ByValue newByValue() { return new CC_SCP_BIODBSPEC1.ByValue(); }
    protected CC_SCP_BIODBSPEC1 newInstance() { return new CC_SCP_BIODBSPEC1(); }
    /**
     * The array elements share one contiguous native block, as a native array of this struct
     * requires.
     */
    public static CC_SCP_BIODBSPEC1[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCP_BIODBSPEC1.class, arrayLength);
    }
}
