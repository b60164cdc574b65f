/*
 * Mirrors a native structure holding a single SCP number, so it can be handed to native MSP-1
 * calls through JNA. Its one field is named in getFieldOrder, and the ByReference and ByValue
 * subclasses choose whether native code receives a pointer or a copy.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MSP1SRQ extends Structure<CC_MSP1SRQ, CC_MSP1SRQ.ByValue, CC_MSP1SRQ.ByReference> {

    /**
     * SCP to which the MSP-1 is physically attached
     */
    public short scp_number;

    public CC_MSP1SRQ() {
        super();
    }

    protected List<?> getFieldOrder() {
        // JNA lays out native memory in this order, so the string must match the field name
        // exactly.
        return Arrays.asList("scp_number");
    }

    /**
     * @param scp_number SCP to which the MSP-1 is physically attached
     */
    public CC_MSP1SRQ(short scp_number) {
        super();
        this.scp_number = scp_number;
    }

    public CC_MSP1SRQ(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_MSP1SRQ implements Structure.ByReference {
    }

    public static class ByValue extends CC_MSP1SRQ implements Structure.ByValue {
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_MSP1SRQ newInstance() {
        return new CC_MSP1SRQ();
    }

    public static CC_MSP1SRQ[] newArray(int arrayLength) {
        return Structure.newArray(CC_MSP1SRQ.class, arrayLength);
    }

}
