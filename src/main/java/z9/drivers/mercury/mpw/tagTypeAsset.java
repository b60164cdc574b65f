/*
 * Describes a native record of a 16-byte identifier, two unsigned 16-bit codes and a 64-bit
 * floating value. It can start empty, be filled from Java values, or be mapped onto native memory
 * at a given address. The nested subclasses select passing by value or by pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAsset extends Structure<tagTypeAsset, tagTypeAsset.ByValue, tagTypeAsset.ByReference> {
    /**
     * C type : unsigned char[16]
     */
    public byte[] cAssetId = new byte[16];
    /**
     * C type : uint16
     */
    public short cardholder_tran_type;
    /**
     * C type : uint16
     */
    public short cardholder_tran_code;
    /**
     * C type : real_64type
     */
    public double cardholder_id;

    public tagTypeAsset() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // The first three fields take 16 + 2 + 2 = 20 bytes. Where a double is 8-byte aligned, JNA
        // pads cardholder_id out to offset 24, which makes the record 32 bytes.
        return Arrays.asList("cAssetId", "cardholder_tran_type", "cardholder_tran_code", "cardholder_id");
    }

    /**
     * @param cAssetId C type : unsigned char[16]<br>
     * @param cardholder_tran_type C type : uint16<br>
     * @param cardholder_tran_code C type : uint16<br>
     * @param cardholder_id C type : real_64type
     */
    public tagTypeAsset(byte cAssetId[], short cardholder_tran_type, short cardholder_tran_code, double cardholder_id) {
        super();
        // Any length other than 16 throws IllegalArgumentException before the other fields are
        // set. The accepted array is kept by reference, so later changes by the caller show in
        // cAssetId.
        if ((cAssetId.length != this.cAssetId.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.cAssetId = cAssetId;
        this.cardholder_tran_type = cardholder_tran_type;
        this.cardholder_tran_code = cardholder_tran_code;
        this.cardholder_id = cardholder_id;
    }

    public tagTypeAsset(Pointer peer) {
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
    protected tagTypeAsset newInstance() {
        return new tagTypeAsset();
    }

    public static tagTypeAsset[] newArray(int arrayLength) {
        return (tagTypeAsset[]) Structure.newArray(tagTypeAsset.class, arrayLength);
    }

    public static class ByReference extends tagTypeAsset implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeAsset implements Structure.ByValue {

    }
}
