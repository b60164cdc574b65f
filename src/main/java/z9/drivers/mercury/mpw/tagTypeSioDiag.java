/*
 * A native record of a 16-bit length followed by a fixed 100-byte buffer bfr, mapped through JNA.
 * The value constructor insists on a 100-byte buffer so the native size stays fixed, and it stores
 * length as given without checking it against the buffer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSioDiag extends Structure<tagTypeSioDiag, tagTypeSioDiag.ByValue, tagTypeSioDiag.ByReference> {
    public short length;
    public byte[] bfr = new byte[100];

    public tagTypeSioDiag() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"length", "bfr"});
    }

    public tagTypeSioDiag(short length, byte bfr[]) {
        super();
        this.length = length;
        // For example, a 64-byte array is rejected with IllegalArgumentException; a null array
        // instead fails here with NullPointerException.
        if ((bfr.length != this.bfr.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is stored itself, not copied, so later changes to it show up in this
        // structure.
        this.bfr = bfr;
    }

    public tagTypeSioDiag(Pointer memory) {
        super(memory);
    }

    public static class ByReference extends tagTypeSioDiag implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeSioDiag implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeSioDiag newInstance() {
        return new tagTypeSioDiag();
    }

    public static tagTypeSioDiag[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeSioDiag.class, arrayLength);
    }
}
