/*
 * Maps a native record of four fixed byte buffers onto a JNA structure. The constructors allocate
 * it, fill it from equally sized arrays, or overlay memory at a Pointer. Every field is a byte
 * array, so no padding occurs: the buffers sit back to back at offsets 0, 100, 200 and 212, and
 * the record is 224 bytes.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyCertInfo extends Structure<tagSCPReplyCertInfo, tagSCPReplyCertInfo.ByValue, tagSCPReplyCertInfo.ByReference> {
    /// C type : BYTE[100]
    public byte[] issuedTo = new byte[100];
    /// C type : BYTE[100]
    public byte[] issuedBy = new byte[100];
    /// C type : BYTE[12]
    public byte[] issuedStart = new byte[12];
    /// C type : BYTE[12]
    public byte[] issuedExpire = new byte[12];

    public tagSCPReplyCertInfo() {
        super();
    }

    /**
     * The order decides offsets, so swapping issuedTo and issuedBy would swap which 100 bytes each
     * one reads.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"issuedTo", "issuedBy", "issuedStart", "issuedExpire"});
    }

    /**
     * @param issuedTo   C type : BYTE[100]<br>
     * @param issuedBy   C type : BYTE[100]<br>
     * @param issuedStart   C type : BYTE[12]<br>
     * @param issuedExpire   C type : BYTE[12]
     */
    public tagSCPReplyCertInfo(byte[] issuedTo, byte[] issuedBy, byte[] issuedStart, byte[] issuedExpire) {
        super();
        // Each buffer is checked before it is stored. For example, "abc".getBytes() passed as
        // issuedTo has length 3, not 100, so the constructor throws before any field is set.
        // Accepted arrays are shared, not copied.
        if ((issuedTo.length != this.issuedTo.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.issuedTo = issuedTo;
        if ((issuedBy.length != this.issuedBy.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.issuedBy = issuedBy;
        if ((issuedStart.length != this.issuedStart.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.issuedStart = issuedStart;
        if ((issuedExpire.length != this.issuedExpire.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.issuedExpire = issuedExpire;
    }

    /**
     * Uses existing native memory at peer, for example a reply buffer from native code.
     */
    public tagSCPReplyCertInfo(Pointer peer) {
        super(peer);
    }

    @Override
    protected ByReference newByReference() {
        return new ByReference();
    }

    @Override
    protected ByValue newByValue() {
        return new ByValue();
    }

    @Override
    protected tagSCPReplyCertInfo newInstance() {
        return new tagSCPReplyCertInfo();
    }

    public static tagSCPReplyCertInfo[] newArray(int arrayLength) {
        return Structure.newArray(tagSCPReplyCertInfo.class, arrayLength);
    }

    /**
     * Subclass that JNA passes as a pointer.
     */
    public static class ByReference extends tagSCPReplyCertInfo implements Structure.ByReference {

    }

    /**
     * Subclass that JNA passes by value.
     */
    public static class ByValue extends tagSCPReplyCertInfo implements Structure.ByValue {

    }
}
