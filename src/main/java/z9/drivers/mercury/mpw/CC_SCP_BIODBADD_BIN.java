package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window specific structure
 * The binary template is also used by the sio module, for the C5-BCRC support.
 */
public class CC_SCP_BIODBADD_BIN extends Structure<CC_SCP_BIODBADD_BIN, CC_SCP_BIODBADD_BIN.ByValue, CC_SCP_BIODBADD_BIN.ByReference> {
    /** Reserved. */
    public NativeLong lastModified;
    /** SCP channel number. */
    public short scp_number;
    /**
     * Card number. Not used if BIO_FLAG_DB_BYPASS set.
     * C type : long long
     */
    public long card_number;
    /**
     * Template type. BioTypeUnknown for C5 binary record.<br>
     * @see id_BIO_TYPES
     */
    public short nBioType;
    /**
     * Template flags.<br>
     * @see id_BIO_FLAGS
     */
    public short nFlags;
    public short nMinScore;
    /** Not used by current template format. */
    public short nTemplateSize;
    /** Fingerprint or C5 binary template. Not used if BIO_FLAG_DB_BYPASS set. */
    public byte cBioTemplate[] = new byte[2048];
    /**
     * Leaves every field at its Java default, with cBioTemplate a zero-filled 2048-byte buffer.
     * That is smaller than the 3072 bytes used by the other add structs.
     */
    public CC_SCP_BIODBADD_BIN() {
        super();
    }
    /**
     * Must match the C member order. The shorter template makes this struct's native size differ
     * from CC_SCP_BIODBADD1I64 even though the fields before it are the same.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "card_number", "nBioType", "nFlags", "nMinScore", "nTemplateSize", "cBioTemplate");
    }
    /** 
     * @param card_number Card number. Not used if BIO_FLAG_DB_BYPASS set.<br>
     * C type : long long<br>
     * @param nBioType Template type. BioTypeUnknown for C5 binary record.<br>
     * @see id_BIO_TYPES<br>
     * @param nFlags Template flags.<br>
     * @see id_BIO_FLAGS<br>
     * @param nMinScore Not used by current template format.<br>
     * @param cBioTemplate Fingerprint or C5 binary template. Not used if BIO_FLAG_DB_BYPASS set.
     */
    public CC_SCP_BIODBADD_BIN(NativeLong lastModified, short scp_number, long card_number, short nBioType, short nFlags, short nMinScore, short nTemplateSize, byte cBioTemplate[]) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.card_number = card_number;
        this.nBioType = nBioType;
        this.nFlags = nFlags;
        this.nMinScore = nMinScore;
        this.nTemplateSize = nTemplateSize;
        // The template must be exactly 2048 bytes, so a 3072-byte template built for the other add
        // structs is rejected with IllegalArgumentException. The array is kept by reference, and a
        // null array throws NullPointerException.
        if ((cBioTemplate.length != this.cBioTemplate.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cBioTemplate = cBioTemplate;
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_SCP_BIODBADD_BIN(Pointer peer) {
        super(peer);
    }
    /**
     * JNA passes this subclass to native code as a pointer to the struct.
     */
    public static class ByReference extends CC_SCP_BIODBADD_BIN implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_SCP_BIODBADD_BIN implements Structure.ByValue {
        
    };
    protected CC_SCP_BIODBADD_BIN.ByReference newByReference() { return new CC_SCP_BIODBADD_BIN.ByReference(); }
    protected CC_SCP_BIODBADD_BIN.ByValue newByValue() { return new CC_SCP_BIODBADD_BIN.ByValue(); }
    protected CC_SCP_BIODBADD_BIN newInstance() { return new CC_SCP_BIODBADD_BIN(); }
    public static CC_SCP_BIODBADD_BIN[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCP_BIODBADD_BIN.class, arrayLength);
    }
}
