package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Eight words, 16 bytes. Each field's offset is twice its position in the order list.
 */
public class sioc_octl extends Structure<sioc_octl, sioc_octl.ByValue, sioc_octl.ByReference> {

    public short nOutput;

    /** C type : word<br>
     * INVALID_OUT_TEMP = don't change the output */
    public short nTmpCommand;

    /** C type : word */
    public short nTmpOnTime;

    /** C type : word */
    public short nTmpOffTime;

    /** C type : word<br>
     * only for MPLNT and later */
    public short nTmpRepeat;

    /** C type : word<br>
     * INVALID_OUT_PRM = don't change the output */
    public short nPrmCommand;

    /** C type : word */
    public short nPrmOnTime;

    /** C type : word */
    public short nPrmOffTime;

    public sioc_octl() {
        super();
    }

    protected List<? > getFieldOrder() {
        // nTmpRepeat sits at offset 8, between the temporary and permanent groups. Moving it would
        // shift nPrmCommand and every field after it.
        return Arrays.asList("nOutput", "nTmpCommand", "nTmpOnTime", "nTmpOffTime", "nTmpRepeat", "nPrmCommand", "nPrmOnTime", "nPrmOffTime");

    }

    /**
     * @param nTmpCommand C type : word<br>
     * INVALID_OUT_TEMP = don't change the output
     * @param nTmpOnTime C type : word
     * @param nTmpOffTime C type : word
     * @param nTmpRepeat C type : word<br>
     * only for MPLNT and later
     * @param nPrmCommand C type : word<br>
     * INVALID_OUT_PRM = don't change the output
     * @param nPrmOnTime C type : word
     * @param nPrmOffTime C type : word
     */
    public sioc_octl(short nOutput, short nTmpCommand, short nTmpOnTime, short nTmpOffTime, short nTmpRepeat, short nPrmCommand, short nPrmOnTime, short nPrmOffTime) {
        // Values are stored as given, with no range checks. A word above 32767 has to be passed in
        // its negative short form, e.g. 40000 as (short) 40000 = -25536.
        super();
        this.nOutput = nOutput;
        this.nTmpCommand = nTmpCommand;
        this.nTmpOnTime = nTmpOnTime;
        this.nTmpOffTime = nTmpOffTime;
        this.nTmpRepeat = nTmpRepeat;
        this.nPrmCommand = nPrmCommand;
        this.nPrmOnTime = nPrmOnTime;
        this.nPrmOffTime = nPrmOffTime;
    }

    public sioc_octl(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends sioc_octl implements Structure.ByReference {

    }

    ;

    public static class ByValue extends sioc_octl implements Structure.ByValue {

    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected sioc_octl newInstance() {
        return new sioc_octl();
    }

    public static sioc_octl[] newArray(int arrayLength) {
        return Structure.newArray(sioc_octl.class, arrayLength);
    }
}
