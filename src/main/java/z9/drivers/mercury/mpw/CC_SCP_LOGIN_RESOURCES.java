package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * от CC_MSG.OUT_CMD_SCP_LOGIN_RESOURCES
 *
 */
public class CC_SCP_LOGIN_RESOURCES extends Structure<CC_SCP_LOGIN_RESOURCES, CC_SCP_LOGIN_RESOURCES.ByValue, CC_SCP_LOGIN_RESOURCES.ByReference> {
    /**
     * контроллер
     */
    public short nScpId;
    /**
     * (RO) LOGIN TYPE ID !!!
     */
    public short nLoginNumber;
    /**
     * one of CC_MSG.LR_CMD_xxx values
     */
    public short nCommand;
    /**
     * (RO) number of valid entries in sResourceSpec
     */
    public short nResourceCount;
    /**
     * (WO) describes resources involved
     */
    public sResourceSpec_struct[] sResourceSpec = new sResourceSpec_struct[64];

    /**
     * One resource entry of four shorts, 8 bytes. The outer struct embeds 64 of them after its own
     * 8-byte header, 8+64*8 = 520 bytes in all.
     */
    public static class sResourceSpec_struct extends Structure<sResourceSpec_struct, sResourceSpec_struct.ByValue, sResourceSpec_struct.ByReference> {
        /**
         * one of ? values
         */
        public short nResourceType;
        /**
         * combination of ? flags
         */
        public short nResourceFlags;
        /**
         * logical number or point,depending on type
         */
        public short nResourceNumber;
        /**
         * in case of COLLECTIVE type - members count, 1 for others
         */
        public short nResourceCount;

        public sResourceSpec_struct() {}

        /**
         * Must follow the native member order, since JNA lays out memory from this list.
         */
        protected List<?> getFieldOrder() {
            return Arrays.asList("nResourceType", "nResourceFlags", "nResourceNumber", "nResourceCount");
        }

        /**
         * @param nResourceType one of ? values<br>
         * @param nResourceFlags combination of ? flags<br>
         * @param nResourceNumber logical number or point,depending on type<br>
         * @param nResourceCount in case of COLLECTIVE type - members count, 1 for others<br>
         */
        public sResourceSpec_struct(short nResourceType, short nResourceFlags, short nResourceNumber, short nResourceCount) {
            this.nResourceType = nResourceType;
            this.nResourceFlags = nResourceFlags;
            this.nResourceNumber = nResourceNumber;
            this.nResourceCount = nResourceCount;
        }

        /**
         * Views existing native memory, such as one entry inside an already filled outer struct.
         */
        public sResourceSpec_struct(Pointer peer) {
            super(peer);
        }

        @Override
        protected sResourceSpec_struct.ByReference newByReference() {
            return new sResourceSpec_struct.ByReference();
        }

        @Override
        protected sResourceSpec_struct.ByValue newByValue() {
            return new sResourceSpec_struct.ByValue();
        }

        @Override
        protected sResourceSpec_struct newInstance() {
            return new sResourceSpec_struct();
        }

        /**
         * The cast relies on the runtime building an array of this exact class.
         */
        public static sResourceSpec_struct[] newArray(int arrayLength) {
            return (sResourceSpec_struct[]) Structure.newArray(sResourceSpec_struct.class, arrayLength);
        }

        public static class ByReference extends sResourceSpec_struct implements Structure.ByReference {}

        public static class ByValue extends sResourceSpec_struct implements Structure.ByValue {}
    }

    public CC_SCP_LOGIN_RESOURCES() {}

    /**
     * sResourceSpec is last, so a change to the entry size moves nothing before it. The header
     * fields must still keep this order.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("nScpId", "nLoginNumber", "nCommand", "nResourceCount", "sResourceSpec");
    }

    /**
     * @param nScpId контроллер<br>
     * @param nLoginNumber (RO) LOGIN TYPE ID !!!<br>
     * @param nCommand one of CC_MSG.LR_CMD_xxx values<br>
     * @param nResourceCount (RO) number of valid entries in sResourceSpec<br>
     * @param sResourceSpec (WO) describes resources involved<br>
     */
    public CC_SCP_LOGIN_RESOURCES(short nScpId, short nLoginNumber, short nCommand, short nResourceCount, sResourceSpec_struct[] sResourceSpec) {
        this.nScpId = nScpId;
        this.nLoginNumber = nLoginNumber;
        this.nCommand = nCommand;
        // nResourceCount is not checked against the array. With 64 slots the meaningful range is 0
        // to 64, and slots past the count still occupy memory.
        this.nResourceCount = nResourceCount;
        // The array is inline in the native struct, so callers pass all 64 slots even when fewer
        // are valid. A null array throws NullPointerException.
        if (sResourceSpec.length != this.sResourceSpec.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        // The caller's array is kept, not copied.
        this.sResourceSpec = sResourceSpec;
    }

    /**
     * Views existing native memory at peer instead of allocating.
     */
    public CC_SCP_LOGIN_RESOURCES(Pointer peer) {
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
    protected CC_SCP_LOGIN_RESOURCES newInstance() {
        return new CC_SCP_LOGIN_RESOURCES();
    }

    public static CC_SCP_LOGIN_RESOURCES[] newArray(int arrayLength) {
        return (CC_SCP_LOGIN_RESOURCES[]) Structure.newArray(CC_SCP_LOGIN_RESOURCES.class, arrayLength);
    }

    /**
     * Passed to native code as a pointer to the struct.
     */
    public static class ByReference extends CC_SCP_LOGIN_RESOURCES implements Structure.ByReference {}

    /**
     * Passed or embedded as the whole struct by value.
     */
    public static class ByValue extends CC_SCP_LOGIN_RESOURCES implements Structure.ByValue {}
}
