/*
 * Holds a short, an int and a nested SCP_REPLYTYPE value as one JNA structure exchanged with
 * native code.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReply extends Structure<tagSCPReply, tagSCPReply.ByValue, tagSCPReply.ByReference> {

    public short nSCPNumber;
    public int type;
    public SCP_REPLYTYPE u;

    public tagSCPReply () { }

    protected List<?> getFieldOrder() {
        // u comes last, so its size, set by its own type, decides how far the record extends past
        // the short and the int.
        return Arrays.asList(new String[]{ "nSCPNumber", "type", "u" });
    }

    /**
     * All three values are stored as given with no checks. u is kept by reference, so later edits
     * to that object show here.
     */
    public tagSCPReply (short nSCPNumber, int type, SCP_REPLYTYPE u) {

        this.nSCPNumber = nSCPNumber;
        this.type = type;
        this.u = u;

    }

    public tagSCPReply (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagSCPReply.ByReference newByReference() {
        return new tagSCPReply.ByReference();
    }

    @Override
    protected tagSCPReply.ByValue newByValue() {
        return new tagSCPReply.ByValue();
    }

    @Override
    protected tagSCPReply newInstance() {
        return new tagSCPReply();
    }

    /**
     * Allocates arrayLength records back to back in one native block.
     */
    public static tagSCPReply[] newArray(int arrayLength) {
        return (tagSCPReply[]) Structure.newArray(tagSCPReply.class, arrayLength);
    }

    public static class ByReference extends tagSCPReply implements Structure.ByReference {

    }
    public static class ByValue extends tagSCPReply implements Structure.ByValue {

    }
}
