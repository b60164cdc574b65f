/*
 * Describes a native record of a 64-bit floating card_number, an unsigned 16-bit score, an
 * unsigned 16-bit template size and a fixed 9-byte template. It can be built empty, from Java
 * values, or over native memory at an address. The nested subclasses pick by-value or by-pointer
 * passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBio1 extends Structure<tagTypeBio1, tagTypeBio1.ByValue, tagTypeBio1.ByReference> {
    /**
     * C type : real_64type
     */
    public double card_number;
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

    public tagTypeBio1() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // The fields take 8 + 2 + 2 + 9 = 21 bytes; where a double is 8-byte aligned, JNA pads the
        // end so the record is 24 bytes.
        return Arrays.asList("card_number", "nScore", "nTemplateSize", "cBioTemplate");
    }

    /**
     * @param card_number C type : real_64type<br>
     * @param nScore C type : uint16<br>
     * @param nTemplateSize C type : uint16<br>
     * @param cBioTemplate C type : unsigned char[9]
     */
    public tagTypeBio1(double card_number, short nScore, short nTemplateSize, byte cBioTemplate[]) {
        super();
        this.card_number = card_number;
        this.nScore = nScore;
        this.nTemplateSize = nTemplateSize;
        // Only a 9-byte array passes this check, and any other length throws
        // IllegalArgumentException. The array is kept by reference, so later writes by the caller
        // change cBioTemplate too.
        if ((cBioTemplate.length != this.cBioTemplate.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.cBioTemplate = cBioTemplate;
    }

    public tagTypeBio1(Pointer peer) {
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
    protected tagTypeBio1 newInstance() {
        return new tagTypeBio1();
    }

    public static tagTypeBio1[] newArray(int arrayLength) {
        return (tagTypeBio1[]) Structure.newArray(tagTypeBio1.class, arrayLength);
    }

    public static class ByReference extends tagTypeBio1 implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeBio1 implements Structure.ByValue {

    }
}
