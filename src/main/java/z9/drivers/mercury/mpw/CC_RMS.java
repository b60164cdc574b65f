package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Message Passing Window specific structure for varying length messages
 */
public class CC_RMS extends Structure<CC_RMS, CC_RMS.ByValue, CC_RMS.ByReference> {
    /** SCPId that a record will be assigned to. */
    public short nScpID;
    /** Size of the enter RMS record block in bytes (if nOffset == 0). */
    public NativeLong nRmsSize;
    /**
     * Data block offset in bytes.
     * To transmit the entire RMS, the host program should issue a C3_OP_SDD command to clear it
     * nOffset == 0 then finally to restore it nOffset = -1
     */
    public NativeLong nOffset;
    /** Actual data length in nData. */
    public short nDataLength;
    /**
     * RMS record block to download.<br>
     * C type : BYTE
     */
    public byte[] nData = new byte[64];
    /**
     * Leaves every field at its Java default, with nData a zero-filled 64-byte buffer.
     */
    public CC_RMS() {
        super();
    }
    /**
     * JNA places the fields in native memory in exactly this order, so it must match the C struct
     * member order. Every public field must appear here.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("nScpID", "nRmsSize", "nOffset", "nDataLength", "nData");
    }
    /**
     * @param nScpID SCPId that a record will be assigned to.<br>
     * @param nRmsSize Size of the enter RMS record block in bytes (if nOffset == 0).<br>
     * @param nOffset Data block offset in bytes.<br>
     * To transmit the entire RMS, the host program should issue a C3_OP_SDD command to clear it<br>
     * nOffset == 0 then finally to restore it nOffset = -1<br>
     * @param nDataLength Actual data length in nData.<br>
     * @param nData RMS record block to download.<br>
     * C type : BYTE
     */
    public CC_RMS(short nScpID, NativeLong nRmsSize, NativeLong nOffset, short nDataLength, byte nData[]) {
        super();
        this.nScpID = nScpID;
        this.nRmsSize = nRmsSize;
        this.nOffset = nOffset;
        this.nDataLength = nDataLength;
        // nData must be exactly 64 bytes so the native size stays fixed. The caller's array is
        // stored by reference, not copied, and a null array throws NullPointerException at this
        // check.
        if ((nData.length != this.nData.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.nData = nData;
    }
    /**
     * Wraps existing native memory at peer instead of allocating new memory.
     */
    public CC_RMS(Pointer peer) {
        super(peer);
    }
    /**
     * JNA passes this subclass to native code as a pointer to the struct.
     */
    public static class ByReference extends CC_RMS implements Structure.ByReference {
        
    };
    /**
     * JNA passes this subclass to native code as a copy of the whole struct.
     */
    public static class ByValue extends CC_RMS implements Structure.ByValue {
        
    };
    protected CC_RMS.ByReference newByReference() { return new CC_RMS.ByReference(); }
    protected CC_RMS.ByValue newByValue() { return new CC_RMS.ByValue(); }
    protected CC_RMS newInstance() { return new CC_RMS(); }
    public static CC_RMS[] newArray(int arrayLength) {
        return Structure.newArray(CC_RMS.class, arrayLength);
    }
}
