package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window specific structure used to specify custom text label on SCP's LCD
 */
public class CC_RTXTSPC extends Structure<CC_RTXTSPC, CC_RTXTSPC.ByValue, CC_RTXTSPC.ByReference> {
    /** SCP_number. */
    public short scp_number;
    /** Maximum number of lines to display. */
    public short nMaxLines;
    /** Additional argument depending on command. */
    public NativeLong nArg;
    /** Line number, should be in range [0 .. RDR_MAX_TEXTLINES - 1]. */
    public short nLineIndex;
    /** Text element to be displayed in the line specified by nLineIndex. */
    public byte cTextLine[] = new byte[17];
    /** Language index. @see id_LANG_TYPES */
    public short nLanguageIndex;
    /**
     * Leaves every field at its Java default, with cTextLine a zero-filled 17-byte buffer.
     */
    public CC_RTXTSPC() {
        super();
    }
    /**
     * Native layout order, which must match the C struct. JNA places each field in turn, so the
     * padding after the 17-byte cTextLine depends on this order.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "nMaxLines", "nArg", "nLineIndex", "cTextLine", "nLanguageIndex");
    }
    /**
     * @param scp_number SCP_number.<br>
     * @param nMaxLines Maximum number of lines to display.<br>
     * @param nArg Additional argument depending on command.<br>
     * @param nLineIndex Line number, should be in range [0 .. RDR_MAX_TEXTLINES - 1].<br>
     * @param cTextLine Text element to be displayed in the line specified by nLineIndex.<br>
     * @param nLanguageIndex Language index. @see id_LANG_TYPES
     */
    public CC_RTXTSPC(short scp_number, short nMaxLines, NativeLong nArg, short nLineIndex, byte cTextLine[], short nLanguageIndex) {
        super();
        this.scp_number = scp_number;
        this.nMaxLines = nMaxLines;
        this.nArg = nArg;
        this.nLineIndex = nLineIndex;
        // The text must be passed as a full 17-byte array, so shorter text has to be padded by the
        // caller. The array is kept by reference, so later edits to it change this struct. A null
        // array throws NullPointerException here.
        if ((cTextLine.length != this.cTextLine.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cTextLine = cTextLine;
        this.nLanguageIndex = nLanguageIndex;
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_RTXTSPC(Pointer peer) {
        super(peer);
    }
    public static class ByReference extends CC_RTXTSPC implements Structure.ByReference {
        
    };
    public static class ByValue extends CC_RTXTSPC implements Structure.ByValue {
        
    };
    protected CC_RTXTSPC.ByReference newByReference() { return new CC_RTXTSPC.ByReference(); }
    protected CC_RTXTSPC.ByValue newByValue() { return new CC_RTXTSPC.ByValue(); }
    protected CC_RTXTSPC newInstance() { return new CC_RTXTSPC(); }
    public static CC_RTXTSPC[] newArray(int arrayLength) {
        return Structure.newArray(CC_RTXTSPC.class, arrayLength);
    }
}
