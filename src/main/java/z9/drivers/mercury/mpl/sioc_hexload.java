/*
 * Mirrors a native struct that holds one 256-byte char buffer, so native code can fill it or read
 * it through JNA. The base Structure class takes the native size from the array length and uses
 * the factory hooks below to make by-value and by-reference copies.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_hexload extends Structure<sioc_hexload, sioc_hexload.ByValue, sioc_hexload.ByReference> {

    /**
     * C type : char[256]<br>
     * starting from 1
     */
    public byte[] cHexLine = new byte[(256)];

    public sioc_hexload() {
        super();
    }

    protected List<? > getFieldOrder() {
        return Arrays.asList("cHexLine");

    }

    /** @param cHexLine C type : char[256]<br>
     * starting from 1 */
    public sioc_hexload(byte cHexLine[]) {
        super();
        // The native size comes from the array length, so any length other than 256 would break
        // the C layout. The caller's array is then kept without copying, and a null argument fails
        // here with NullPointerException.
        if ((cHexLine.length != this.cHexLine.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cHexLine = cHexLine;
    }

    public sioc_hexload(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_hexload implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_hexload implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_hexload newInstance() {
        return new sioc_hexload();
    }

    public static sioc_hexload[] newArray(int arrayLength) {
        return Structure.newArray(sioc_hexload.class, arrayLength);
    }
}
