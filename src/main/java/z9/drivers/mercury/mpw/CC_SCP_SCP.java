/*
 * Maps a native record that mixes short and NativeLong fields, in the order getFieldOrder lists.
 * Only the no-argument and Pointer constructors exist, so a caller either sets the fields one by
 * one or wraps memory that native code filled and reads it.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * также см. описание CC_BS
 *
 */
public class CC_SCP_SCP extends Structure<CC_SCP_SCP, CC_SCP_SCP.ByValue, CC_SCP_SCP.ByReference> {
    /**
     * NativeLong follows the platform's C long, which is 4 bytes on Windows and on 32-bit systems
     * and 8 bytes on most 64-bit Unix-like systems, so this record's size and field offsets change
     * with the platform.
     */
    public NativeLong lastModified;
    public short number;
    public NativeLong ser_num_low;
    public NativeLong ser_num_high;
    public short rev_major;
    public short rev_minor;
    public short nMsp1Port;
    public NativeLong nTransactions;
    public short nSio;
    public short nMp;
    public short nCp;
    public short nAcr;
    public short nAlvl;
    public short nTrgr;
    public short nProc;
    public NativeLong gmt_offset;
    public short nDstID;
    public short nTz;
    public short nHol;
    public short nMpg;
    public NativeLong nTranLimit;
    public short nAuthModType;
    public short nOperModes;
    public short oper_type;
    public short nLanguages;
    public short nSrvcType;

    public CC_SCP_SCP() {}

    /**
     * The order must match the native record; for example, moving nTransactions would shift the
     * offset of every later field.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "number", "ser_num_low", "ser_num_high", "rev_major", "rev_minor", "nMsp1Port", "nTransactions", "nSio", "nMp", "nCp", "nAcr", "nAlvl", "nTrgr", "nProc", "gmt_offset", "nDstID", "nTz", "nHol", "nMpg", "nTranLimit", "nAuthModType", "nOperModes", "oper_type", "nLanguages", "nSrvcType");
    }

    public CC_SCP_SCP(Pointer peer) {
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
    protected CC_SCP_SCP newInstance() {
        return new CC_SCP_SCP();
    }

    public static CC_SCP_SCP[] newArray(int arrayLength) {
        return (CC_SCP_SCP[]) Structure.newArray(CC_SCP_SCP.class, arrayLength);
    }

    public static class ByReference extends CC_SCP_SCP implements Structure.ByReference {}

    public static class ByValue extends CC_SCP_SCP implements Structure.ByValue {}
}
