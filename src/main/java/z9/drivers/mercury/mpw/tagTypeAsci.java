/*
 * Holds a fixed 100-byte text buffer as a JNA structure that starts empty, takes a caller's array,
 * or sits over existing native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * ASCII text buffer.
 */
public class tagTypeAsci extends Structure<tagTypeAsci, tagTypeAsci.ByValue, tagTypeAsci.ByReference> {
    /**
     * C type : unsigned char[100]
     */
    public byte[] bfr = new byte[100];

    public tagTypeAsci() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // With a single byte-array field the native size is exactly 100 bytes, and no padding is
        // involved.
        return Arrays.asList("bfr");
    }

    /**
     * @param bfr C type : unsigned char[100]
     */
    public tagTypeAsci(byte[] bfr) {
        super();
        // Only a 100-byte array is accepted, and any other length throws IllegalArgumentException.
        // The array is stored rather than copied, so changes the caller makes to it afterwards
        // also change bfr.
        if ((bfr.length != this.bfr.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.bfr = bfr;
    }

    public tagTypeAsci(Pointer peer) {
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
    protected tagTypeAsci newInstance() {
        return new tagTypeAsci();
    }

    public static tagTypeAsci[] newArray(int arrayLength) {
        return (tagTypeAsci[]) Structure.newArray(tagTypeAsci.class, arrayLength);
    }

    public static class ByReference extends tagTypeAsci implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeAsci implements Structure.ByValue {

    }
}
