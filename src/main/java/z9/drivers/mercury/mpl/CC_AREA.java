package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct AREA {
/// 	unsigned int LastModified;			// last modified date
/// 	unsigned short scp_number;			// data for this SCP (1-32)
/// 	unsigned short area_number;			// area number (board slot 1-8, 0 unused)
/// 	unsigned short multi_occupancy;		// 0 normal, 1 multiple occupancy
/// 	unsigned short access_control;		// set if occupant control applies to access control
/// 	unsigned short occ_control;			// set if occupant control enabled for this area
/// 	unsigned int occ_set;				// set if area set
/// 	unsigned int occ_max;				// maximum occupancy
/// 	unsigned int occ_up;				// current count up occupancy
/// 	unsigned int occ_down;				// current count down occupancy
/// } AREA, *PAREA;
///}
/// This structure is used to set and return the area settings in the SCP units.
public class CC_AREA extends Structure<CC_AREA, CC_AREA.ByValue, CC_AREA.ByReference> {
    /// last modified date<br>
    /// C type : unsigned int
    public int lastModified;

    /// data for this SCP (1-32)<br>
    /// C type : unsigned short
    public short scp_number;

    /// area number (board slot 1-8, 0 unused)<br>
    /// C type : unsigned short
    public short area_number;

    /// 0 normal, 1 multiple occupancy<br>
    /// C type : unsigned short
    public short multi_occupancy;

    /// set if occupant control applies to access control<br>
    /// C type : unsigned short
    public short access_control;

    /// set if occupant control enabled for this area<br>
    /// C type : unsigned short
    public short occ_control;

    /// set if area set<br>
    /// C type : unsigned int
    public int occ_set;

    /// maximum occupancy<br>
    /// C type : unsigned int
    public int occ_max;

    /// current count up occupancy<br>
    /// C type : unsigned int
    public int occ_up;

    /// current count down occupancy<br>
    /// C type : unsigned int
    public int occ_down;

    /**
     * There is no value constructor, so every field starts at zero. The counts are unsigned ints
     * held in int: anything above 0x7FFFFFFF reads negative, so widen with & 0xFFFFFFFFL. Per the
     * C comment, area_number 0 marks an unused slot.
     */
    public CC_AREA() {
        super();
    }

    protected List<?> getFieldOrder() {
        // The five shorts after lastModified end at offset 14. Two pad bytes put occ_set at 16,
        // and the four ints end at 32 bytes total.
        return Arrays.asList("lastModified", "scp_number", "area_number", "multi_occupancy", "access_control", "occ_control", "occ_set", "occ_max", "occ_up", "occ_down");
    }

    /**
     * Wraps the existing native memory at peer instead of allocating new memory.
     */
    public CC_AREA(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_AREA.ByReference newByReference() {
        return new CC_AREA.ByReference();
    }

    @Override
    protected CC_AREA.ByValue newByValue() {
        return new CC_AREA.ByValue();
    }

    @Override
    protected CC_AREA newInstance() {
        return new CC_AREA();
    }

    public static CC_AREA[] newArray(int arrayLength) {
        return Structure.newArray(CC_AREA.class, arrayLength);
    }

    public static class ByReference extends CC_AREA implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_AREA implements Structure.ByValue {

    }

    ;
}
