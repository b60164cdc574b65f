/*
 * Mirrors a native reply structure made of short status fields, a 32-byte unsigned feature-status
 * buffer and a trailing C long, so JNA can copy it between Java and native memory. The layout
 * comes from getFieldOrder. The two constructors either allocate fresh memory or overlay memory
 * that already exists at a Pointer. The nested ByValue and ByReference subclasses mark how the
 * structure is passed to or from native code.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrAcr extends Structure<tagSCPReplySrAcr, tagSCPReplySrAcr.ByValue, tagSCPReplySrAcr.ByReference> {
    public short number;
    public short mode;
    public short rdr_status;
    public short strk_status;
    public short door_status;
    public short ap_status;
    public short rex_status0;
    public short rex_status1;
    public short led_mode;
    public short actl_flags;
    public short altrdr_status;
    public short actl_flags_extd;
    public short nExtFeatureType;
    public short nHardwareType;
    /**
     * C type : unsigned char[32]
     */
    public byte[] nExtFeatureStatus = new byte[32];
    /**
     * NativeLong follows the platform's C long, which is 4 bytes on Windows and 32-bit systems and
     * 8 bytes on 64-bit Linux or macOS, so this field's size and the structure's total size differ
     * by platform.
     */
    public NativeLong nAuthModFlags;

    public tagSCPReplySrAcr() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Each name must match a declared field exactly, and this list, not the declaration order,
        // sets every field's native offset.
        return Arrays.asList("number", "mode", "rdr_status", "strk_status", "door_status", "ap_status", "rex_status0", "rex_status1", "led_mode", "actl_flags", "altrdr_status", "actl_flags_extd", "nExtFeatureType", "nHardwareType", "nExtFeatureStatus", "nAuthModFlags");
    }

    public tagSCPReplySrAcr(Pointer peer) {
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
    protected tagSCPReplySrAcr newInstance() {
        return new tagSCPReplySrAcr();
    }

    public static tagSCPReplySrAcr[] newArray(int arrayLength) {
        return (tagSCPReplySrAcr[]) Structure.newArray(tagSCPReplySrAcr.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrAcr implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrAcr implements Structure.ByValue {

    }
}
