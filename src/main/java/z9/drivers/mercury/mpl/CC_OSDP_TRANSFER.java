package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Record naming reader firmware to send to an SCP. Three inlined arrays of 16, 16 and 100 bytes
 * follow the 2-byte scp_number, so 132 bytes of text travel in each record.
 */
public class CC_OSDP_TRANSFER extends Structure<CC_OSDP_TRANSFER, CC_OSDP_TRANSFER.ByValue, CC_OSDP_TRANSFER.ByReference> {

    /**
     * SCP to transfer firmware to
     */
    public short scp_number;
    /**
     * Primary address of reader (0 if reader is standard Rk40/Rp40)
     */
    public byte acr_pri[] = new byte[16];
    /**
     * Alternate address of reader. May be omitted if not set
     */
    public byte acr_alt[] = new byte[16];
    /**
     * Filename of Reader (VCG) firmware
     */
    public byte src_file[] = new byte[100];

    public CC_OSDP_TRANSFER() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "acr_pri", "acr_alt", "src_file");
    }

    /**
     * @param scp_number SCP to transfer firmware to<br>
     * @param acr_pri Primary address of reader (0 if reader is standard Rk40/Rp40)<br>
     * @param acr_alt Alternate address of reader. May be omitted if not set<br>
     * @param src_file Filename of Reader (VCG) firmware
     */
    public CC_OSDP_TRANSFER(short scp_number, byte acr_pri[], byte acr_alt[], byte src_file[]) {
        super();
        this.scp_number = scp_number;
        // Each array must match its declared length exactly, because the record size is taken from
        // these arrays. Any other length throws IllegalArgumentException; a null array throws
        // NullPointerException.
        if ((acr_pri.length != this.acr_pri.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is kept, not copied, so later changes to it change what this record
        // writes.
        this.acr_pri = acr_pri;
        if ((acr_alt.length != this.acr_alt.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.acr_alt = acr_alt;
        if ((src_file.length != this.src_file.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.src_file = src_file;
    }

    public CC_OSDP_TRANSFER(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_OSDP_TRANSFER implements Structure.ByReference {
    }

    public static class ByValue extends CC_OSDP_TRANSFER implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_OSDP_TRANSFER newInstance() {
        return new CC_OSDP_TRANSFER();
    }

    public static CC_OSDP_TRANSFER[] newArray(int arrayLength) {
        return Structure.newArray(CC_OSDP_TRANSFER.class, arrayLength);
    }

}
