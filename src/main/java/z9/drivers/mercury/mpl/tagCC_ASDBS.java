/*
 * Describes a native record of ints and shorts with one fixed 16-entry short array, mapped through
 * JNA so one Java object can be filled from native memory or written into it. The order given in
 * getFieldOrder, not source order, fixes the layout.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASDBS extends Structure<tagCC_ASDBS, tagCC_ASDBS.ByValue, tagCC_ASDBS.ByReference> {

    public int lastModified;
    public short nScpId;
    public int nAssets;
    public short nAssetIdSize;
    public short nOwners;
    /**
     * Sixteen shorts take 32 bytes of the native record. The length is part of the layout and must
     * not change.
     */
    public short nAssetArgId[] = new short[16];
    public short nAssetGroups;
    public short nEntriesPerGroup;

    public tagCC_ASDBS () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "lastModified", "nScpId", "nAssets", "nAssetIdSize", "nOwners", "nAssetArgId", "nAssetGroups", "nEntriesPerGroup" });
    }

    public tagCC_ASDBS (int lastModified, short nScpId, int nAssets, short nAssetIdSize, short nOwners, short nAssetArgId[], short nAssetGroups, short nEntriesPerGroup) {

        this.lastModified = lastModified;
        this.nScpId = nScpId;
        this.nAssets = nAssets;
        this.nAssetIdSize = nAssetIdSize;
        this.nOwners = nOwners;
        // Only the array length is checked. The scalar fields are stored without checks, and the
        // array is kept by reference, not copied.
        if (nAssetArgId.length != this.nAssetArgId.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.nAssetArgId = nAssetArgId;
        this.nAssetGroups = nAssetGroups;
        this.nEntriesPerGroup = nEntriesPerGroup;

    }

    public tagCC_ASDBS (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagCC_ASDBS.ByReference newByReference() {
        return new tagCC_ASDBS.ByReference();
    }

    @Override
    protected tagCC_ASDBS.ByValue newByValue() {
        return new tagCC_ASDBS.ByValue();
    }

    @Override
    protected tagCC_ASDBS newInstance() {
        return new tagCC_ASDBS();
    }

    /**
     * Allocates arrayLength records contiguously in native memory, so they can be passed where
     * native code expects an array of this record.
     */
    public static tagCC_ASDBS[] newArray(int arrayLength) {
        return (tagCC_ASDBS[]) Structure.newArray(tagCC_ASDBS.class, arrayLength);
    }

    public static class ByReference extends tagCC_ASDBS implements Structure.ByReference {

    }
    public static class ByValue extends tagCC_ASDBS implements Structure.ByValue {

    }
}
