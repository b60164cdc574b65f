/*
 * Maps a native record with a header of lastModified, controller, number, mode and interval count,
 * followed by a fixed array of 12 interval entries, which JNA copies in getFieldOrder order. The
 * nested i_struct describes one interval as three shorts (days, start and end) with its own field
 * order and factories. Callers build the record through the checked constructor or wrap native
 * memory with the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_TZ extends Structure<CC_SCP_TZ, CC_SCP_TZ.ByValue, CC_SCP_TZ.ByReference> {
    public NativeLong lastModified;
    public short nScpID;
    public short number;
    public short mode;
    public short intervals;
    /**
     * The twelve slots are part of the layout; the array starts with null elements until it is
     * filled.
     */
    public CC_TZ.i_struct[] i = new CC_TZ.i_struct[12];

    public static class i_struct extends Structure<i_struct, i_struct.ByValue, i_struct.ByReference> {
        public short i_days;
        public short i_start;
        public short i_end;

        public i_struct() {}

        /**
         * Each interval occupies three consecutive shorts, 6 bytes, in this order.
         */
        protected List<?> getFieldOrder() {
            return Arrays.asList("i_days", "i_start", "i_end");
        }

        /**
         * @param i_days i_days<br>
         * @param i_start i_start<br>
         * @param i_end i_end<br>
         */
        public i_struct(short i_days, short i_start, short i_end) {
            this.i_days = i_days;
            this.i_start = i_start;
            this.i_end = i_end;
        }

        public i_struct(Pointer peer) {
            super(peer);
        }

        @Override
        protected i_struct.ByReference newByReference() {
            return new i_struct.ByReference();
        }

        @Override
        protected i_struct.ByValue newByValue() {
            return new i_struct.ByValue();
        }

        @Override
        protected i_struct newInstance() {
            return new i_struct();
        }

        public static i_struct[] newArray(int arrayLength) {
            return (i_struct[]) Structure.newArray(i_struct.class, arrayLength);
        }

        public static class ByReference extends i_struct implements Structure.ByReference {}

        public static class ByValue extends i_struct implements Structure.ByValue {}
    }

    public CC_SCP_TZ() {}

    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "nScpID", "number", "mode", "intervals", "i");
    }

    /**
     * @param lastModified lastModified<br>
     * @param nScpID nScpID<br>
     * @param number number<br>
     * @param mode mode<br>
     * @param intervals intervals<br>
     * @param i i<br>
     */
    public CC_SCP_TZ(NativeLong lastModified, short nScpID, short number, short mode, short intervals, CC_TZ.i_struct[] i) {
        this.lastModified = lastModified;
        this.nScpID = nScpID;
        this.number = number;
        this.mode = mode;
        this.intervals = intervals;
        // The interval array must hold exactly 12 entries; for example, 11 throws
        // IllegalArgumentException. The caller's array is kept as the field and is not copied.
        if (i.length != this.i.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.i = i;
    }

    /**
     * Uses the native memory at peer, as when native code has already filled a record.
     */
    public CC_SCP_TZ(Pointer peer) {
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
    protected CC_SCP_TZ newInstance() {
        return new CC_SCP_TZ();
    }

    /**
     * Creates arrayLength instances through the base Structure for calls that take several
     * records.
     */
    public static CC_SCP_TZ[] newArray(int arrayLength) {
        return (CC_SCP_TZ[]) Structure.newArray(CC_SCP_TZ.class, arrayLength);
    }

    public static class ByReference extends CC_SCP_TZ implements Structure.ByReference {}

    public static class ByValue extends CC_SCP_TZ implements Structure.ByValue {}
}
