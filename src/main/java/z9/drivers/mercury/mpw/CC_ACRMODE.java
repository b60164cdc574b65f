/*
 * Mirrors a native struct of five fixed fields followed by an inline union whose bytes can take
 * one of five settings layouts, for exchange with native code through JNA. The outer struct lays
 * out its fields in getFieldOrder order and embeds the union directly. The union reserves room for
 * its largest member. Each single-member union constructor calls setType, which chooses the member
 * JNA writes to native memory. A caller builds one nested struct, wraps it with the union
 * constructor for that type, and hands the union to the outer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACRMODE extends Structure<CC_ACRMODE, CC_ACRMODE.ByValue, CC_ACRMODE.ByReference> {
    public short scp_number;
    public short acr_number;
    public short acr_mode;
    /**
     * Sized as a C long, so the padding before it and every offset after it vary by platform; the
     * worked layout is at getFieldOrder.
     */
    public NativeLong nAuthModFlags;
    public short nExtFeatureType;
    /**
     * Its bytes follow nExtFeatureType directly in native memory rather than being reached through
     * a pointer.
     */
    public uExtFeatureInfo_union uExtFeatureInfo;

    /**
     * Overlays five alternative settings structs at the same native address, so only one holds
     * meaning at a time. The native size is that of the largest member, the seven-short struct at
     * 14 bytes; the other members take 8 or 10 bytes.
     */
    public static class uExtFeatureInfo_union extends Union<uExtFeatureInfo_union, uExtFeatureInfo_union.ByValue, uExtFeatureInfo_union.ByReference> {
        public z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sIPBoverrides_struct sIPBoverrides;
        public z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sOtisElevatorSettings_struct sOtisElevatorSettings;
        public z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sKoneElevatorSettings_struct sKoneElevatorSettings;
        public z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sTKElevatorSettings_struct sTKElevatorSettings;
        public z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sMitsuElevatorSettings_struct sMitsuElevatorSettings;

        public uExtFeatureInfo_union() {
            super();
        }

        /**
         * Each single-member constructor stores the given struct and calls setType with that
         * struct's class, so JNA writes that member's bytes into the shared union memory. The
         * no-arg and Pointer constructors leave no member selected.
         */
        public uExtFeatureInfo_union(z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sIPBoverrides_struct sIPBoverrides) {
            super();
            this.sIPBoverrides = sIPBoverrides;
            setType(sIPBoverrides_struct.class);
        }

        public uExtFeatureInfo_union(
                z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sOtisElevatorSettings_struct sOtisElevatorSettings) {
            super();
            this.sOtisElevatorSettings = sOtisElevatorSettings;
            setType(sOtisElevatorSettings_struct.class);
        }

        public uExtFeatureInfo_union(
                z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sKoneElevatorSettings_struct sKoneElevatorSettings) {
            super();
            this.sKoneElevatorSettings = sKoneElevatorSettings;
            setType(sKoneElevatorSettings_struct.class);
        }

        public uExtFeatureInfo_union(
                z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sTKElevatorSettings_struct sTKElevatorSettings) {
            super();
            this.sTKElevatorSettings = sTKElevatorSettings;
            setType(sTKElevatorSettings_struct.class);
        }

        public uExtFeatureInfo_union(
                z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union.sMitsuElevatorSettings_struct sMitsuElevatorSettings) {
            super();
            this.sMitsuElevatorSettings = sMitsuElevatorSettings;
            setType(sMitsuElevatorSettings_struct.class);
        }

        /**
         * Binds the union to native memory that already exists, such as the inline bytes of an
         * outer struct. No member is selected, so the caller picks one with setType to tell JNA
         * which view to write.
         */
        public uExtFeatureInfo_union(Pointer peer) {
            super(peer);
        }

        /**
         * Five shorts at offsets 0 to 8, 10 bytes in all, so the union's last 4 bytes lie past
         * this variant.
         */
        public static class sIPBoverrides_struct extends Structure<sIPBoverrides_struct, sIPBoverrides_struct.ByValue, sIPBoverrides_struct.ByReference> {
            public short iIPB_sio;
            public short iIPB_number;
            public short iIPB_long_press;
            public short iIPB_out_sio;
            public short iIPB_out_num;

            public sIPBoverrides_struct() {
                super();
            }

            /**
             * The order fixes the native layout and must follow the C declaration; reordering the
             * names here would silently swap values between fields on the native side.
             */
            protected List<?> getFieldOrder() {
                return Arrays.asList("iIPB_sio", "iIPB_number", "iIPB_long_press", "iIPB_out_sio", "iIPB_out_num");
            }

            public sIPBoverrides_struct(short iIPB_sio, short iIPB_number, short iIPB_long_press, short iIPB_out_sio, short iIPB_out_num) {
                super();
                this.iIPB_sio = iIPB_sio;
                this.iIPB_number = iIPB_number;
                this.iIPB_long_press = iIPB_long_press;
                this.iIPB_out_sio = iIPB_out_sio;
                this.iIPB_out_num = iIPB_out_num;
            }

            public sIPBoverrides_struct(Pointer peer) {
                super(peer);
            }

            protected ByReference newByReference() {
                return new ByReference();
            }

            protected ByValue newByValue() {
                return new ByValue();
            }

            protected sIPBoverrides_struct newInstance() {
                return new sIPBoverrides_struct();
            }

            public static sIPBoverrides_struct[] newArray(int arrayLength) {
                return Structure.newArray(sIPBoverrides_struct.class, arrayLength);
            }

            public static class ByReference extends sIPBoverrides_struct implements Structure.ByReference {
            };

            public static class ByValue extends sIPBoverrides_struct implements Structure.ByValue {
            };
        }

        /**
         * Four shorts, 8 bytes: the smallest union member. When it is the chosen variant, the last
         * 6 of the union's 14 bytes lie outside it.
         */
        public static class sOtisElevatorSettings_struct
                extends Structure<sOtisElevatorSettings_struct, sOtisElevatorSettings_struct.ByValue, sOtisElevatorSettings_struct.ByReference> {
            public short ip_octet1;
            public short ip_octet2;
            public short ip_octet3;
            public short ip_octet4;

            public sOtisElevatorSettings_struct() {
                super();
            }

            protected List<?> getFieldOrder() {
                return Arrays.asList("ip_octet1", "ip_octet2", "ip_octet3", "ip_octet4");
            }

            public sOtisElevatorSettings_struct(short ip_octet1, short ip_octet2, short ip_octet3, short ip_octet4) {
                super();
                this.ip_octet1 = ip_octet1;
                this.ip_octet2 = ip_octet2;
                this.ip_octet3 = ip_octet3;
                this.ip_octet4 = ip_octet4;
            }

            public sOtisElevatorSettings_struct(Pointer peer) {
                super(peer);
            }

            protected ByReference newByReference() {
                return new ByReference();
            }

            protected ByValue newByValue() {
                return new ByValue();
            }

            protected sOtisElevatorSettings_struct newInstance() {
                return new sOtisElevatorSettings_struct();
            }

            public static sOtisElevatorSettings_struct[] newArray(int arrayLength) {
                return Structure.newArray(sOtisElevatorSettings_struct.class, arrayLength);
            }

            public static class ByReference extends sOtisElevatorSettings_struct implements Structure.ByReference {
            };

            public static class ByValue extends sOtisElevatorSettings_struct implements Structure.ByValue {
            };
        }

        /**
         * Five shorts, 10 bytes, the same size as the other five-short variants.
         */
        public static class sKoneElevatorSettings_struct
                extends Structure<sKoneElevatorSettings_struct, sKoneElevatorSettings_struct.ByValue, sKoneElevatorSettings_struct.ByReference> {
            public short op_type;
            public short op_id;
            public short op_num;
            public short op_calltypes;
            public short op_timeout;

            public sKoneElevatorSettings_struct() {
                super();
            }

            protected List<?> getFieldOrder() {
                return Arrays.asList("op_type", "op_id", "op_num", "op_calltypes", "op_timeout");
            }

            public sKoneElevatorSettings_struct(short op_type, short op_id, short op_num, short op_calltypes, short op_timeout) {
                super();
                this.op_type = op_type;
                this.op_id = op_id;
                this.op_num = op_num;
                this.op_calltypes = op_calltypes;
                this.op_timeout = op_timeout;
            }

            public sKoneElevatorSettings_struct(Pointer peer) {
                super(peer);
            }

            protected ByReference newByReference() {
                return new ByReference();
            }

            protected ByValue newByValue() {
                return new ByValue();
            }

            protected sKoneElevatorSettings_struct newInstance() {
                return new sKoneElevatorSettings_struct();
            }

            public static sKoneElevatorSettings_struct[] newArray(int arrayLength) {
                return Structure.newArray(sKoneElevatorSettings_struct.class, arrayLength);
            }

            public static class ByReference extends sKoneElevatorSettings_struct implements Structure.ByReference {
            };

            public static class ByValue extends sKoneElevatorSettings_struct implements Structure.ByValue {
            };
        }

        /**
         * Five shorts, 10 bytes. flags is a plain short, and this class applies no bit masks to
         * it.
         */
        public static class sTKElevatorSettings_struct
                extends Structure<sTKElevatorSettings_struct, sTKElevatorSettings_struct.ByValue, sTKElevatorSettings_struct.ByReference> {
            public short es_group_id;
            public short floor_id;
            public short ob_id;
            public short flags;
            public short dedMode;

            public sTKElevatorSettings_struct() {
                super();
            }

            protected List<?> getFieldOrder() {
                return Arrays.asList("es_group_id", "floor_id", "ob_id", "flags", "dedMode");
            }

            public sTKElevatorSettings_struct(short es_group_id, short floor_id, short ob_id, short flags, short dedMode) {
                super();
                this.es_group_id = es_group_id;
                this.floor_id = floor_id;
                this.ob_id = ob_id;
                this.flags = flags;
                this.dedMode = dedMode;
            }

            public sTKElevatorSettings_struct(Pointer peer) {
                super(peer);
            }

            protected ByReference newByReference() {
                return new ByReference();
            }

            protected ByValue newByValue() {
                return new ByValue();
            }

            protected sTKElevatorSettings_struct newInstance() {
                return new sTKElevatorSettings_struct();
            }

            public static sTKElevatorSettings_struct[] newArray(int arrayLength) {
                return Structure.newArray(sTKElevatorSettings_struct.class, arrayLength);
            }

            public static class ByReference extends sTKElevatorSettings_struct implements Structure.ByReference {
            };

            public static class ByValue extends sTKElevatorSettings_struct implements Structure.ByValue {
            };
        }

        /**
         * Seven shorts at offsets 0 to 12, 14 bytes in all. As the largest member, this struct
         * alone sets the union's size. The union is the outer struct's last field, so a larger
         * variant would grow the outer struct without moving any earlier offset.
         */
        public static class sMitsuElevatorSettings_struct
                extends Structure<sMitsuElevatorSettings_struct, sMitsuElevatorSettings_struct.ByValue, sMitsuElevatorSettings_struct.ByReference> {
            public short bSeacDevNum;
            public short bOpdcDevNum;
            public short bFloorOffset;
            public short bVerificationLoc;
            public short bBoardingFrontRear;
            public short wBoardingFloor;
            public short wCardReaderNum;

            public sMitsuElevatorSettings_struct() {
                super();
            }

            /**
             * Seven names in declaration order. A name that matches no public field makes JNA fail
             * when it first computes the layout.
             */
            protected List<?> getFieldOrder() {
                return Arrays.asList("bSeacDevNum", "bOpdcDevNum", "bFloorOffset", "bVerificationLoc", "bBoardingFrontRear", "wBoardingFloor", "wCardReaderNum");
            }

            public sMitsuElevatorSettings_struct(short bSeacDevNum, short bOpdcDevNum, short bFloorOffset, short bVerificationLoc, short bBoardingFrontRear,
                    short wBoardingFloor, short wCardReaderNum) {
                super();
                this.bSeacDevNum = bSeacDevNum;
                this.bOpdcDevNum = bOpdcDevNum;
                this.bFloorOffset = bFloorOffset;
                this.bVerificationLoc = bVerificationLoc;
                this.bBoardingFrontRear = bBoardingFrontRear;
                this.wBoardingFloor = wBoardingFloor;
                this.wCardReaderNum = wCardReaderNum;
            }

            public sMitsuElevatorSettings_struct(Pointer peer) {
                super(peer);
            }

            protected ByReference newByReference() {
                return new ByReference();
            }

            protected ByValue newByValue() {
                return new ByValue();
            }

            protected sMitsuElevatorSettings_struct newInstance() {
                return new sMitsuElevatorSettings_struct();
            }

            public static sMitsuElevatorSettings_struct[] newArray(int arrayLength) {
                return Structure.newArray(sMitsuElevatorSettings_struct.class, arrayLength);
            }

            public static class ByReference extends sMitsuElevatorSettings_struct implements Structure.ByReference {
            };

            public static class ByValue extends sMitsuElevatorSettings_struct implements Structure.ByValue {
            };
        }

        /**
         * These factory overrides let the generic base class create plain, by-reference and
         * by-value instances whose type is this concrete union class.
         */
        @Override
        protected ByReference newByReference() {
            return new ByReference();
        }

        @Override
        protected ByValue newByValue() {
            return new ByValue();
        }

        @Override
        protected uExtFeatureInfo_union newInstance() {
            return new uExtFeatureInfo_union();
        }

        /**
         * Returns an array of arrayLength union instances, built through Union's array helper.
         */
        public static uExtFeatureInfo_union[] newArray(int arrayLength) {
            return Union.newArray(uExtFeatureInfo_union.class, arrayLength);
        }

        /**
         * ByReference and ByValue use Structure's marker interfaces. As a field or call argument,
         * ByReference is passed as a pointer and ByValue as the union's bytes.
         */
        public static class ByReference extends uExtFeatureInfo_union implements Structure.ByReference {
        };

        public static class ByValue extends uExtFeatureInfo_union implements Structure.ByValue {
        };
    };

    public CC_ACRMODE() {
        super();
    }

    /**
     * Offsets with a 4-byte NativeLong: three shorts at 0, 2 and 4, two padding bytes,
     * nAuthModFlags at 8, nExtFeatureType at 12 and the 14-byte union at 14, for 28 bytes. With an
     * 8-byte NativeLong under natural alignment, the long still starts at 8, nExtFeatureType moves
     * to 16, the union to 18, and the size rounds up to 32.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "acr_number", "acr_mode", "nAuthModFlags", "nExtFeatureType", "uExtFeatureInfo");
    }

    /**
     * Stores the given union reference as is. Whichever member that union's own constructor
     * selected is therefore what JNA writes into this struct's inline union bytes.
     */
    public CC_ACRMODE(short scp_number, short acr_number, short acr_mode, NativeLong nAuthModFlags, short nExtFeatureType,
            z9.drivers.mercury.mpw.CC_ACRMODE.uExtFeatureInfo_union uExtFeatureInfo) {
        super();
        this.scp_number = scp_number;
        this.acr_number = acr_number;
        this.acr_mode = acr_mode;
        this.nAuthModFlags = nAuthModFlags;
        this.nExtFeatureType = nExtFeatureType;
        this.uExtFeatureInfo = uExtFeatureInfo;
    }

    /**
     * Binds the struct to native memory that already exists instead of allocating its own.
     */
    public CC_ACRMODE(Pointer peer) {
        super(peer);
    }

    protected ByReference newByReference() {
        return new ByReference();
    }

    protected ByValue newByValue() {
        return new ByValue();
    }

    protected CC_ACRMODE newInstance() {
        return new CC_ACRMODE();
    }

    /**
     * Builds an array of arrayLength instances through the base class helper.
     */
    public static CC_ACRMODE[] newArray(int arrayLength) {
        return Structure.newArray(CC_ACRMODE.class, arrayLength);
    }

    /**
     * Marker subclasses. As a field or call argument, ByReference is passed as a pointer to the
     * struct and ByValue as the struct's bytes.
     */
    public static class ByReference extends CC_ACRMODE implements Structure.ByReference {
    };

    public static class ByValue extends CC_ACRMODE implements Structure.ByValue {
    };
}
