/*
 * Maps a native record of short and NativeLong fields, starting with lastModified, scp_number and
 * sio_number, which JNA copies in getFieldOrder order. It has only a no-argument constructor,
 * which leaves the shorts at zero and the NativeLong fields null, and a Pointer constructor that
 * wraps native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO extends Structure<CC_SIO, CC_SIO.ByValue, CC_SIO.ByReference> {
    public NativeLong lastModified;
    public short scp_number;
    public short sio_number;
    public short nInputs;
    public short nOutputs;
    public short nReaders;
    public short model;
    public short revision;
    /**
     * Each NativeLong follows the platform's C long size, so the offsets of later fields such as
     * enable differ between platforms where a C long is 4 bytes and those where it is 8.
     */
    public NativeLong ser_num_low;
    public NativeLong ser_num_high;
    public short enable;
    public short port;
    public short channel_out;
    public short channel_in;
    public short address;
    public short e_max;
    public short flags;
    public short nSioNextIn;
    public short nSioNextOut;
    public short nSioNextRdr;
    public short nSioConnectTest;
    public short nSioOemCode;
    public short nSioOemMask;

    public CC_SIO() {}

    protected List<?> getFieldOrder() {
        // The order must match the native record; adding a field means inserting its name at the
        // matching position in this list.
        return Arrays.asList("lastModified", "scp_number", "sio_number", "nInputs", "nOutputs", "nReaders", "model", "revision", "ser_num_low", "ser_num_high", "enable", "port", "channel_out", "channel_in", "address", "e_max", "flags", "nSioNextIn", "nSioNextOut", "nSioNextRdr", "nSioConnectTest", "nSioOemCode", "nSioOemMask");
    }

    public CC_SIO(Pointer peer) {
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
    protected CC_SIO newInstance() {
        return new CC_SIO();
    }

    public static CC_SIO[] newArray(int arrayLength) {
        return (CC_SIO[]) Structure.newArray(CC_SIO.class, arrayLength);
    }

    public static class ByReference extends CC_SIO implements Structure.ByReference {}

    public static class ByValue extends CC_SIO implements Structure.ByValue {}
}
