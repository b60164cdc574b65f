/*
 * A native record of a 16-bit nKeys count followed by 16 inline bytes in keys, mapped through JNA.
 * The value constructor requires exactly 16 bytes so the record size stays fixed. nKeys is stored
 * as given and is not compared with the array.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeUserCmnd extends Structure<tagTypeUserCmnd, tagTypeUserCmnd.ByValue, tagTypeUserCmnd.ByReference> {
    public short nKeys;
    public byte[] keys = new byte[16];

    public tagTypeUserCmnd() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"nKeys", "keys"});
    }

    public tagTypeUserCmnd(short nKeys, byte keys[]) {
        super();
        this.nKeys = nKeys;
        // For example, an 8-byte array throws IllegalArgumentException; a null array fails here
        // with NullPointerException.
        if ((keys.length != this.keys.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is kept by reference, so the caller and this structure share the same
        // bytes.
        this.keys = keys;
    }

    public tagTypeUserCmnd(Pointer memory) {
        super(memory);
    }

    public static class ByReference extends tagTypeUserCmnd implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeUserCmnd implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeUserCmnd newInstance() {
        return new tagTypeUserCmnd();
    }

    public static tagTypeUserCmnd[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeUserCmnd.class, arrayLength);
    }
}
