/*
 * Pairs a short command value with a nested tagSCP_CMND value in one JNA structure for native
 * calls.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagCFG_CMND extends Structure<tagCFG_CMND, tagCFG_CMND.ByValue, tagCFG_CMND.ByReference> {

    public short command;
    public tagSCP_CMND cu;

    public tagCFG_CMND () { }

    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{ "command", "cu" });
    }

    /**
     * Nothing is checked here. The passed cu object is kept as is, so changes to it after
     * construction affect this structure.
     */
    public tagCFG_CMND (short command, tagSCP_CMND cu) {

        this.command = command;
        this.cu = cu;

    }

    public tagCFG_CMND (Pointer peer) {
        super(peer);
    }

    @Override
    protected tagCFG_CMND.ByReference newByReference() {
        return new tagCFG_CMND.ByReference();
    }

    @Override
    protected tagCFG_CMND.ByValue newByValue() {
        return new tagCFG_CMND.ByValue();
    }

    @Override
    protected tagCFG_CMND newInstance() {
        return new tagCFG_CMND();
    }

    /**
     * Allocates arrayLength records contiguously in native memory.
     */
    public static tagCFG_CMND[] newArray(int arrayLength) {
        return (tagCFG_CMND[]) Structure.newArray(tagCFG_CMND.class, arrayLength);
    }

    public static class ByReference extends tagCFG_CMND implements Structure.ByReference {

    }
    public static class ByValue extends tagCFG_CMND implements Structure.ByValue {

    }
}
