/*
 * Describes the same native record as tagTypeBio1, except that card_number is an unsigned 64-bit
 * integer held in a Java long. It can be built empty, from Java values, or over native memory at
 * an address. The nested subclasses pick by-value or by-pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBio1I64 extends Structure<tagTypeBio1I64, tagTypeBio1I64.ByValue, tagTypeBio1I64.ByReference> {
    /**
     * C type : uint64
     */
    public long card_number;
    /**
     * C type : uint16
     */
    public short nScore;
    /**
     * C type : uint16
     */
    public short nTemplateSize;
    /**
     * C type : unsigned char[9]
     */
    public byte[] cBioTemplate = new byte[9];

    public tagTypeBio1I64() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // The fields take 8 + 2 + 2 + 9 = 21 bytes; where a long is 8-byte aligned, JNA pads the
        // end so the record is 24 bytes.
        return Arrays.asList("card_number", "nScore", "nTemplateSize", "cBioTemplate");
    }

    /**
     * @param card_number C type : uint64<br>
     * @param nScore C type : uint16<br>
     * @param nTemplateSize C type : uint16<br>
     * @param cBioTemplate C type : unsigned char[9]
     */
    public tagTypeBio1I64(long card_number, short nScore, short nTemplateSize, byte cBioTemplate[]) {
        super();
        // The Java long is signed, so a card_number of 2^63 or more reads as negative;
        // Long.toUnsignedString gives the unsigned value.
        this.card_number = card_number;
        this.nScore = nScore;
        this.nTemplateSize = nTemplateSize;
        // Any template length other than 9 throws IllegalArgumentException, and an accepted array
        // is stored by reference rather than copied.
        if ((cBioTemplate.length != this.cBioTemplate.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.cBioTemplate = cBioTemplate;
    }

    public tagTypeBio1I64(Pointer peer) {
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
    protected tagTypeBio1I64 newInstance() {
        return new tagTypeBio1I64();
    }

    public static tagTypeBio1I64[] newArray(int arrayLength) {
        return (tagTypeBio1I64[]) Structure.newArray(tagTypeBio1I64.class, arrayLength);
    }

    public static class ByReference extends tagTypeBio1I64 implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeBio1I64 implements Structure.ByValue {

    }
}
