/*
 * Mirrors a native output-configuration record for exchange with native code through JNA: a 16-bit
 * count, then a 32-byte drive-mode array. The array starts at offset 2, giving 34 bytes in all.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_ocfg extends Structure<sioc_ocfg, sioc_ocfg.ByValue, sioc_ocfg.ByReference> {

    /**
     * C type : word<br>
     * 32 for MPL black, 8 for MPL gray
     */
    public short nOutputs;

    /**
     * Stays 32 bytes whatever nOutputs says, because the native size comes from this length.
     * Entries beyond nOutputs still take space in native memory.
     */
    public byte cDriveMode[] = new byte[32];

    public sioc_ocfg() {
        super();
    }

    protected List<? > getFieldOrder() {
        return Arrays.asList("nOutputs", "cDriveMode");

    }

    /**
     * @param nOutputs C type : word<br>
     * 32 for MPL black, 8 for MPL gray
     * @param cDriveMode C type : UCHAR[32]
     */
    public sioc_ocfg(short nOutputs, byte cDriveMode[]) {
        super();
        this.nOutputs = nOutputs;
        if ((cDriveMode.length != this.cDriveMode.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cDriveMode = cDriveMode;
    }

    /**
     * Wraps the native memory at peer rather than allocating new memory.
     */
    public sioc_ocfg(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_ocfg implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_ocfg implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_ocfg newInstance() {
        return new sioc_ocfg();
    }

    public static sioc_ocfg[] newArray(int arrayLength) {
        return Structure.newArray(sioc_ocfg.class, arrayLength);
    }
}
