package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct ALVL_EX {
/// 	unsigned int LastModified;		// last modified date
/// 	unsigned short scp_number;		// data for this SCP (1-32)
/// 	unsigned short alvl_number;		// target alvl (1-32)
/// 	unsigned short oper_mode;					// operation mode of SCP
/// 	unsigned short tz[128];			// for each entry, TZ bits 7-0,
/// 									// APB tz bit 8, timed APB bit 9 from HostTimeZone32 bit 512
/// } ALVL_EX, *PALVL_EX;
///}
/// This structure is used to set and return the Access Level table in
/// the SCP units.
public class CC_ALVL_EX extends Structure<CC_ALVL_EX, CC_ALVL_EX.ByValue, CC_ALVL_EX.ByReference> {
    /// last modified date<br>
    /// C type : unsigned int
    public int lastModified;

    /// data for this SCP (1-32)<br>
    /// C type : unsigned short
    public short scp_number;

    /// target alvl (1-32)<br>
    /// C type : unsigned short
    public short alvl_number;

    /// operation mode of SCP<br>
    /// C type : unsigned short
    public short oper_mode;

    /// for each entry, TZ bits 7-0, APB tz bit 8, timed APB bit 9 from HostTimeZone32 bit 512<br>
    /// C type : unsigned short[128]
    public short[] tz = new short[128];

    public CC_ALVL_EX() {
        super();
    }

    protected List<?> getFieldOrder() {
        // oper_mode sits between alvl_number and tz, so tz starts at offset 10 rather than 8 as in
        // ALVL. The 256-byte table ends at 266, and two trailing pad bytes round the size to 268
        // under default alignment. Reading ALVL memory through this type shifts every tz entry.
        return Arrays.asList("lastModified", "scp_number", "alvl_number", "oper_mode", "tz");
    }

    /**
     * @param lastModified  C type : unsigned int<br>
     * @param scp_number    data for this SCP (1-32)<br>               C type : unsigned short<br>
     * @param alvl_number   target alvl (1-32)<br>                     C type : unsigned short<br>
     * @param oper_mode     operation mode of SCP<br>                  C type : unsigned short<br>
     * @param tz            for each entry, TZ bits 7-0, APB tz bit 8, timed APB bit 9 from HostTimeZone32 bit 512<br> C type : unsigned short[128]<br>
     */
    public CC_ALVL_EX(int lastModified, short scp_number, short alvl_number, short oper_mode, short tz[]) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.alvl_number = alvl_number;
        this.oper_mode = oper_mode;
        // Exactly 128 entries are required, with the same per-entry bit layout as ALVL. On a
        // length mismatch this throws after the scalar fields were set, and the object is
        // discarded.
        if ((tz.length != this.tz.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is kept, not copied.
        this.tz = tz;
    }

    public CC_ALVL_EX(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ALVL_EX.ByReference newByReference() {
        return new CC_ALVL_EX.ByReference();
    }

    @Override
    protected CC_ALVL_EX.ByValue newByValue() {
        return new CC_ALVL_EX.ByValue();
    }

    @Override
    protected CC_ALVL_EX newInstance() {
        return new CC_ALVL_EX();
    }

    public static CC_ALVL_EX[] newArray(int arrayLength) {
        return Structure.newArray(CC_ALVL_EX.class, arrayLength);
    }

    public static class ByReference extends CC_ALVL_EX implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_ALVL_EX implements Structure.ByValue {

    }

    ;
}
