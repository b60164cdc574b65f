package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Record changing an SCP's operation mode. It is made of four 2-byte shorts, 8 bytes in all, with
 * no padding.
 */
public class CC_OPER_MODE extends Structure<CC_OPER_MODE, CC_OPER_MODE.ByValue, CC_OPER_MODE.ByReference> {

    /**
     * SCP number where the operation mode is to be changed.
     */
    public short scp_number;
    /**
     * operation mode option.
     */
    public short oper_mode;
    /**
     * Value 1 forces the SIO modes of this SIO to remain unchanged.
     */
    public short enforce_existing;
    /**
     * SIO operating mode
     */
    public short existing_mode;

    public CC_OPER_MODE() {
        super();
    }

    protected List<?> getFieldOrder() {
        // The position of each name here decides which native member a value lands in.
        // enforce_existing and existing_mode are easy to swap by mistake.
        return Arrays.asList("scp_number", "oper_mode", "enforce_existing", "existing_mode");
    }

    /**
     * @param scp_number SCP number where the operation mode is to be changed.<br>
     * @param oper_mode operation mode option.<br>
     * @param enforce_existing Value 1 forces the SIO modes of this SIO to remain unchanged.<br>
     * @param existing_mode SIO operating mode
     */
    public CC_OPER_MODE(short scp_number, short oper_mode, short enforce_existing, short existing_mode) {
        // No value is checked here. Fields left unset after the no-argument constructor stay 0 and
        // are sent as 0.
        super();
        this.scp_number = scp_number;
        this.oper_mode = oper_mode;
        this.enforce_existing = enforce_existing;
        this.existing_mode = existing_mode;
    }

    public CC_OPER_MODE(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_OPER_MODE implements Structure.ByReference {
    }

    public static class ByValue extends CC_OPER_MODE implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_OPER_MODE newInstance() {
        return new CC_OPER_MODE();
    }

    public static CC_OPER_MODE[] newArray(int arrayLength) {
        return Structure.newArray(CC_OPER_MODE.class, arrayLength);
    }

}
