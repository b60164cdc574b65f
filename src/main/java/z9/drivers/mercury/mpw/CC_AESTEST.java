/*
 * Mirrors a native record holding a handler number, a test code and two fixed 200-byte name
 * buffers, which JNA marshals field by field in the order getFieldOrder gives. Instances come from
 * the no-argument constructor, from the checked array constructor, or from the Pointer constructor
 * over existing native memory. newArray allocates several at once, and the marker subclasses
 * choose pass-by-pointer or pass-by-value.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_AESTEST extends Structure<CC_AESTEST, CC_AESTEST.ByValue, CC_AESTEST.ByReference> {
    /**
     * Encryption handler number
     */
    public short nScpId;
    /**
     * AES test code
     */
    public short nAesTestCode;
    /**
     * AES test file name
     */
    public byte[] cAesTestFile = new byte[200];
    /**
     * AES result file name
     */
    public byte[] cAesResultFile = new byte[200];

    public CC_AESTEST() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("nScpId", "nAesTestCode", "cAesTestFile", "cAesResultFile");
    }

    /**
     * @wrapper<br>
     * Encryption handler number<br>
     * AES test code<br>
     * AES test file name<br>
     * AES result file name
     */
    public CC_AESTEST(short nScpId, short nAesTestCode, byte cAesTestFile[], byte cAesResultFile[]) {
        super();
        this.nScpId = nScpId;
        this.nAesTestCode = nAesTestCode;
        // Each buffer must be exactly 200 bytes so that the native size stays fixed. A mismatch
        // throws before that array is stored, and an accepted array is kept by reference, not
        // copied.
        if ((cAesTestFile.length != this.cAesTestFile.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cAesTestFile = cAesTestFile;
        if ((cAesResultFile.length != this.cAesResultFile.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cAesResultFile = cAesResultFile;
    }

    /**
     * Maps the structure onto the memory at peer instead of allocating its own.
     */
    public CC_AESTEST(Pointer peer) {
        super(peer);
    }

    protected CC_AESTEST.ByReference newByReference() {
        return new CC_AESTEST.ByReference();
    }

    protected CC_AESTEST.ByValue newByValue() {
        return new CC_AESTEST.ByValue();
    }

    protected CC_AESTEST newInstance() {
        return new CC_AESTEST();
    }

    public static CC_AESTEST[] newArray(int arrayLength) {
        return Structure.newArray(CC_AESTEST.class, arrayLength);
    }

    public static class ByReference extends CC_AESTEST implements Structure.ByReference {

    }

    public static class ByValue extends CC_AESTEST implements Structure.ByValue {

    }
}
