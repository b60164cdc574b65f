/*
 * Maps a native reply that carries eight point-count shorts, a first index and a count, followed
 * by an inline list of 128 three-short point records, so JNA can copy it between Java and native
 * memory. Because sPtList holds structures rather than pointers, each record lies directly in the
 * parent's memory. The field order lists in both classes fix the layout. The nested class offers
 * the same allocate, fill and overlay constructors and the same factory hooks as the outer class.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrIpsPts extends Structure<tagSCPReplySrIpsPts, tagSCPReplySrIpsPts.ByValue, tagSCPReplySrIpsPts.ByReference> {
    public short nIpsNumber;
    public short nIpsState;
    public short nPointsTotal;
    public short nPointsActive;
    public short nPointsFaulted;
    public short nPointsOffLine;
    public short nPointsBypassed;
    public short nPointsDisabled;
    public short nPointsFirst;
    public short nPointsNumber;
    /**
     * The length of 128 fixes how many records are inlined. JNA sizes this field from the array,
     * so changing the length changes the total structure size.
     */
    public sPtList_struct[] sPtList = new sPtList_struct[128];

    public tagSCPReplySrIpsPts() {
        super();
    }

    protected List<?> getFieldOrder() {
        // Ten shorts take 20 bytes and 128 six-byte records take 768, so the whole structure is
        // 788 bytes.
        return Arrays.asList("nIpsNumber", "nIpsState", "nPointsTotal", "nPointsActive", "nPointsFaulted", "nPointsOffLine", "nPointsBypassed", "nPointsDisabled", "nPointsFirst", "nPointsNumber", "sPtList");
    }

    /**
     * Overlays existing native memory at peer instead of allocating, so that memory must stay
     * valid while this instance is used.
     */
    public tagSCPReplySrIpsPts(Pointer peer) {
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
    protected tagSCPReplySrIpsPts newInstance() {
        return new tagSCPReplySrIpsPts();
    }

    public static tagSCPReplySrIpsPts[] newArray(int arrayLength) {
        return (tagSCPReplySrIpsPts[]) Structure.newArray(tagSCPReplySrIpsPts.class, arrayLength);
    }

    public static class ByReference extends tagSCPReplySrIpsPts implements Structure.ByReference {

    }

    public static class ByValue extends tagSCPReplySrIpsPts implements Structure.ByValue {

    }

    /**
     * Each record is three consecutive shorts, 6 bytes with no padding, laid out inline as one
     * element of sPtList.
     */
    public static class sPtList_struct extends Structure<sPtList_struct, sPtList_struct.ByValue, sPtList_struct.ByReference> {
        public short nPtLink;
        public short nPtFlags;
        public short nPtStatus;

        public sPtList_struct() {
            super();
        }

        protected List<?> getFieldOrder() {
            // This order is the order of the three shorts inside every 6-byte record.
            return Arrays.asList("nPtLink", "nPtFlags", "nPtStatus");
        }

        /**
         * @param nPtLink nPtLink<br>
         *                C type : short int<br>
         * @param nPtFlags nPtFlags<br>
         *                 C type : short int<br>
         * @param nPtStatus nPtStatus<br>
         *                  C type : short int
         */
        public sPtList_struct(short nPtLink, short nPtFlags, short nPtStatus) {
            super();
            this.nPtLink = nPtLink;
            this.nPtFlags = nPtFlags;
            this.nPtStatus = nPtStatus;
        }

        public sPtList_struct(Pointer peer) {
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
        protected sPtList_struct newInstance() {
            return new sPtList_struct();
        }

        /**
         * Builds an array of records of the given length. The cast is needed because the helper's
         * declared return type is not this class's array type.
         */
        public static sPtList_struct[] newArray(int arrayLength) {
            return (sPtList_struct[]) Structure.newArray(sPtList_struct.class, arrayLength);
        }

        public static class ByReference extends sPtList_struct implements Structure.ByReference {

        }

        public static class ByValue extends sPtList_struct implements Structure.ByValue {

        }
    }
}
