/*
 * Describes the same native record as tagTypeAsset, except that the last field is an unsigned
 * 64-bit integer rather than a double. Instances start empty, take Java values, or map native
 * memory at an address. The nested subclasses choose by-value or by-pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAssetI64 extends Structure<tagTypeAssetI64, tagTypeAssetI64.ByValue, tagTypeAssetI64.ByReference> {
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
     * C type : uint64
     */
    public long cardholder_id;

    public tagTypeAssetI64() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // The offsets match tagTypeAsset: 20 bytes of array and codes come first, then the 8-byte
        // cardholder_id sits at offset 24 where longs are 8-byte aligned, for 32 bytes in all.
        return Arrays.asList("cAssetId", "cardholder_tran_type", "cardholder_tran_code", "cardholder_id");
    }

    /**
     * @param cAssetId C type : unsigned char[16]<br>
     * @param cardholder_tran_type C type : uint16<br>
     * @param cardholder_tran_code C type : uint16<br>
     * @param cardholder_id C type : uint64
     */
    public tagTypeAssetI64(byte cAssetId[], short cardholder_tran_type, short cardholder_tran_code, long cardholder_id) {
        // The uint16 and uint64 fields sit in signed Java types, so 0xFFFF reads as -1 and a
        // cardholder_id of 2^63 or more reads as negative. Short.toUnsignedInt and
        // Long.toUnsignedString recover the unsigned values.
        super();
        if ((cAssetId.length != this.cAssetId.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.cAssetId = cAssetId;
        this.cardholder_tran_type = cardholder_tran_type;
        this.cardholder_tran_code = cardholder_tran_code;
        this.cardholder_id = cardholder_id;
    }

    public tagTypeAssetI64(Pointer peer) {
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
    protected tagTypeAssetI64 newInstance() {
        return new tagTypeAssetI64();
    }

    public static tagTypeAssetI64[] newArray(int arrayLength) {
        return (tagTypeAssetI64[]) Structure.newArray(tagTypeAssetI64.class, arrayLength);
    }

    public static class ByReference extends tagTypeAssetI64 implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeAssetI64 implements Structure.ByValue {

    }
}
