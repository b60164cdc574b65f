/*
 * Binds Java to the native "mpl" library through JNA. A proxy maps each method declaration onto a
 * native function, while the int constants and constant-only nested interfaces name the codes,
 * flags, limits and record types those functions exchange. Loading runs in field order when the
 * interface is initialized: the path is resolved, a NativeLibrary handle is opened with the
 * mangling options, then INSTANCE is built from the same path and options. Every int constant is a
 * compile-time constant, so reading one is inlined and never triggers loading; touching INSTANCE,
 * JNA_NATIVE_LIB or JNA_LIBRARY_NAME does.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.LibraryExtractor;
import com.ochafik.lang.jnaerator.runtime.MangledFunctionMapper;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Extending Library marks this as an interface JNA can implement at run time. Fields declared in
 * an interface are implicitly public static final, and nested interfaces are implicitly static, so
 * every constant group below is reachable without an instance and without loading the library.
 */
public interface MplLibrary extends Library {
    /**
     * Resolved first because the two fields below read it by qualified name. Initializers run in
     * textual order, so if this line moved below them, the qualified references would still
     * compile but would read null.
     */
    public static final String JNA_LIBRARY_NAME = LibraryExtractor.getLibraryPath("mpl", true, MplLibrary.class);
    /**
     * Opens a NativeLibrary handle for the same path and options as the proxy below. It lets code
     * fetch a symbol by name through getFunction, reaching native functions that have no method
     * declared here. If the library can't be found, the error raised here aborts initialization
     * before INSTANCE is built.
     */
    public static final NativeLibrary JNA_NATIVE_LIB = NativeLibrary.getInstance(MplLibrary.JNA_LIBRARY_NAME, MangledFunctionMapper.DEFAULT_OPTIONS);
    /**
     * Native.loadLibrary returns a proxy: each method call looks up the native function for that
     * method name through the options' function mapper, then converts the Java arguments and
     * return value. Anything thrown while building it fails the interface's initialization, and
     * every later use of these non-constant fields gets NoClassDefFoundError rather than a retry.
     */
    public static final MplLibrary INSTANCE = (MplLibrary)Native.loadLibrary(MplLibrary.JNA_LIBRARY_NAME, MplLibrary.class, MangledFunctionMapper.DEFAULT_OPTIONS);
    /**
     * These are plain ints for int-typed arguments and results. NULL is the number 0, not Java
     * null; a Pointer or buffer parameter takes null itself, and an int there would not compile.
     */
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int NULL = 0;
    /**
     * Negative, so it differs from every index from 0 to MAX_PORTS - 1, that is 0 to 1023.
     */
    public static final int INVALID_PORT = -1;
    public static final int MAX_PORTS = 1024;
    public static final int MAX_SCPS = 1024;
    public static final int MAX_SIO_PER_SCP = 96;
    public static final int MAX_ACR_PER_SCP = 64;
    public static final int MAX_ACR_PER_ALVL = 128;
    /**
     * Four access-level ceilings of growing size: 6, 32, 128 and 255. 255 is the largest value an
     * unsigned byte holds, the same ceiling as MAX_TIMEZONE, MAX_HOLIDAY, MAX_CABINS and
     * MAX_SIODC_DATA.
     */
    public static final int MAX_ALVL_STD = 6;
    public static final int MAX_ALVL_EXTD = 32;
    public static final int MAX_ALVL_128 = 128;
    public static final int MAX_ALVL_255 = 255;
    public static final int MAX_PIN_STD = 8;
    public static final int MAX_PIN_EXTD = 15;
    public static final int MAX_ULVL = 8;
    public static final int MAX_FREEFORM_FIELDS = 8;
    public static final int MAX_FREEFORM_SIZE = 128;
    public static final int MAX_OAL_PARAMS_SIZE = 256;
    public static final int MAX_SIM_KEY_SIZE = 33;
    public static final int MAX_OSDP_BITMAP_SIZE = 16;
    public static final int MAX_CONTROL_LIST = 16;
    public static final int MAX_ICVT = 4;
    public static final int MAX_CFMT = 8;
    public static final int MAX_CFMT_A = 8;
    public static final int MAX_TIMEZONE = 255;
    public static final int MAX_HOLIDAY = 255;
    public static final int MAX_TZINT = 12;
    public static final int MAX_DST_TBLS = 20;
    public static final int MAX_DSTPAIRS = 20;
    public static final int MAX_MPG = 256;
    public static final int MAX_MPPERMPG = 128;
    public static final int MAX_SIODC_DATA = 255;
    public static final int MAX_ASSET_SIZE = 16;
    public static final int MAX_OWNERS = 8;
    public static final int MAX_ASSET_ARGS = 16;
    public static final int MAX_ASSET_CLASS_PER_GROUP = 64;
    public static final int MAX_BIO1 = 9;
    public static final int MAX_BIO2 = 512;
    public static final int MAX_BIO3 = 348;
    public static final int MAX_BIO_TEMPLATE = 1536;
    public static final int MAX_BIO_TEMPLATE_EXT = 2048;
    public static final int MAX_OSDP_PASSTHROUGH = 1024;
    public static final int MAX_RLEDMODE = 3;
    public static final int MAX_RLEDID = 15;
    public static final int MAX_UCMND_NAME = 6;
    public static final int MAX_UCMND_ARGS_CONFIG = 4;
    public static final int MAX_UCMND_ARGS_LOG = 4;
    public static final int MAX_RESOURCES_PER_LOGIN = 64;
    public static final int MAX_OPERATING_MODES = 8;
    public static final int MAX_LANGUAGES = 16;
    public static final int MAX_ISSUER_NAME = 100;
    /**
     * Consecutive codes 0 to 6, one value per kind rather than bits, so they can't be combined
     * with |. SCP_COMMAND | SCP_ACK gives 3, which is already SCP_REPLY.
     */
    public static final int SCP_POLL = 0;
    public static final int SCP_COMMAND = 1;
    public static final int SCP_ACK = 2;
    public static final int SCP_REPLY = 3;
    public static final int SCP_REPLY_RETURN = 4;
    public static final int SCP_MESSAGE = 5;
    public static final int SCP_APP_CMND = 6;
    /**
     * Levels in steps of 16, not independent bits. DBG_SCPCOM (48) equals DBG_ERROR | DBG_WARN,
     * and DBG_MESSAGE (80) equals DBG_STATUS | DBG_ERROR, so testing a value with & can't tell
     * these apart.
     */
    public static final int DBG_ERROR = 16;
    public static final int DBG_WARN = 32;
    public static final int DBG_SCPCOM = 48;
    public static final int DBG_STATUS = 64;
    public static final int DBG_MESSAGE = 80;
    public static final int MAX_ELALVL = 256;
    public static final int MAX_FLOORS_PER_ACR = 128;
    public static final int MAX_CABINS = 255;
    /**
     * These four codes sit at 501–504, a range no constant in the nested enCfgCmnd interface uses,
     * so they don't collide with any command code there.
     */
    public static final int enCcElAlvlSpc = 501;
    public static final int enCcElAlvl = 502;
    public static final int enCcElFloorConfig = 503;
    public static final int enCcElCabAccess = 504;
    /**
     * ACR_A_ELEVATOR1, ACR_A_ELEVATOR2 and ACR_A_ELEVATOR_OT1 have the same values (4, 5, 6) as
     * ACR_A_EL1, ACR_A_EL2 and ACR_A_OT1 further down, so either name yields the same number.
     * Values 7 to 9 extend the series past the ACR_A_ group.
     */
    public static final int ACR_A_ELEVATOR1 = 4;
    public static final int ACR_A_ELEVATOR2 = 5;
    public static final int ACR_A_ELEVATOR_OT1 = 6;
    public static final int ACR_A_ELEVATOR_KONE = 7;
    public static final int ACR_A_ELEVATOR_TKE = 8;
    public static final int ACR_A_ELEVATOR_MITSU = 9;
    public static final int SIO_OC2_OFF = 1;
    public static final int SIO_OC2_ON = 2;
    public static final int SIO_OC2_PULSE_ON = 3;
    public static final int SIO_OC2_PULSE_OFF = 4;
    /**
     * Despite their names, these are selector codes 1 and 2, not year numbers. Neither 1900 nor
     * 1970 is a defined value here.
     */
    public static final int EP_BASE_YR_1900 = 1;
    public static final int LP_BASE_YR_1970 = 2;
    /**
     * One mode per value from 0 to 6, with 0 named UNKNOWN. The values are consecutive
     * alternatives, not bit flags.
     */
    public static final int AP_DOORMODE_UNKNOWN = 0;
    public static final int AP_DOORMODE_FREE_OPEN = 1;
    public static final int AP_DOORMODE_UNLOCK = 2;
    public static final int AP_DOORMODE_LOCK = 3;
    public static final int AP_DOORMODE_SECURE = 4;
    public static final int AP_DOORMODE_RESTRICT_LOCK = 5;
    public static final int AP_DOORMODE_RESTRICT_SECURE = 6;
    /**
     * Single bits 1, 2 and 4, so they can be ORed. DECREMENT | NO_HWID is 5, and each flag is
     * recovered with &.
     */
    public static final int IP_CLIENT_ASSIGN_FLAG_DECREMENT = 1;
    public static final int IP_CLIENT_ASSIGN_FLAG_NO_REUSE = 2;
    public static final int IP_CLIENT_ASSIGN_FLAG_NO_HWID = 4;
    public static final int CFMT_F_NULL = 0;
    public static final int CFMT_F_WGND = 1;
    public static final int CFMT_F_MT2 = 2;
    public static final int CFMT_F_MTA = 3;
    /**
     * PIN_DURESS_CHAR_MSK is 0x0F00, bits 8 to 11, while OFFSET (0x1000) and APPEND (0x2000) sit
     * just above it, so the three fields don't overlap. Example: APPEND with the value 3 in the
     * mask bits is 8192 | (3 << 8) = 8960; 8960 & 3840 = 768, and 768 >> 8 gives back 3.
     */
    public static final int PIN_DURESS_NONE = 0;
    public static final int PIN_DURESS_OFFSET = 4096;
    public static final int PIN_DURESS_APPEND = 8192;
    public static final int PIN_DURESS_CHAR_MSK = 3840;
    /**
     * Identifiers run from 1 to 10 with no entry for 0, so 0 never names a field.
     */
    public static final int FFRM_FLD_ENCID = 1;
    public static final int FFRM_FLD_CARDNAME = 2;
    public static final int FFRM_FLD_LANGUAGE = 3;
    public static final int FFRM_FLD_DFLT_FLOOR = 4;
    public static final int FFRM_FLD_OTIS_FLAGS = 5;
    public static final int FFRM_FLD_KONE_FLAGS = 6;
    public static final int FFRM_FLD_KONE_CAB_ACCESS_NUM = 7;
    public static final int FFRM_FLD_ACCESSFLGS = 8;
    public static final int FFRM_FLD_TKE_CRD_HLDR_FLGS = 9;
    public static final int FFRM_FLD_TKE_CAR_PREF = 10;
    /**
     * Eight single bits, 1 to 128, that fit together in one unsigned byte. For example,
     * ADBC_ACTIVE | ADBC_VIP is 5, and 5 & ADBC_1FREE is 0.
     */
    public static final int ADBC_ACTIVE = 1;
    public static final int ADBC_1FREE = 2;
    public static final int ADBC_VIP = 4;
    public static final int ADBC_ADA = 8;
    public static final int ADBC_UNDEF = 16;
    public static final int ADBC_NOAPB = 32;
    public static final int ADBC_NOUSE = 64;
    public static final int ADBC_NOUSECRNT = 128;
    /**
     * Consecutive values 0 to 14, one per protocol. Unlike the IDRDR_ flags below, these are
     * alternatives, not bits.
     */
    public static final int MSP1_PROTOCOL_MSP1 = 0;
    public static final int MSP1_PROTOCOL_SCHLAGE = 1;
    public static final int MSP1_PROTOCOL_SNET = 2;
    public static final int MSP1_PROTOCOL_KERI = 3;
    public static final int MSP1_PROTOCOL_DUMMY = 4;
    public static final int MSP1_PROTOCOL_SALTO = 5;
    public static final int MSP1_PROTOCOL_VIRTUAL_SIO = 6;
    public static final int MSP1_PROTOCOL_PSIA_CLIENT = 7;
    public static final int MSP1_PROTOCOL_ACU = 8;
    public static final int MSP1_PROTOCOL_SIMONSVOSS = 9;
    public static final int MSP1_PROTOCOL_VANDERBILT = 10;
    public static final int MSP1_PROTOCOL_DUMMY2 = 11;
    public static final int MSP1_PROTOCOL_KONE = 12;
    public static final int MSP1_PROTOCOL_SE = 13;
    public static final int MSP1_PROTOCOL_DUMMY3 = 14;
    public static final int MSP1_DIALECT_DEFAULT = 0;
    public static final int MSP1_DIALECT_MERCURY = 1;
    public static final int MSP1_DIALECT_HONEYWELL = 2;
    /**
     * Eight single-bit flags, 1 to 128, filling one byte. The IDRDR_K_ and IDRDR_L_ series that
     * follow are numbered choices whose values overlap these bits (IDRDR_K_HID and IDRDR_ZTRIM are
     * both 2), so a value has meaning only alongside the series it came from.
     */
    public static final int IDRDR_D1D0 = 1;
    public static final int IDRDR_ZTRIM = 2;
    public static final int IDRDR_T2FMT = 4;
    public static final int IDRDR_BIDIR = 8;
    public static final int IDRDR_NRTHRN = 16;
    public static final int IDRDR_F2F = 32;
    public static final int IDRDR_SUPV = 64;
    public static final int IDRDR_RDRINPUT = 128;
    public static final int IDRDR_K_NONE = 0;
    public static final int IDRDR_K_MR20 = 1;
    public static final int IDRDR_K_HID = 2;
    public static final int IDRDR_K_INDALA = 3;
    public static final int IDRDR_K_MR20NT = 4;
    public static final int IDRDR_K_OEMX1 = 5;
    public static final int IDRDR_K_4BIT_ALIVE_60 = 6;
    public static final int IDRDR_K_8BIT_ALIVE_60 = 7;
    public static final int IDRDR_K_4BIT_ALIVE_10 = 8;
    public static final int IDRDR_K_8BIT_ALIVE_10 = 9;
    public static final int IDRDR_L_BICOLOR = 1;
    public static final int IDRDR_L_FMT14 = 2;
    public static final int IDRDR_L_2WIRE = 3;
    public static final int IDRDR_L_D780 = 4;
    public static final int IDRDR_L_LCD = 5;
    public static final int IDRDR_L_BSCR = 6;
    public static final int IDRDR_L_OSDP = 7;
    public static final int IDRDR_L_SNET = 8;
    public static final int IDRDR_L_HNDKEY = 9;
    public static final int IDRDR_L_CLR_OSDP = 10;
    /**
     * The baud codes 1 to 6 fit in the low three bits, and the other constants are disjoint from
     * them: NODISCOVER is 8, TRACING 16, ADDR_MASK 96 (bits 5 and 6) and SC 128. The codes are not
     * in speed order, since 57600 is 5 but 115200 is 4. Example: 4 | 16 | 64 = 84; 84 & 7 = 4, 84
     * & 16 is set, and (84 & 96) >> 5 = 2.
     */
    public static final int IDRDR_OSDP_BAUD_9600 = 1;
    public static final int IDRDR_OSDP_BAUD_19200 = 2;
    public static final int IDRDR_OSDP_BAUD_38400 = 3;
    public static final int IDRDR_OSDP_BAUD_115200 = 4;
    public static final int IDRDR_OSDP_BAUD_57600 = 5;
    public static final int IDRDR_OSDP_BAUD_230400 = 6;
    public static final int IDRDR_OSDP_NODISCOVER = 8;
    public static final int IDRDR_OSDP_TRACING = 16;
    public static final int IDRDR_OSDP_ADDR_MASK = 96;
    public static final int IDRDR_OSDP_SC = 128;
    public static final int MPLG_0 = 0;
    public static final int MPLG_1 = 1;
    public static final int MPLG_2 = 2;
    /**
     * Numbered ACR_A_ choices 0 to 6. 4 to 6 repeat the values of the first three ACR_A_ELEVATOR
     * constants above.
     */
    public static final int ACR_A_SINGLE = 0;
    public static final int ACR_A_MASTER = 1;
    public static final int ACR_A_SLAVE = 2;
    public static final int ACR_A_TURNSTILE = 3;
    public static final int ACR_A_EL1 = 4;
    public static final int ACR_A_EL2 = 5;
    public static final int ACR_A_OT1 = 6;
    /**
     * OPEN is 1, CLOSE is 2 and TAILGATE is 16, each a single bit, so they can be ORed and tested
     * separately.
     */
    public static final int ACR_S_OPEN = 1;
    public static final int ACS_S_CLOSE = 2;
    public static final int ACR_S_TAILGATE = 16;
    /**
     * Values 0 to 9: 0 is NONE, 1 is NRML, 2 to 5 are BIO1 to BIO4, and 6 to 9 are the four OSDP
     * forms. So each ACR_AR_BIO_OSDP_n equals ACR_AR_BIOn + 4 (for example, 2 + 4 = 6).
     */
    public static final int ACR_AR_NONE = 0;
    public static final int ACR_AR_NRML = 1;
    public static final int ACR_AR_BIO1 = 2;
    public static final int ACR_AR_BIO2 = 3;
    public static final int ACR_AR_BIO3 = 4;
    public static final int ACR_AR_BIO4 = 5;
    public static final int ACR_AR_BIO_OSDP_1 = 6;
    public static final int ACR_AR_BIO_OSDP_2 = 7;
    public static final int ACR_AR_BIO_OSDP_3 = 8;
    public static final int ACR_AR_BIO_OSDP_4 = 9;
    /**
     * Numbered alternatives 0 to 8, with 0 meaning NONE. Values 3 to 8 form two groups of three
     * with matching _L, _R and _A suffixes.
     */
    public static final int ACR_APB_NONE = 0;
    public static final int ACR_APB_ANY = 1;
    public static final int ACR_APB_CHK = 2;
    public static final int ACR_APB_DLY_L = 3;
    public static final int ACR_APB_DLY_R = 4;
    public static final int ACR_APB_DLY_A = 5;
    public static final int ACR_APB_DLY_M_L = 6;
    public static final int ACR_APB_DLY_M_R = 7;
    public static final int ACR_APB_DLY_M_A = 8;
    /**
     * Sixteen single bits from 1 to 32768 (bit 15), so the whole set fits in an unsigned 16-bit
     * value. ORing all of them gives 65535; in a Java short, bit 15 reads back as a negative
     * number.
     */
    public static final int ACR_FE_NOEXTEND = 1;
    public static final int ACR_FE_NOPINCARD = 2;
    public static final int ACR_FE_ASSETREQD = 4;
    public static final int ACR_FE_DFO_FLTR = 8;
    public static final int ACR_FE_NO_ARQ = 16;
    public static final int ACR_FE_SHNTRLY = 32;
    public static final int ACR_FE_FLOOR_PIN = 64;
    public static final int ACR_FE_LINK_MODE = 128;
    public static final int ACR_FE_DCARD = 256;
    public static final int ACR_FE_OVERRIDE = 512;
    public static final int ACR_FE_CRD_OVR_EN = 1024;
    public static final int ACR_FE_ELV_DISABLE = 2048;
    public static final int ACR_FE_LINK_MODE_ALT = 4096;
    public static final int ACR_FE_REX_HOLD = 8192;
    public static final int ACR_FE_HOST_BYPASS = 16384;
    public static final int ACR_FE_REX_EARLYTXN = 32768;
    /**
     * Same layout as ACR_FE_, bits 0 to 15, except that ACR_F_SETMPR and ACR_F_NOPIPE both use
     * 128. A flags value with that bit set tests true for both names, and the two can't be told
     * apart from the value alone.
     */
    public static final int ACR_F_DCR = 1;
    public static final int ACR_F_CUL = 2;
    public static final int ACR_F_DRSS = 4;
    public static final int ACR_F_ALLUSED = 8;
    public static final int ACR_F_QEXIT = 16;
    public static final int ACR_F_FILTER = 32;
    public static final int ACR_F_2CARD = 64;
    public static final int ACR_F_SETMPR = 128;
    public static final int ACR_F_NOPIPE = 128;
    public static final int ACR_F_BIOVERIFY = 256;
    public static final int ACR_F_BIOENROLL = 512;
    public static final int ACR_F_HOST_CBG = 1024;
    public static final int ACR_F_HOST_SFT = 2048;
    public static final int ACR_F_CIPHER = 4096;
    public static final int ACR_F_MODE_TRIG = 8192;
    public static final int ACR_F_LOG_EARLY = 16384;
    public static final int ACR_F_CNIF_WAIT = 32768;
    /**
     * Bits 0 to 3 (1, 2, 4, 8), then bit 8 (256) for LDF_DACT. No constant here names bits 4 to 7.
     */
    public static final int LDF_PIN = 1;
    public static final int LDF_CIPHER = 2;
    public static final int LDF_CAP = 4;
    public static final int LDF_BIOX = 8;
    public static final int LDF_DACT = 256;
    /**
     * Single bits 1, 2 and 4. AUTODISARM | RPRT_NOT_READY_TO_ARM is 5.
     */
    public static final int IPS_ARG_AUTODISARM = 1;
    public static final int IPS_ARG_SKIPCANCEL = 2;
    public static final int IPS_ARG_RPRT_NOT_READY_TO_ARM = 4;
    /**
     * Packs four fields into one byte: group in bits 0–2 (mask 7), chime at bit 3 (8), mode in
     * bits 4–5 (mask 48) and entry delay in bits 6–7 (mask 192). Example: 1 | 8 | 16 | 64 = 89; 89
     * & 7 = 1 (PERIMETER), 89 & 8 is set, 89 & 48 = 16 (BYPASSED), 89 & 192 = 64 (TRIGGER). The
     * zero values (24HOUR, NORMAL, INSTANT) are detected only through the masks.
     */
    public static final int MPF_IPG_MASK = 7;
    public static final int MPF_IPG_24HOUR = 0;
    public static final int MPF_IPG_PERIMETER = 1;
    public static final int MPF_IPG_INTERIOR = 2;
    public static final int MPF_CHIME = 8;
    public static final int MPF_MM_MASK = 48;
    public static final int MPF_MM_NORMAL = 0;
    public static final int MPF_MM_BYPASSED = 16;
    public static final int MPF_MM_DISABLED = 32;
    public static final int MPF_EDLY_MASK = 192;
    public static final int MPF_EDLY_INSTANT = 0;
    public static final int MPF_EDLY_TRIGGER = 64;
    public static final int MPF_EDLY_FOLLOW = 128;
    /**
     * AREA_MO_ (0–3) and AREA_OC_ (1–2) are numbered choices, while AREA_F_AIRLOCK and
     * AREA_F_AIRLOCK_ODO are bits 1 and 2 and OR to 3. AREA_OC_STD and AREA_F_AIRLOCK are both 1,
     * so the series can't share one field.
     */
    public static final int AREA_MO_NONE = 0;
    public static final int AREA_MO_STD = 1;
    public static final int AREA_MO_M1M = 2;
    public static final int AREA_MO_M2M = 3;
    public static final int AREA_OC_STD = 1;
    public static final int AREA_OC_SPC = 2;
    public static final int AREA_F_AIRLOCK = 1;
    public static final int AREA_F_AIRLOCK_ODO = 2;
    /**
     * SIO_MODEL_ codes 98–101 and the BIO_TYPE_ codes with the same suffix are three apart (RSI is
     * 98 and 101, IRD is 101 and 104). SIO_MODEL_IRD and BIO_TYPE_RSI therefore share 101, and a
     * bare value doesn't say which series it belongs to.
     */
    public static final int SIO_MODEL_RSI = 98;
    public static final int SIO_MODEL_IDX = 99;
    public static final int SIO_MODEL_BSCR = 100;
    public static final int SIO_MODEL_IRD = 101;
    /**
     * Declared out of numeric order: the OSDP types 105–108 come first, then RSI to IRD at
     * 101–104. Together they cover 101 to 108 without gaps.
     */
    public static final int BIO_TYPE_OSDP_1 = 105;
    public static final int BIO_TYPE_OSDP_2 = 106;
    public static final int BIO_TYPE_OSDP_3 = 107;
    public static final int BIO_TYPE_OSDP_4 = 108;
    public static final int BIO_TYPE_RSI = 101;
    public static final int BIO_TYPE_IDX = 102;
    public static final int BIO_TYPE_BSCR = 103;
    public static final int BIO_TYPE_IRD = 104;
    /**
     * 63 is 0x3F, the low six bits, so value & BIO2_FINGER_MASK yields 0 to 63. For 0xC5 (197), it
     * gives 5.
     */
    public static final int BIO2_FINGER_MASK = 63;
    /**
     * Consecutive codes 1001 to 1007, far above the small bit values in the UCAC_ and UCMND_DF_
     * series, so the two kinds of number never coincide.
     */
    public static final int UCMND_XTEND = 1001;
    public static final int UCMND_DIRECT = 1002;
    public static final int UCMND_BURG = 1003;
    public static final int UCMND_BURGA = 1004;
    public static final int UCMND_BURGB = 1005;
    public static final int UCMND_IPSA = 1006;
    public static final int UCMND_IPSB = 1007;
    /**
     * UCAC_ (1, 2, 4) and UCMND_DF_ (1 to 32) are single bits that can be ORed; UCMND_DF_ENTRY |
     * UCMND_DF_EXIT is 12. The two series reuse the same low bits, so a value is read against one
     * series only.
     */
    public static final int UCAC_ACRMODE = 1;
    public static final int UCAC_VALID = 2;
    public static final int UCAC_ADMIT = 4;
    public static final int UCMND_DF_IPSSTS = 1;
    public static final int UCMND_DF_IPS_ACT = 2;
    public static final int UCMND_DF_ENTRY = 4;
    public static final int UCMND_DF_EXIT = 8;
    public static final int UCMND_DF_CHIME_0 = 16;
    public static final int UCMND_DF_CHIME_TGLF = 32;
    /**
     * The controller series (0–10) and the AESCMND_SIO_ series (0–11) reuse the same numbers. 1 is
     * both AESCMND_SET_MK1 and AESCMND_SIO_SET_MK, and 0 is OFF in both, so a bare value doesn't
     * identify its series.
     */
    public static final int AESCMND_OFF = 0;
    public static final int AESCMND_SET_MK1 = 1;
    public static final int AESCMND_SET_MK2 = 2;
    public static final int AESCMND_ENA_MK1 = 3;
    public static final int AESCMND_ENA_MK2 = 4;
    public static final int AESCMND_ENA_TST = 5;
    public static final int AESCMND_NEW_SK = 6;
    public static final int AESCMND_MK12SCP = 7;
    public static final int AESCMND_MK22SCP = 8;
    public static final int AESCMND_ENA_MK256 = 9;
    public static final int AESCMND_ENA_DFT = 10;
    public static final int AESCMND_SIO_OFF = 0;
    public static final int AESCMND_SIO_SET_MK = 1;
    public static final int AESCMND_SIO_ENA_MK = 2;
    public static final int AESCMND_SIO_ENA_PKI = 3;
    public static final int AESCMND_SIO_ENA_ANY = 4;
    public static final int AESCMND_SIO_ENA_ANYORNONE = 5;
    public static final int AESCMND_SIO_ENA_TST = 6;
    public static final int AESCMND_SIO_TST_KEYS = 7;
    public static final int AESCMND_SIO_NEW_SK = 8;
    public static final int AESCMND_SIO_MK2SIO = 9;
    public static final int AESCMND_SIO_SEC_CH_AES256 = 10;
    public static final int AESCMND_SIO_CHLNG = 11;
    /**
     * Numbered test kinds 1 to 10, not bits. Odd values 1, 3, 5 and 7 carry the _E suffix, and the
     * even values that follow carry _D.
     */
    public static final int AES_T_ECB_E = 1;
    public static final int AES_T_ECB_D = 2;
    public static final int AES_T_CBC_E = 3;
    public static final int AES_T_CBC_D = 4;
    public static final int AES_T_MCT_ECB_E = 5;
    public static final int AES_T_MCT_ECB_D = 6;
    public static final int AES_T_MCT_CBC_E = 7;
    public static final int AES_T_MCT_CBC_D = 8;
    public static final int AES_T_RND_VST = 9;
    public static final int AES_T_RND_MCT = 10;
    /**
     * DPOLL_ENABLE is 0, so a zero-initialized argument selects ENABLE, not DISABLE (1).
     */
    public static final int DPOLL_ENABLE = 0;
    public static final int DPOLL_DISABLE = 1;
    public static final int DPOLL_ALTERNATE = 2;
    public static final int DIAG_FORCE_EXCEPTION = 0;
    public static final int DIAG_BULK_ERASE = 1;
    /**
     * Consecutive identifiers 1 to 37 with no 0. A table indexed directly by these values needs 38
     * slots, or an offset of 1.
     */
    public static final int SCPSID_TRAN = 1;
    public static final int SCPSID_TZ = 2;
    public static final int SCPSID_HOL = 3;
    public static final int SCPSID_MSP1 = 4;
    public static final int SCPSID_SIO = 5;
    public static final int SCPSID_MP = 6;
    public static final int SCPSID_CP = 7;
    public static final int SCPSID_ACR = 8;
    public static final int SCPSID_ALVL = 9;
    public static final int SCPSID_TRIG = 10;
    public static final int SCPSID_PROC = 11;
    public static final int SCPSID_MPG = 12;
    public static final int SCPSID_AREA = 13;
    public static final int SCPSID_EAL = 14;
    public static final int SCPSID_CRDB = 15;
    public static final int SCPSID_ASDB = 16;
    public static final int SCPSID_BIO1 = 17;
    public static final int SCPSID_BIO2 = 18;
    public static final int SCPSID_BIO3 = 19;
    public static final int SCPSID_FLASH = 20;
    public static final int SCPSID_BSQN = 21;
    public static final int SCPSID_SAVE_STAT = 22;
    public static final int SCPSID_MAB1_FREE = 23;
    public static final int SCPSID_MAB2_FREE = 24;
    public static final int SCPSID_IPS = 25;
    public static final int SCPSID_ARQ_BUFFER = 26;
    public static final int SCPSID_PART_FREE_CNT = 27;
    public static final int SCPSID_FEATURECODE = 28;
    public static final int SCPSID_BIO_OSDP_1 = 29;
    public static final int SCPSID_BIO_OSDP_2 = 30;
    public static final int SCPSID_BIO_OSDP_3 = 31;
    public static final int SCPSID_BIO_OSDP_4 = 32;
    public static final int SCPSID_LOGIN_STANDARD = 33;
    public static final int SCPSID_LOGIN_PSIA = 34;
    public static final int SCPSID_FILE_SYSTEM = 35;
    public static final int SCPSID_CPU_BBSN = 36;
    public static final int SCPSID_CPU_CPUBSN = 37;
    /**
     * The version codes are 1 and 2, and the SNMPv3 options are bits 4 to 7 (16, 32, 64, 128),
     * clear of those codes. If ORed, SNMP_V3_USM | SNMPV3_AUTH_ENABLE is 18, and 18 & 15 gives
     * back 2.
     */
    public static final int SNMP_V2C = 1;
    public static final int SNMP_V3_USM = 2;
    public static final int SNMPV3_AUTH_ENABLE = 16;
    public static final int SNMPV3_PRIV_ENABLE = 32;
    public static final int SNMPV3_AUTHTYPE = 64;
    public static final int SNMPV3_PRIVTYPE = 128;
    public static final int LRF_WRITABLE = 1;
    /**
     * The network-method and DNS constants both use 1 and 2. WEB_CONFIG_NETWORK_METHOD_DHCP and
     * WEB_CONFIG_NETWORK_DNS_DYNAMIC are the same number, and only the context separates them.
     */
    public static final int WEB_CONFIG_NETWORK_METHOD_DHCP = 1;
    public static final int WEB_CONFIG_NETWORK_METHOD_STATIC = 2;
    public static final int WEB_CONFIG_NETWORK_DNS_DYNAMIC = 1;
    public static final int WEB_CONFIG_NETWORK_DNS_STATIC = 2;
    /**
     * Numbered connection kinds 0 to 6, with 0 meaning NONE. These are alternatives, not bits.
     */
    public static final int HOST_COMM_CONN_NONE = 0;
    public static final int HOST_COMM_CONN_IPSERVER = 1;
    public static final int HOST_COMM_CONN_IPCLIENT = 2;
    public static final int HOST_COMM_CONN_RS232 = 3;
    public static final int HOST_COMM_CONN_MODEM = 4;
    public static final int HOST_COMM_CONN_RS485 = 5;
    public static final int HOST_COMM_CONN_ADAPTER = 6;
    /**
     * Values 0, 2, 3 and 4 are alternatives (1 has no name), and PEER_CERT is bit 4 (16), clear of
     * all of them. If ORed, TLS_REQ with PEER_CERT is 3 | 16 = 19, and 19 & 15 recovers 3.
     */
    public static final int HOST_COMM_DATA_SECURITY_NONE = 0;
    public static final int HOST_COMM_DATA_SECURITY_AES = 2;
    public static final int HOST_COMM_DATA_SECURITY_TLS_REQ = 3;
    public static final int HOST_COMM_DATA_SECURITY_TLS_AVAIL = 4;
    public static final int HOST_COMM_DATA_SECURITY_PEER_CERT = 16;
    /**
     * Unlike the IDRDR_OSDP_BAUD_ codes, these values equal the rates named, so
     * HOST_COMM_BAUD_RATE_9600 is 9600 itself and needs no lookup.
     */
    public static final int HOST_COMM_BAUD_RATE_9600 = 9600;
    public static final int HOST_COMM_BAUD_RATE_19200 = 19200;
    public static final int HOST_COMM_BAUD_RATE_38400 = 38400;
    public static final int HOST_COMM_BAUD_RATE_57600 = 57600;
    public static final int HOST_COMM_BAUD_RATE_115200 = 115200;
    /**
     * Retry counts equal their names (5, 10, 20). The mode values below are 0 for continuous and 1
     * for on demand.
     */
    public static final int HOST_COMM_IP_CLIENT_RETRY_5 = 5;
    public static final int HOST_COMM_IP_CLIENT_RETRY_10 = 10;
    public static final int HOST_COMM_IP_CLIENT_RETRY_20 = 20;
    public static final int HOST_COMM_IP_CLIENT_MODE_CONT = 0;
    public static final int HOST_COMM_IP_CLIENT_MODE_ON_DEMAND = 1;
    /**
     * Each value equals the minutes in its name, from 5 to 60 in steps of 5.
     */
    public static final int WEB_SESSION_TIMER_MINUTES_5 = 5;
    public static final int WEB_SESSION_TIMER_MINUTES_10 = 10;
    public static final int WEB_SESSION_TIMER_MINUTES_15 = 15;
    public static final int WEB_SESSION_TIMER_MINUTES_20 = 20;
    public static final int WEB_SESSION_TIMER_MINUTES_25 = 25;
    public static final int WEB_SESSION_TIMER_MINUTES_30 = 30;
    public static final int WEB_SESSION_TIMER_MINUTES_35 = 35;
    public static final int WEB_SESSION_TIMER_MINUTES_40 = 40;
    public static final int WEB_SESSION_TIMER_MINUTES_45 = 45;
    public static final int WEB_SESSION_TIMER_MINUTES_50 = 50;
    public static final int WEB_SESSION_TIMER_MINUTES_55 = 55;
    public static final int WEB_SESSION_TIMER_MINUTES_60 = 60;
    /**
     * Numbered strengths 1 to 3, with no 0 entry.
     */
    public static final int WEB_PASSWORD_STRENGTH_LOW = 1;
    public static final int WEB_PASSWORD_STRENGTH_MEDIUM = 2;
    public static final int WEB_PASSWORD_STRENGTH_HIGH = 3;
    /**
     * Each value equals the seconds in its name, from 30 to 1800. The steps are uneven: 30, 60,
     * 90, 120, then 300, 600, 1200, 1800.
     */
    public static final int AUTO_SAVE_SECONDS_30 = 30;
    public static final int AUTO_SAVE_SECONDS_60 = 60;
    public static final int AUTO_SAVE_SECONDS_90 = 90;
    public static final int AUTO_SAVE_SECONDS_120 = 120;
    public static final int AUTO_SAVE_SECONDS_300 = 300;
    public static final int AUTO_SAVE_SECONDS_600 = 600;
    public static final int AUTO_SAVE_SECONDS_1200 = 1200;
    public static final int AUTO_SAVE_SECONDS_1800 = 1800;
    /**
     * 0 is CLEAR_ALL and 1 is RESTORE, so a zero default selects CLEAR_ALL.
     */
    public static final int AUTO_SAVE_RESTORE_CLEAR_ALL = 0;
    public static final int AUTO_SAVE_RESTORE_RESTORE = 1;
    /**
     * Numbered choices 0 to 3. 0 and 1 select a user-specified name or IP, and 2 and 3 name public
     * time services.
     */
    public static final int TIME_SERVER_USER_SPECIFIED_NAME = 0;
    public static final int TIME_SERVER_USER_SPECIFIED_IP = 1;
    public static final int TIME_SERVER_POOL_NTP_ORG = 2;
    public static final int TIME_SERVER_TIME_NIST_GOV = 3;
    public static final int CENTRAL_STATION_CONN_TYPE_NONE = 0;
    public static final int CENTRAL_STATION_CONN_TYPE_RS232 = 1;
    /**
     * Each value equals the number in its name, from 8 to 96.
     */
    public static final int WEB_CONFIG_CARD_DB_SIZE_8 = 8;
    public static final int WEB_CONFIG_CARD_DB_SIZE_16 = 16;
    public static final int WEB_CONFIG_CARD_DB_SIZE_32 = 32;
    public static final int WEB_CONFIG_CARD_DB_SIZE_64 = 64;
    public static final int WEB_CONFIG_CARD_DB_SIZE_96 = 96;
    /**
     * Codes 1 to 13 that line up with two other series. Each WEB_CONFIG_READ_ value plus 25 gives
     * the enSCPReplyWebConfig reply with the same suffix (NOTES 1 becomes 26, CERT 13 becomes
     * enSCPReplyCertInfo 38). For 1 to 12, value plus 900 gives the enCcWebConfig command (NETWORK
     * 2 becomes 902).
     */
    public static final int WEB_CONFIG_READ_NOTES = 1;
    public static final int WEB_CONFIG_READ_NETWORK = 2;
    public static final int WEB_CONFIG_READ_HOST_COMM_PRIM = 3;
    public static final int WEB_CONFIG_READ_HOST_COMM_ALT = 4;
    public static final int WEB_CONFIG_READ_SESSION_TMR = 5;
    public static final int WEB_CONFIG_READ_WEB_CONN = 6;
    public static final int WEB_CONFIG_READ_AUTO_SAVE = 7;
    public static final int WEB_CONFIG_READ_NET_DIAG = 8;
    public static final int WEB_CONFIG_READ_TIME_SERVER = 9;
    public static final int WEB_CONFIG_READ_CENTRAL_STATION = 10;
    public static final int WEB_CONFIG_READ_CARD_DB_SIZE = 11;
    public static final int WEB_CONFIG_READ_DIAGNOSTICS = 12;
    public static final int WEB_CONFIG_READ_CERT = 13;
    /**
     * Values run from 0 to 24 but skip 12: tranSrcAcrDoor is 11 and tranSrcAcrRex0 is 13.
     */
    public static final int tranSrcScpDiag = 0;
    public static final int tranSrcScpCom = 1;
    public static final int tranSrcScpLcl = 2;
    public static final int tranSrcSioDiag = 3;
    public static final int tranSrcSioCom = 4;
    public static final int tranSrcSioTmpr = 5;
    public static final int tranSrcSioPwr = 6;
    public static final int tranSrcMP = 7;
    public static final int tranSrcCP = 8;
    public static final int tranSrcACR = 9;
    public static final int tranSrcAcrTmpr = 10;
    public static final int tranSrcAcrDoor = 11;
    public static final int tranSrcAcrRex0 = 13;
    public static final int tranSrcAcrRex1 = 14;
    public static final int tranSrcTimeZone = 15;
    public static final int tranSrcProcedure = 16;
    public static final int tranSrcTrigger = 17;
    public static final int tranSrcTrigVar = 18;
    public static final int tranSrcMPG = 19;
    public static final int tranSrcArea = 20;
    public static final int tranSrcAcrTmprAlt = 21;
    public static final int tranSrcIPS = 22;
    public static final int tranSrcSioEmg = 23;
    public static final int tranSrcLoginService = 24;
    /**
     * Values run from 1 to 29 without gaps, then jump to 32–34, 37–38, 53–54, 64–66, 69, 126 and
     * 127. The list is not in numeric order (tranTypeI64CardIDAAM, 54, follows 69), so a table
     * indexed by these values needs 128 slots, not one per constant.
     */
    public static final int tranTypeSys = 1;
    public static final int tranTypeSioComm = 2;
    public static final int tranTypeCardBin = 3;
    public static final int tranTypeCardBcd = 4;
    public static final int tranTypeCardFull = 5;
    public static final int tranTypeCardID = 6;
    public static final int tranTypeCoS = 7;
    public static final int tranTypeREX = 8;
    public static final int tranTypeCoSDoor = 9;
    public static final int tranTypeProcedure = 10;
    public static final int tranTypeUserCmnd = 11;
    public static final int tranTypeActivate = 12;
    public static final int tranTypeAcr = 13;
    public static final int tranTypeMpg = 14;
    public static final int tranTypeArea = 15;
    public static final int tranTypeAsset = 16;
    public static final int tranTypeBio1 = 17;
    public static final int tranTypeUserCmndX = 18;
    public static final int tranTypeUseLimit = 19;
    public static final int tranTypeWebActivity = 20;
    public static final int tranTypeDblCardFull = 21;
    public static final int tranTypeDblCardID = 22;
    public static final int tranTypeMpgIps = 23;
    public static final int tranTypeOperatingMode = 24;
    public static final int tranTypeOAL = 25;
    public static final int tranTypeCoSElevator = 26;
    public static final int tranTypeFileDownloadStatus = 27;
    public static final int tranTypeBatchReport = 28;
    public static final int tranTypeCoSElevatorAccess = 29;
    public static final int tranTypeAssetI64 = 32;
    public static final int tranTypeBio1I64 = 33;
    public static final int tranTypeBioExt = 34;
    public static final int tranTypeI64CardFull = 37;
    public static final int tranTypeI64CardID = 38;
    public static final int tranTypeI64CardFullIc32 = 53;
    public static final int tranTypeHostCardFullPin = 66;
    public static final int tranTypeI64CardFullAAM = 69;
    public static final int tranTypeI64CardIDAAM = 54;
    public static final int tranTypeAcrExtFeatureStls = 64;
    public static final int tranTypeAcrExtFeatureCoS = 65;
    public static final int tranTypeAsci = 126;
    public static final int tranTypeSioDiag = 127;
    /**
     * Values 1 to 6 are consecutive, and PTLINK_TYPE_HOST jumps to 15.
     */
    public static final int PTLINK_TYPE_MP = 1;
    public static final int PTLINK_TYPE_FORCED = 2;
    public static final int PTLINK_TYPE_HELD = 3;
    public static final int PTLINK_TYPE_DOOR = 4;
    public static final int PTLINK_TYPE_ACR = 5;
    public static final int PTLINK_TYPE_PROC = 6;
    public static final int PTLINK_TYPE_HOST = 15;
    /**
     * States numbered 1 to 9 with no 0, so a zero value matches none of them.
     */
    public static final int IPS_STE_Disarmed = 1;
    public static final int IPS_STE_Fault = 2;
    public static final int IPS_STE_ArmedAway = 3;
    public static final int IPS_STE_ArmedStay = 4;
    public static final int IPS_STE_ArmedInstant = 5;
    public static final int IPS_STE_EntryDelay = 6;
    public static final int IPS_STE_ExitDelay = 7;
    public static final int IPS_STE_AlarmNew = 8;
    public static final int IPS_STE_AlarmCancelled = 9;
    /**
     * Reasons numbered 1 to 6 with no 0.
     */
    public static final int IPSCOS_R_COS = 1;
    public static final int IPSCOS_R_COMMAND_USER = 2;
    public static final int IPSCOS_R_COMMAND_DIRECT = 3;
    public static final int IPSCOS_R_TIMEOUT_EXIT = 4;
    public static final int IPSCOS_R_TIMEOUT_ENTRY = 5;
    public static final int IPSCOS_R_PT_SET = 6;
    /**
     * Two activity kinds, 0 and 1.
     */
    public static final int WEB_ACTIVITY_TYPE_WEBPAGE = 0;
    public static final int WEB_ACTIVITY_TYPE_PSIA = 1;
    public static final int PIPE_MAX_DATA = 4000;

    /**
     * The Pointer form of scpStartup, kept alongside the ByteBuffer overload of the same name. A
     * Pointer carries no length, so the caller must supply memory at least as large as the native
     * side reads or writes.
     */
    @Deprecated
    int scpStartup(Pointer p, short s);

    /**
     * JNA passes the native side a pointer into the buffer's memory. Its limit and capacity are
     * not passed, so sizing the buffer falls to the caller. The short goes across as a 16-bit
     * value.
     */
    int scpStartup(ByteBuffer buf, short s);

    /**
     * scpGetMessage and scpGetScpMessage have identical signatures, a short and a tagSCPReply
     * returning int, and differ only in the native name the proxy binds.
     */
    int scpGetMessage(short s, tagSCPReply t);

    int scpGetScpMessage(short s, tagSCPReply t);

    int scpDebugSet(int i);

    /**
     * scpDebugSetFile and scpDebug each come in two forms, taking an int plus either a Pointer or
     * a ByteBuffer. JNA picks the overload from the Java argument types at compile time.
     */
    @Deprecated
    int scpDebugSetFile(int i, Pointer p);

    int scpDebugSetFile(int i, ByteBuffer buf);

    @Deprecated
    int scpDebug(int i, Pointer p);

    int scpDebug(int i, ByteBuffer buf);

    int scpDebugSetScpId(int i);

    /**
     * The raw-buffer form of configuration commands. The typed form is scpCfgCmnd with a
     * tagCFG_CMND further down, and both have a WithTag variant that adds an int argument.
     */
    @Deprecated
    int scpConfigCommand(Pointer p);

    int scpConfigCommand(ByteBuffer buf);

    @Deprecated
    int scpConfigCommandWithTag(Pointer p, int i);

    int scpConfigCommandWithTag(ByteBuffer buf, int i);

    /**
     * These return a 16-bit short rather than int, so a native value above 32767 reads back
     * negative in Java. For example, 65535 arrives as -1.
     */
    short scpCheckAttached(short s);

    short scpCheckOnline(short s);

    /**
     * Takes the typed tagCFG_CMND instead of a raw buffer. scpCfgCmndWithTag below is the same
     * call with an extra int.
     */
    int scpCfgCmnd(tagCFG_CMND t);

    int scpCfgCmndWithTag(tagCFG_CMND t, int i);

    /**
     * scpGetPostError takes no controller argument. scpGetTagLastPosted and scpGetTagLastSent take
     * a short and return int.
     */
    int scpGetPostError();

    int scpGetTagLastPosted(short s);

    int scpGetTagLastSent(short s);

    /**
     * A ShortByReference holds exactly one short. The ShortBuffer overload below lets the caller
     * pass as many shorts as it allocates.
     */
    @Deprecated
    short scpGetDownloadMap(short s, ShortByReference ref);

    short scpGetDownloadMap(short s, ShortBuffer buf);

    /**
     * Returns the native library's version as a single int, with no arguments.
     */
    int scpGetDllVersion();

    /**
     * Like the other Pointer/ByteBuffer pairs, both declarations share a name and return nothing.
     * The ByteBuffer form carries the bytes without the caller managing native memory directly.
     */
    @Deprecated
    void scpSetSerialPortPrefix(Pointer p);

    void scpSetSerialPortPrefix(ByteBuffer buf);

    int scpGetDriverState(short s);

    /**
     * With IntByReference, JNA allocates a native int and copies it back after the call. The int[]
     * overload below does the same for a whole array: JNA copies the array out before the call and
     * back in after, so native writes show up in the Java array on return.
     */
    @Deprecated
    int LongToDTS(IntByReference ref, Pointer p);

    int LongToDTS(int[] arr, ByteBuffer buf);

    /**
     * GetEtime, GetGMTOffset and GetDaylightOffset take no arguments and return int.
     * GetScpLocalTime below adds a short and an int argument.
     */
    int GetEtime();

    int GetGMTOffset();

    int GetDaylightOffset();

    int GetScpLocalTime(short s, int i);

    /**
     * The caller supplies the buffer for the modem name. Its length is not passed, so it must be
     * large enough for whatever the native side writes.
     */
    @Deprecated
    int scpGetModemName(short s, Pointer p);

    int scpGetModemName(short s, ByteBuffer buf);

    /**
     * Returns a short, so the result is subject to the same sign range as scpCheckAttached and
     * scpCheckOnline.
     */
    short scpGetNumTapiLines();

    /**
     * GetCfgCmndSize and GetScpReplySize take no arguments and return int.
     * GetMessageFileDescriptor and SelectOnMessage likewise exchange plain ints.
     */
    int GetCfgCmndSize();

    int GetScpReplySize();

    int GetMessageFileDescriptor();

    int SelectOnMessage(int i);

    /**
     * NativeLong follows the platform's C long size (32 bits on Windows, and 64 on most 64-bit
     * Unix systems), while the Java long parameter is always 64 bits. The two are not
     * interchangeable, so a Java long must be wrapped with new NativeLong(x) for those positions.
     */
    NativeLong scpMakeAuthCode(short s, long l, NativeLong n, short s2, NativeLong n2);

    /**
     * All five arguments are raw Pointers. JNA passes only addresses and checks no sizes, so each
     * must point to memory, such as a com.sun.jna.Memory, at least as large as the native function
     * uses.
     */
    int scpAes128_Util(int i, Pointer p, Pointer p2, Pointer p3, Pointer p4, Pointer p5);

    /**
     * Consecutive codes 1 to 20. Many names echo methods declared above (scpGetMessage,
     * scpDebugSet, scpCfgCmnd, LongToDTS), and a few, such as enPipeSetCompMode, have no matching
     * method here.
     */
    public static interface Pipe_Commands {
        public static final int enPipeScpGetMessage = 1;
        public static final int enPipeScpGetScpMessage = 2;
        public static final int enPipeScpDebugSet = 3;
        public static final int enPipeScpDebugSetFile = 4;
        public static final int enPipeScpDebug = 5;
        public static final int enPipeScpConfigCommand = 6;
        public static final int enPipeScpCheckAttached = 7;
        public static final int enPipeScpCheckOnline = 8;
        public static final int enPipeScpCfgCmnd = 9;
        public static final int enPipeScpGetTagLastPosted = 10;
        public static final int enPipeScpGetTagLastSent = 11;
        public static final int enPipeScpGetDownLoadMap = 12;
        public static final int enPipeScpGetVersion = 13;
        public static final int enPipeScpGetDriverState = 14;
        public static final int enPipeScpGetLocalTime = 15;
        public static final int enPipeLongToDTS = 16;
        public static final int enPipeSetCompMode = 17;
        public static final int enPipeSetHardwarePrefix = 18;
        public static final int enPipeScpDebugSetScpId = 19;
        public static final int enPipeGetSCPPostError = 20;
    }

    /**
     * Reply kinds 0 to 40 without gaps, then 50 and 51, then larger codes. Several of the larger
     * codes equal the enCfgCmnd constant with the same subject: enSCPReplyMP, CP, ACR, Alvl and
     * Trgr are 113 to 117 like enCcMP to enCcTrgr, and enSCPReplyMemRead is 1851 like enCcMemRead.
     */
    public static interface enSCPReplyType {
        public static final int enSCPReplyUnknown = 0;
        public static final int enSCPReplyACK = 1;
        public static final int enSCPReplyCommStatus = 2;
        public static final int enSCPReplyNAK = 3;
        public static final int enSCPReplyIDReport = 4;
        public static final int enSCPReplyUTAGReport = 5;
        public static final int enSCPReplyTranStatus = 6;
        public static final int enSCPReplyTransaction = 7;
        public static final int enSCPReplySrMsp1Drvr = 8;
        public static final int enSCPReplySrSio = 9;
        public static final int enSCPReplySrMp = 10;
        public static final int enSCPReplySrCp = 11;
        public static final int enSCPReplySrAcr = 12;
        public static final int enSCPReplySrTz = 13;
        public static final int enSCPReplySrTv = 14;
        public static final int enSCPReplyCmndStatus = 15;
        public static final int enSCPReplySrMpg = 16;
        public static final int enSCPReplySrArea = 17;
        public static final int enSCPReplyDualPort = 18;
        public static final int enSCPReplyBioAddResult = 19;
        public static final int enSCPReplyStrStatus = 20;
        public static final int enSCPReplySrIps = 21;
        public static final int enSCPReplySrIpsPts = 22;
        public static final int enSCPReplyCmndStatusExt = 23;
        public static final int enSCPReplyLoginInfo = 24;
        public static final int enSCPReplyPkgInfo = 25;
        public static final int enSCPReplyWebConfigNotes = 26;
        public static final int enSCPReplyWebConfigNetwork = 27;
        public static final int enSCPReplyWebConfigHostCommPrim = 28;
        public static final int enSCPReplyWebConfigHostCommAlt = 29;
        public static final int enSCPReplyWebConfigSessionTmr = 30;
        public static final int enSCPReplyWebConfigWebConn = 31;
        public static final int enSCPReplyWebConfigAutoSave = 32;
        public static final int enSCPReplyWebConfigNetDiag = 33;
        public static final int enSCPReplyWebConfigTimeServer = 34;
        public static final int enSCPReplyWebConfigCentralStation = 35;
        public static final int enSCPReplyWebConfigCardDBSize = 36;
        public static final int enSCPReplyWebConfigDiagnostics = 37;
        public static final int enSCPReplyCertInfo = 38;
        public static final int enSCPReplyElevRelayInfo = 39;
        public static final int enSCPReplySrFileInfo = 40;
        public static final int enSCPReplyOsdpPassthrough = 50;
        public static final int enSCPReplySioRelayCounts = 51;
        /**
         * enCcSioReply shares the value 601 with enCfgCmnd.enCcSioCommand.
         */
        public static final int enCcSioReply = 601;
        public static final int enSCPReplyLibUpdate = 801;
        public static final int enSCPReplyAdbs = 1105;
        public static final int enSCPReplyAccException = 1220;
        public static final int enSCPReplyMP = 113;
        public static final int enSCPReplyCP = 114;
        public static final int enSCPReplyACR = 115;
        /**
         * enSCPReplyTimezone, Holiday and Adbs (1103–1105) and Trgr128 (1117) match
         * enCcScpTimezone, enCcScpHoliday, enCcScpAdbSpec and enCcTrgr128. enSCPReplyCard (5304),
         * Card255FF (8304) and BioTemplate (3133) match the card and bio add commands with the
         * same values.
         */
        public static final int enSCPReplyTimezone = 1103;
        public static final int enSCPReplyHoliday = 1104;
        public static final int enSCPReplyAlvl = 116;
        public static final int enSCPReplyTrgr = 117;
        public static final int enSCPReplyTrgr128 = 1117;
        public static final int enSCPReplyCard = 5304;
        public static final int enSCPReplyCard255FF = 8304;
        public static final int enSCPReplyBioTemplate = 3133;
        public static final int enSCPReplyMemRead = 1851;
    }

    /**
     * Four update kinds, 0 to 3, with 0 named Unknown.
     */
    public static interface enLibUpdateType {
        public static final int enLibUpdateUnknown = 0;
        public static final int enLibUpdateGmtDst = 1;
        public static final int enLibUpdateVersion = 2;
        public static final int enLibUpdatePostError = 3;
    }

    /**
     * Three blocks of values: 0 to 8, 20 to 23, and 30 to 34. enSCPCommNoError is 0, and
     * enSCPCommNoErrAes and enSCPCommNoErrTls are 21 and 23, so not every nonzero value belongs to
     * an error name.
     */
    public static interface enSCPCommErr {
        public static final int enSCPCommNoError = 0;
        public static final int enSCPCommTimeout = 1;
        public static final int enSCPCommReplyTooLong = 2;
        public static final int enSCPCommCommandTooLong = 3;
        public static final int enSCPCommCRCError = 4;
        public static final int enSCPCommSequenceNumber = 5;
        public static final int enSCPCommDetached = 6;
        public static final int enSCPCommDeleted = 7;
        public static final int enSCPCommCipher = 8;
        public static final int enSCPCommLogOn = 20;
        public static final int enSCPCommNoErrAes = 21;
        public static final int enSCPCommTlsHandshake = 22;
        public static final int enSCPCommNoErrTls = 23;
        public static final int enSCPCommScpType = 30;
        public static final int enSCPCommNoPassword = 31;
        public static final int enSCPCommNoAesSet = 32;
        public static final int enSCPCommNoAesScp = 33;
        public static final int enSCPCommAesKey = 34;
    }

    /**
     * Three states: 0 Unknown, 1 Failed, 2 Ok. A zero default reads as Unknown, not Failed.
     */
    public static interface enSCPComm {
        public static final int enSCPCommUnknown = 0;
        public static final int enSCPCommFailed = 1;
        public static final int enSCPCommOk = 2;
    }

    /**
     * Codes 0 to 5, with 0 named enCpNoError.
     */
    public static interface enCmndPost {
        public static final int enCpNoError = 0;
        public static final int enCpScpNum = 1;
        public static final int enCpOffLine = 2;
        public static final int enCpBusy = 3;
        public static final int enCpMissingPrereq = 4;
        public static final int enCpInvalidData = 5;
    }

    /**
     * Output commands 0 to 4, with 0 named NOP, so a zero value selects NOP.
     */
    public static interface cp_cmnd {
        public static final int cpcNOP = 0;
        public static final int cpcOFF = 1;
        public static final int cpcON = 2;
        public static final int cpcPULSE = 3;
        public static final int cpcREPEAT = 4;
    }

    /**
     * Procedure commands 0 to 3, with 0 named NOP.
     */
    public static interface prc_cmnd {
        public static final int prcNOP = 0;
        public static final int prcCANCEL = 1;
        public static final int prcSTART = 2;
        public static final int prcRESUME = 3;
    }

    /**
     * Command codes grouped by hundreds (1xx config, 2xx control, 3xx operations, 4xx status
     * requests, 9xx web config, 17xx/18xx reads). Variants of one command keep the last three
     * digits and add thousands: 304, 1304, 2304 up to 8304 for cards, and 103, 1103, 2103, 3103
     * for time zones.
     */
    public static interface enCfgCmnd {
        public static final int enCcNop = 0;
        public static final int enCcBatch = 1;
        public static final int enCcSystem = 11;
        public static final int enCcCreateChannel = 12;
        public static final int enCcCreateScp = 13;
        /**
         * enCcCreateScpLn (1013) is the thousands variant of enCcCreateScp (13), following the
         * same last-three-digit rule.
         */
        public static final int enCcCreateScpLn = 1013;
        public static final int enCcDeleteChannel = 14;
        public static final int enCcDeleteScp = 15;
        public static final int enCcDaylight = 16;
        public static final int enCcPeerCertfificate = 17;
        public static final int enCcIpClientDefaults = 18;
        public static final int enCcIpClientIDAssignment = 19;
        public static final int enCcIcvt = 101;
        public static final int enCcCfmt = 102;
        public static final int enCcTimezone = 103;
        public static final int enCcHoliday = 104;
        public static final int enCcAdbSpec = 105;
        public static final int enCcScpIcvt = 1101;
        public static final int enCcScpCfmt = 1102;
        public static final int enCcScpTimezone = 1103;
        public static final int enCcScpHoliday = 1104;
        public static final int enCcScpAdbSpec = 1105;
        public static final int enCcScpScp = 1107;
        public static final int enCcScpDaylight = 1116;
        public static final int enCcScpTimezoneEx = 2103;
        public static final int enCcScpTimezoneExAct = 3103;
        public static final int enCcAdbCardFile = 106;
        public static final int enCcScp = 107;
        public static final int enCcMsp1 = 108;
        public static final int enCcSio = 109;
        public static final int enCcInput = 110;
        public static final int enCcOutput = 111;
        public static final int enCcReader = 112;
        public static final int enCcMP = 113;
        public static final int enCcCP = 114;
        public static final int enCcACR = 115;
        public static final int enCcAlvl = 116;
        public static final int enCcAlvlEx = 2116;
        public static final int enCcTrgr = 117;
        public static final int enCcTrgr128 = 1117;
        public static final int enCcProc = 118;
        public static final int enCcActnRem = 119;
        public static final int enCcMpg = 120;
        public static final int enCcIpsAlloc = 2220;
        public static final int enCcIpsConfig = 2221;
        public static final int enCcIpsPoints = 2222;
        public static final int enCcIpsPointsSia = 2223;
        public static final int enCcScpLogin = 2250;
        public static final int enCcScpLoginResources = 2251;
        public static final int enCcScpLoginUsers = 2252;
        public static final int enCcScpLoginHTS = 2253;
        public static final int enCcArea = 121;
        public static final int enCcAccException = 1220;
        public static final int enCcAreaSpc = 1121;
        public static final int enCcRledSpc = 122;
        public static final int enCcRTxtSpc = 123;
        public static final int enCcAlvlSpc = 124;
        public static final int enCcPointName = 125;
        public static final int enCcSioAesControl = 127;
        public static final int enCcSioNetwork = 128;
        public static final int enCcLanguageCodePages = 129;
        public static final int enCcAcrExtendedLedDefault = 130;
        public static final int enCcAcrLogDeny = 151;
        public static final int enCcScpAsdbSpec = 1123;
        public static final int enCcScpAsAdd = 1124;
        public static final int enCcScpAsAddI64 = 3124;
        public static final int enCcScpAsDel = 1125;
        public static final int enCcScpAsGroup = 1126;
        public static final int enCcScpBioDbSpec1 = 1131;
        public static final int enCcScpBioDbAdd1 = 1132;
        public static final int enCcScpBioDbAdd1I64 = 3132;
        public static final int enCcScpBioDbAddBin = 3133;
        public static final int enCcScpUCmnd = 1141;
        public static final int enCcScpUCmndMacro = 1142;
        public static final int enCcScpUCmndBurgX = 1143;
        public static final int enCcScpUCmndBkgd = 1144;
        public static final int enScpDown = 203;
        public static final int enCcFirmwareDown = 206;
        public static final int enCcAttachScp = 207;
        public static final int enCcDetachScp = 208;
        public static final int enCcConfigSave = 209;
        public static final int enCcConfigDelta = 210;
        public static final int enCcDualPortControl = 211;
        public static final int enCcAesControl = 212;
        public static final int enCcAesTest = 213;
        public static final int enCcPollMode = 214;
        public static final int enCcFileDownload = 215;
        public static final int enCcHexOutInternal = 217;
        public static final int enCcDeleteFile = 218;
        public static final int enCcGetFileInfo = 219;
        public static final int enCcReset = 301;
        public static final int enCcTime = 302;
        public static final int enCcTranIndex = 303;
        /**
         * Nine card-add codes share the suffix 304 (304, 1304 to 8304). The matching delete,
         * free-pass and use-limit codes use 305, 319 and 323 with 2000 and 3000 variants.
         */
        public static final int enCcAdbCard = 304;
        public static final int enCcAdbCard32 = 1304;
        public static final int enCcAdbCard32Dbl = 2304;
        public static final int enCcAdbCardI64 = 3304;
        public static final int enCcAdbCardI64DT = 4304;
        public static final int enCcAdbCardI64DTic32 = 5304;
        public static final int enCcAdbCardI64DTic32A128 = 6304;
        public static final int enCcAdbCardI64DTic32A128FF = 7304;
        public static final int enCcAdbCardI64DTic32A255FF = 8304;
        public static final int enCcCardDelete = 305;
        public static final int enCcCardDeleteDbl = 2305;
        public static final int enCcCardDeleteI64 = 3305;
        public static final int enCcMpMask = 306;
        public static final int enCcCpCtl = 307;
        public static final int enCcAcrMode = 308;
        public static final int enCcForcedOpenMask = 309;
        public static final int enCcHeldOpenMask = 310;
        public static final int enCcUnlock = 311;
        public static final int enCcProcedure = 312;
        public static final int enCcTVCommand = 313;
        public static final int enCcTzCommand = 314;
        public static final int enCcAcrLedMode = 315;
        public static final int enCcOemCode = 316;
        public static final int enCcPassword = 317;
        public static final int enCcScpID = 318;
        public static final int enCcApbFreePass = 319;
        public static final int enCcApbFreePassDbl = 2319;
        public static final int enCcApbFreePassI64 = 3319;
        public static final int enCcHexOut = 320;
        public static final int enCcMpgSet = 321;
        public static final int enCcAreaSet = 322;
        public static final int enCcUseLimit = 323;
        public static final int enCcUseLimitDbl = 2323;
        public static final int enCcUseLimitI64 = 3323;
        public static final int enCcScpOffLineTime = 324;
        public static final int enCcRLedTemp = 325;
        public static final int enCcLcdText = 326;
        public static final int enCcSioDc = 327;
        public static final int enCcSioHexLoad = 328;
        public static final int enCcHostResponse = 329;
        public static final int enCcNvArgSet = 330;
        public static final int enCcCardSim = 331;
        public static final int enCcIpsSet = 332;
        public static final int enCcDiag = 333;
        public static final int enCcTempAcrMode = 334;
        public static final int enCcOperatingMode = 335;
        public static final int enCcSioRdrHexLoad = 336;
        public static final int enCcAcrOsdpPassthrough = 337;
        public static final int enCcAcrOfflineAccessList = 338;
        public static final int enCcKeySim = 339;
        public static final int enCcOsdpReaderTransfer = 340;
        public static final int enCcControlReboot = 341;
        public static final int enCcCardSimRaw = 342;
        public static final int enCcCardCleanup = 343;
        public static final int enCcIDRequest = 401;
        public static final int enCcTranSrq = 402;
        public static final int enCcMsp1Srq = 403;
        public static final int enCcSioSrq = 404;
        public static final int enCcMpSrq = 405;
        public static final int enCcCpSrq = 406;
        public static final int enCcAcrSrq = 407;
        public static final int enCcTzSrq = 408;
        public static final int enCcTvSrq = 409;
        public static final int enCcUtagRequest = 410;
        public static final int enCcMpgSrq = 411;
        public static final int enCcAreaSrq = 412;
        public static final int enCcIpsSrq = 413;
        public static final int enCcIpsSrqPts = 414;
        public static final int enCcSioRelayCtSrq = 415;
        public static final int enCcElevRelayInfo = 416;
        public static final int enCcSioHidMfgSrq = 417;
        public static final int enCcSioCommand = 601;
        public static final int enCcRdScp = 1701;
        public static final int enCcRdDaylight = 1702;
        public static final int enCcRdAdbSpec = 1703;
        public static final int enCcRdIcvt = 1704;
        public static final int enCcRdCfmt = 1705;
        public static final int enCcRdRledSpc = 1706;
        public static final int enCcRdTimezone = 1707;
        public static final int enCcRdHoliday = 1708;
        public static final int enCcRdAdbCard = 1709;
        public static final int enCcRdAccExcpt = 1710;
        public static final int enCcRdMsp1 = 1801;
        public static final int enCcRdSio = 1802;
        public static final int enCcRdInput = 1803;
        public static final int enCcRdOutput = 1804;
        public static final int enCcRdReader = 1805;
        public static final int enCcRdMP = 1811;
        public static final int enCcRdCP = 1812;
        public static final int enCcRdACR = 1813;
        public static final int enCcRdAlvl = 1814;
        public static final int enCcRdTrgr = 1815;
        public static final int enCcRdProc = 1816;
        public static final int enCcRdspare = 1817;
        public static final int enCcRdMpg = 1818;
        public static final int enCcRdArea = 1819;
        public static final int enCcBatchTrans = 1820;
        public static final int enCcMemRead = 1851;
        public static final int enCcRMS = 1852;
        public static final int enCcStrSRq = 1853;
        public static final int enCcPkgInfo = 1854;
        public static final int enCcRdBioTemplate = 1855;
        public static final int enCcCertInfo = 1856;
        /**
         * enCcWebConfigNotes to enCcWebConfigDiagnostics are 901 to 912, each equal to 900 plus
         * the WEB_CONFIG_READ_ value with the same suffix. enCcWebConfigApplyReboot (913) has no
         * READ counterpart.
         */
        public static final int enCcWebConfigNotes = 901;
        public static final int enCcWebConfigNetwork = 902;
        public static final int enCcWebConfigHostCommPrim = 903;
        public static final int enCcWebConfigHostCommAlt = 904;
        public static final int enCcWebConfigSessionTmr = 905;
        public static final int enCcWebConfigWebConn = 906;
        public static final int enCcWebConfigAutoSave = 907;
        public static final int enCcWebConfigNetworkDiag = 908;
        public static final int enCcWebConfigTimeServer = 909;
        public static final int enCcWebConfigCentralStation = 910;
        public static final int enCcWebConfigCardDBSize = 911;
        public static final int enCcWebConfigDiagnostics = 912;
        public static final int enCcWebConfigApplyReboot = 913;
        /**
         * enCcWebConfigRead is 900. enCcMax is 901, the same value as enCcWebConfigNotes, and many
         * command codes in this interface, up to 8304, are larger.
         */
        public static final int enCcWebConfigRead = 900;
        public static final int enCcMax = 901;
    }

    /**
     * SIO reply codes 101 to 117. They overlap the SIO command codes below (both start at 101), so
     * a value is read against one series only.
     */
    public static interface enSioReplies {
        public static final int enSrAck = 101;
        public static final int enSrNak = 102;
        public static final int enSrNakLength = 103;
        public static final int enSrNakCommand = 104;
        public static final int enSrIdReport = 105;
        public static final int enSrDiag = 106;
        public static final int enSrLocalSr = 107;
        public static final int enSrInputSr = 108;
        public static final int enSrRTamperSr = 109;
        public static final int enSrMR50Sr = 110;
        public static final int enSrRDataBin = 111;
        public static final int enSrRDataBcd = 112;
        public static final int enSrRDataKey = 113;
        public static final int enSrIdReportX = 114;
        public static final int enSrOutputSr = 115;
        public static final int enSrActState = 116;
        public static final int enSrDoorMode = 117;
    }

    /**
     * SIO command codes 101 to 124, consecutive. enScWRU (101) shares its value with enSrAck and
     * with BIO_TYPE_RSI.
     */
    public static interface enSioCommands {
        public static final int enScWRU = 101;
        public static final int enScRTime = 102;
        public static final int enScICvt = 103;
        public static final int enScICfg = 104;
        public static final int enScOCfg = 105;
        public static final int enScRCfg = 106;
        public static final int enScCFmt = 107;
        public static final int enScOlCfg = 108;
        public static final int enScOlRLed = 109;
        public static final int enScSioHexLoad = 110;
        public static final int enScLSrq = 111;
        public static final int enScISrq = 112;
        public static final int enScRTSrq = 113;
        public static final int enScDC = 114;
        public static final int enScOCtl = 115;
        public static final int enScRLCtl = 116;
        public static final int enScRBCtl = 117;
        public static final int enScRdTxt = 118;
        public static final int enScOctlArr = 119;
        public static final int enScWRUX = 120;
        public static final int enScSchOvr = 121;
        public static final int enScLoadKey = 122;
        public static final int enScOSrq = 123;
        public static final int enScApSetTime = 124;
    }

    /**
     * Debug levels 0 to 3, with 0 meaning off. These are consecutive alternatives, unlike the DBG_
     * values in steps of 16 in the outer interface.
     */
    public static interface enSCPDebugLevel {
        public static final int enSCPDebugOff = 0;
        public static final int enSCPDebugToFile = 1;
        public static final int enSCPDebugToFileCmnd = 2;
        public static final int enSCPDebugToDebugger = 3;
    }
}
