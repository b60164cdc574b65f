package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Five words (10 bytes) then 33 text bytes make 43 bytes, padded to 44 for 2-byte alignment.
 */
public class sioc_rdtext extends Structure<sioc_rdtext, sioc_rdtext.ByValue, sioc_rdtext.ByReference> {

    /** C type : word<br>
     * valid 0 to RDRNUM-1 */
    public short nReader;

    /** C type : word<br>
     * "TEXTTYPE_PERMANENT" or "TEXTTYPE_TEMP" */
    public short nTextType;

    /** C type : word<br>
     * display time for TEXTTYPE_TEMP, else ignored */
    public short nTempTime;

    /** C type : word */
    public short nRow;

    /** C type : word */
    public short nColumn;

    /** C type : UCHAR[33]<br>
     * only row 0 in MPL */
    public byte cText[] = new byte[33];

    public sioc_rdtext() {
        super();
    }

    protected List<? > getFieldOrder() {
        // cText comes last, at offset 10, and the pad byte follows it.
        return Arrays.asList("nReader", "nTextType", "nTempTime", "nRow", "nColumn", "cText");

    }

    /**
     * @param nReader C type : word<br>
     * valid 0 to RDRNUM-1
     * @param nTextType C type : word<br>
     * "TEXTTYPE_PERMANENT" or "TEXTTYPE_TEMP"
     * @param nTempTime C type : word<br>
     * display time for TEXTTYPE_TEMP, else ignored
     * @param nRow C type : word
     * @param nColumn C type : word
     * @param cText C type : UCHAR[33]<br>
     * only row 0 in MPL
     */
    public sioc_rdtext(short nReader, short nTextType, short nTempTime, short nRow, short nColumn, byte cText[]) {
        super();
        this.nReader = nReader;
        this.nTextType = nTextType;
        this.nTempTime = nTempTime;
        this.nRow = nRow;
        this.nColumn = nColumn;
        // The text buffer must be exactly 33 bytes. Shorter text has to be placed in a 33-byte
        // array first.
        if ((cText.length != this.cText.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is kept, not copied.
        this.cText = cText;
    }

    public sioc_rdtext(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_rdtext implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_rdtext implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_rdtext newInstance() {
        return new sioc_rdtext();
    }

    public static sioc_rdtext[] newArray(int arrayLength) {
        return Structure.newArray(sioc_rdtext.class, arrayLength);
    }
}
