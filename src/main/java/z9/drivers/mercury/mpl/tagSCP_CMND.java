/*
 * Maps a native union that carries one command payload chosen from many command structure types,
 * so Java code can build a command record and hand it to native code by value or by pointer. Every
 * public field is a union member that starts at offset zero. The union is as large as its largest
 * member, and only one member holds meaningful bytes at a time. Each typed constructor stores its
 * argument in the matching field and calls setType with that field's class, which marks it as the
 * active member that JNA copies to or from native memory. The Pointer constructor instead lays the
 * union over existing native memory, and the nested ByReference and ByValue classes plus the
 * factory overrides let the generic base produce pointer-passed, value-passed and array forms of
 * the same layout.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

/**
 * @brief The SCP_CMND union is filled with an SCP command set by a driver routine when an SCP is spoken to.
 */
public class tagSCP_CMND extends Union<tagSCP_CMND, tagSCP_CMND.ByValue, tagSCP_CMND.ByReference > {

	/**
	 * Batch: CC_BATCH
	 */
	public CC_BATCH batch;
	/**
	 * SysInfo: CC_SYS
	 */
	public CC_SYS system;
	/**
	 * Comm: CC_CHANNEL
	 */
	public CC_CHANNEL channel;
	/**
	 * CC_NEWSCP
	 */
	public CC_NEWSCP newscp;
	/**
	 * CC_NEWSCP_LN
	 */
	public CC_NEWSCP_LN newscp_ln;
	/**
	 * CC_PEERCERT
	 */
	public CC_PEERCERT peer_cert;
	/**
	 * CC_IP_CLIENT_DEFAULTS
	 */
	public CC_IP_CLIENT_DEFAULTS ip_client_defaults;
	/**
	 * CC_IP_CLIENT_ID_ASSIGN
	 */
	public CC_IP_CLIENT_ID_ASSIGN ip_client_assign;
	/**
	 * SCP: CC_SCP_SCP
	 */
	public CC_SCP_SCP scp_scp;
	/**
	 * SCP: CC_SCP_ICVT
	 */
	public CC_SCP_ICVT scp_icvt;
	/**
	 * SCP: CC_SCP_CFMT
	 */
	public CC_SCP_CFMT scp_cfmt;
	/**
	 * SCP: CC_SCP_TZ
	 */
	public CC_SCP_TZ scp_timezone;
	/**
	 * SCP: CC_SCP_TZEX_ACT
	 */
	public CC_SCP_TZEX_ACT scp_timezone_ex_act_time;
	/**
	 * SCP: CC_SCP_HOL
	 */
	public CC_SCP_HOL scp_holiday;
	/**
	 * SCP: CC_SCP_ADBS
	 */
	public CC_SCP_ADBS scp_adbs;
	/**
	 * SCP: CC_SCP_DAYLIGHT
	 */
	public CC_SCP_DAYLIGHT scp_dst;
	/**
	 * MSP: CC_MSP1
	 */
	public CC_MSP1 msp1;
	/**
	 * Device: CC_SIO
	 */
	public CC_SIO sio;
	/**
	 * Device: CC_IP
	 */
	public CC_IP ip;
	/**
	 * Output: CC_OP
	 */
	public CC_OP op;
	/**
	 * Reader: CC_RDR
	 */
	public CC_RDR rdr;
	/**
	 * Multiplexed Point: CC_MP
	 */
	public CC_MP mp;
	/**
	 * Computed Point: CC_CP
	 */
	public CC_CP cp;
	/**
	 * Access Control Reader: CC_ACR
	 */
	public CC_ACR acr;
	/**
	 * Alarm: CC_ALVL
	 */
	public CC_ALVL alvl;
	/**
	 * Alarm Extended: CC_ALVL_EX
	 */
	public CC_ALVL_EX alvl_ex;
	/**
	 * Special Alarm: CC_ALVL_SPC
	 */
	public CC_ALVL_SPC alvl_spc;
	/**
	 * Trigger: CC_TRGR
	 */
	public CC_TRGR trgr;
	/**
	 * Trigger: CC_TRGR_128
	 */
	public CC_TRGR_128 trgr128;
	/**
	 * Action: CC_ACTN
	 */
	public CC_ACTN actn;
	/**
	 * Remote Action: CC_ACTNREM
	 */
	public CC_ACTNREM actn_rem;
	/**
	 * Point Group: CC_MPG
	 */
	public CC_MPG mpg;
	/**
	 * HTS: CC_SCP_LOGIN
	 */
	public CC_SCP_LOGIN scp_login;
	/**
	 * HTS: CC_SCP_LOGIN_USERS
	 */
	public CC_SCP_LOGIN_USERS scp_login_users;
	/**
	 * HTS: CC_SCP_LOGIN_HTS
	 */
	public CC_SCP_LOGIN_HTS scp_login_hts;
	/**
	 * Special Area: CC_AREA_SPC
	 */
	public CC_AREA_SPC area_spc;
	/**
	 * Access Exception: CC_ACCEXCEPTION
	 */
	public CC_ACCEXCEPTION acc_excpt;
	/**
	 * Special Reader Led: CC_RLEDSPC
	 */
	public CC_RLEDSPC rled_spc;
	/**
	 * Special Reader Text: CC_RTXTSPC
	 */
	public CC_RTXTSPC rtxt_spc;
	/**
	 * SIO AES Control: CC_SIOAESCTL
	 */
	public CC_SIOAESCTL sio_aes_ctl;
	/**
	 * Log Denied Card Access Event: CC_ACRLOGDENY
	 */
	public CC_ACRLOGDENY acr_logdeny;
	/**
	 * User Command: CC_UCMND
	 */
	public CC_UCMND ucmnd;
	/**
	 * User Command: CC_UCMND_BKGD
	 */
	public CC_UCMND_BKGD ucmnd_bkgd;
	/**
	 * SCP Download: CC_SCP_DOWN
	 */
	public CC_SCP_DOWN down;
	/**
	 * Firmware Download: CC_FIRMWARE
	 */
	public CC_FIRMWARE firmware;
	/**
	 * SCP Attach: CC_ATTACHSCP
	 */
	public CC_ATTACHSCP attach;
	/**
	 * Save Config: CC_CONFIGSAVE
	 */
	public CC_CONFIGSAVE configsave;
	/**
	 * Save Config Delta: CC_CONFIGDELTA
	 */
	public CC_CONFIGDELTA configdelta;
	/**
	 * DualPort Control: CC_DUALPORTCONTROL
	 */
	public CC_DUALPORTCONTROL dual_prt;
	/**
	 * AES control: CC_AESCTL
	 */
	public CC_AESCTL aes_ctl;
	/**
	 * Poll Mode Control: CC_POLLMODE
	 */
	public CC_POLLMODE poll_mode;
	/**
	 * File Download: CC_FILETRANSFER
	 */
	public CC_FILETRANSFER file_download;
	/**
	 * Hex Debug: CC_HEX_OUT_INTERNAL
	 */
	public CC_HEX_OUT_INTERNAL hex_out_internal;
	/**
	 * Reset SCP: CC_RESET
	 */
	public CC_RESET reset;
	/**
	 * Set Time: CC_TIME
	 */
	public CC_TIME time;
	/**
	 * Transaction index: CC_TRANINDEX
	 */
	public CC_TRANINDEX tran_idx;
	/**
	 * Card record: CC_ADBC_I64DTIC32
	 */
	public CC_ADBC_I64DTIC32 adbcI64dtic32;
	/**
	 * Delete Card: CC_CARDDELETEI64
	 */
	public CC_CARDDELETEI64 crd_deli64;
	/**
	 * Card Cleanup Command: CC_CARDCLEANUP
	 */
	public CC_CARDCLEANUP crd_clean;
	/**
	 * Multi Point Mask: CC_MPMASK
	 */
	public CC_MPMASK mp_mask;
	/**
	 * Computed Point Control: CC_CPCTL
	 */
	public CC_CPCTL cp_ctl;
	/**
	 * ACR Mode: CC_ACRMODE
	 */
	public CC_ACRMODE acr_mode;
	/**
	 * FO Mask: CC_FOMASK
	 */
	public CC_FOMASK fo_mask;
	/**
	 * Host Override Mask: CC_HOMASK
	 */
	public CC_HOMASK ho_mask;
	/**
	 * Unlock:  CC_UNLOCK
	 */
	public CC_UNLOCK unlock;
	/**
	 * Procedure Control: CC_PROCEDURE
	 */
	public CC_PROCEDURE proc_ctl;
	/**
	 * Temporary Reader Value: CC_TVCOMMAND
	 */
	public CC_TVCOMMAND tv_ctl;
	/**
	 * Temporary Reader Timezone: CC_TZCOMMAND
	 */
	public CC_TZCOMMAND tz_ctl;
	/**
	 * ACR LED Mode Control: CC_ACRLEDMODE
	 */
	public CC_ACRLEDMODE led_mode;
	/**
	 * OEM Code: CC_OEMCODE
	 */
	public CC_OEMCODE oem_code;
	/**
	 * Set Password Record: CC_PASSWORD
	 */
	public CC_PASSWORD pswd;
	/**
	 * Set SCP ID: CC_SCPID
	 */
	public CC_SCPID scp_id;
	/**
	 * Add/Delete APBFree Card: CC_APBFREEPASSI64
	 */
	public CC_APBFREEPASSI64 apb_freei64;
	/**
	 * Hex dump: CC_HEXOUT
	 */
	public CC_HEXOUT hexout;
	/**
	 * Mpg Point Group Control Mpg[HH]{(+/-)PPPP}{MP[0]..}{NULL}: CC_MPGSET
	 */
	public CC_MPGSET mpg_set;
	/**
	 * AreaSet: CC_AREASET
	 */
	public CC_AREASET area_set;
	/**
	 * Add/Delete UseLimit Card: CC_USELIMITI64
	 */
	public CC_USELIMITI64 use_limiti64;
	/**
	 * SCP offline time: CC_OFFLINETIME
	 */
	public CC_OFFLINETIME scp_oltm;
	/**
	 * Temp part defined by the SPC record
	 */
	public CC_RLED_TMP rled_tmp;
	/**
	 * Reader LCD text command
	 */
	public CC_LCDTEXT lcd_text;
	/**
	 * Device Command
	 */
	public CC_SIODC sio_dc;
	/**
	 * Multiple Hex Bytes of Serial Output Command
	 */
	public CC_SIOHEX sio_hex;
	/**
	 * Host Response
	 */
	public CC_HOSTRESPONSE host_response;
	/**
	 * Non-Volatile memory argument set: CC_NV_ARG_SET
	 */
	public CC_NV_ARG_SET nv_arg_set;
	/**
	 * Simulate credential on ACR: CC_CARD_SIM
	 */
	public CC_CARD_SIM card_sim;
	/**
	 * Set diagnostic flags: CC_DIAG
	 */
	public CC_DIAG diag;
	/**
	 * Set Temporary ACR Mode: CC_TEMP_ACR_MODE
	 */
	public CC_TEMP_ACR_MODE temp_acr_mode;
	/**
	 * Set SIO operating mode: CC_OPER_MODE
	 */
	public CC_OPER_MODE oper_mode;
	/**
	 * ACR/OSDP Passthrough data: CC_ACR_OSDP_PASSTHROUGH
	 */
	public CC_ACR_OSDP_PASSTHROUGH acr_osdp_pt;
	/**
	 * Simulate key presses on ACR: CC_KEYS_SIM
	 */
	public CC_KEYS_SIM key_sim;
	/**
	 * Control reboot of SCP: CC_CTL_REBOOT
	 */
	public CC_CTL_REBOOT ctl_reboot;
	/**
	 * Simulate raw credential on ACR: CC_CARD_SIM_RAW
	 */
	public CC_CARD_SIM_RAW card_sim_raw;

	/**
	 * Request ID info
	 */
	public CC_IDREQUEST idrq;
	/**
	 * Transaction request
	 */
	public CC_TRANSRQ tran_srq;
	/**
	 * SCP info request
	 */
	public CC_MSP1SRQ msp1_srq;
	/**
	 * Serial port info request
	 */
	public CC_SIOSRQ sio_srq;
	/**
	 * Multi Point info request
	 */
	public CC_MPSRQ mp_srq;
	/**
	 * Computed Point and Logic Point info request
	 */
	public CC_CPSRQ cp_srq;
	/**
	 * Reader info request
	 */
	public CC_ACRSRQ acr_srq;
	/**
	 * Time Zone info request
	 */
	public CC_TZSRQ tz_srq;
	/**
	 * Temporary Reader Authorization info request
	 */
	public CC_TVSRQ tv_srq;
	/**
	 * Point Group info request
	 */
	public CC_MPGSRQ mpg_srq;
	/**
	 * Area request
	 */
	public CC_AREASRQ area_srq;
	/**
	 * Relay/Control info request
	 */
	public CC_SIO_RLYCT_SRQ sio_rlyct;

	/**
	 * CC_SIO_HID_MFG
	 */
	public CC_SIO_HID_MFG sio_hid_mfg;

	/**
	 * This member has no doc text of its own. The CC_ELEV_RELAY_INFO constructor sets it and also
	 * makes it the active type. Like every member it begins at offset zero, so its bytes overlap
	 * those of every other member in the union.
	 */
	public CC_ELEV_RELAY_INFO elev_relay_info;

	/* Reports Section */

	/**
	 * Elevator Alarm Reset Special
	 */
	public CC_ELALVLSPC elalvl_spc;
	/**
	 * Elevator Alarm Reset
	 */
	public CC_ELALVL elalvl;
	/**
	 * Custom installer data acquisition
	 */
	public tagSioCommand sio_cmnd;
	/**
	 * Read Config
	 */
	public CC_READ cfg_read;
	/**
	 * Read Status
	 */
	public CC_STRSRQ sts_read;
	/**
	 * The CC_CERT_INFO constructor sets this member. Because all members share the same leading
	 * bytes, its contents hold only while CC_CERT_INFO stays the active type. Selecting another
	 * member and writing the union replaces those bytes.
	 */
	public CC_CERT_INFO cert_info;
	/**
	 * CC_BATCH_TRANS
	 */
	public CC_BATCH_TRANS batch_trans;

	/**
	 * The CC_WEB_CONFIG_* members from here through web_read each have a matching constructor that
	 * selects them. Because they overlap, one union value describes only one web configuration
	 * section per write, so sending several sections takes one union per section.
	 */
	public CC_WEB_CONFIG_NOTES web_notes;
	public CC_WEB_CONFIG_NETWORK web_network;
	public CC_WEB_CONFIG_HOST_COMM_PRIM web_host_comm_prim;
	public CC_WEB_CONFIG_WEB_CONN web_conn;
	/**
	 * Selected by the CC_WEB_CONFIG_SESSION_TMR constructor. Like its neighbours, it does not
	 * affect the union's size unless it is the largest member.
	 */
	public CC_WEB_CONFIG_SESSION_TMR web_session_tmr;
	public CC_WEB_CONFIG_AUTO_SAVE web_auto_save;
	public CC_WEB_CONFIG_NETWORK_DIAG web_net_diag;
	public CC_WEB_CONFIG_TIME_SERVER web_time_server;
	public CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics;
	public CC_WEB_CONFIG_APPLY_REBOOT web_apply_reboot;
	/**
	 * Selected by the CC_WEB_CONFIG_READ constructor. It is a different member and type from
	 * cfg_read (CC_READ) and cfg_read_bio (CC_READ_BIO), so the argument type alone decides which
	 * read layout native code receives.
	 */
	public CC_WEB_CONFIG_READ web_read;

	/**
	 * Remote Message Setting: CC_RMS
	 */
	public CC_RMS rms;
	/**
	 * Serial port network connection info
	 */
	public CC_SIO_NETWORK sio_network;
	/**
	 * Read/Write File: CC_ADBC_FILE
	 */
	public CC_ADBC_FILE adbf;

	/**
	 * dst holds CC_DAYLIGHT, a different type from scp_dst (CC_SCP_DAYLIGHT). The two constructors
	 * are separate overloads, so passing the other structure type selects the other member.
	 */
	public CC_DAYLIGHT dst;

	/**
	 * CC_UCMND_MACRO and CC_UCMND_BURGX are separate members from ucmnd and ucmnd_bkgd. Each has
	 * its own constructor overload, and Java picks the overload, and so the active member, from
	 * the argument's static type.
	 */
	public CC_UCMND_MACRO ucmnd_macro;
	public CC_UCMND_BURGX ucmnd_burgx;

	/* Database request & reply Section */
	public CC_IPSSRQ ips_srq;
	/**
	 * Selected by the CC_IPSSRQPTS constructor. It is distinct from ips_srq, which uses CC_IPSSRQ,
	 * so the two requests never share an active type even though they share the same memory.
	 */
	public CC_IPSSRQPTS ips_srq_pts;

	/* File Structures */

	/**
	 * SCP format: CC_ICVT
	 */
	public CC_ICVT icvt;
	/**
	 * Card format: CC_CFMT
	 */
	public CC_CFMT cfmt;
	/**
	 * Time zone: CC_TZ
	 */
	public CC_TZ timezone;
	/**
	 * Holiday: CC_HOL
	 */
	public CC_HOL holiday;
	/**
	 * Active Data Base Select: CC_ADBS
	 */
	public CC_ADBS adbs;

	/* Database update field implementation Section */

	/**
	 * SCP data: CC_SCP
	 */
	public CC_SCP scp;
	/**
	 * Area: CC_AREA
	 */
	public CC_AREA area;
	/**
	 * Card data with access control and signature data
	 */
	public CC_ADBC_RECORD adbc;
	/**
	 * The card record variants from adbc through adbcI64dtic32a255ff are separate members, each
	 * with its own constructor. The constructor chosen decides which variant's layout native code
	 * receives, so the argument must be the variant type the receiving side expects.
	 */
	public CC_ADBC_RECORD32 adbc32;
	public CC_ADBC_R32DBL adbc32d;
	public CC_ADBC_I64 adbcI64;
	public CC_ADBC_I64DT adbcI64dt;
	/**
	 * The related CC_ADBC_I64DTIC32 member, adbcI64dtic32, is declared further up among the
	 * command fields rather than in this group. Its position in the class does not change its
	 * offset, which is zero for every member.
	 */
	public CC_ADBC_I64DTIC32A128 adbcI64dtic32a128;

	/**
	 * The FF-suffixed variants are independent members of their own types. Filling one of them has
	 * no effect on adbcI64dtic32a128 until that member is selected instead, and then the shared
	 * bytes are rewritten from that member.
	 */
	public CC_ADBC_I64DTIC32A128FF adbcI64dtic32a128ff;
	public CC_ADBC_I64DTIC32A255FF adbcI64dtic32a255ff;
	/**
	 * SCP TimeZone Ex: CC_SCP_TZEX
	 */
	public CC_SCP_TZEX scp_timezone_ex;

	/* End File Structures */

	/**
	 * CC_IPS_ALLOC
	 */
	public CC_IPS_ALLOC ips_alloc;
	/**
	 * CC_IPS_CONFIG
	 */
	public CC_IPS_CONFIG ips_cfg;
	/**
	 * CC_IPS_POINTS
	 */
	public CC_IPS_POINTS ips_pts;
	/**
	 * CC_IPS_POINTS_SIA
	 */
	public CC_IPS_POINTS_SIA ips_pts_sia;
	/**
	 * CC_SCP_LOGIN_RESOURCES
	 */
	public CC_SCP_LOGIN_RESOURCES scp_login_resources;
	/**
	 * pt_name, lang_code_pages and acr_extended_led_default have no doc text. Each is selected by
	 * the constructor that takes its type.
	 */
	public CC_POINT_NAME pt_name;
	public CC_LANGUAGE_CODE_PAGES lang_code_pages;
	public CC_ACR_EXTENDED_LED_DEFAULT acr_extended_led_default;

	/**
	 * ASDBS: tagCC_ASDBS
	 */
	public tagCC_ASDBS asdbs;
	/**
	 * The asset members use tag-prefixed types, like asdbs. as_add and as_addi64 are separate
	 * overloads, so a record must be passed as tagCC_ASSETI64 to make as_addi64 the active member.
	 */
	public tagCC_ASSET as_add;
	public tagCC_ASSETI64 as_addi64;
	public tagCC_ASSET_DEL as_del;
	public tagCC_ASSET_GROUP as_group;

	/**
	 * BIODBS: CC_SCP_BIODBSPEC1
	 */
	public CC_SCP_BIODBSPEC1	bio_dbs1;
	/**
	 * The biometric add variants bio_add1 and bio_add1i64 differ only by type. The constructor
	 * argument's type decides which one becomes active, and bio_add_bin is a third, separate
	 * layout over the same bytes.
	 */
	public CC_SCP_BIODBADD1     bio_add1;
	public CC_SCP_BIODBADD1I64  bio_add1i64;
	public CC_SCP_BIODBADD_BIN	bio_add_bin;

	/**
	 * AES test: CC_AESTEST
	 */
	public CC_AESTEST aes_test;

	/**
	 * Delete a single file: CC_DELETE_FILE
	 */
	public CC_DELETE_FILE delete_file;
	/**
	 * Get a single file's detail: CC_FS_FILE_INFO
	 */
	public CC_FS_FILE_INFO fs_file_info;

	/**
	 * CC_CARDDELETE
	 */
	public CC_CARDDELETE crd_del;
	/**
	 * The card delete, APB free pass and use limit members come in plain, DBL and, further up, I64
	 * forms, such as crd_del, crd_deldbl and crd_deli64. Each form is a distinct member selected
	 * by its own constructor, so picking the form is a choice of type, not of a flag.
	 */
	public CC_CARDDELETEDBL crd_deldbl;
	public CC_APBFREEPASS apb_free;
	public CC_APBFREEPASSDBL apb_freedbl;
	public CC_USELIMIT use_limit;
	public CC_USELIMITDBL use_limitdbl;
	public CC_IPS_SET ips_set;
	public CC_SIO_RDR_HEX sio_rdr_hex;
	public CC_ACR_OAL acr_oal;
	/**
	 * osdp_transfer is distinct from acr_osdp_pt (CC_ACR_OSDP_PASSTHROUGH). Each has its own
	 * overload, so the active member follows whichever structure type is passed.
	 */
	public CC_OSDP_TRANSFER osdp_transfer;

	/**
	 * utag_rq through pkg_info have no doc text. Each is reached through the constructor for its
	 * type, or by assigning the field and calling setType with its class directly.
	 */
	public CC_UTAGREQUEST	utag_rq;
	public CC_EL_FLOOR_CONFIG el_floor_config;
	public CC_EL_CAB_ACCESS el_cab_access;
	public CC_PKG_INFO pkg_info;

	/**
	 * cfg_read_bio is separate from cfg_read (CC_READ). Constructing with a CC_READ_BIO makes this
	 * the member that is written.
	 */
	public CC_READ_BIO cfg_read_bio;
	public CC_WEB_CONFIG_HOST_COMM_ALT web_host_comm_alt;
	public CC_WEB_CONFIG_CENTRAL_STATION web_central_station;
	/**
	 * This is the last member declared. Its constructor is also the last typed overload, so each
	 * member from batch down to here has exactly one matching constructor.
	 */
	public CC_WEB_CONFIG_CARD_DB_SIZE web_card_db_size;

    /**
     * Creates a union with no member chosen by this class. A caller that fills a field afterwards
     * must also call setType with that field's class, as the typed constructors do, so that JNA
     * knows which member to copy.
     */
    public tagSCP_CMND(){}
    /**
     * Every typed constructor follows this pattern: store the argument in its field, then call
     * setType with the field's class. For example, new tagSCP_CMND(resetCmd) sets reset and makes
     * CC_RESET active; when the union is written, the reset layout is copied starting at offset
     * zero. The union's size stays that of its largest member whichever member is active.
     */
    public tagSCP_CMND(CC_BATCH batch) { this.batch = batch; setType(CC_BATCH.class); }
    /**
     * A bare null argument does not compile, because every typed overload accepts null and the
     * call is ambiguous. A cast such as (CC_SYS) null picks this overload, which leaves system
     * null while still making CC_SYS the active type.
     */
    public tagSCP_CMND(CC_SYS system) { this.system = system; setType(CC_SYS.class); }
    public tagSCP_CMND(CC_CHANNEL channel) { this.channel = channel; setType(CC_CHANNEL.class); }
    public tagSCP_CMND(CC_NEWSCP newscp) { this.newscp = newscp; setType(CC_NEWSCP.class); }
    public tagSCP_CMND(CC_NEWSCP_LN newscp_ln) { this.newscp_ln = newscp_ln; setType(CC_NEWSCP_LN.class); }
    public tagSCP_CMND(CC_PEERCERT peer_cert) { this.peer_cert = peer_cert; setType(CC_PEERCERT.class); }
    public tagSCP_CMND(CC_IP_CLIENT_DEFAULTS ip_client_defaults) { this.ip_client_defaults = ip_client_defaults; setType(CC_IP_CLIENT_DEFAULTS.class); }
    public tagSCP_CMND(CC_IP_CLIENT_ID_ASSIGN ip_client_assign) { this.ip_client_assign = ip_client_assign; setType(CC_IP_CLIENT_ID_ASSIGN.class); }
    public tagSCP_CMND(CC_SCP_SCP scp_scp) { this.scp_scp = scp_scp; setType(CC_SCP_SCP.class); }
    public tagSCP_CMND(CC_SCP_ICVT scp_icvt) { this.scp_icvt = scp_icvt; setType(CC_SCP_ICVT.class); }
    public tagSCP_CMND(CC_SCP_CFMT scp_cfmt) { this.scp_cfmt = scp_cfmt; setType(CC_SCP_CFMT.class); }
    public tagSCP_CMND(CC_SCP_TZ scp_timezone) { this.scp_timezone = scp_timezone; setType(CC_SCP_TZ.class); }
    public tagSCP_CMND(CC_SCP_TZEX_ACT scp_timezone_ex_act_time) { this.scp_timezone_ex_act_time = scp_timezone_ex_act_time; setType(CC_SCP_TZEX_ACT.class); }
    public tagSCP_CMND(CC_SCP_HOL scp_holiday) { this.scp_holiday = scp_holiday; setType(CC_SCP_HOL.class); }
    public tagSCP_CMND(CC_SCP_ADBS scp_adbs) { this.scp_adbs = scp_adbs; setType(CC_SCP_ADBS.class); }
    public tagSCP_CMND(CC_SCP_DAYLIGHT scp_dst) { this.scp_dst = scp_dst; setType(CC_SCP_DAYLIGHT.class); }
    public tagSCP_CMND(CC_MSP1 msp1) { this.msp1 = msp1; setType(CC_MSP1.class); }
    public tagSCP_CMND(CC_SIO sio) { this.sio = sio; setType(CC_SIO.class); }
    public tagSCP_CMND(CC_IP ip) { this.ip = ip; setType(CC_IP.class); }
    public tagSCP_CMND(CC_OP op) { this.op = op; setType(CC_OP.class); }
    public tagSCP_CMND(CC_RDR rdr) { this.rdr = rdr; setType(CC_RDR.class); }
    public tagSCP_CMND(CC_MP mp) { this.mp = mp; setType(CC_MP.class); }
    public tagSCP_CMND(CC_CP cp) { this.cp = cp; setType(CC_CP.class); }
    public tagSCP_CMND(CC_ACR acr) { this.acr = acr; setType(CC_ACR.class); }
    public tagSCP_CMND(CC_ALVL alvl) { this.alvl = alvl; setType(CC_ALVL.class); }
    public tagSCP_CMND(CC_ALVL_EX alvl_ex) { this.alvl_ex = alvl_ex; setType(CC_ALVL_EX.class); }
    public tagSCP_CMND(CC_ALVL_SPC alvl_spc) { this.alvl_spc = alvl_spc; setType(CC_ALVL_SPC.class); }
    public tagSCP_CMND(CC_TRGR trgr) { this.trgr = trgr; setType(CC_TRGR.class); }
    public tagSCP_CMND(CC_TRGR_128 trgr128) { this.trgr128 = trgr128; setType(CC_TRGR_128.class); }
    public tagSCP_CMND(CC_ACTN actn) { this.actn = actn; setType(CC_ACTN.class); }
    public tagSCP_CMND(CC_ACTNREM actn_rem) { this.actn_rem = actn_rem; setType(CC_ACTNREM.class); }
    public tagSCP_CMND(CC_MPG mpg) { this.mpg = mpg; setType(CC_MPG.class); }
    public tagSCP_CMND(CC_SCP_LOGIN scp_login) { this.scp_login = scp_login; setType(CC_SCP_LOGIN.class); }
    public tagSCP_CMND(CC_SCP_LOGIN_USERS scp_login_users) { this.scp_login_users = scp_login_users; setType(CC_SCP_LOGIN_USERS.class); }
    public tagSCP_CMND(CC_SCP_LOGIN_HTS scp_login_hts) { this.scp_login_hts = scp_login_hts; setType(CC_SCP_LOGIN_HTS.class); }
    public tagSCP_CMND(CC_AREA_SPC area_spc) { this.area_spc = area_spc; setType(CC_AREA_SPC.class); }
    public tagSCP_CMND(CC_ACCEXCEPTION acc_excpt) { this.acc_excpt = acc_excpt; setType(CC_ACCEXCEPTION.class); }
    public tagSCP_CMND(CC_RLEDSPC rled_spc) { this.rled_spc = rled_spc; setType(CC_RLEDSPC.class); }
    public tagSCP_CMND(CC_RTXTSPC rtxt_spc) { this.rtxt_spc = rtxt_spc; setType(CC_RTXTSPC.class); }
    public tagSCP_CMND(CC_SIOAESCTL sio_aes_ctl) { this.sio_aes_ctl = sio_aes_ctl; setType(CC_SIOAESCTL.class); }
    public tagSCP_CMND(CC_ACRLOGDENY acr_logdeny) { this.acr_logdeny = acr_logdeny; setType(CC_ACRLOGDENY.class); }
    public tagSCP_CMND(CC_UCMND ucmnd) { this.ucmnd = ucmnd; setType(CC_UCMND.class); }
    public tagSCP_CMND(CC_UCMND_BKGD ucmnd_bkgd) { this.ucmnd_bkgd = ucmnd_bkgd; setType(CC_UCMND_BKGD.class); }
    public tagSCP_CMND(CC_SCP_DOWN down) { this.down = down; setType(CC_SCP_DOWN.class); }
    public tagSCP_CMND(CC_FIRMWARE firmware) { this.firmware = firmware; setType(CC_FIRMWARE.class); }
    public tagSCP_CMND(CC_ATTACHSCP attach) { this.attach = attach; setType(CC_ATTACHSCP.class); }
    public tagSCP_CMND(CC_CONFIGSAVE configsave) { this.configsave = configsave; setType(CC_CONFIGSAVE.class); }
    public tagSCP_CMND(CC_CONFIGDELTA configdelta) { this.configdelta = configdelta; setType(CC_CONFIGDELTA.class); }
    public tagSCP_CMND(CC_DUALPORTCONTROL dual_prt) { this.dual_prt = dual_prt; setType(CC_DUALPORTCONTROL.class); }
    public tagSCP_CMND(CC_AESCTL aes_ctl) { this.aes_ctl = aes_ctl; setType(CC_AESCTL.class); }
    public tagSCP_CMND(CC_POLLMODE poll_mode) { this.poll_mode = poll_mode; setType(CC_POLLMODE.class); }
    public tagSCP_CMND(CC_FILETRANSFER file_download) { this.file_download = file_download; setType(CC_FILETRANSFER.class);}
	/**
	 * Uses the same pattern: the field and the class literal passed to setType must name the same
	 * type, or the member that is written would not be the one that was filled.
	 */
	public tagSCP_CMND(CC_HEX_OUT_INTERNAL hex_out_internal) { this.hex_out_internal = hex_out_internal; setType(CC_HEX_OUT_INTERNAL.class); }
    public tagSCP_CMND(CC_RESET reset) { this.reset = reset; setType(CC_RESET.class); }
    public tagSCP_CMND(CC_TIME time) { this.time = time; setType(CC_TIME.class); }
    public tagSCP_CMND(CC_TRANINDEX tran_idx) { this.tran_idx = tran_idx; setType(CC_TRANINDEX.class); }
    public tagSCP_CMND(CC_ADBC_I64DTIC32 adbcI64dtic32) { this.adbcI64dtic32 = adbcI64dtic32; setType(CC_ADBC_I64DTIC32.class); }
    public tagSCP_CMND(CC_CARDDELETEI64 crd_deli64) { this.crd_deli64 = crd_deli64; setType(CC_CARDDELETEI64.class); }
    public tagSCP_CMND(CC_CARDCLEANUP crd_clean) { this.crd_clean = crd_clean; setType(CC_CARDCLEANUP.class); }
    public tagSCP_CMND(CC_MPMASK mp_mask) { this.mp_mask = mp_mask; setType(CC_MPMASK.class); }
    public tagSCP_CMND(CC_CPCTL cp_ctl) { this.cp_ctl = cp_ctl; setType(CC_CPCTL.class); }
    public tagSCP_CMND(CC_ACRMODE acr_mode) { this.acr_mode = acr_mode; setType(CC_ACRMODE.class); }
    public tagSCP_CMND(CC_FOMASK fo_mask) { this.fo_mask = fo_mask; setType(CC_FOMASK.class); }
    public tagSCP_CMND(CC_HOMASK ho_mask) { this.ho_mask = ho_mask; setType(CC_HOMASK.class); }
    public tagSCP_CMND(CC_UNLOCK unlock) { this.unlock = unlock; setType(CC_UNLOCK.class); }
    public tagSCP_CMND(CC_PROCEDURE proc_ctl) { this.proc_ctl = proc_ctl; setType(CC_PROCEDURE.class); }
    public tagSCP_CMND(CC_TVCOMMAND tv_ctl) { this.tv_ctl = tv_ctl; setType(CC_TVCOMMAND.class); }
    public tagSCP_CMND(CC_TZCOMMAND tz_ctl) { this.tz_ctl = tz_ctl; setType(CC_TZCOMMAND.class); }
    public tagSCP_CMND(CC_ACRLEDMODE led_mode) { this.led_mode = led_mode; setType(CC_ACRLEDMODE.class); }
    public tagSCP_CMND(CC_OEMCODE oem_code) { this.oem_code = oem_code; setType(CC_OEMCODE.class); }
    public tagSCP_CMND(CC_PASSWORD pswd) { this.pswd = pswd; setType(CC_PASSWORD.class); }
    public tagSCP_CMND(CC_SCPID scp_id) { this.scp_id = scp_id; setType(CC_SCPID.class); }
    public tagSCP_CMND(CC_APBFREEPASSI64 apb_freei64) { this.apb_freei64 = apb_freei64; setType(CC_APBFREEPASSI64.class); }
    public tagSCP_CMND(CC_HEXOUT hexout) { this.hexout = hexout; setType(CC_HEXOUT.class); }
    public tagSCP_CMND(CC_MPGSET mpg_set) { this.mpg_set = mpg_set; setType(CC_MPGSET.class); }
    public tagSCP_CMND(CC_AREASET area_set) { this.area_set = area_set; setType(CC_AREASET.class); }
    public tagSCP_CMND(CC_USELIMITI64 use_limiti64) { this.use_limiti64 = use_limiti64; setType(CC_USELIMITI64.class); }
    public tagSCP_CMND(CC_OFFLINETIME scp_oltm) { this.scp_oltm = scp_oltm; setType(CC_OFFLINETIME.class); }
    public tagSCP_CMND(CC_RLED_TMP rled_tmp) { this.rled_tmp = rled_tmp; setType(CC_RLED_TMP.class); }
    public tagSCP_CMND(CC_LCDTEXT lcd_text) { this.lcd_text = lcd_text; setType(CC_LCDTEXT.class); }
    public tagSCP_CMND(CC_SIODC sio_dc) { this.sio_dc = sio_dc; setType(CC_SIODC.class); }
    public tagSCP_CMND(CC_SIOHEX sio_hex) { this.sio_hex = sio_hex; setType(CC_SIOHEX.class); }
    public tagSCP_CMND(CC_HOSTRESPONSE host_response) { this.host_response = host_response; setType(CC_HOSTRESPONSE.class); }
    public tagSCP_CMND(CC_NV_ARG_SET nv_arg_set) { this.nv_arg_set = nv_arg_set; setType(CC_NV_ARG_SET.class); }
    public tagSCP_CMND(CC_CARD_SIM card_sim) { this.card_sim = card_sim; setType(CC_CARD_SIM.class); }
    public tagSCP_CMND(CC_DIAG diag) { this.diag = diag; setType(CC_DIAG.class); }
    public tagSCP_CMND(CC_TEMP_ACR_MODE temp_acr_mode) { this.temp_acr_mode = temp_acr_mode; setType(CC_TEMP_ACR_MODE.class); }
    public tagSCP_CMND(CC_OPER_MODE oper_mode) { this.oper_mode = oper_mode; setType(CC_OPER_MODE.class); }
    public tagSCP_CMND(CC_ACR_OSDP_PASSTHROUGH acr_osdp_pt) { this.acr_osdp_pt = acr_osdp_pt; setType(CC_ACR_OSDP_PASSTHROUGH.class); }
    public tagSCP_CMND(CC_KEYS_SIM key_sim) { this.key_sim = key_sim; setType(CC_KEYS_SIM.class); }
    public tagSCP_CMND(CC_CTL_REBOOT ctl_reboot) { this.ctl_reboot = ctl_reboot; setType(CC_CTL_REBOOT.class); }
    public tagSCP_CMND(CC_CARD_SIM_RAW card_sim_raw) { this.card_sim_raw = card_sim_raw; setType(CC_CARD_SIM_RAW.class); }
    public tagSCP_CMND(CC_IDREQUEST idrq) { this.idrq = idrq; setType(CC_IDREQUEST.class); }
    public tagSCP_CMND(CC_TRANSRQ tran_srq) { this.tran_srq = tran_srq; setType(CC_TRANSRQ.class); }
    public tagSCP_CMND(CC_MSP1SRQ msp1_srq) { this.msp1_srq = msp1_srq; setType(CC_MSP1SRQ.class); }
    public tagSCP_CMND(CC_SIOSRQ sio_srq) { this.sio_srq = sio_srq; setType(CC_SIOSRQ.class); }
    public tagSCP_CMND(CC_MPSRQ mp_srq) { this.mp_srq = mp_srq; setType(CC_MPSRQ.class); }
    public tagSCP_CMND(CC_CPSRQ cp_srq) { this.cp_srq = cp_srq; setType(CC_CPSRQ.class); }
    public tagSCP_CMND(CC_ACRSRQ acr_srq) { this.acr_srq = acr_srq; setType(CC_ACRSRQ.class); }
    public tagSCP_CMND(CC_TZSRQ tz_srq) { this.tz_srq = tz_srq; setType(CC_TZSRQ.class); }
    public tagSCP_CMND(CC_TVSRQ tv_srq) { this.tv_srq = tv_srq; setType(CC_TVSRQ.class); }
    public tagSCP_CMND(CC_MPGSRQ mpg_srq) { this.mpg_srq = mpg_srq; setType(CC_MPGSRQ.class); }
    public tagSCP_CMND(CC_AREASRQ area_srq) { this.area_srq = area_srq; setType(CC_AREASRQ.class); }
    public tagSCP_CMND(CC_SIO_RLYCT_SRQ sio_rlyct) { this.sio_rlyct = sio_rlyct; setType(CC_SIO_RLYCT_SRQ.class); }
    public tagSCP_CMND(CC_SIO_HID_MFG sio_hid_mfg) { this.sio_hid_mfg = sio_hid_mfg; setType(CC_SIO_HID_MFG.class); }
    public tagSCP_CMND(CC_ELEV_RELAY_INFO elev_relay_info) { this.elev_relay_info = elev_relay_info; setType(CC_ELEV_RELAY_INFO.class); }
    public tagSCP_CMND(CC_ELALVLSPC elalvl_spc) { this.elalvl_spc = elalvl_spc; setType(CC_ELALVLSPC.class); }
    public tagSCP_CMND(CC_ELALVL elalvl) { this.elalvl = elalvl; setType(CC_ELALVL.class); }
    /**
     * Unlike the CC_* overloads, this one takes tagSioCommand. setType receives that class
     * literal, so sio_cmnd becomes the active member.
     */
    public tagSCP_CMND(tagSioCommand sio_cmnd) { this.sio_cmnd = sio_cmnd; setType(tagSioCommand.class); }
    public tagSCP_CMND(CC_READ cfg_read) { this.cfg_read = cfg_read; setType(CC_READ.class); }
    /**
     * sts_read is typed CC_STRSRQ even though it sits with the read members. As with every
     * overload, the compile-time type of the argument chooses the member.
     */
    public tagSCP_CMND(CC_STRSRQ sts_read) { this.sts_read = sts_read; setType(CC_STRSRQ.class); }
    public tagSCP_CMND(CC_CERT_INFO cert_info) { this.cert_info = cert_info; setType(CC_CERT_INFO.class); }
    public tagSCP_CMND(CC_BATCH_TRANS batch_trans) { this.batch_trans = batch_trans; setType(CC_BATCH_TRANS.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_NOTES web_notes) { this.web_notes = web_notes; setType(CC_WEB_CONFIG_NOTES.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_NETWORK web_network) { this.web_network = web_network; setType(CC_WEB_CONFIG_NETWORK.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_HOST_COMM_PRIM web_host_comm_prim) { this.web_host_comm_prim = web_host_comm_prim; setType(CC_WEB_CONFIG_HOST_COMM_PRIM.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_WEB_CONN web_conn) { this.web_conn = web_conn; setType(CC_WEB_CONFIG_WEB_CONN.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_SESSION_TMR web_session_tmr) { this.web_session_tmr = web_session_tmr; setType(CC_WEB_CONFIG_SESSION_TMR.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_AUTO_SAVE web_auto_save) { this.web_auto_save = web_auto_save; setType(CC_WEB_CONFIG_AUTO_SAVE.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_NETWORK_DIAG web_net_diag) { this.web_net_diag = web_net_diag; setType(CC_WEB_CONFIG_NETWORK_DIAG.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_TIME_SERVER web_time_server) { this.web_time_server = web_time_server; setType(CC_WEB_CONFIG_TIME_SERVER.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics) { this.web_diagnostics = web_diagnostics; setType(CC_WEB_CONFIG_DIAGNOSTICS.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_APPLY_REBOOT web_apply_reboot) { this.web_apply_reboot = web_apply_reboot; setType(CC_WEB_CONFIG_APPLY_REBOOT.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_READ web_read) { this.web_read = web_read; setType(CC_WEB_CONFIG_READ.class); }
    public tagSCP_CMND(CC_RMS rms) { this.rms = rms; setType(CC_RMS.class); }
    public tagSCP_CMND(CC_SIO_NETWORK sio_network) { this.sio_network = sio_network; setType(CC_SIO_NETWORK.class); }
    public tagSCP_CMND(CC_ADBC_FILE adbf) { this.adbf = adbf; setType(CC_ADBC_FILE.class); }
    public tagSCP_CMND(CC_DAYLIGHT dst) { this.dst = dst; setType(CC_DAYLIGHT.class); }
    public tagSCP_CMND(CC_UCMND_MACRO ucmnd_macro) { this.ucmnd_macro = ucmnd_macro; setType(CC_UCMND_MACRO.class); }
    public tagSCP_CMND(CC_UCMND_BURGX ucmnd_burgx) { this.ucmnd_burgx = ucmnd_burgx; setType(CC_UCMND_BURGX.class); }
    public tagSCP_CMND(CC_IPSSRQ ips_srq) { this.ips_srq = ips_srq; setType(CC_IPSSRQ.class); }
    public tagSCP_CMND(CC_IPSSRQPTS ips_srq_pts) { this.ips_srq_pts = ips_srq_pts; setType(CC_IPSSRQPTS.class); }
    public tagSCP_CMND(CC_ICVT icvt) { this.icvt = icvt; setType(CC_ICVT.class); }
    public tagSCP_CMND(CC_CFMT cfmt) { this.cfmt = cfmt; setType(CC_CFMT.class); }
    public tagSCP_CMND(CC_TZ timezone) { this.timezone = timezone; setType(CC_TZ.class); }
    public tagSCP_CMND(CC_HOL holiday) { this.holiday = holiday; setType(CC_HOL.class); }
    public tagSCP_CMND(CC_ADBS adbs) { this.adbs = adbs; setType(CC_ADBS.class); }
    public tagSCP_CMND(CC_SCP scp) { this.scp = scp; setType(CC_SCP.class); }
    public tagSCP_CMND(CC_AREA area) { this.area = area; setType(CC_AREA.class); }
    public tagSCP_CMND(CC_ADBC_RECORD adbc) { this.adbc = adbc; setType(CC_ADBC_RECORD.class); }
    public tagSCP_CMND(CC_ADBC_RECORD32 adbc32) { this.adbc32 = adbc32; setType(CC_ADBC_RECORD32.class); }
    public tagSCP_CMND(CC_ADBC_R32DBL adbc32d) { this.adbc32d = adbc32d; setType(CC_ADBC_R32DBL.class); }
    public tagSCP_CMND(CC_ADBC_I64 adbcI64) { this.adbcI64 = adbcI64; setType(CC_ADBC_I64.class); }
    public tagSCP_CMND(CC_ADBC_I64DT adbcI64dt) { this.adbcI64dt = adbcI64dt; setType(CC_ADBC_I64DT.class); }
    public tagSCP_CMND(CC_ADBC_I64DTIC32A128 adbcI64dtic32a128) { this.adbcI64dtic32a128 = adbcI64dtic32a128; setType(CC_ADBC_I64DTIC32A128.class); }
    public tagSCP_CMND(CC_ADBC_I64DTIC32A128FF adbcI64dtic32a128ff) { this.adbcI64dtic32a128ff = adbcI64dtic32a128ff; setType(CC_ADBC_I64DTIC32A128FF.class); }
    public tagSCP_CMND(CC_ADBC_I64DTIC32A255FF adbcI64dtic32a255ff) { this.adbcI64dtic32a255ff = adbcI64dtic32a255ff; setType(CC_ADBC_I64DTIC32A255FF.class); }
    public tagSCP_CMND(CC_SCP_TZEX scp_timezone_ex) { this.scp_timezone_ex = scp_timezone_ex; setType(CC_SCP_TZEX.class); }
    public tagSCP_CMND(CC_IPS_ALLOC ips_alloc) { this.ips_alloc = ips_alloc; setType(CC_IPS_ALLOC.class); }
    public tagSCP_CMND(CC_IPS_CONFIG ips_cfg) { this.ips_cfg = ips_cfg; setType(CC_IPS_CONFIG.class); }
    public tagSCP_CMND(CC_IPS_POINTS ips_pts) { this.ips_pts = ips_pts; setType(CC_IPS_POINTS.class); }
    public tagSCP_CMND(CC_IPS_POINTS_SIA ips_pts_sia) { this.ips_pts_sia = ips_pts_sia; setType(CC_IPS_POINTS_SIA.class); }
    public tagSCP_CMND(CC_SCP_LOGIN_RESOURCES scp_login_resources) { this.scp_login_resources = scp_login_resources; setType(CC_SCP_LOGIN_RESOURCES.class); }
    public tagSCP_CMND(CC_POINT_NAME pt_name) { this.pt_name = pt_name; setType(CC_POINT_NAME.class); }
    public tagSCP_CMND(CC_LANGUAGE_CODE_PAGES lang_code_pages) { this.lang_code_pages = lang_code_pages; setType(CC_LANGUAGE_CODE_PAGES.class); }
    public tagSCP_CMND(CC_ACR_EXTENDED_LED_DEFAULT acr_extended_led_default) { this.acr_extended_led_default = acr_extended_led_default; setType(CC_ACR_EXTENDED_LED_DEFAULT.class); }
    /**
     * The tag-prefixed asset types are selected in the same way as the CC_* types: store the
     * field, then call setType with the tagCC_ASDBS class.
     */
    public tagSCP_CMND(tagCC_ASDBS asdbs) { this.asdbs = asdbs; setType(tagCC_ASDBS.class); }
    public tagSCP_CMND(tagCC_ASSET as_add) { this.as_add = as_add; setType(tagCC_ASSET.class); }
    public tagSCP_CMND(tagCC_ASSETI64 as_addi64) { this.as_addi64 = as_addi64; setType(tagCC_ASSETI64.class); }
    public tagSCP_CMND(tagCC_ASSET_DEL as_del) { this.as_del = as_del; setType(tagCC_ASSET_DEL.class); }
    public tagSCP_CMND(tagCC_ASSET_GROUP as_group) { this.as_group = as_group; setType(tagCC_ASSET_GROUP.class); }
    public tagSCP_CMND(CC_SCP_BIODBSPEC1 bio_dbs1) { this.bio_dbs1 = bio_dbs1; setType(CC_SCP_BIODBSPEC1.class); }
    public tagSCP_CMND(CC_SCP_BIODBADD1 bio_add1) { this.bio_add1 = bio_add1; setType(CC_SCP_BIODBADD1.class); }
    public tagSCP_CMND(CC_SCP_BIODBADD1I64 bio_add1i64) { this.bio_add1i64 = bio_add1i64; setType(CC_SCP_BIODBADD1I64.class); }
    public tagSCP_CMND(CC_SCP_BIODBADD_BIN bio_add_bin) { this.bio_add_bin = bio_add_bin; setType(CC_SCP_BIODBADD_BIN.class); }
    public tagSCP_CMND(CC_AESTEST aes_test) { this.aes_test = aes_test; setType(CC_AESTEST.class); }
    public tagSCP_CMND(CC_DELETE_FILE delete_file) { this.delete_file = delete_file; setType(CC_DELETE_FILE.class); }
    public tagSCP_CMND(CC_FS_FILE_INFO fs_file_info) { this.fs_file_info = fs_file_info; setType(CC_FS_FILE_INFO.class); }
    public tagSCP_CMND(CC_CARDDELETE crd_del) { this.crd_del = crd_del; setType(CC_CARDDELETE.class); }
    public tagSCP_CMND(CC_CARDDELETEDBL crd_deldbl) { this.crd_deldbl = crd_deldbl; setType(CC_CARDDELETEDBL.class); }
    public tagSCP_CMND(CC_APBFREEPASS apb_free) { this.apb_free = apb_free; setType(CC_APBFREEPASS.class); }
    public tagSCP_CMND(CC_APBFREEPASSDBL apb_freedbl) { this.apb_freedbl = apb_freedbl; setType(CC_APBFREEPASSDBL.class); }
    public tagSCP_CMND(CC_USELIMIT use_limit) { this.use_limit = use_limit; setType(CC_USELIMIT.class); }
    public tagSCP_CMND(CC_USELIMITDBL use_limitdbl) { this.use_limitdbl = use_limitdbl; setType(CC_USELIMITDBL.class); }
    public tagSCP_CMND(CC_IPS_SET ips_set) { this.ips_set = ips_set; setType(CC_IPS_SET.class); }
    public tagSCP_CMND(CC_SIO_RDR_HEX sio_rdr_hex) { this.sio_rdr_hex = sio_rdr_hex; setType(CC_SIO_RDR_HEX.class); }
    public tagSCP_CMND(CC_ACR_OAL acr_oal) { this.acr_oal = acr_oal; setType(CC_ACR_OAL.class); }
    public tagSCP_CMND(CC_OSDP_TRANSFER osdp_transfer) { this.osdp_transfer = osdp_transfer; setType(CC_OSDP_TRANSFER.class); }
    public tagSCP_CMND(CC_UTAGREQUEST utag_rq) { this.utag_rq = utag_rq; setType(CC_UTAGREQUEST.class); }
    public tagSCP_CMND(CC_EL_FLOOR_CONFIG el_floor_config) { this.el_floor_config = el_floor_config; setType(CC_EL_FLOOR_CONFIG.class); }
    public tagSCP_CMND(CC_EL_CAB_ACCESS el_cab_access) { this.el_cab_access = el_cab_access; setType(CC_EL_CAB_ACCESS.class); }
    public tagSCP_CMND(CC_PKG_INFO pkg_info) { this.pkg_info = pkg_info; setType(CC_PKG_INFO.class); }
    public tagSCP_CMND(CC_READ_BIO cfg_read_bio) { this.cfg_read_bio = cfg_read_bio; setType(CC_READ_BIO.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_HOST_COMM_ALT web_host_comm_alt) { this.web_host_comm_alt = web_host_comm_alt; setType(CC_WEB_CONFIG_HOST_COMM_ALT.class); }
    public tagSCP_CMND(CC_WEB_CONFIG_CENTRAL_STATION web_central_station) { this.web_central_station = web_central_station; setType(CC_WEB_CONFIG_CENTRAL_STATION.class); }
    /**
     * This is the last typed overload. A new member needs both a field and a constructor here that
     * calls setType with its class; otherwise callers must call setType themselves before the
     * union is written.
     */
    public tagSCP_CMND(CC_WEB_CONFIG_CARD_DB_SIZE web_card_db_size) { this.web_card_db_size = web_card_db_size; setType(CC_WEB_CONFIG_CARD_DB_SIZE.class); }
    
	/**
	 * Lays this union over native memory that already exists at peer instead of allocating its
	 * own. No member is active yet, so a caller reading a command must call setType for the
	 * expected member and then read to fill that field from the bytes at peer.
	 */
	public tagSCP_CMND(Pointer peer) {
		super(peer);
	}
	/**
	 * When used as a field or parameter, this subclass makes JNA pass the address of the union's
	 * memory instead of copying it.
	 */
	public static class ByReference extends tagSCP_CMND implements Structure.ByReference {

	}
	/**
	 * When used as a field or parameter, this subclass makes JNA copy the union's bytes inline,
	 * sized to its largest member, instead of passing a pointer.
	 */
	public static class ByValue extends tagSCP_CMND implements Structure.ByValue {

	}
	/**
	 * Factory hook that the generic base calls when it needs a pointer-passed instance. Returning
	 * the nested ByReference keeps the base's type parameters matched to this class.
	 */
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	/**
	 * Factory hook that the generic base calls for the value-passed flavor. It returns a fresh
	 * ByValue with no active member.
	 */
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	/**
	 * Factory hook that the generic base calls for a plain instance. It uses the no-argument
	 * constructor, so the result has no active member until setType is called.
	 */
	@Override
	protected tagSCP_CMND newInstance() { return new tagSCP_CMND(); }
	/**
	 * Use this instead of new tagSCP_CMND[n] when unions are needed for native code, because a
	 * plain Java array holds only null references.
	 */
	public static tagSCP_CMND[] newArray(int arrayLength) {
		// Delegates to the base's static helper with this class, so the elements it creates are
		// tagSCP_CMND objects of the same layout.
		return Union.newArray(tagSCP_CMND.class, arrayLength);
	}
}
