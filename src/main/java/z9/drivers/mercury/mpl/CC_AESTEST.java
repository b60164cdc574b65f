package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct AESTEST {
/// 	unsigned short nScpId;		// SCP unit Id
/// 	unsigned short nAesTestCode;		// AES algorithm test code to be send to the SCP
/// 	unsigned char cAesTestFile[200];	// full path of the source AES test file
/// 	unsigned char cAesResultFile[200];		// full path of the output AES result file
/// } AESTEST, *PAESTEST;
///}
public class CC_AESTEST extends Structure<CC_AESTEST, CC_AESTEST.ByValue, CC_AESTEST.ByReference> {
    /// SCP unit Id<br>
    /// C type : unsigned short
    public short nScpId;

    /// AES algorithm test code to be send to the SCP<br>
    /// C type : unsigned short
    public short nAesTestCode;

    /// full path of the source AES test file<br>
    /// C type : unsigned char[200]
    public byte[] cAesTestFile = new byte[200];

    /// full path of the output AES result file<br>
    /// C type : unsigned char[200]
    public byte[] cAesResultFile = new byte[200];

    public CC_AESTEST() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Two shorts come first, then two 200-byte buffers. cAesResultFile starts at offset 204
        // and the structure is 404 bytes.
        return Arrays.asList("nScpId", "nAesTestCode", "cAesTestFile", "cAesResultFile");
    }

    /**
     * @param nScpId          SCP unit Id<br>        C type : unsigned short<br>
     * @param nAesTestCode    AES algorithm test code to be send to the SCP<br>  C type : unsigned short<br>
     * @param cAesTestFile    full path of the source AES test file<br>         C type : unsigned char[200]<br>
     * @param cAesResultFile  full path of the output AES result file<br>       C type : unsigned char[200]
     */
    public CC_AESTEST(short nScpId, short nAesTestCode, byte cAesTestFile[], byte cAesResultFile[]) {
        super();
        this.nScpId = nScpId;
        this.nAesTestCode = nAesTestCode;
        // Each path buffer must be exactly 200 bytes. A shorter array would shrink the native
        // layout, so it is rejected rather than padded. A null array throws NullPointerException.
        if ((cAesTestFile.length != this.cAesTestFile.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The array is kept by reference. JNA copies its bytes verbatim and adds no terminator, so
        // if the native side reads a C string, the path and its zero byte must fit in 200 bytes.
        this.cAesTestFile = cAesTestFile;
        if ((cAesResultFile.length != this.cAesResultFile.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cAesResultFile = cAesResultFile;
    }

    public CC_AESTEST(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_AESTEST.ByReference newByReference() {
        return new CC_AESTEST.ByReference();
    }

    @Override
    protected CC_AESTEST.ByValue newByValue() {
        return new CC_AESTEST.ByValue();
    }

    @Override
    protected CC_AESTEST newInstance() {
        return new CC_AESTEST();
    }

    public static CC_AESTEST[] newArray(int arrayLength) {
        return Structure.newArray(CC_AESTEST.class, arrayLength);
    }

    public static class ByReference extends CC_AESTEST implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_AESTEST implements Structure.ByValue {

    }

    ;
}
