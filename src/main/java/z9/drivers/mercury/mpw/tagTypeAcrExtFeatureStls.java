/*
 * Mirrors a native record of two 16-bit values followed by a 16-byte block and a 32-byte block, so
 * JNA can move it between Java fields and native memory. The field list fixes the layout. The
 * constructors start the record empty, fill it from Java values, or map it onto memory at a native
 * address. The nested ByValue and ByReference subclasses decide whether native calls receive a
 * copy or a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAcrExtFeatureStls extends Structure<tagTypeAcrExtFeatureStls, tagTypeAcrExtFeatureStls.ByValue, tagTypeAcrExtFeatureStls.ByReference> {
    /**
     * C type : uint16
     */
    public short nExtFeatureType;
    /**
     * C type : uint16
     */
    public short nHardwareType;
    /**
     * C type : unsigned char[16]
     */
    public byte[] nExtFeatureData = new byte[16];
    /**
     * C type : unsigned char[32]
     */
    public byte[] nExtFeatureStatus = new byte[32];

    public tagTypeAcrExtFeatureStls() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // JNA lays the fields out in exactly this order, so the list must match the native
        // declaration; at 2 + 2 + 16 + 32 bytes the record is 52 bytes with no padding.
        return Arrays.asList("nExtFeatureType", "nHardwareType", "nExtFeatureData", "nExtFeatureStatus");
    }

    /**
     * @param nExtFeatureType C type : uint16<br>
     * @param nHardwareType   C type : uint16<br>
     * @param nExtFeatureData C type : unsigned char[16]<br>
     * @param nExtFeatureStatus C type : unsigned char[32]
     */
    public tagTypeAcrExtFeatureStls(short nExtFeatureType, short nHardwareType, byte nExtFeatureData[], byte nExtFeatureStatus[]) {
        super();
        this.nExtFeatureType = nExtFeatureType;
        this.nHardwareType = nHardwareType;
        // Each array must have its native length, so a 15-byte data array throws
        // IllegalArgumentException; an accepted array is stored by reference, not copied.
        if ((nExtFeatureData.length != this.nExtFeatureData.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.nExtFeatureData = nExtFeatureData;
        if ((nExtFeatureStatus.length != this.nExtFeatureStatus.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.nExtFeatureStatus = nExtFeatureStatus;
    }

    public tagTypeAcrExtFeatureStls(Pointer peer) {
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
    protected tagTypeAcrExtFeatureStls newInstance() {
        return new tagTypeAcrExtFeatureStls();
    }

    public static tagTypeAcrExtFeatureStls[] newArray(int arrayLength) {
        return (tagTypeAcrExtFeatureStls[]) Structure.newArray(tagTypeAcrExtFeatureStls.class, arrayLength);
    }

    public static class ByReference extends tagTypeAcrExtFeatureStls implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeAcrExtFeatureStls implements Structure.ByValue {

    }
}
