/*
 * Mirrors a native record of an int, a short, a 16-byte array, eight 64-bit integers and sixteen
 * shorts for JNA calls. It differs from tagCC_ASSET only in the element type of the eight-entry
 * array.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSETI64 extends Structure<tagCC_ASSETI64, tagCC_ASSETI64.ByValue, tagCC_ASSETI64.ByReference> {

    public int lastModified;
    public short nScpId;
    public byte cAssetId[] = new byte[16];
    /**
     * A Java long maps to a 64-bit native integer, so each of the eight entries fills 8 bytes of
     * the record.
     */
    public long nOwners[] = new long[8];
    public short nAssetArg[] = new short[16];

    public tagCC_ASSETI64 () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "lastModified", "nScpId", "cAssetId", "nOwners", "nAssetArg" });
    }

    public tagCC_ASSETI64 (int lastModified, short nScpId, byte cAssetId[], long nOwners[], short nAssetArg[]) {

        this.lastModified = lastModified;
        this.nScpId = nScpId;
        if (cAssetId.length != this.cAssetId.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.cAssetId = cAssetId;
        // A long[8] passes this check. A long[7] or long[9] throws IllegalArgumentException before
        // nAssetArg is assigned.
        if (nOwners.length != this.nOwners.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.nOwners = nOwners;
        if (nAssetArg.length != this.nAssetArg.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.nAssetArg = nAssetArg;

    }

    public tagCC_ASSETI64 (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagCC_ASSETI64.ByReference newByReference() {
        return new tagCC_ASSETI64.ByReference();
    }

    @Override
    protected tagCC_ASSETI64.ByValue newByValue() {
        return new tagCC_ASSETI64.ByValue();
    }

    @Override
    protected tagCC_ASSETI64 newInstance() {
        return new tagCC_ASSETI64();
    }

    /**
     * Allocates arrayLength records contiguously in native memory, each with the layout listed in
     * getFieldOrder.
     */
    public static tagCC_ASSETI64[] newArray(int arrayLength) {
        return (tagCC_ASSETI64[]) Structure.newArray(tagCC_ASSETI64.class, arrayLength);
    }

    public static class ByReference extends tagCC_ASSETI64 implements Structure.ByReference {

    }
    public static class ByValue extends tagCC_ASSETI64 implements Structure.ByValue {

    }
}
