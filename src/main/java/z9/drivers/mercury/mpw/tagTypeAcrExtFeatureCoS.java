package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Mirrors a native struct field for field. The field set, types and order must match the C
 * declaration, because JNA derives every offset and the total size from them.
 */
public class tagTypeAcrExtFeatureCoS extends Structure<tagTypeAcrExtFeatureCoS, tagTypeAcrExtFeatureCoS.ByValue, tagTypeAcrExtFeatureCoS.ByReference> {
    /**
     * C type : uint16
     */
    public short nExtFeatureType;
    /**
     * C type : uint16
     */
    public short nHardwareType;
    /**
     * C type : uint16
     */
    public short nExtFeaturePoint;
    /**
     * C type : uint8
     */
    public byte nStatus;
    /**
     * C type : uint8
     */
    public byte nStatusPrior;
    /**
     * C type : unsigned char[16]
     */
    public byte[] nExtFeatureData = new byte[16];
    /**
     * C type : unsigned char[32]
     */
    public byte[] nExtFeatureStatus = new byte[32];

    public tagTypeAcrExtFeatureCoS() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // Names must match the public fields exactly and follow C order, since reordering shifts
        // every later offset. With default alignment nStatus is at 6, nStatusPrior at 7 and the
        // arrays at 8 and 24, for 56 bytes.
        return Arrays.asList("nExtFeatureType", "nHardwareType", "nExtFeaturePoint", "nStatus", "nStatusPrior", "nExtFeatureData", "nExtFeatureStatus");
    }

    /**
     * @param nExtFeatureType C type : uint16<br>
     * @param nHardwareType   C type : uint16<br>
     * @param nExtFeaturePoint C type : uint16<br>
     * @param nStatus C type : uint8<br>
     * @param nStatusPrior C type : uint8<br>
     * @param nExtFeatureData C type : unsigned char[16]<br>
     * @param nExtFeatureStatus C type : unsigned char[32]
     */
    public tagTypeAcrExtFeatureCoS(short nExtFeatureType, short nHardwareType, short nExtFeaturePoint, byte nStatus, byte nStatusPrior, byte nExtFeatureData[], byte nExtFeatureStatus[]) {
        super();
        this.nExtFeatureType = nExtFeatureType;
        this.nHardwareType = nHardwareType;
        this.nExtFeaturePoint = nExtFeaturePoint;
        this.nStatus = nStatus;
        this.nStatusPrior = nStatusPrior;
        // The array length fixes the struct size, so only 16 bytes is accepted. A null array fails
        // here with NullPointerException.
        if ((nExtFeatureData.length != this.nExtFeatureData.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        // The caller's array is kept, not copied, so later edits to it reach native memory on the
        // next write.
        this.nExtFeatureData = nExtFeatureData;
        if ((nExtFeatureStatus.length != this.nExtFeatureStatus.length)) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.nExtFeatureStatus = nExtFeatureStatus;
    }

    public tagTypeAcrExtFeatureCoS(Pointer peer) {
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
    protected tagTypeAcrExtFeatureCoS newInstance() {
        return new tagTypeAcrExtFeatureCoS();
    }

    public static tagTypeAcrExtFeatureCoS[] newArray(int arrayLength) {
        return (tagTypeAcrExtFeatureCoS[]) Structure.newArray(tagTypeAcrExtFeatureCoS.class, arrayLength);
    }

    /**
     * These are marker subclasses: JNA passes ByReference as a pointer and ByValue as a full copy,
     * both in calls and as nested fields.
     */
    public static class ByReference extends tagTypeAcrExtFeatureCoS implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeAcrExtFeatureCoS implements Structure.ByValue {

    }
}
