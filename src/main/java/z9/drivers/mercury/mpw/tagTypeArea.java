package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Area status data
 */
public class tagTypeArea extends Structure<tagTypeArea, tagTypeArea.ByValue, tagTypeArea.ByReference> {
    /**
     * C type : uint16
     */
    public short status;
    /**
     * C type : long
     */
    public NativeLong occupancy;
    /**
     * C type : long
     */
    public NativeLong occ_spc;
    /**
     * C type : uint16
     */
    public short prior_status;

    public tagTypeArea() {
        super();
    }

    /**
     * With 8-byte C longs the fields sit at 0, 8, 16 and 24, for 32 bytes. With 4-byte longs they
     * sit at 0, 4, 8 and 12, for 16 bytes. Padding follows status because the long needs its own
     * alignment.
     */
    @Override
    protected List<?> getFieldOrder() {
        return Arrays.asList("status", "occupancy", "occ_spc", "prior_status");
    }

    /**
     * @param status C type : uint16<br>
     * @param occupancy C type : long<br>
     * @param occ_spc C type : long<br>
     * @param prior_status C type : uint16
     */
    public tagTypeArea(short status, NativeLong occupancy, NativeLong occ_spc, short prior_status) {
        // status and prior_status are uint16 held in signed shorts, so values above 32767 read as
        // negative. Mask with 0xFFFF before comparing.
        super();
        this.status = status;
        this.occupancy = occupancy;
        this.occ_spc = occ_spc;
        this.prior_status = prior_status;
    }

    public tagTypeArea(Pointer peer) {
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
    protected tagTypeArea newInstance() {
        return new tagTypeArea();
    }

    public static tagTypeArea[] newArray(int arrayLength) {
        return (tagTypeArea[]) Structure.newArray(tagTypeArea.class, arrayLength);
    }

    public static class ByReference extends tagTypeArea implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeArea implements Structure.ByValue {

    }
}
