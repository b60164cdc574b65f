/*
 * Mirrors a native structure carrying an SCP number and a new 16-byte password, for passing to
 * native code through JNA. The array constructor checks the length before storing it, and the
 * nested types choose pointer or copy passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PASSWORD extends Structure<CC_PASSWORD, CC_PASSWORD.ByValue, CC_PASSWORD.ByReference> {

    /**
     * SCP want password is to be changed
     */
    public short scp_number;
    /**
     * New Password of SCP
     */
    public byte password[] = new byte[16];

    public CC_PASSWORD() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "password");
    }

    /**
     * @param scp_number SCP want password is to be changed<br>
     * @param password New Password of SCP
     */
    public CC_PASSWORD(short scp_number, byte password[]) {
        super();
        this.scp_number = scp_number;
        // JNA sizes the inline array from the Java array, so only exactly 16 bytes keep the native
        // layout; a 15- or 17-byte array throws, and a null one fails on .length.
        if ((password.length != this.password.length))
            throw new IllegalArgumentException("Wrong array size !");
        // The caller's array is stored, not copied, so later changes to it show up here.
        this.password = password;
    }

    public CC_PASSWORD(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_PASSWORD implements Structure.ByReference {
    }

    public static class ByValue extends CC_PASSWORD implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_PASSWORD newInstance() {
        return new CC_PASSWORD();
    }

    public static CC_PASSWORD[] newArray(int arrayLength) {
        return Structure.newArray(CC_PASSWORD.class, arrayLength);
    }

}
