/*
 * Mirrors a native key-load record for passing to native code through JNA: one key id byte, then a
 * 16-byte key buffer. With only byte members there is no padding, so the struct is 1 + 16 = 17
 * bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_loadkey extends Structure<sioc_loadkey, sioc_loadkey.ByValue, sioc_loadkey.ByReference> {

    public byte nKeyId;

    /** C type : UCHAR[16]<br>
     * key rightmost gets rotated to right side of array */
    public byte cKey[] = new byte[16];

    public sioc_loadkey() {
        super();
    }

    protected List<? > getFieldOrder() {
        return Arrays.asList("nKeyId", "cKey");

    }

    /**
     * @param cKey C type : UCHAR[16]<br>
     * key rightmost gets rotated to right side of array
     */
    public sioc_loadkey(byte nKeyId, byte cKey[]) {
        super();
        this.nKeyId = nKeyId;
        // Only a 16-byte array keeps the native layout, so a shorter key has to be padded to 16
        // before this constructor is called. The array is stored without copying.
        if ((cKey.length != this.cKey.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cKey = cKey;
    }

    public sioc_loadkey(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_loadkey implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_loadkey implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_loadkey newInstance() {
        return new sioc_loadkey();
    }

    public static sioc_loadkey[] newArray(int arrayLength) {
        return Structure.newArray(sioc_loadkey.class, arrayLength);
    }
}
