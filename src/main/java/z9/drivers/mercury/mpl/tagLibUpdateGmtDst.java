/*
 * Carries an int, a short and a fixed block of 40 ints as one JNA structure for native calls,
 * built from values or mapped onto existing native memory.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagLibUpdateGmtDst extends Structure<tagLibUpdateGmtDst, tagLibUpdateGmtDst.ByValue, tagLibUpdateGmtDst.ByReference> {

    public int lGmtOffset;
    public short nDstId;
    /**
     * Forty ints take 160 bytes of the record. The length is part of the native layout and must
     * stay 40.
     */
    public int dstPairs[] = new int[40];

    public tagLibUpdateGmtDst () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "lGmtOffset", "nDstId", "dstPairs" });
    }

    public tagLibUpdateGmtDst (int lGmtOffset, short nDstId, int dstPairs[]) {

        this.lGmtOffset = lGmtOffset;
        this.nDstId = nDstId;
        // An array of any other length, such as 20 entries, throws IllegalArgumentException rather
        // than being padded to 40. A matching array is kept by reference.
        if (dstPairs.length != this.dstPairs.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.dstPairs = dstPairs;

    }

    /**
     * Maps the structure onto native memory at peer instead of allocating new memory.
     */
    public tagLibUpdateGmtDst (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagLibUpdateGmtDst.ByReference newByReference() {
        return new tagLibUpdateGmtDst.ByReference();
    }

    @Override
    protected tagLibUpdateGmtDst.ByValue newByValue() {
        return new tagLibUpdateGmtDst.ByValue();
    }

    @Override
    protected tagLibUpdateGmtDst newInstance() {
        return new tagLibUpdateGmtDst();
    }

    public static tagLibUpdateGmtDst[] newArray(int arrayLength) {
        return (tagLibUpdateGmtDst[]) Structure.newArray(tagLibUpdateGmtDst.class, arrayLength);
    }

    public static class ByReference extends tagLibUpdateGmtDst implements Structure.ByReference {

    }
    public static class ByValue extends tagLibUpdateGmtDst implements Structure.ByValue {

    }
}
