/*
 * Mirrors a native reader-configuration record for exchange through JNA: two 16-bit words, a C
 * long mask, then three more words. NativeLong follows the platform's C long, so the layout
 * varies. Where long is 4 bytes, the mask sits at offset 4 and the struct is 16 bytes; where it is
 * 8 bytes, the mask sits at offset 8 and the struct is 24 bytes.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_olrcfg extends Structure<sioc_olrcfg, sioc_olrcfg.ByValue, sioc_olrcfg.ByReference> {

    /** C type : word */
    public short nReader;

    public short nOlMode;

    /**
     * Left null by the no-argument constructor; only the six-argument constructor assigns it.
     */
    public NativeLong nCfmtMsk;

    /** C type : word */
    public short nRexIn;

    public short nStrkOut;

    public short nStrkTm;

    public sioc_olrcfg() {
        super();
    }

    protected List<? > getFieldOrder() {
        return Arrays.asList("nReader", "nOlMode", "nCfmtMsk", "nRexIn", "nStrkOut", "nStrkTm");

    }

    /**
     * @param nReader C type : word
     * @param nCfmtMsk C type : DWORD
     * @param nRexIn C type : word
     */
    public sioc_olrcfg(short nReader, short nOlMode, NativeLong nCfmtMsk, short nRexIn, short nStrkOut, short nStrkTm) {
        super();
        this.nReader = nReader;
        this.nOlMode = nOlMode;
        this.nCfmtMsk = nCfmtMsk;
        this.nRexIn = nRexIn;
        this.nStrkOut = nStrkOut;
        this.nStrkTm = nStrkTm;
    }

    public sioc_olrcfg(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_olrcfg implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_olrcfg implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_olrcfg newInstance() {
        return new sioc_olrcfg();
    }

    public static sioc_olrcfg[] newArray(int arrayLength) {
        return Structure.newArray(sioc_olrcfg.class, arrayLength);
    }
}
