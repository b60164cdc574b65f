/*
 * Mirrors a native record made of an int, a short, a 16-byte array, eight doubles and sixteen
 * shorts, for exchange with native code through JNA. Each array's declared length is part of the
 * layout.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSET extends Structure<tagCC_ASSET, tagCC_ASSET.ByValue, tagCC_ASSET.ByReference> {

    public int lastModified;
    public short nScpId;
    public byte cAssetId[] = new byte[16];
    public double nOwners[] = new double[8];
    public short nAssetArg[] = new short[16];

    public tagCC_ASSET () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "lastModified", "nScpId", "cAssetId", "nOwners", "nAssetArg" });
    }

    public tagCC_ASSET (int lastModified, short nScpId, byte cAssetId[], double nOwners[], short nAssetArg[]) {

        this.lastModified = lastModified;
        this.nScpId = nScpId;
        // The three arrays are checked in turn against 16, 8 and 16 entries, and the first
        // mismatch throws IllegalArgumentException. For example, a 16-byte id with a 7-entry owner
        // array fails at the second check.
        if (cAssetId.length != this.cAssetId.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.cAssetId = cAssetId;
        if (nOwners.length != this.nOwners.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.nOwners = nOwners;
        if (nAssetArg.length != this.nAssetArg.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.nAssetArg = nAssetArg;

    }

    /**
     * Views the structure at an existing native address instead of allocating new memory. Values
     * then move between Java fields and that memory through JNA reads and writes.
     */
    public tagCC_ASSET (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagCC_ASSET.ByReference newByReference() {
        return new tagCC_ASSET.ByReference();
    }

    @Override
    protected tagCC_ASSET.ByValue newByValue() {
        return new tagCC_ASSET.ByValue();
    }

    @Override
    protected tagCC_ASSET newInstance() {
        return new tagCC_ASSET();
    }

    public static tagCC_ASSET[] newArray(int arrayLength) {
        return (tagCC_ASSET[]) Structure.newArray(tagCC_ASSET.class, arrayLength);
    }

    /**
     * ByReference marks the type to be passed as a pointer in native calls, and ByValue marks it
     * to be copied inline. Neither adds fields.
     */
    public static class ByReference extends tagCC_ASSET implements Structure.ByReference {

    }
    public static class ByValue extends tagCC_ASSET implements Structure.ByValue {

    }
}
