/*
 * Has the same header and 12-entry interval array as CC_SCP_TZ, followed by a 32-byte expTest
 * buffer, and JNA maps all of it in getFieldOrder order. The nested i_struct repeats the
 * three-short interval layout. The checked constructor validates both array lengths before storing
 * them, and the Pointer constructor wraps existing native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_TZEX extends Structure<CC_SCP_TZEX, CC_SCP_TZEX.ByValue, CC_SCP_TZEX.ByReference> {
    public NativeLong lastModified;
    public short nScpID;
    public short number;
    public short mode;
    public short intervals;
    public CC_TZ.i_struct[] i = new CC_TZ.i_struct[12];
    /**
     * A fixed 32-byte buffer placed after the intervals; its contents start as zeros.
     */
    public byte[] expTest = new byte[32];

    public static class i_struct extends Structure<i_struct, i_struct.ByValue, i_struct.ByReference> {
        public short i_days;
        public short i_start;
        public short i_end;

        public i_struct() {}

        /**
         * The order of one interval's three shorts in native memory.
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

    public CC_SCP_TZEX() {}

    /**
     * expTest comes last, so the header and intervals keep the same offsets as in CC_SCP_TZ;
     * reordering would shift them.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("lastModified", "nScpID", "number", "mode", "intervals", "i", "expTest");
    }

    /**
     * @param lastModified lastModified<br>
     * @param nScpID nScpID<br>
     * @param number number<br>
     * @param mode mode<br>
     * @param intervals intervals<br>
     * @param i i<br>
     * @param expTest expTest<br>
     */
    public CC_SCP_TZEX(NativeLong lastModified, short nScpID, short number, short mode, short intervals, CC_TZ.i_struct[] i, byte[] expTest) {
        this.lastModified = lastModified;
        this.nScpID = nScpID;
        this.number = number;
        this.mode = mode;
        this.intervals = intervals;
        // The i array must have 12 entries and is checked first, so a call with both arrays wrong
        // reports the i failure; both arrays are stored by reference.
        if (i.length != this.i.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.i = i;
        // expTest must be exactly 32 bytes; for example, a 16-byte array throws. Both checks share
        // one message, so the exception text alone does not say which array failed.
        if (expTest.length != this.expTest.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.expTest = expTest;
    }

    /**
     * Maps the fields onto the native memory at peer.
     */
    public CC_SCP_TZEX(Pointer peer) {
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
    protected CC_SCP_TZEX newInstance() {
        return new CC_SCP_TZEX();
    }

    public static CC_SCP_TZEX[] newArray(int arrayLength) {
        return (CC_SCP_TZEX[]) Structure.newArray(CC_SCP_TZEX.class, arrayLength);
    }

    public static class ByReference extends CC_SCP_TZEX implements Structure.ByReference {}

    public static class ByValue extends CC_SCP_TZEX implements Structure.ByValue {}
}
