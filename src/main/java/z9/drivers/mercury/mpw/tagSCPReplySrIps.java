package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Eight shorts with no padding between them: 8 × 2 = 16 bytes. Values are signed Java shorts, so
 * anything above 32767 from native code reads as negative.
 */
public class tagSCPReplySrIps extends Structure<tagSCPReplySrIps, tagSCPReplySrIps.ByValue, tagSCPReplySrIps.ByReference> {
    public short nIpsNumber;
    public short nIpsState;
    public short nPointsTotal;
    public short nPointsActive;
    public short nPointsFaulted;
    public short nPointsOffLine;
    public short nPointsBypassed;
    public short nPointsDisabled;

    public tagSCPReplySrIps() {
        super();
    }

    protected List<?> getFieldOrder() {
        return Arrays.asList("nIpsNumber", "nIpsState", "nPointsTotal", "nPointsActive", "nPointsFaulted", "nPointsOffLine", "nPointsBypassed", "nPointsDisabled");
    }

    /**
     * @param nIpsNumber nIpsNumber<br>
     *                   C type : short int<br>
     * @param nIpsState nIpsState<br>
     *                  C type : short int<br>
     * @param nPointsTotal nPointsTotal<br>
     *                     C type : short int<br>
     * @param nPointsActive nPointsActive<br>
     *                      C type : short int<br>
     * @param nPointsFaulted nPointsFaulted<br>
     *                       C type : short int<br>
     * @param nPointsOffLine nPointsOffLine<br>
     *                       C type : short int<br>
     * @param nPointsBypassed nPointsBypassed<br>
     *                        C type : short int<br>
     * @param nPointsDisabled nPointsDisabled<br>
     *                        C type : short int
     */
    public tagSCPReplySrIps(short nIpsNumber, short nIpsState,
                            short nPointsTotal, short nPointsActive, short nPointsFaulted,
                            short nPointsOffLine, short nPointsBypassed, short nPointsDisabled) {
        // Stores the values as given; nothing checks that the point counts add up to nPointsTotal.
        super();
        this.nIpsNumber = nIpsNumber;
        this.nIpsState = nIpsState;
        this.nPointsTotal = nPointsTotal;
        this.nPointsActive = nPointsActive;
        this.nPointsFaulted = nPointsFaulted;
        this.nPointsOffLine = nPointsOffLine;
        this.nPointsBypassed = nPointsBypassed;
        this.nPointsDisabled = nPointsDisabled;
    }

    public tagSCPReplySrIps(Pointer peer) {
        super(peer);
    }

    @Override
    protected ByReference newByReference() {
        return new ByReference();
    }

    @Override
    protected ByValue newByValue() {
        return new ByValue();
    }

    @Override
    protected tagSCPReplySrIps newInstance() {
        return new tagSCPReplySrIps();
    }

    public static tagSCPReplySrIps[] newArray(int arrayLength) {
        return (tagSCPReplySrIps[]) Structure.newArray(tagSCPReplySrIps.class, arrayLength);
    }

    /**
     * JNA marker: passes the struct as a pointer to its memory when used as a parameter or field.
     */
    public static class ByReference extends tagSCPReplySrIps implements Structure.ByReference {

    }

    /**
     * JNA marker: copies the struct inline, by value, when used as a parameter or field.
     */
    public static class ByValue extends tagSCPReplySrIps implements Structure.ByValue {

    }
}
