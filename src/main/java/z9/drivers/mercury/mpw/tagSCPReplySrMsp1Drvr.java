/*
 * Maps a native reply of three shorts, a C long and a trailing short so JNA can copy it between
 * Java and native memory. getFieldOrder fixes the layout. The constructors allocate fresh memory,
 * fill all five fields from arguments, or overlay memory at an existing Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrMsp1Drvr extends Structure<tagSCPReplySrMsp1Drvr, tagSCPReplySrMsp1Drvr.ByValue, tagSCPReplySrMsp1Drvr.ByReference> {
    public short number;
    public short port;
    public short mode;
    public NativeLong baud_rate;
    public short throughput;

    public tagSCPReplySrMsp1Drvr() {
        super();
    }

    protected List<?> getFieldOrder() {
        // With a 4-byte long, baud_rate sits at offset 8 after 2 bytes of padding, throughput at
        // 12, and the size rounds up to 16. With an 8-byte long, throughput moves to 16 and the
        // size rounds up to 24.
        return Arrays.asList("number", "port", "mode", "baud_rate", "throughput");
    }

    /**
     * Sets the Java fields only. JNA copies them into native memory when the structure is written,
     * for example when it is passed to a native call.
     */
    public tagSCPReplySrMsp1Drvr(short number, short port, short mode, NativeLong baud_rate, short throughput) {
        super();
        this.number = number;
        this.port = port;
        this.mode = mode;

        this.baud_rate = baud_rate;
        this.throughput = throughput;
    }

    public tagSCPReplySrMsp1Drvr(Pointer peer) {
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
    protected tagSCPReplySrMsp1Drvr newInstance() {
        return new tagSCPReplySrMsp1Drvr();
    }

    public static tagSCPReplySrMsp1Drvr[] newArray(int arrayLength) {
        return (tagSCPReplySrMsp1Drvr[]) Structure.newArray(tagSCPReplySrMsp1Drvr.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrMsp1Drvr implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrMsp1Drvr implements Structure.ByValue {

    }
}
