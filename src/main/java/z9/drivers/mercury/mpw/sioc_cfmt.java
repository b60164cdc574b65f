/*
 * Describes a native record for JNA made of a format number, two C longs, a function id and an
 * argument union whose bytes are read either as a sensor_struct or as an mt2_acs_struct. The
 * nested classes follow the C nesting, and arg_union picks its member through setType just as the
 * top-level union types do. Writing a sioc_cfmt writes arg inline, so the wanted member must be
 * selected on arg before the write.
 */
package z9.drivers.mercury.mpw;

public class sioc_cfmt extends com.ochafik.lang.jnaerator.runtime.Structure<sioc_cfmt,
    sioc_cfmt.ByValue, sioc_cfmt.ByReference > {

    /**
     * Both members overlay the same bytes; the union is as large as sensor_struct, 12 shorts or 24
     * bytes, against 18 bytes for the 9-short mt2_acs_struct, so selecting mt2_acs leaves the last
     * 6 bytes untouched by that member.
     */
    public static class arg_union extends com.ochafik.lang.jnaerator.runtime.Union<arg_union,
        arg_union.ByValue, arg_union.ByReference > {


        /**
         * Twelve consecutive shorts, each 2-byte aligned, so offsets run 0, 2 and so on up to 22
         * with no padding. It has only the default and Pointer constructors, so its fields are
         * assigned one at a time after creation.
         */
        public static class sensor_struct extends com.ochafik.lang.jnaerator.runtime.Structure<sensor_struct,
            sensor_struct.ByValue, sensor_struct.ByReference > {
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
             * The list must name all twelve fields exactly; JNA refuses a structure whose list and
             * public fields disagree.
             */
            protected java.util.List<? > getFieldOrder() {
                return java.util.Arrays.asList("flags", "bits", "pe_ln", "pe_loc", "po_ln", "po_loc", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
            }
            public sensor_struct(com.sun.jna.Pointer peer) {
                super(peer);
            }
            protected ByReference newByReference() {
                return new ByReference();
            }
            protected ByValue newByValue() {
                return new ByValue();
            }
            protected sensor_struct newInstance() {
                return new sensor_struct();
            }
            public static sensor_struct[] newArray(int arrayLength) {
                return (sensor_struct[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(sensor_struct.class, arrayLength);
            }
            public static class ByReference extends sensor_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


            };
            public static class ByValue extends sensor_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


            };
        }

        /**
         * Nine shorts at offsets 0 to 16, 18 bytes in all; the field constructor takes them in the
         * same order as getFieldOrder.
         */
        public static class mt2_acs_struct extends com.ochafik.lang.jnaerator.runtime.Structure<mt2_acs_struct,
            mt2_acs_struct.ByValue, mt2_acs_struct.ByReference > {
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
            protected java.util.List<? > getFieldOrder() {
                return java.util.Arrays.asList("flags", "min_digits", "max_digits", "fc_ln", "fc_loc", "ch_ln", "ch_loc", "ic_ln", "ic_loc");
            }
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
            public mt2_acs_struct(com.sun.jna.Pointer peer) {
                super(peer);
            }
            protected ByReference newByReference() {
                return new ByReference();
            }
            protected ByValue newByValue() {
                return new ByValue();
            }
            protected mt2_acs_struct newInstance() {
                return new mt2_acs_struct();
            }
            public static mt2_acs_struct[] newArray(int arrayLength) {
                return (mt2_acs_struct[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(mt2_acs_struct.class, arrayLength);
            }
            public static class ByReference extends mt2_acs_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


            };
            public static class ByValue extends mt2_acs_struct implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


            };
        }
        public sensor_struct sensor;
        public mt2_acs_struct mt2_acs;
        public arg_union() {
            super();
        }
        /**
         * Stores the member and selects it with setType, so that writing the enclosing sioc_cfmt
         * copies this member's bytes into arg.
         */
        public arg_union(sensor_struct sensor) {
            super();
            this.sensor = sensor;
            setType(sensor_struct.class);
        }
        public arg_union(mt2_acs_struct mt2_acs) {
            super();
            this.mt2_acs = mt2_acs;
            setType(mt2_acs_struct.class);
        }
        /**
         * Wraps existing memory with no member selected; pick one with setType before reading it.
         */
        public arg_union(com.sun.jna.Pointer peer) {
            super(peer);
        }
        protected ByReference newByReference() {
            return new ByReference();
        }
        protected ByValue newByValue() {
            return new ByValue();
        }
        protected arg_union newInstance() {
            return new arg_union();
        }
        public static arg_union[] newArray(int arrayLength) {
            return (arg_union[]) com.ochafik.lang.jnaerator.runtime.Union.newArray(arg_union.class, arrayLength);
        }
        public static class ByReference extends arg_union implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


        };
        /**
         * ByValue embeds the union inline, which is also how JNA embeds a field declared with the
         * plain type, as arg is.
         */
        public static class ByValue extends arg_union implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


        };
    }
    public short nFormat;
    /**
     * facility and offset are C longs, so their size sets the layout. With a 4-byte long, nFormat
     * is at 0, facility at 4 after 2 padding bytes, offset at 8, function_id at 12 and arg at 14,
     * ending at 38 and padded to 40. With an 8-byte long the offsets become 0, 8, 16, 24 and 26,
     * for 56 bytes.
     */
    public com.sun.jna.NativeLong facility;
    public com.sun.jna.NativeLong offset;
    public short function_id;
    public sioc_cfmt.arg_union arg;

    public sioc_cfmt() {
        super();
    }
    protected java.util.List<? > getFieldOrder() {
        return java.util.Arrays.asList("nFormat", "facility", "offset", "function_id", "arg");
    }
    public sioc_cfmt(short nFormat, com.sun.jna.NativeLong facility, com.sun.jna.NativeLong offset, short function_id, sioc_cfmt.arg_union arg) {
        super();
        this.nFormat = nFormat;
        this.facility = facility;
        this.offset = offset;
        this.function_id = function_id;
        this.arg = arg;
    }
    /**
     * Maps onto memory at peer; arg has no member selected, so choose one on arg before reading
     * it.
     */
    public sioc_cfmt(com.sun.jna.Pointer peer) {
        super(peer);
    }
    protected ByReference newByReference() {
        return new ByReference();
    }
    protected ByValue newByValue() {
        return new ByValue();
    }
    protected sioc_cfmt newInstance() {
        return new sioc_cfmt();
    }
    public static sioc_cfmt[] newArray(int arrayLength) {
        return (sioc_cfmt[]) com.ochafik.lang.jnaerator.runtime.Structure.newArray(sioc_cfmt.class, arrayLength);
    }
    public static class ByReference extends sioc_cfmt implements com.ochafik.lang.jnaerator.runtime.Structure.ByReference {


    };
    public static class ByValue extends sioc_cfmt implements com.ochafik.lang.jnaerator.runtime.Structure.ByValue {


    };
}
