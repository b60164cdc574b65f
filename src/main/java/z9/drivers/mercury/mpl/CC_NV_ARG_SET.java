package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Record setting a non-volatile argument on one SIO. nNvArgType decides how nNvArgValue is read.
 */
public class CC_NV_ARG_SET extends Structure<CC_NV_ARG_SET, CC_NV_ARG_SET.ByValue, CC_NV_ARG_SET.ByReference> {

    /**
     * SCP to which SIO is connected
     */
    public short nScpId;
    /**
     * Type of argument (1=RTE, 2=Opr mode)
     */
    public short nNvArgType;
    /**
     * SIO to be set (0-3)
     */
    public short nSioNumber;
    /**
     * Argument value
     */
    public long nNvArgValue;
    /**
     * Authorisation code &gt;=1000 normal access
     */
    public int nNvAuthCode;

    public CC_NV_ARG_SET() {
        super();
    }

    /**
     * JNA lays out a Java long as an 8-byte integer. Any padding needed to align it after the
     * three 2-byte shorts is added by JNA and belongs to no field.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("nScpId", "nNvArgType", "nSioNumber", "nNvArgValue", "nNvAuthCode");
    }

    /**
     * @param nScpId SCP to which SIO is connected<br>
     * @param nNvArgType Type of argument (1=RTE, 2=Opr mode)<br>
     * @param nSioNumber SIO to be set (0-3)<br>
     * @param nNvArgValue Argument value<br>
     * @param nNvAuthCode Authorisation code &gt;=1000 normal access
     */
    public CC_NV_ARG_SET(short nScpId, short nNvArgType, short nSioNumber, long nNvArgValue, int nNvAuthCode) {
        // Values are stored as given. Nothing here checks the 0-3 SIO range or the 1000
        // authorisation floor.
        super();
        this.nScpId = nScpId;
        this.nNvArgType = nNvArgType;
        this.nSioNumber = nSioNumber;
        this.nNvArgValue = nNvArgValue;
        this.nNvAuthCode = nNvAuthCode;
    }

    public CC_NV_ARG_SET(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_NV_ARG_SET implements Structure.ByReference {
    }

    public static class ByValue extends CC_NV_ARG_SET implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_NV_ARG_SET newInstance() {
        return new CC_NV_ARG_SET();
    }

    public static CC_NV_ARG_SET[] newArray(int arrayLength) {
        return Structure.newArray(CC_NV_ARG_SET.class, arrayLength);
    }

}
