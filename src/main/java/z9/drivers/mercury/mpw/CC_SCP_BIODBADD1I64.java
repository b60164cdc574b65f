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
public class CC_SCP_BIODBADD1I64 extends Structure<CC_SCP_BIODBADD1I64, CC_SCP_BIODBADD1I64.ByValue, CC_SCP_BIODBADD1I64.ByReference> {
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
    public CC_SCP_BIODBADD1I64() {
        super();
    }
    /**
     * Same names and order as CC_SCP_BIODBADD1, but card_number is a 64-bit integer here. The two
     * native layouts are therefore read differently and must not be swapped.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "card_number", "nBioType", "nFlags", "nMinScore", "nTemplateSize", "cBioTemplate");
    }
    /** 
     * @param card_number Card number. Not used if BIO_FLAG_DB_BYPASS set.<br>
     * C type : long long<br>
     * @param nBioType Template type.<br>
     * @see id_BIO_TYPES<br>
     * @param nFlags Template flags.<br>
     * @see id_BIO_FLAGS<br>
     * @param nMinScore Not used by current template format.<br>
     * @param cBioTemplate Fingerprint template.
     */
    public CC_SCP_BIODBADD1I64(NativeLong lastModified, short scp_number, long card_number, short nBioType, short nFlags, short nMinScore, short nTemplateSize, byte cBioTemplate[]) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        // A signed 64-bit integer keeps every card number exactly, unlike the double in
        // CC_SCP_BIODBADD1.
        this.card_number = card_number;
        this.nBioType = nBioType;
        this.nFlags = nFlags;
        this.nMinScore = nMinScore;
        this.nTemplateSize = nTemplateSize;
        // The template must be exactly 3072 bytes. The array is kept by reference, and a null
        // array throws NullPointerException here.
        if ((cBioTemplate.length != this.cBioTemplate.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cBioTemplate = cBioTemplate;
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_SCP_BIODBADD1I64(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_SCP_BIODBADD1I64 implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_SCP_BIODBADD1I64 implements Structure.ByValue {
        
    };
    protected CC_SCP_BIODBADD1I64.ByReference newByReference() { return new CC_SCP_BIODBADD1I64.ByReference(); }
    protected CC_SCP_BIODBADD1I64.ByValue newByValue() { return new CC_SCP_BIODBADD1I64.ByValue(); }
    protected CC_SCP_BIODBADD1I64 newInstance() { return new CC_SCP_BIODBADD1I64(); }
    public static CC_SCP_BIODBADD1I64[] newArray(int arrayLength) {
        return Structure.newArray(CC_SCP_BIODBADD1I64.class, arrayLength);
    }
}
