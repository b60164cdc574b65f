/*
 * Maps a native record of a short followed by an 8-byte array onto a JNA structure, usable by
 * pointer or by value in native calls.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_rtsr extends Structure<sior_rtsr, sior_rtsr.ByValue, sior_rtsr.ByReference> {

    public short nReaders;
    public byte cRdrTmpr[] = new byte[8];

    public sior_rtsr () { }

    /**
     * Names the fields in native memory order. JNA uses this list rather than declaration order,
     * so a renamed field must be renamed here too.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "nReaders", "cRdrTmpr" });
    }

    public sior_rtsr (short nReaders, byte cRdrTmpr[]) {

        this.nReaders = nReaders;
        // The length must be exactly 8, because the array length sets the native size. A null
        // array fails here with a NullPointerException.
        if (cRdrTmpr.length != this.cRdrTmpr.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.cRdrTmpr = cRdrTmpr;

    }

    public sior_rtsr (Pointer peer) {
        super(peer);
    }

    @Override
    protected sior_rtsr.ByReference newByReference() {
        return new sior_rtsr.ByReference();
    }

    @Override
    protected sior_rtsr.ByValue newByValue() {
        return new sior_rtsr.ByValue();
    }

    @Override
    protected sior_rtsr newInstance() {
        return new sior_rtsr();
    }

    /**
     * Allocates arrayLength records laid out back to back in one native block, as a native array
     * of this record needs.
     */
    public static sior_rtsr[] newArray(int arrayLength) {
        return (sior_rtsr[]) Structure.newArray(sior_rtsr.class, arrayLength);
    }

    public static class ByReference extends sior_rtsr implements Structure.ByReference {

    }
    public static class ByValue extends sior_rtsr implements Structure.ByValue {

    }
}
