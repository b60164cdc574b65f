package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window specific structure
 * The binary template is still in a bit ordered format used by the sio module
 */
public class CC_SCP_BIODBADD1 extends Structure<CC_SCP_BIODBADD1, CC_SCP_BIODBADD1.ByValue, CC_SCP_BIODBADD1.ByReference> {
    /** Reserved. */
    public NativeLong lastModified;
    /** SCP channel number. */
    public short scp_number;
    /** Card number. Not used if BIO_FLAG_DB_BYPASS set.<br>
     * C type : double
     */
    public double card_number;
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
    public short nMinScore;
    /** Not used by current template format. */
    public short nTemplateSize;
    /** Fingerprint template. */
    public byte cBioTemplate[] = new byte[3072];
    /**
     * Leaves every field at its Java default, with cBioTemplate a zero-filled 3072-byte buffer.
     */
    public CC_SCP_BIODBADD1() {
        super();
    }
    /**
     * Must match the C member order. Here card_number is an 8-byte C double, so this struct and
     * the I64 variant are not interchangeable even though their field names match.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "card_number", "nBioType", "nFlags", "nMinScore", "nTemplateSize", "cBioTemplate");
    }
    /** 
     * @param nMinScore Not used by current template format.<br>
     * @param cBioTemplate Fingerprint template.
     */
    public CC_SCP_BIODBADD1(NativeLong lastModified, short scp_number, double card_number, short nBioType, short nFlags, short nMinScore, short nTemplateSize, byte cBioTemplate[]) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        // A double holds whole card numbers exactly only up to 2^53 (9007199254740992). Larger
        // numbers are rounded.
        this.card_number = card_number;
        this.nBioType = nBioType;
        this.nFlags = nFlags;
        this.nMinScore = nMinScore;
        this.nTemplateSize = nTemplateSize;
        // The template must be exactly 3072 bytes. The array is kept by reference, not copied, and
        // a null array throws NullPointerException here.
        if ((cBioTemplate.length != this.cBioTemplate.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cBioTemplate = cBioTemplate;
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_SCP_BIODBADD1(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_SCP_BIODBADD1 implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_SCP_BIODBADD1 implements Structure.ByValue {
        
    };
    protected CC_SCP_BIODBADD1.ByReference newByReference() { return new CC_SCP_BIODBADD1.ByReference(); }
    protected CC_SCP_BIODBADD1.ByValue newByValue() { return new CC_SCP_BIODBADD1.ByValue(); }
    protected CC_SCP_BIODBADD1 newInstance() { return new CC_SCP_BIODBADD1(); }
    public static CC_SCP_BIODBADD1[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCP_BIODBADD1.class, arrayLength);
    }
}
