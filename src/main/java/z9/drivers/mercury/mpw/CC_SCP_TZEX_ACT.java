/*
 * Maps a record like CC_SCP_TZEX but with actTime and deactTime, both NativeLong, inserted between
 * mode and intervals, followed by the 12 interval entries and the 32-byte expTest buffer. JNA
 * copies the fields in getFieldOrder order, so the inserted times shift the offsets of intervals,
 * i and expTest relative to CC_SCP_TZEX. The nested i_struct repeats the three-short interval
 * layout, and the checked constructor validates both arrays before storing them.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_TZEX_ACT extends Structure<CC_SCP_TZEX_ACT, CC_SCP_TZEX_ACT.ByValue, CC_SCP_TZEX_ACT.ByReference> {
    public NativeLong lastModified;
    public short nScpID;
    public short number;
    public short mode;
    /**
     * NativeLong is 4 or 8 bytes depending on the platform's C long, so the offsets of every later
     * field vary by platform.
     */
    public NativeLong actTime;
    public NativeLong deactTime;
    public short intervals;
    public CC_TZ.i_struct[] i = new CC_TZ.i_struct[12];
    public byte[] expTest = new byte[32];

    public static class i_struct extends Structure<i_struct, i_struct.ByValue, i_struct.ByReference> {
        public short i_days;
        public short i_start;
        public short i_end;

        public i_struct() {}

        /**
         * Fixes the native order of the interval's days, start and end shorts.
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

    public CC_SCP_TZEX_ACT() {}

    protected List<?> getFieldOrder() {
        // The two times sit between mode and intervals here; moving them would misalign every
        // field that follows.
        return Arrays.asList("lastModified", "nScpID", "number", "mode", "actTime", "deactTime", "intervals", "i", "expTest");
    }

    /**
     * @param lastModified lastModified<br>
     * @param nScpID nScpID<br>
     * @param number номер time zone<br>
     * @param mode флаги<br>
     * @param actTime время активации time zone'а(секунды с 1970!!!)<br>
     * @param deactTime время деактивации time zone'а(секунды с 1970!!!)<br>
     * @param intervals кол-во интервалов, 0 = любое время,66 = любое время, не касаться мод<br>
     * @param i 1-12 описание<br>
     * @param expTest expTest<br>
     */
    public CC_SCP_TZEX_ACT(NativeLong lastModified, short nScpID, short number, short mode, NativeLong actTime, NativeLong deactTime, short intervals, CC_TZ.i_struct[] i, byte[] expTest) {
        // The scalar fields are assigned before any array check, but a failed check throws, so the
        // half-built object is never returned.
        this.lastModified = lastModified;
        this.nScpID = nScpID;
        this.number = number;
        this.mode = mode;
        this.actTime = actTime;
        this.deactTime = deactTime;
        this.intervals = intervals;
        // Exactly 12 interval entries are required; for example, passing 13 throws. The caller's
        // array becomes the field without a copy.
        if (i.length != this.i.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.i = i;
        // expTest must be exactly 32 bytes, and this check reports the same message as the
        // interval check.
        if (expTest.length != this.expTest.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.expTest = expTest;
    }

    /**
     * Overlays this structure on the native memory at peer.
     */
    public CC_SCP_TZEX_ACT(Pointer peer) {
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
    protected CC_SCP_TZEX_ACT newInstance() {
        return new CC_SCP_TZEX_ACT();
    }

    /**
     * Builds arrayLength records through the base Structure factory.
     */
    public static CC_SCP_TZEX_ACT[] newArray(int arrayLength) {
        return (CC_SCP_TZEX_ACT[]) Structure.newArray(CC_SCP_TZEX_ACT.class, arrayLength);
    }

    public static class ByReference extends CC_SCP_TZEX_ACT implements Structure.ByReference {}

    public static class ByValue extends CC_SCP_TZEX_ACT implements Structure.ByValue {}
}
