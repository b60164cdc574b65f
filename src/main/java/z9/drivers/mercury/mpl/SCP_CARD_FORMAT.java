/*
 * Maps a native union holding one card-format description in either of two layouts: a twelve-short
 * sensor_struct or a nine-short mt2_acs_struct, both starting at the same address. The union is as
 * large as its larger member, 12 × 2 = 24 bytes, so the mt2_acs layout covers only the first 18 of
 * them. A typed constructor stores one member and marks it active for JNA, while the Pointer
 * constructor maps onto an existing native block. Both nested structs repeat the same pattern of
 * field order, factories and ByValue/ByReference markers.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class SCP_CARD_FORMAT extends Union<SCP_CARD_FORMAT, SCP_CARD_FORMAT.ByValue, SCP_CARD_FORMAT.ByReference > {
    /**
     * Both members alias the same bytes; setType decides which one JNA writes, so a value set only
     * in the other member is not transferred.
     */
    public z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct sensor;
    public mt2_acs_struct mt2_acs;
    public static class sensor_struct extends Structure<sensor_struct, sensor_struct.ByValue, sensor_struct.ByReference > {
        /**
         * Java shorts are signed 16-bit values, so a native value above 32767 reads back negative,
         * for example 40000 as -25536.
         */
        public short flags;
        public short bits;
        public short pe_ln;
        public short pe_loc;
        public short po_ln;
        public short po_loc;
        public short fc_ln;
        public short fc_loc;
        public short ch_ln;
        public short ch_loc;
        public short ic_ln;
        public short ic_loc;
        public sensor_struct() {
            super();
        }
        /**
         * JNA lays the fields out in this order; each name must match a public field exactly, or
         * computing the layout fails.
         */
        protected List<? > getFieldOrder() {
            return Arrays.asList("flags", "bits", "pe_ln", "pe_loc", "po_ln", "po_loc", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
        }
        /**
         * Uses native memory already at peer, which must hold at least these 24 bytes, instead of
         * allocating new memory.
         */
        public sensor_struct(Pointer peer) {
            super(peer);
        }
        /**
         * Factories for the plain, ByReference and ByValue variants named in the base class's type
         * parameters.
         */
        protected z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct.ByReference newByReference() {
            return new z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct.ByReference();
        }
        protected z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct.ByValue newByValue() {
            return new z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct.ByValue();
        }
        protected z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct newInstance() {
            return new z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct();
        }
        /**
         * Allocates arrayLength structs in one contiguous native block, the way a native array of
         * this struct is laid out.
         */
        public static z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct[] newArray(int arrayLength) {
            return Structure.newArray(z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct.class, arrayLength);
        }
        /**
         * JNA passes this marker subclass to native code as a pointer to the struct.
         */
        public static class ByReference extends sensor_struct implements Structure.ByReference {
            
        }
        /**
         * JNA copies this marker subclass's fields into the call itself.
         */
        public static class ByValue extends sensor_struct implements Structure.ByValue {
            
        }
    }
    public static class mt2_acs_struct extends Structure<mt2_acs_struct, mt2_acs_struct.ByValue, mt2_acs_struct.ByReference > {
        public short flags;
        public short min_digits;
        public short max_digits;
        public short fc_ln;
        public short fc_loc;
        public short ch_ln;
        public short ch_loc;
        public short ic_ln;
        public short ic_loc;
        public mt2_acs_struct() {
            super();
        }
        protected List<? > getFieldOrder() {
            return Arrays.asList("flags", "min_digits", "max_digits", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
        }
        /**
         * The values reach native memory only when this struct, or the union holding it, is
         * written.
         */
        public mt2_acs_struct(short flags, short min_digits, short max_digits, short fc_ln, short fc_loc, short ch_ln, short ch_loc, short ic_ln, short ic_loc) {
            super();
            this.flags = flags;
            this.min_digits = min_digits;
            this.max_digits = max_digits;
            this.fc_ln = fc_ln;
            this.fc_loc = fc_loc;
            this.ch_ln = ch_ln;
            this.ch_loc = ch_loc;
            this.ic_ln = ic_ln;
            this.ic_loc = ic_loc;
        }
        public mt2_acs_struct(Pointer peer) {
            super(peer);
        }
        protected z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct.ByReference newByReference() {
            return new z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct.ByReference();
        }
        protected z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct.ByValue newByValue() {
            return new z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct.ByValue();
        }
        protected z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct newInstance() {
            return new z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct();
        }
        public static z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct[] newArray(int arrayLength) {
            return Structure.newArray(z9.drivers.mercury.mpl.SCP_CARD_FORMAT.mt2_acs_struct.class, arrayLength);
        }
        public static class ByReference extends mt2_acs_struct implements Structure.ByReference {
            
        }
        public static class ByValue extends mt2_acs_struct implements Structure.ByValue {
            
        }
    }
    public SCP_CARD_FORMAT() {
        super();
    }
    /**
     * Keeps the struct and makes it the active member, so writing the union copies its 24 bytes.
     */
    public SCP_CARD_FORMAT(z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct sensor) {
        super();
        this.sensor = sensor;
        setType(z9.drivers.mercury.mpl.SCP_CARD_FORMAT.sensor_struct.class);
    }
    public SCP_CARD_FORMAT(mt2_acs_struct mt2_acs) {
        super();
        this.mt2_acs = mt2_acs;
        setType(mt2_acs_struct.class);
    }
    /**
     * Overlays existing native memory; no member is chosen here.
     */
    public SCP_CARD_FORMAT(Pointer peer) {
        super(peer);
    }
    protected ByReference newByReference() {
        return new ByReference();
    }
    protected ByValue newByValue() {
        return new ByValue();
    }
    protected SCP_CARD_FORMAT newInstance() {
        return new SCP_CARD_FORMAT();
    }
    /**
     * Elements lie back to back, each taking the union's full 24 bytes.
     */
    public static SCP_CARD_FORMAT[] newArray(int arrayLength) {
        return Union.newArray(SCP_CARD_FORMAT.class, arrayLength);
    }
    public static class ByReference extends SCP_CARD_FORMAT implements Structure.ByReference {
        
    }
    public static class ByValue extends SCP_CARD_FORMAT implements Structure.ByValue {
        
    }
}
