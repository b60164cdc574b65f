/*
 * Describes a native record of an unsigned 64-bit card_number followed by three unsigned 16-bit
 * values, with no arrays. It can be built empty, from Java values, or over native memory at an
 * address. The nested subclasses choose by-value or by-pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBioExt extends Structure<tagTypeBioExt, tagTypeBioExt.ByValue, tagTypeBioExt.ByReference> {
    /**
     * C type : uint64
     */
    public long card_number;
    /**
     * C type : uint16
     */
    public short nQuality;
    /**
     * C type : uint16
     */
    public short nTemplateSize;
    /**
     * C type : uint16
     */
    public short nBioType;

    public tagTypeBioExt() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // The fields take 8 + 3 × 2 = 14 bytes; where a long is 8-byte aligned, JNA pads the end
        // so the record is 16 bytes.
        return Arrays.asList("card_number", "nQuality", "nTemplateSize", "nBioType");
    }

    /**
     * @param card_number C type : uint64<br>
     * @param nQuality C type : uint16<br>
     * @param nTemplateSize C type : uint16<br>
     * @param nBioType C type : uint16
     */
    public tagTypeBioExt(long card_number, short nQuality, short nTemplateSize, short nBioType) {
        // With no arrays, this constructor has no length check and does not throw. Each short
        // holds a uint16, so (short) 40000 is stored as -25536, and Short.toUnsignedInt gives back
        // 40000.
        super();
        this.card_number = card_number;
        this.nQuality = nQuality;
        this.nTemplateSize = nTemplateSize;
        this.nBioType = nBioType;
    }

    public tagTypeBioExt(Pointer peer) {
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
    protected tagTypeBioExt newInstance() {
        return new tagTypeBioExt();
    }

    public static tagTypeBioExt[] newArray(int arrayLength) {
        return (tagTypeBioExt[]) Structure.newArray(tagTypeBioExt.class, arrayLength);
    }

    public static class ByReference extends tagTypeBioExt implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeBioExt implements Structure.ByValue {

    }
}
