package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// {@snippet :
///  struct AESCTL {
/// 	unsigned short nScpId;		// SCP unit Id
/// 	unsigned short nAesCommand;		// command to be send to the SCP
/// 	unsigned char cAesKey[16];		// 16 byte character array data holding 128 bit key
/// } AESCTL, *PAESCTL;
///}
public class CC_AESCTL extends Structure<CC_AESCTL, CC_AESCTL.ByValue, CC_AESCTL.ByReference> {
    /// SCP unit Id<br>
    /// C type : unsigned short
    public short nScpId;

    /// command to be send to the SCP<br>
    /// C type : unsigned short
    public short nAesCommand;

    /// 16 byte character array data holding 128 bit key<br>
    /// C type : unsigned char[16]
    public byte[] cAesKey = new byte[16];

    public CC_AESCTL() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Two shorts followed by the 16-byte key make 20 bytes with no padding.
        return Arrays.asList("nScpId", "nAesCommand", "cAesKey");
    }

    /**
     * @param nScpId      SCP unit Id<br>                                  C type : unsigned short<br>
     * @param nAesCommand command to be send to the SCP<br>                C type : unsigned short<br>
     * @param cAesKey     16 byte character array data holding 128 bit key<br>  C type : unsigned char[16]
     */
    public CC_AESCTL(short nScpId, short nAesCommand, byte cAesKey[]) {
        super();
        this.nScpId = nScpId;
        this.nAesCommand = nAesCommand;
        // The preallocated buffer fixed the native size at 16 bytes, so a key of any other length,
        // such as 32 bytes, is rejected here. A null key throws NullPointerException at .length.
        if ((cAesKey.length != this.cAesKey.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is kept, not copied, so later changes to it change this structure's
        // key.
        this.cAesKey = cAesKey;
    }

    public CC_AESCTL(Pointer peer) {
        super(peer);
    }

    @Override
    protected CC_AESCTL.ByReference newByReference() {
        return new CC_AESCTL.ByReference();
    }

    @Override
    protected CC_AESCTL.ByValue newByValue() {
        return new CC_AESCTL.ByValue();
    }

    @Override
    protected CC_AESCTL newInstance() {
        return new CC_AESCTL();
    }

    public static CC_AESCTL[] newArray(int arrayLength) {
        return Structure.newArray(CC_AESCTL.class, arrayLength);
    }

    public static class ByReference extends CC_AESCTL implements Structure.ByReference {

    }

    ;

    public static class ByValue extends CC_AESCTL implements Structure.ByValue {

    }

    ;
}
