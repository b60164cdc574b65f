package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Record changing the OEM code of one SCP. Both members are 2-byte shorts, so the record is 4
 * bytes with no padding.
 */
public class CC_OEMCODE extends Structure<CC_OEMCODE, CC_OEMCODE.ByValue, CC_OEMCODE.ByReference> {

    /**
     * The SCP parameters of which are changed.
     */
    public short scp_number;
    /**
     * The OEM code to be set to. This value can only be set if the original SCP ID entered in scpnum is equal to zero. To reset to zero (i.e. remove the code) the original SCP ID is entered into this field with a zero in the firstfield.
     */
    public short oem_code;

    public CC_OEMCODE() {
        super();
    }

    /**
     * scp_number must come first; the zero-in-first-field rule in the oem_code notes depends on
     * this order.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "oem_code");
    }

    /**
     * @param scp_number The SCP parameters of which are changed.<br>
     * @param oem_code The OEM code to be set to. This value can only be set if the original SCP ID entered in scpnum is equal to zero. To reset to zero (i.e. remove the code) the original SCP ID is entered into this field with a zero in the firstfield.
     */
    public CC_OEMCODE(short scp_number, short oem_code) {
        // No check ties oem_code to scp_number here; any combination is stored and sent as given.
        super();
        this.scp_number = scp_number;
        this.oem_code = oem_code;
    }

    public CC_OEMCODE(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_OEMCODE implements Structure.ByReference {
    }

    public static class ByValue extends CC_OEMCODE implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_OEMCODE newInstance() {
        return new CC_OEMCODE();
    }

    public static CC_OEMCODE[] newArray(int arrayLength) {
        return Structure.newArray(CC_OEMCODE.class, arrayLength);
    }

}
