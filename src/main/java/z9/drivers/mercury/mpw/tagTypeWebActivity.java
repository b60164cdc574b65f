/*
 * Mirrors a native record for JNA: three single-byte fields, a 16-byte szObjectUser array and a
 * NativeLong ipAddress. Under natural alignment the bytes fill offsets 0 to 18. With a 4-byte C
 * long, ipAddress therefore moves to offset 20 after one pad byte, giving 24 bytes; with an 8-byte
 * long it sits at 24, giving 32. The value constructor demands exactly 16 name bytes.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeWebActivity extends Structure<tagTypeWebActivity, tagTypeWebActivity.ByValue, tagTypeWebActivity.ByReference> {
    public byte iType;
    public byte iCurUserId;
    public byte iObjectUserId;
    public byte[] szObjectUser = new byte[16];
    public NativeLong ipAddress;

    public tagTypeWebActivity() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"iType", "iCurUserId", "iObjectUserId", "szObjectUser", "ipAddress"});
    }

    /**
     * The fields are assigned in declaration order. The size check comes before the array is
     * stored, so a rejected call throws before szObjectUser or ipAddress is set.
     */
    public tagTypeWebActivity(byte iType, byte iCurUserId, byte iObjectUserId, byte szObjectUser[], NativeLong ipAddress) {
        super();
        this.iType = iType;
        this.iCurUserId = iCurUserId;
        this.iObjectUserId = iObjectUserId;
        // For example, a 20-byte name array throws IllegalArgumentException; a shorter name must
        // be padded to 16 bytes by the caller.
        if ((szObjectUser.length != this.szObjectUser.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array becomes the field itself, so later edits to it change this record.
        this.szObjectUser = szObjectUser;
        this.ipAddress = ipAddress;
    }

    /**
     * Wraps existing native memory using the same field order and default alignment.
     */
    public tagTypeWebActivity(Pointer memory) {
        super(memory);
    }

    public static class ByReference extends tagTypeWebActivity implements Structure.ByReference {
    }

    ;

    public static class ByValue extends tagTypeWebActivity implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeWebActivity newInstance() {
        return new tagTypeWebActivity();
    }

    public static tagTypeWebActivity[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeWebActivity.class, arrayLength);
    }
}
