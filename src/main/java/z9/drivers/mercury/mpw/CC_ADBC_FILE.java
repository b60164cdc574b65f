/*
 * Native struct mapping that pairs an SCP number with a fixed 100-byte file name buffer. JNA lays
 * out lastModified, scp_number and file_name in that order. The field constructor insists on a
 * buffer of exactly that size so the struct size never changes. The Pointer constructor and the
 * ByReference and ByValue types serve native calls that expect the struct in place or through a
 * pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ADBC_FILE extends Structure<CC_ADBC_FILE, CC_ADBC_FILE.ByValue, CC_ADBC_FILE.ByReference> {

    public NativeLong lastModified;
    public short scp_number;
    /**
     * Raw bytes of fixed length 100. Any text encoding or terminator is up to the caller, because
     * nothing here converts strings.
     */
    public byte[] file_name = new byte[100];

    public CC_ADBC_FILE() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "scp_number", "file_name");
    }

    public CC_ADBC_FILE(NativeLong lastModified, short scp_number, byte[] file_name) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;

        // A 99- or 101-byte array is rejected with IllegalArgumentException, and a null array
        // throws NullPointerException. The fields assigned above are lost with the failed object.
        if ((file_name.length != this.file_name.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.file_name = file_name;
    }

    public CC_ADBC_FILE(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ADBC_FILE.ByReference newByReference() {
        return new CC_ADBC_FILE.ByReference();
    }

    @Override
    protected CC_ADBC_FILE.ByValue newByValue() {
        return new CC_ADBC_FILE.ByValue();
    }

    @Override
    protected CC_ADBC_FILE newInstance() {
        return new CC_ADBC_FILE();
    }

    public static CC_ADBC_FILE[] newArray(int arrayLength) {
        return (CC_ADBC_FILE[]) Structure.newArray(CC_ADBC_FILE.class, arrayLength);
    }

    public static class ByReference
            extends CC_ADBC_FILE
            implements Structure.ByReference {
    }

    ;

    public static class ByValue
            extends CC_ADBC_FILE
            implements Structure.ByValue {
    }

    ;
}
