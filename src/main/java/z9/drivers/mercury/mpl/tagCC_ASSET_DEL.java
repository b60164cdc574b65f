/*
 * Wraps a native record of an int, a short and a 16-byte array through JNA. These are the same
 * leading fields as tagCC_ASSET, without its owner and argument arrays.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCC_ASSET_DEL extends Structure<tagCC_ASSET_DEL, tagCC_ASSET_DEL.ByValue, tagCC_ASSET_DEL.ByReference> {

    public int lastModified;
    public short nScpId;
    public byte cAssetId[] = new byte[16];

    public tagCC_ASSET_DEL () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "lastModified", "nScpId", "cAssetId" });
    }

    public tagCC_ASSET_DEL (int lastModified, short nScpId, byte cAssetId[]) {

        this.lastModified = lastModified;
        this.nScpId = nScpId;
        // Exactly 16 bytes are required. Nothing here pads or truncates, so a shorter value must
        // be placed by the caller into a 16-byte array first.
        if (cAssetId.length != this.cAssetId.length)
            throw new IllegalArgumentException("Wrong array size !");
        this.cAssetId = cAssetId;

    }

    public tagCC_ASSET_DEL (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagCC_ASSET_DEL.ByReference newByReference() {
        return new tagCC_ASSET_DEL.ByReference();
    }

    @Override
    protected tagCC_ASSET_DEL.ByValue newByValue() {
        return new tagCC_ASSET_DEL.ByValue();
    }

    @Override
    protected tagCC_ASSET_DEL newInstance() {
        return new tagCC_ASSET_DEL();
    }

    /**
     * Allocates arrayLength records back to back in one native block.
     */
    public static tagCC_ASSET_DEL[] newArray(int arrayLength) {
        return (tagCC_ASSET_DEL[]) Structure.newArray(tagCC_ASSET_DEL.class, arrayLength);
    }

    public static class ByReference extends tagCC_ASSET_DEL implements Structure.ByReference {

    }
    public static class ByValue extends tagCC_ASSET_DEL implements Structure.ByValue {

    }
}
