/*
 * Mirrors a native record of an int, two shorts and a 64-entry short array for JNA calls. It can
 * be built from values, mapped onto existing native memory through a Pointer, or allocated as a
 * contiguous array.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSET_GROUP extends Structure<tagCC_ASSET_GROUP, tagCC_ASSET_GROUP.ByValue, tagCC_ASSET_GROUP.ByReference> {

    public int lastModified;
    public short nScpId;
    public short nAssetGroup;
    /**
     * 64 shorts occupy 128 bytes, the bulk of this record. The length fixes the native size and
     * must stay 64.
     */
    public short nClassList[] = new short[64];

    public tagCC_ASSET_GROUP () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "lastModified", "nScpId", "nAssetGroup", "nClassList" });
    }

    public tagCC_ASSET_GROUP (int lastModified, short nScpId, short nAssetGroup, short nClassList[]) {

        this.lastModified = lastModified;
        this.nScpId = nScpId;
        this.nAssetGroup = nAssetGroup;
        // Any length other than 64 throws IllegalArgumentException. A matching array is stored by
        // reference, so the caller's later edits to it change this struct's field.
        if (nClassList.length != this.nClassList.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.nClassList = nClassList;

    }

    /**
     * Maps the structure onto native memory at peer rather than allocating its own.
     */
    public tagCC_ASSET_GROUP (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagCC_ASSET_GROUP.ByReference newByReference() {
        return new tagCC_ASSET_GROUP.ByReference();
    }

    @Override
    protected tagCC_ASSET_GROUP.ByValue newByValue() {
        return new tagCC_ASSET_GROUP.ByValue();
    }

    @Override
    protected tagCC_ASSET_GROUP newInstance() {
        return new tagCC_ASSET_GROUP();
    }

    public static tagCC_ASSET_GROUP[] newArray(int arrayLength) {
        return (tagCC_ASSET_GROUP[]) Structure.newArray(tagCC_ASSET_GROUP.class, arrayLength);
    }

    public static class ByReference extends tagCC_ASSET_GROUP implements Structure.ByReference {

    }
    public static class ByValue extends tagCC_ASSET_GROUP implements Structure.ByValue {

    }
}
