/*
 * Maps a native record of five consecutive 16-bit fields: an error code followed by the current
 * and previous primary comm values and the current and previous alternate comm values. Because
 * every field is a short, default alignment inserts no padding, which gives offsets 0, 2, 4, 6 and
 * 8 and 10 bytes in total. A value constructor fills all five fields at once, with no checks.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSysComm extends Structure<tagTypeSysComm, tagTypeSysComm.ByValue, tagTypeSysComm.ByReference> {
    public short error_code;
    public short current_primary_comm;
    public short previous_primary_comm;
    public short current_alternate_comm;
    public short previous_alternate_comm;

    public tagTypeSysComm() {
        super();
    }

    /**
     * This list fixes the native offsets; swapping two names here would swap where those values
     * are read and written.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList(new String[]{"error_code", "current_primary_comm", "previous_primary_comm", "current_alternate_comm", "previous_alternate_comm"});
    }

    /**
     * The values are stored as given; no range or consistency check is made between current and
     * previous values.
     */
    public tagTypeSysComm(short error_code, short current_primary_comm, short previous_primary_comm, short current_alternate_comm, short previous_alternate_comm) {
        super();
        this.error_code = error_code;
        this.current_primary_comm = current_primary_comm;
        this.previous_primary_comm = previous_primary_comm;
        this.current_alternate_comm = current_alternate_comm;
        this.previous_alternate_comm = previous_alternate_comm;
    }

    /**
     * Wraps native memory that already holds the record instead of allocating new memory.
     */
    public tagTypeSysComm(Pointer memory) {
        super(memory);
    }

    /**
     * Passing this flavour gives native code a pointer to the record.
     */
    public static class ByReference extends tagTypeSysComm implements Structure.ByReference {
    }

    ;

    /**
     * Passing this flavour copies the whole ten-byte record into the native call.
     */
    public static class ByValue extends tagTypeSysComm implements Structure.ByValue {
    }

    ;

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected tagTypeSysComm newInstance() {
        return new tagTypeSysComm();
    }

    public static tagTypeSysComm[] newArray(int arrayLength) {
        return Structure.newArray(tagTypeSysComm.class, arrayLength);
    }
}
