/*
 * Mirrors a native record for JNA: a status word, model and revision bytes, a serial number,
 * several 16-bit hardware, product, firmware and OEM values, two encryption bytes, a six-byte
 * mac_addr and a 32-bit hardware component count. The layout follows getFieldOrder with default
 * alignment, so padding may fall before ser_num. ser_num is a NativeLong, whose width follows the
 * platform's C long. There is no value constructor, so fields are set one by one.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSioComm extends Structure<tagTypeSioComm, tagTypeSioComm.ByValue, tagTypeSioComm.ByReference> {
    public short comm_sts;
    public byte model;
    public byte revision;
    public NativeLong ser_num;
    public short nExtendedInfoValid;
    public short nHardwareId;
    public short nHardwareRev;
    public short nProductId;
    public short nProductVer;
    public short nFirmwareBoot;
    public short nFirmwareLdr;
    public short nFirmwareApp;
    public short nOemCode;
    public byte nEncConfig;
    public byte nEncKeyStatus;
    /**
     * The six bytes are embedded inline in the record; keep the length at 6 so the native layout
     * stays the same.
     */
    public byte[] mac_addr = new byte[6];
    public int nHardwareComponents;

    public tagTypeSioComm() {
        super();
    }

    /**
     * The order repeats the declaration order; reordering it moves fields in native memory.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"comm_sts", "model", "revision", "ser_num", "nExtendedInfoValid", "nHardwareId", "nHardwareRev", "nProductId", "nProductVer", "nFirmwareBoot", "nFirmwareLdr", "nFirmwareApp", "nOemCode", "nEncConfig", "nEncKeyStatus", "mac_addr", "nHardwareComponents"});
    }

    public static class ByReference extends tagTypeSioComm implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeSioComm implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeSioComm newInstance() {
        return new tagTypeSioComm();
    }

    public static tagTypeSioComm[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeSioComm.class, arrayLength);
    }

    /**
     * Wraps existing native memory, so the record can be read from a pointer returned by native
     * code.
     */
    public tagTypeSioComm(Pointer memory) {
        super(memory);
    }
}
