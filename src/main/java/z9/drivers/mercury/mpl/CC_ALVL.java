package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct ALVL {
/// 	unsigned int LastModified;		// last modified date
/// 	unsigned short scp_number;		// data for this SCP (1-32)
/// 	unsigned short alvl_number;		// target alvl (1-32)
/// 	unsigned short tz[128];			// for each entry, TZ bits 7-0,
/// 									// APB tz bit 8, timed APB bit 9 from HostTimeZone32 bit 512
/// } ALVL, *PALVL;
///}
/// This structure is used to set and return the Access Level table in
/// the SCP units.
public class CC_ALVL extends Structure<CC_ALVL, CC_ALVL.ByValue, CC_ALVL.ByReference> {
    /// last modified date<br>
    /// C type : unsigned int
    public int lastModified;

    /// data for this SCP (1-32)<br>
    /// C type : unsigned short
    public short scp_number;

    /// target alvl (1-32)<br>
    /// C type : unsigned short
    public short alvl_number;

    /// for each entry, TZ bits 7-0, APB tz bit 8, timed APB bit 9 from HostTimeZone32 bit 512<br>
    /// C type : unsigned short[128]
    public short[] tz = new short[128];

    public CC_ALVL() {
        super();
    }

    protected List<?> getFieldOrder() {
        // The Java field lastModified maps to C LastModified by its position in this list. The
        // names only need to match the Java fields. The layout is 4 + 2 + 2 + 256 = 264 bytes.
        return Arrays.asList("lastModified", "scp_number", "alvl_number", "tz");
    }

    /**
     * @param lastModified  C type : unsigned int<br>
     * @param scp_number    data for this SCP (1-32)<br>               C type : unsigned short<br>
     * @param alvl_number   target alvl (1-32)<br>                     C type : unsigned short<br>
     * @param tz            for each entry, TZ bits 7-0, APB tz bit 8, timed APB bit 9 from HostTimeZone32 bit 512<br> C type : unsigned short[128]<br>
     */
    public CC_ALVL(int lastModified, short scp_number, short alvl_number, short tz[]) {
        super();
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.alvl_number = alvl_number;
        // tz must hold exactly 128 entries. Each entry packs the TZ in bits 7-0, APB in bit 8 and
        // timed APB in bit 9 (value 512). For example, 0x0305 means TZ 5 with both flags set.
        if ((tz.length != this.tz.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is kept, not copied.
        this.tz = tz;
    }

    public CC_ALVL(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_ALVL.ByReference newByReference() {
        return new CC_ALVL.ByReference();
    }

    @Override
    protected CC_ALVL.ByValue newByValue() {
        return new CC_ALVL.ByValue();
    }

    @Override
    protected CC_ALVL newInstance() {
        return new CC_ALVL();
    }

    public static CC_ALVL[] newArray(int arrayLength) {
        return Structure.newArray(CC_ALVL.class, arrayLength);
    }

    public static class ByReference extends CC_ALVL implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_ALVL implements Structure.ByValue {

    }

    ;
}
