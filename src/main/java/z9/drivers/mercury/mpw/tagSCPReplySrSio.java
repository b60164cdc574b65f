/*
 * Maps a large native reply that mixes shorts, two C longs, fixed arrays of 32, 16 and 8 shorts,
 * single bytes and a 6-byte buffer, so JNA can copy it between Java and native memory.
 * getFieldOrder fixes the layout. There is no field-filling constructor, so callers either
 * allocate an empty instance or overlay memory at a Pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrSio extends Structure<tagSCPReplySrSio, tagSCPReplySrSio.ByValue, tagSCPReplySrSio.ByReference> {
    public short number;
    public short com_status;
    public short msp1_dnum;
    public NativeLong com_retries;
    public short ct_stat;
    public short pw_stat;
    public short model;
    public short revision;
    public NativeLong serial_number;
    public short inputs;
    public short outputs;
    public short readers;
    /**
     * C type : short[32]
     */
    public short[] ip_stat = new short[32];
    /**
     * C type : short[16]
     */
    public short[] op_stat = new short[16];
    /**
     * C type : short[8]
     */
    public short[] rdr_stat = new short[8];
    public short nExtendedInfoValid;
    public short nHardwareId;
    public short nHardwareRev;
    public short nProductId;
    public short nProductVer;
    public short nFirmwareBoot;
    public short nFirmwareLdr;
    public short nFirmwareApp;
    public short nOemCode;
    /**
     * nEncConfig, nEncKeyStatus and the unsigned mac_addr bytes use Java's signed byte, so any
     * value above 127 reads back negative and needs & 0xFF to recover it.
     */
    public byte nEncConfig;
    public byte nEncKeyStatus;
    /**
     * C type : uint8_t[6]
     */
    public byte[] mac_addr = new byte[6];
    public short emg_stat;

    public tagSCPReplySrSio() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Because the structure mixes shorts, bytes and two NativeLong fields, JNA inserts padding
        // that depends on the C long width. com_retries starts at offset 8 on every platform, but
        // every offset after it differs between 4-byte and 8-byte long platforms.
        return Arrays.asList("number", "com_status", "msp1_dnum", "com_retries", "ct_stat", "pw_stat", "model", "revision", "serial_number", "inputs", "outputs", "readers", "ip_stat", "op_stat", "rdr_stat", "nExtendedInfoValid", "nHardwareId", "nHardwareRev", "nProductId", "nProductVer", "nFirmwareBoot", "nFirmwareLdr", "nFirmwareApp", "nOemCode", "nEncConfig", "nEncKeyStatus", "mac_addr", "emg_stat");
    }

    /**
     * Overlays existing native memory at peer instead of allocating, so that memory must outlive
     * this instance's use.
     */
    public tagSCPReplySrSio(Pointer peer) {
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
    protected tagSCPReplySrSio newInstance() {
        return new tagSCPReplySrSio();
    }

    public static tagSCPReplySrSio[] newArray(int arrayLength) {
        return (tagSCPReplySrSio[]) Structure.newArray(tagSCPReplySrSio.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrSio implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrSio implements Structure.ByValue {

    }
}
