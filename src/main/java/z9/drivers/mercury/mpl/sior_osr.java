/*
 * Maps a native record of a short followed by 32 bytes onto a JNA structure, so it can cross into
 * native code either by pointer or by value.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_osr extends Structure<sior_osr, sior_osr.ByValue, sior_osr.ByReference> {

    public short nOutputs;
    public byte cOpSts[] = new byte[32];

    public sior_osr () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "nOutputs", "cOpSts" });
    }

    public sior_osr (short nOutputs, byte cOpSts[]) {

        this.nOutputs = nOutputs;
        // A wrong-sized array would change the 2 + 32 byte field layout, so it is rejected. A
        // matching array is kept as given rather than copied, so later writes to it show in this
        // struct. A null array fails here with a NullPointerException.
        if (cOpSts.length != this.cOpSts.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.cOpSts = cOpSts;

    }

    /**
     * Views the structure at an existing native address instead of allocating new memory.
     */
    public sior_osr (Pointer peer) {
        super(peer);
    }

    @Override
    protected sior_osr.ByReference newByReference() {
        return new sior_osr.ByReference();
    }

    @Override
    protected sior_osr.ByValue newByValue() {
        return new sior_osr.ByValue();
    }

    @Override
    protected sior_osr newInstance() {
        return new sior_osr();
    }

    public static sior_osr[] newArray(int arrayLength) {
        return (sior_osr[]) Structure.newArray(sior_osr.class, arrayLength);
    }

    public static class ByReference extends sior_osr implements Structure.ByReference {

    }
    public static class ByValue extends sior_osr implements Structure.ByValue {

    }
}
