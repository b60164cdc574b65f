/*
 * Holds a native record of a 16-bit digit count followed by a 100-byte BCD buffer. It can be built
 * empty, from a count and an array, or over native memory at an address. The nested subclasses
 * choose by-value or by-pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Card number in BCD format
 */
public class tagTypeCardBcd extends Structure<tagTypeCardBcd, tagTypeCardBcd.ByValue, tagTypeCardBcd.ByReference> {
    /**
     * C type : uint16
     */
    public short digit_count;
    /**
     * C type : unsigned char[100]
     */
    public byte[] bcd_array = new byte[100];

    public tagTypeCardBcd() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // The fields take 2 + 100 = 102 bytes. The byte array needs no alignment, so there is no
        // padding and the record stays 102 bytes.
        return Arrays.asList("digit_count", "bcd_array");
    }

    /**
     * @param digit_count C type : uint16<br>
     * @param bcd_array C type : unsigned char[100]
     */
    public tagTypeCardBcd(short digit_count, byte bcd_array[]) {
        super();
        this.digit_count = digit_count;
        // Only a 100-byte array is accepted, and any other length throws IllegalArgumentException.
        // digit_count is stored as given, independent of the array, and the array is kept by
        // reference rather than copied.
        if ((bcd_array.length != this.bcd_array.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.bcd_array = bcd_array;
    }

    public tagTypeCardBcd(Pointer peer) {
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
    protected tagTypeCardBcd newInstance() {
        return new tagTypeCardBcd();
    }

    public static tagTypeCardBcd[] newArray(int arrayLength) {
        return (tagTypeCardBcd[]) Structure.newArray(tagTypeCardBcd.class, arrayLength);
    }

    public static class ByReference extends tagTypeCardBcd implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeCardBcd implements Structure.ByValue {

    }
}
