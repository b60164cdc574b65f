/*
 * Maps a native C union that carries the body of one SCP command, with one public field per
 * command layout and a constructor for each field. A typed constructor stores its argument and
 * calls setType with that field's class, so JNA knows the one member to copy when the union is
 * written. All members overlap at offset zero, and the native block is as large as the largest
 * member. The Pointer constructor instead binds the object to native memory that already exists.
 * The nested ByReference and ByValue classes, the protected factories and newArray let the generic
 * JNAerator Union base and JNA calls produce correctly typed instances and arrays.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

/**
 * Native union holding the payload of one SCP command; each constructor selects the active member.
 */
public class tagSCP_CMND extends Union<tagSCP_CMND, tagSCP_CMND.ByValue, tagSCP_CMND.ByReference > {
	/**
	 * Leaves every member null with none selected; the implicit constructors of ByReference and
	 * ByValue, and so the three factory methods, come through here too. A caller who fills a field
	 * by hand must then call setType with that field's class or name, or JNA has no member to copy
	 * when the union is written.
	 */
	public tagSCP_CMND() {
		super();
	}
	/**
	 * Every typed constructor below repeats this two-step pattern: keep the argument in its field,
	 * then select that member by class. Selection by class picks one field only while no other
	 * field is declared with the same class; a new field that reuses an existing class would have
	 * to be selected by field name instead.
	 */
	public tagSCP_CMND(CC_BATCH batch) {
		super();
		this.batch = batch;
		// JNA writes only the selected member of a union into native memory, so without this call
		// the batch value would stay on the Java side and none of it would reach the native block.
		setType(CC_BATCH.class);
	}
	/**
	 * A null argument is stored as given: the field stays null while CC_SYS is still the selected
	 * type, so the constructor does not reject or replace a missing payload.
	 */
	public tagSCP_CMND(CC_SYS system) {
		super();
		this.system = system;
		setType(CC_SYS.class);
	}
	public tagSCP_CMND(CC_CHANNEL channel) {
		super();
		this.channel = channel;
		setType(CC_CHANNEL.class);
	}
	public tagSCP_CMND(CC_NEWSCP newscp) {
		super();
		this.newscp = newscp;
		setType(CC_NEWSCP.class);
	}
	public tagSCP_CMND(CC_NEWSCP_LN newscp_ln) {
		super();
		this.newscp_ln = newscp_ln;
		setType(CC_NEWSCP_LN.class);
	}
	public tagSCP_CMND(CC_PEERCERT peer_cert) {
		super();
		this.peer_cert = peer_cert;
		setType(CC_PEERCERT.class);
	}
	/**
	 * Selecting a member never clears the other fields. On an instance that is later switched to
	 * another member, the earlier field keeps its Java value and is simply no longer written.
	 */
	public tagSCP_CMND(CC_IP_CLIENT_DEFAULTS ip_client_defaults) {
		super();
		this.ip_client_defaults = ip_client_defaults;
		setType(CC_IP_CLIENT_DEFAULTS.class);
	}
	public tagSCP_CMND(CC_IP_CLIENT_ID_ASSIGN ip_client_assign) {
		super();
		this.ip_client_assign = ip_client_assign;
		setType(CC_IP_CLIENT_ID_ASSIGN.class);
	}
	/**
	 * Neither constructor order nor field order has any layout meaning in a union. Wherever it
	 * appears in the class, every member begins at offset zero of the same native block.
	 */
	public tagSCP_CMND(CC_ADBC_I64DTIC32 adbcI64dtic32) {
		super();
		this.adbcI64dtic32 = adbcI64dtic32;
		setType(CC_ADBC_I64DTIC32.class);
	}
	public tagSCP_CMND(CC_SCP_SCP scp_scp) {
		super();
		this.scp_scp = scp_scp;
		setType(CC_SCP_SCP.class);
	}
	public tagSCP_CMND(CC_SCP_ICVT scp_icvt) {
		super();
		this.scp_icvt = scp_icvt;
		setType(CC_SCP_ICVT.class);
	}
	public tagSCP_CMND(CC_SCP_CFMT scp_cfmt) {
		super();
		this.scp_cfmt = scp_cfmt;
		setType(CC_SCP_CFMT.class);
	}
	public tagSCP_CMND(CC_SCP_TZ scp_timezone) {
		super();
		this.scp_timezone = scp_timezone;
		setType(CC_SCP_TZ.class);
	}
	public tagSCP_CMND(CC_SCP_TZEX_ACT scp_timezone_ex_act_time) {
		super();
		this.scp_timezone_ex_act_time = scp_timezone_ex_act_time;
		setType(CC_SCP_TZEX_ACT.class);
	}
	public tagSCP_CMND(CC_SCP_HOL scp_holiday) {
		super();
		this.scp_holiday = scp_holiday;
		setType(CC_SCP_HOL.class);
	}
	public tagSCP_CMND(CC_SCP_ADBS scp_adbs) {
		super();
		this.scp_adbs = scp_adbs;
		setType(CC_SCP_ADBS.class);
	}
	public tagSCP_CMND(CC_SCP_DAYLIGHT scp_dst) {
		super();
		this.scp_dst = scp_dst;
		setType(CC_SCP_DAYLIGHT.class);
	}
	/**
	 * To move an existing instance to another member, JNA's Union.setTypedValue assigns the field
	 * whose class matches the value and selects it in one call, which is what each constructor
	 * here does by hand.
	 */
	public tagSCP_CMND(CC_MSP1 msp1) {
		super();
		this.msp1 = msp1;
		setType(CC_MSP1.class);
	}
	public tagSCP_CMND(CC_SIO sio) {
		super();
		this.sio = sio;
		setType(CC_SIO.class);
	}
	public tagSCP_CMND(CC_IP ip) {
		super();
		this.ip = ip;
		setType(CC_IP.class);
	}
	public tagSCP_CMND(CC_OP op) {
		super();
		this.op = op;
		setType(CC_OP.class);
	}
	public tagSCP_CMND(CC_RDR rdr) {
		super();
		this.rdr = rdr;
		setType(CC_RDR.class);
	}
	public tagSCP_CMND(CC_MP mp) {
		super();
		this.mp = mp;
		setType(CC_MP.class);
	}
	public tagSCP_CMND(CC_CP cp) {
		super();
		this.cp = cp;
		setType(CC_CP.class);
	}
	public tagSCP_CMND(CC_ACR acr) {
		super();
		this.acr = acr;
		setType(CC_ACR.class);
	}
	public tagSCP_CMND(CC_ALVL alvl) {
		super();
		this.alvl = alvl;
		setType(CC_ALVL.class);
	}
	public tagSCP_CMND(CC_ALVL_EX alvl_ex) {
		super();
		this.alvl_ex = alvl_ex;
		setType(CC_ALVL_EX.class);
	}
	public tagSCP_CMND(CC_ALVL_SPC alvl_spc) {
		super();
		this.alvl_spc = alvl_spc;
		setType(CC_ALVL_SPC.class);
	}
	public tagSCP_CMND(CC_TRGR trgr) {
		super();
		this.trgr = trgr;
		setType(CC_TRGR.class);
	}
	/**
	 * CC_TRGR and CC_TRGR_128 are separate classes, so each of these constructors selects its own
	 * member, even though both fields overlap the same native bytes.
	 */
	public tagSCP_CMND(CC_TRGR_128 trgr128) {
		super();
		this.trgr128 = trgr128;
		setType(CC_TRGR_128.class);
	}
	public tagSCP_CMND(CC_ACTN actn) {
		super();
		this.actn = actn;
		setType(CC_ACTN.class);
	}
	public tagSCP_CMND(CC_ACTNREM actn_rem) {
		super();
		this.actn_rem = actn_rem;
		setType(CC_ACTNREM.class);
	}
	public tagSCP_CMND(CC_MPG mpg) {
		super();
		this.mpg = mpg;
		setType(CC_MPG.class);
	}
	public tagSCP_CMND(CC_SCP_LOGIN scp_login) {
		super();
		this.scp_login = scp_login;
		setType(CC_SCP_LOGIN.class);
	}
	public tagSCP_CMND(CC_SCP_LOGIN_USERS scp_login_users) {
		super();
		this.scp_login_users = scp_login_users;
		setType(CC_SCP_LOGIN_USERS.class);
	}
	public tagSCP_CMND(CC_SCP_LOGIN_HTS scp_login_hts) {
		super();
		this.scp_login_hts = scp_login_hts;
		setType(CC_SCP_LOGIN_HTS.class);
	}
	public tagSCP_CMND(CC_AREA_SPC area_spc) {
		super();
		this.area_spc = area_spc;
		setType(CC_AREA_SPC.class);
	}
	public tagSCP_CMND(CC_ACCEXCEPTION acc_excpt) {
		super();
		this.acc_excpt = acc_excpt;
		setType(CC_ACCEXCEPTION.class);
	}
	public tagSCP_CMND(CC_RLEDSPC rled_spc) {
		super();
		this.rled_spc = rled_spc;
		setType(CC_RLEDSPC.class);
	}
	public tagSCP_CMND(CC_RTXTSPC rtxt_spc) {
		super();
		this.rtxt_spc = rtxt_spc;
		setType(CC_RTXTSPC.class);
	}
	public tagSCP_CMND(CC_SIOAESCTL sio_aes_ctl) {
		super();
		this.sio_aes_ctl = sio_aes_ctl;
		setType(CC_SIOAESCTL.class);
	}
	public tagSCP_CMND(CC_ACRLOGDENY acr_logdeny) {
		super();
		this.acr_logdeny = acr_logdeny;
		setType(CC_ACRLOGDENY.class);
	}
	/**
	 * When data comes back from native code, JNA refreshes a structure-typed member only if it is
	 * the selected one. Select the member that matches the expected data before reading;
	 * Union.getTypedValue selects, reads and returns it in one step.
	 */
	public tagSCP_CMND(CC_UCMND ucmnd) {
		super();
		this.ucmnd = ucmnd;
		setType(CC_UCMND.class);
	}
	public tagSCP_CMND(CC_UCMND_BKGD ucmnd_bkgd) {
		super();
		this.ucmnd_bkgd = ucmnd_bkgd;
		setType(CC_UCMND_BKGD.class);
	}
	public tagSCP_CMND(CC_SCP_DOWN down) {
		super();
		this.down = down;
		setType(CC_SCP_DOWN.class);
	}
	public tagSCP_CMND(CC_FIRMWARE firmware) {
		super();
		this.firmware = firmware;
		setType(CC_FIRMWARE.class);
	}
	public tagSCP_CMND(CC_ATTACHSCP attach) {
		super();
		this.attach = attach;
		setType(CC_ATTACHSCP.class);
	}
	public tagSCP_CMND(CC_CONFIGSAVE configsave) {
		super();
		this.configsave = configsave;
		setType(CC_CONFIGSAVE.class);
	}
	public tagSCP_CMND(CC_CONFIGDELTA configdelta) {
		super();
		this.configdelta = configdelta;
		setType(CC_CONFIGDELTA.class);
	}
	public tagSCP_CMND(CC_DUALPORTCONTROL dual_prt) {
		super();
		this.dual_prt = dual_prt;
		setType(CC_DUALPORTCONTROL.class);
	}
	public tagSCP_CMND(CC_AESCTL aes_ctl) {
		super();
		this.aes_ctl = aes_ctl;
		setType(CC_AESCTL.class);
	}
	public tagSCP_CMND(CC_POLLMODE poll_mode) {
		super();
		this.poll_mode = poll_mode;
		setType(CC_POLLMODE.class);
	}
	public tagSCP_CMND(CC_FILETRANSFER file_download) {
		super();
		this.file_download = file_download;
		setType(CC_FILETRANSFER.class);
	}
	public tagSCP_CMND(CC_HEX_OUT_INTERNAL hex_out_internal) {
		super();
		this.hex_out_internal = hex_out_internal;
		setType(CC_HEX_OUT_INTERNAL.class);
	}
	public tagSCP_CMND(CC_RESET reset) {
		super();
		this.reset = reset;
		setType(CC_RESET.class);
	}
	/**
	 * Only the Java field and the selected type are set here. Nothing is copied to native memory
	 * until the union, or a structure that contains it, is written.
	 */
	public tagSCP_CMND(CC_TIME time) {
		super();
		this.time = time;
		setType(CC_TIME.class);
	}
	public tagSCP_CMND(CC_TRANINDEX tran_idx) {
		super();
		this.tran_idx = tran_idx;
		setType(CC_TRANINDEX.class);
	}
	public tagSCP_CMND(CC_CARDDELETEI64 crd_deli64) {
		super();
		this.crd_deli64 = crd_deli64;
		setType(CC_CARDDELETEI64.class);
	}
	public tagSCP_CMND(CC_CARDCLEANUP crd_clean) {
		super();
		this.crd_clean = crd_clean;
		setType(CC_CARDCLEANUP.class);
	}
	public tagSCP_CMND(CC_MPMASK mp_mask) {
		super();
		this.mp_mask = mp_mask;
		setType(CC_MPMASK.class);
	}
	public tagSCP_CMND(CC_CPCTL cp_ctl) {
		super();
		this.cp_ctl = cp_ctl;
		setType(CC_CPCTL.class);
	}
	public tagSCP_CMND(CC_ACRMODE acr_mode) {
		super();
		this.acr_mode = acr_mode;
		setType(CC_ACRMODE.class);
	}
	public tagSCP_CMND(CC_FOMASK fo_mask) {
		super();
		this.fo_mask = fo_mask;
		setType(CC_FOMASK.class);
	}
	public tagSCP_CMND(CC_HOMASK ho_mask) {
		super();
		this.ho_mask = ho_mask;
		setType(CC_HOMASK.class);
	}
	public tagSCP_CMND(CC_UNLOCK unlock) {
		super();
		this.unlock = unlock;
		setType(CC_UNLOCK.class);
	}
	public tagSCP_CMND(CC_PROCEDURE proc_ctl) {
		super();
		this.proc_ctl = proc_ctl;
		setType(CC_PROCEDURE.class);
	}
	public tagSCP_CMND(CC_TVCOMMAND tv_ctl) {
		super();
		this.tv_ctl = tv_ctl;
		setType(CC_TVCOMMAND.class);
	}
	public tagSCP_CMND(CC_TZCOMMAND tz_ctl) {
		super();
		this.tz_ctl = tz_ctl;
		setType(CC_TZCOMMAND.class);
	}
	public tagSCP_CMND(CC_ACRLEDMODE led_mode) {
		super();
		this.led_mode = led_mode;
		setType(CC_ACRLEDMODE.class);
	}
	public tagSCP_CMND(CC_OEMCODE oem_code) {
		super();
		this.oem_code = oem_code;
		setType(CC_OEMCODE.class);
	}
	public tagSCP_CMND(CC_PASSWORD pswd) {
		super();
		this.pswd = pswd;
		setType(CC_PASSWORD.class);
	}
	public tagSCP_CMND(CC_SCPID scp_id) {
		super();
		this.scp_id = scp_id;
		setType(CC_SCPID.class);
	}
	public tagSCP_CMND(CC_APBFREEPASSI64 apb_freei64) {
		super();
		this.apb_freei64 = apb_freei64;
		setType(CC_APBFREEPASSI64.class);
	}
	public tagSCP_CMND(CC_MPGSET mpg_set) {
		super();
		this.mpg_set = mpg_set;
		setType(CC_MPGSET.class);
	}
	public tagSCP_CMND(CC_AREASET area_set) {
		super();
		this.area_set = area_set;
		setType(CC_AREASET.class);
	}
	public tagSCP_CMND(CC_USELIMITI64 use_limiti64) {
		super();
		this.use_limiti64 = use_limiti64;
		setType(CC_USELIMITI64.class);
	}
	public tagSCP_CMND(CC_HEXOUT hexout) {
		super();
		this.hexout = hexout;
		setType(CC_HEXOUT.class);
	}
	public tagSCP_CMND(CC_OFFLINETIME scp_oltm) {
		super();
		this.scp_oltm = scp_oltm;
		setType(CC_OFFLINETIME.class);
	}
	public tagSCP_CMND(CC_RLED_TMP rled_tmp) {
		super();
		this.rled_tmp = rled_tmp;
		setType(CC_RLED_TMP.class);
	}
	public tagSCP_CMND(CC_LCDTEXT lcd_text) {
		super();
		this.lcd_text = lcd_text;
		setType(CC_LCDTEXT.class);
	}
	public tagSCP_CMND(CC_SIODC sio_dc) {
		super();
		this.sio_dc = sio_dc;
		setType(CC_SIODC.class);
	}
	public tagSCP_CMND(CC_SIOHEX sio_hex) {
		super();
		this.sio_hex = sio_hex;
		setType(CC_SIOHEX.class);
	}
	public tagSCP_CMND(CC_HOSTRESPONSE host_response) {
		super();
		this.host_response = host_response;
		setType(CC_HOSTRESPONSE.class);
	}
	public tagSCP_CMND(CC_NV_ARG_SET nv_arg_set) {
		super();
		this.nv_arg_set = nv_arg_set;
		setType(CC_NV_ARG_SET.class);
	}
	public tagSCP_CMND(CC_CARD_SIM card_sim) {
		super();
		this.card_sim = card_sim;
		setType(CC_CARD_SIM.class);
	}
	public tagSCP_CMND(CC_DIAG diag) {
		super();
		this.diag = diag;
		setType(CC_DIAG.class);
	}
	public tagSCP_CMND(CC_TEMP_ACR_MODE temp_acr_mode) {
		super();
		this.temp_acr_mode = temp_acr_mode;
		setType(CC_TEMP_ACR_MODE.class);
	}
	public tagSCP_CMND(CC_OPER_MODE oper_mode) {
		super();
		this.oper_mode = oper_mode;
		setType(CC_OPER_MODE.class);
	}
	public tagSCP_CMND(CC_ACR_OSDP_PASSTHROUGH acr_osdp_pt) {
		super();
		this.acr_osdp_pt = acr_osdp_pt;
		setType(CC_ACR_OSDP_PASSTHROUGH.class);
	}
	public tagSCP_CMND(CC_KEYS_SIM key_sim) {
		super();
		this.key_sim = key_sim;
		setType(CC_KEYS_SIM.class);
	}
	public tagSCP_CMND(CC_CTL_REBOOT ctl_reboot) {
		super();
		this.ctl_reboot = ctl_reboot;
		setType(CC_CTL_REBOOT.class);
	}
	public tagSCP_CMND(CC_CARD_SIM_RAW card_sim_raw) {
		super();
		this.card_sim_raw = card_sim_raw;
		setType(CC_CARD_SIM_RAW.class);
	}
	/**
	 * The union keeps no tag of its own in native memory, and the selected type exists only in
	 * this Java object. Whatever sends or receives these bytes must therefore agree on which
	 * member they hold.
	 */
	public tagSCP_CMND(CC_IDREQUEST idrq) {
		super();
		this.idrq = idrq;
		setType(CC_IDREQUEST.class);
	}
	public tagSCP_CMND(CC_TRANSRQ tran_srq) {
		super();
		this.tran_srq = tran_srq;
		setType(CC_TRANSRQ.class);
	}
	public tagSCP_CMND(CC_MSP1SRQ msp1_srq) {
		super();
		this.msp1_srq = msp1_srq;
		setType(CC_MSP1SRQ.class);
	}
	public tagSCP_CMND(CC_SIOSRQ sio_srq) {
		super();
		this.sio_srq = sio_srq;
		setType(CC_SIOSRQ.class);
	}
	public tagSCP_CMND(CC_MPSRQ mp_srq) {
		super();
		this.mp_srq = mp_srq;
		setType(CC_MPSRQ.class);
	}
	public tagSCP_CMND(CC_CPSRQ cp_srq) {
		super();
		this.cp_srq = cp_srq;
		setType(CC_CPSRQ.class);
	}
	public tagSCP_CMND(CC_ACRSRQ acr_srq) {
		super();
		this.acr_srq = acr_srq;
		setType(CC_ACRSRQ.class);
	}
	public tagSCP_CMND(CC_TZSRQ tz_srq) {
		super();
		this.tz_srq = tz_srq;
		setType(CC_TZSRQ.class);
	}
	public tagSCP_CMND(CC_TVSRQ tv_srq) {
		super();
		this.tv_srq = tv_srq;
		setType(CC_TVSRQ.class);
	}
	public tagSCP_CMND(CC_MPGSRQ mpg_srq) {
		super();
		this.mpg_srq = mpg_srq;
		setType(CC_MPGSRQ.class);
	}
	public tagSCP_CMND(CC_AREASRQ area_srq) {
		super();
		this.area_srq = area_srq;
		setType(CC_AREASRQ.class);
	}
	public tagSCP_CMND(CC_SIO_RLYCT_SRQ sio_rlyct) {
		super();
		this.sio_rlyct = sio_rlyct;
		setType(CC_SIO_RLYCT_SRQ.class);
	}
	public tagSCP_CMND(CC_SIO_HID_MFG sio_hid_mfg) {
		super();
		this.sio_hid_mfg = sio_hid_mfg;
		setType(CC_SIO_HID_MFG.class);
	}
	public tagSCP_CMND(CC_ELEV_RELAY_INFO elev_relay_info) {
		super();
		this.elev_relay_info = elev_relay_info;
		setType(CC_ELEV_RELAY_INFO.class);
	}
	public tagSCP_CMND(CC_ELALVLSPC elalvl_spc) {
		super();
		this.elalvl_spc = elalvl_spc;
		setType(CC_ELALVLSPC.class);
	}
	public tagSCP_CMND(CC_ELALVL elalvl) {
		super();
		this.elalvl = elalvl;
		setType(CC_ELALVL.class);
	}
	public tagSCP_CMND(CC_READ cfg_read) {
		super();
		this.cfg_read = cfg_read;
		setType(CC_READ.class);
	}
	public tagSCP_CMND(CC_STRSRQ sts_read) {
		super();
		this.sts_read = sts_read;
		setType(CC_STRSRQ.class);
	}
	public tagSCP_CMND(CC_CERT_INFO cert_info) {
		super();
		this.cert_info = cert_info;
		setType(CC_CERT_INFO.class);
	}
	public tagSCP_CMND(CC_BATCH_TRANS batch_trans) {
		super();
		this.batch_trans = batch_trans;
		setType(CC_BATCH_TRANS.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_NOTES web_notes) {
		super();
		this.web_notes = web_notes;
		setType(CC_WEB_CONFIG_NOTES.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_NETWORK web_network) {
		super();
		this.web_network = web_network;
		setType(CC_WEB_CONFIG_NETWORK.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_HOST_COMM_PRIM web_host_comm_prim) {
		super();
		this.web_host_comm_prim = web_host_comm_prim;
		setType(CC_WEB_CONFIG_HOST_COMM_PRIM.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_WEB_CONN web_conn) {
		super();
		this.web_conn = web_conn;
		setType(CC_WEB_CONFIG_WEB_CONN.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_SESSION_TMR web_session_tmr) {
		super();
		this.web_session_tmr = web_session_tmr;
		setType(CC_WEB_CONFIG_SESSION_TMR.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_AUTO_SAVE web_auto_save) {
		super();
		this.web_auto_save = web_auto_save;
		setType(CC_WEB_CONFIG_AUTO_SAVE.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_NETWORK_DIAG web_net_diag) {
		super();
		this.web_net_diag = web_net_diag;
		setType(CC_WEB_CONFIG_NETWORK_DIAG.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_TIME_SERVER web_time_server) {
		super();
		this.web_time_server = web_time_server;
		setType(CC_WEB_CONFIG_TIME_SERVER.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics) {
		super();
		this.web_diagnostics = web_diagnostics;
		setType(CC_WEB_CONFIG_DIAGNOSTICS.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_APPLY_REBOOT web_apply_reboot) {
		super();
		this.web_apply_reboot = web_apply_reboot;
		setType(CC_WEB_CONFIG_APPLY_REBOOT.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_READ web_read) {
		super();
		this.web_read = web_read;
		setType(CC_WEB_CONFIG_READ.class);
	}
	/**
	 * tagSioCommand is selected by class exactly like the CC_ layouts; the different naming of its
	 * class has no effect on how the member is written.
	 */
	public tagSCP_CMND(tagSioCommand sio_cmnd) {
		super();
		this.sio_cmnd = sio_cmnd;
		setType(tagSioCommand.class);
	}
	public tagSCP_CMND(CC_RMS rms) {
		super();
		this.rms = rms;
		setType(CC_RMS.class);
	}
	public tagSCP_CMND(CC_SIO_NETWORK sio_network) {
		super();
		this.sio_network = sio_network;
		setType(CC_SIO_NETWORK.class);
	}
	public tagSCP_CMND(CC_ADBC_FILE adbf) {
		super();
		this.adbf = adbf;
		setType(CC_ADBC_FILE.class);
	}
	public tagSCP_CMND(CC_DAYLIGHT dst) {
		super();
		this.dst = dst;
		setType(CC_DAYLIGHT.class);
	}
	public tagSCP_CMND(CC_UCMND_MACRO ucmnd_macro) {
		super();
		this.ucmnd_macro = ucmnd_macro;
		setType(CC_UCMND_MACRO.class);
	}
	public tagSCP_CMND(CC_UCMND_BURGX ucmnd_burgx) {
		super();
		this.ucmnd_burgx = ucmnd_burgx;
		setType(CC_UCMND_BURGX.class);
	}
	public tagSCP_CMND(CC_IPSSRQ ips_srq) {
		super();
		this.ips_srq = ips_srq;
		setType(CC_IPSSRQ.class);
	}
	public tagSCP_CMND(CC_IPSSRQPTS ips_srq_pts) {
		super();
		this.ips_srq_pts = ips_srq_pts;
		setType(CC_IPSSRQPTS.class);
	}
	public tagSCP_CMND(CC_ICVT icvt) {
		super();
		this.icvt = icvt;
		setType(CC_ICVT.class);
	}
	public tagSCP_CMND(CC_CFMT cfmt) {
		super();
		this.cfmt = cfmt;
		setType(CC_CFMT.class);
	}
	public tagSCP_CMND(CC_TZ timezone) {
		super();
		this.timezone = timezone;
		setType(CC_TZ.class);
	}
	public tagSCP_CMND(CC_HOL holiday) {
		super();
		this.holiday = holiday;
		setType(CC_HOL.class);
	}
	public tagSCP_CMND(CC_ADBS adbs) {
		super();
		this.adbs = adbs;
		setType(CC_ADBS.class);
	}
	/**
	 * Passing this object by value copies the whole union, sized to its largest member, and not
	 * just the bytes that scp occupies.
	 */
	public tagSCP_CMND(CC_SCP scp) {
		super();
		this.scp = scp;
		setType(CC_SCP.class);
	}
	public tagSCP_CMND(CC_AREA area) {
		super();
		this.area = area;
		setType(CC_AREA.class);
	}
	public tagSCP_CMND(CC_ADBC_RECORD adbc) {
		super();
		this.adbc = adbc;
		setType(CC_ADBC_RECORD.class);
	}
	public tagSCP_CMND(CC_ADBC_RECORD32 adbc32) {
		super();
		this.adbc32 = adbc32;
		setType(CC_ADBC_RECORD32.class);
	}
	public tagSCP_CMND(CC_ADBC_R32DBL adbc32d) {
		super();
		this.adbc32d = adbc32d;
		setType(CC_ADBC_R32DBL.class);
	}
	public tagSCP_CMND(CC_ADBC_I64 adbcI64) {
		super();
		this.adbcI64 = adbcI64;
		setType(CC_ADBC_I64.class);
	}
	public tagSCP_CMND(CC_ADBC_I64DT adbcI64dt) {
		super();
		this.adbcI64dt = adbcI64dt;
		setType(CC_ADBC_I64DT.class);
	}
	public tagSCP_CMND(CC_ADBC_I64DTIC32A128 adbcI64dtic32a128) {
		super();
		this.adbcI64dtic32a128 = adbcI64dtic32a128;
		setType(CC_ADBC_I64DTIC32A128.class);
	}
	public tagSCP_CMND(CC_ADBC_I64DTIC32A128FF adbcI64dtic32a128ff) {
		super();
		this.adbcI64dtic32a128ff = adbcI64dtic32a128ff;
		setType(CC_ADBC_I64DTIC32A128FF.class);
	}
	public tagSCP_CMND(CC_ADBC_I64DTIC32A255FF adbcI64dtic32a255ff) {
		super();
		this.adbcI64dtic32a255ff = adbcI64dtic32a255ff;
		setType(CC_ADBC_I64DTIC32A255FF.class);
	}
	public tagSCP_CMND(CC_SCP_TZEX scp_timezone_ex) {
		super();
		this.scp_timezone_ex = scp_timezone_ex;
		setType(CC_SCP_TZEX.class);
	}
	public tagSCP_CMND(CC_IPS_ALLOC ips_alloc) {
		super();
		this.ips_alloc = ips_alloc;
		setType(CC_IPS_ALLOC.class);
	}
	public tagSCP_CMND(CC_IPS_CONFIG ips_cfg) {
		super();
		this.ips_cfg = ips_cfg;
		setType(CC_IPS_CONFIG.class);
	}
	public tagSCP_CMND(CC_IPS_POINTS ips_pts) {
		super();
		this.ips_pts = ips_pts;
		setType(CC_IPS_POINTS.class);
	}
	public tagSCP_CMND(CC_IPS_POINTS_SIA ips_pts_sia) {
		super();
		this.ips_pts_sia = ips_pts_sia;
		setType(CC_IPS_POINTS_SIA.class);
	}
	public tagSCP_CMND(CC_SCP_LOGIN_RESOURCES scp_login_resources) {
		super();
		this.scp_login_resources = scp_login_resources;
		setType(CC_SCP_LOGIN_RESOURCES.class);
	}
	public tagSCP_CMND(CC_POINT_NAME pt_name) {
		super();
		this.pt_name = pt_name;
		setType(CC_POINT_NAME.class);
	}
	public tagSCP_CMND(CC_LANGUAGE_CODE_PAGES lang_code_pages) {
		super();
		this.lang_code_pages = lang_code_pages;
		setType(CC_LANGUAGE_CODE_PAGES.class);
	}
	public tagSCP_CMND(CC_ACR_EXTENDED_LED_DEFAULT acr_extended_led_default) {
		super();
		this.acr_extended_led_default = acr_extended_led_default;
		setType(CC_ACR_EXTENDED_LED_DEFAULT.class);
	}
	public tagSCP_CMND(tagCC_ASDBS asdbs) {
		super();
		this.asdbs = asdbs;
		setType(tagCC_ASDBS.class);
	}
	public tagSCP_CMND(tagCC_ASSET as_add) {
		super();
		this.as_add = as_add;
		setType(tagCC_ASSET.class);
	}
	public tagSCP_CMND(tagCC_ASSETI64 as_addi64) {
		super();
		this.as_addi64 = as_addi64;
		setType(tagCC_ASSETI64.class);
	}
	public tagSCP_CMND(tagCC_ASSET_DEL as_del) {
		super();
		this.as_del = as_del;
		setType(tagCC_ASSET_DEL.class);
	}
	public tagSCP_CMND(tagCC_ASSET_GROUP as_group) {
		super();
		this.as_group = as_group;
		setType(tagCC_ASSET_GROUP.class);
	}
	public tagSCP_CMND(CC_SCP_BIODBSPEC1 bio_dbs1) {
		super();
		this.bio_dbs1 = bio_dbs1;
		setType(CC_SCP_BIODBSPEC1.class);
	}
	public tagSCP_CMND(CC_SCP_BIODBADD1 bio_add1) {
		super();
		this.bio_add1 = bio_add1;
		setType(CC_SCP_BIODBADD1.class);
	}
	public tagSCP_CMND(CC_SCP_BIODBADD1I64 bio_add1i64) {
		super();
		this.bio_add1i64 = bio_add1i64;
		setType(CC_SCP_BIODBADD1I64.class);
	}
	public tagSCP_CMND(CC_SCP_BIODBADD_BIN bio_add_bin) {
		super();
		this.bio_add_bin = bio_add_bin;
		setType(CC_SCP_BIODBADD_BIN.class);
	}
	public tagSCP_CMND(CC_AESTEST aes_test) {
		super();
		this.aes_test = aes_test;
		setType(CC_AESTEST.class);
	}
	public tagSCP_CMND(CC_DELETE_FILE delete_file) {
		super();
		this.delete_file = delete_file;
		setType(CC_DELETE_FILE.class);
	}
	public tagSCP_CMND(CC_FS_FILE_INFO fs_file_info) {
		super();
		this.fs_file_info = fs_file_info;
		setType(CC_FS_FILE_INFO.class);
	}
	/**
	 * CC_CARDDELETE, CC_CARDDELETEDBL and CC_CARDDELETEI64 each have their own field and
	 * constructor. The layout is chosen by the class of the object passed in, not by any flag.
	 */
	public tagSCP_CMND(CC_CARDDELETE crd_del) {
		super();
		this.crd_del = crd_del;
		setType(CC_CARDDELETE.class);
	}
	public tagSCP_CMND(CC_CARDDELETEDBL crd_deldbl) {
		super();
		this.crd_deldbl = crd_deldbl;
		setType(CC_CARDDELETEDBL.class);
	}
	public tagSCP_CMND(CC_APBFREEPASS apb_free) {
		super();
		this.apb_free = apb_free;
		setType(CC_APBFREEPASS.class);
	}
	public tagSCP_CMND(CC_APBFREEPASSDBL apb_freedbl) {
		super();
		this.apb_freedbl = apb_freedbl;
		setType(CC_APBFREEPASSDBL.class);
	}
	public tagSCP_CMND(CC_USELIMIT use_limit) {
		super();
		this.use_limit = use_limit;
		setType(CC_USELIMIT.class);
	}
	public tagSCP_CMND(CC_USELIMITDBL use_limitdbl) {
		super();
		this.use_limitdbl = use_limitdbl;
		setType(CC_USELIMITDBL.class);
	}
	public tagSCP_CMND(CC_IPS_SET ips_set) {
		super();
		this.ips_set = ips_set;
		setType(CC_IPS_SET.class);
	}
	public tagSCP_CMND(CC_SIO_RDR_HEX sio_rdr_hex) {
		super();
		this.sio_rdr_hex = sio_rdr_hex;
		setType(CC_SIO_RDR_HEX.class);
	}
	public tagSCP_CMND(CC_ACR_OAL acr_oal) {
		super();
		this.acr_oal = acr_oal;
		setType(CC_ACR_OAL.class);
	}
	public tagSCP_CMND(CC_OSDP_TRANSFER osdp_transfer) {
		super();
		this.osdp_transfer = osdp_transfer;
		setType(CC_OSDP_TRANSFER.class);
	}
	public tagSCP_CMND(CC_UTAGREQUEST utag_rq) {
		super();
		this.utag_rq = utag_rq;
		setType(CC_UTAGREQUEST.class);
	}
	public tagSCP_CMND(CC_EL_FLOOR_CONFIG el_floor_config) {
		super();
		this.el_floor_config = el_floor_config;
		setType(CC_EL_FLOOR_CONFIG.class);
	}
	public tagSCP_CMND(CC_EL_CAB_ACCESS el_cab_access) {
		super();
		this.el_cab_access = el_cab_access;
		setType(CC_EL_CAB_ACCESS.class);
	}
	public tagSCP_CMND(CC_PKG_INFO pkg_info) {
		super();
		this.pkg_info = pkg_info;
		setType(CC_PKG_INFO.class);
	}
	public tagSCP_CMND(CC_READ_BIO cfg_read_bio) {
		super();
		this.cfg_read_bio = cfg_read_bio;
		setType(CC_READ_BIO.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_HOST_COMM_ALT web_host_comm_alt) {
		super();
		this.web_host_comm_alt = web_host_comm_alt;
		setType(CC_WEB_CONFIG_HOST_COMM_ALT.class);
	}
	public tagSCP_CMND(CC_WEB_CONFIG_CENTRAL_STATION web_central_station) {
		super();
		this.web_central_station = web_central_station;
		setType(CC_WEB_CONFIG_CENTRAL_STATION.class);
	}
	/**
	 * Last typed constructor. A new member needs a public field and, if callers want one-step
	 * construction, a constructor of this same shape that assigns the field and calls setType with
	 * its class.
	 */
	public tagSCP_CMND(CC_WEB_CONFIG_CARD_DB_SIZE web_card_db_size) {
		super();
		this.web_card_db_size = web_card_db_size;
		setType(CC_WEB_CONFIG_CARD_DB_SIZE.class);
	}
	/**
	 * Binds the object to native memory owned elsewhere, such as a buffer the native library
	 * filled. This constructor selects no member, so select the expected one before reading any
	 * field. Do not use the object after that memory is freed.
	 */
	public tagSCP_CMND(Pointer peer) {
		super(peer);
	}
	/**
	 * Tagging subclass: where an instance of it is a native call argument or a structure field,
	 * JNA passes the address of the union rather than its bytes. Its implicit constructor selects
	 * no member.
	 */
	public static class ByReference extends tagSCP_CMND implements Structure.ByReference {
		
	};
	/**
	 * Tagging subclass that makes JNA copy the whole union, sized to its largest member, into the
	 * call or into the enclosing structure. As with ByReference, no member is selected on
	 * construction.
	 */
	public static class ByValue extends tagSCP_CMND implements Structure.ByValue {
		
	};
	/**
	 * These factories give the generic Union base concrete instances of the plain, by-reference
	 * and by-value classes, which it cannot create from type parameters that are erased at run
	 * time. Each new instance starts with no member selected.
	 */
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected tagSCP_CMND newInstance() { return new tagSCP_CMND(); }
	/**
	 * Passes the class literal because the element type is erased at run time, and asks the base
	 * class for arrayLength elements. Each element is its own union and needs its own setType
	 * before its data is written.
	 */
	public static tagSCP_CMND[] newArray(int arrayLength) {
		return Union.<tagSCP_CMND>newArray(tagSCP_CMND.class, arrayLength);
	}
	/**
	 * Union members, all placed at offset zero of one native block whose size is that of the
	 * largest member. For example, with members of 16 and 300 bytes, every instance takes 300
	 * bytes. Field names also matter to callers that select a member with setType(String), so
	 * renaming a field breaks those calls.
	 */
	public CC_BATCH batch;
	public CC_SYS system;
	public CC_CHANNEL channel;
	public CC_NEWSCP newscp;
	public CC_NEWSCP_LN newscp_ln;
	public CC_PEERCERT peer_cert;
	public CC_IP_CLIENT_DEFAULTS ip_client_defaults;
	public CC_IP_CLIENT_ID_ASSIGN ip_client_assign;
	public CC_ADBC_I64DTIC32 adbcI64dtic32;
	public CC_SCP_SCP scp_scp;
	public CC_SCP_ICVT scp_icvt;
	public CC_SCP_CFMT scp_cfmt;
	public CC_SCP_TZ scp_timezone;
	public CC_SCP_TZEX_ACT scp_timezone_ex_act_time;
	public CC_SCP_HOL scp_holiday;
	public CC_SCP_ADBS scp_adbs;
	public CC_SCP_DAYLIGHT scp_dst;
	public CC_MSP1 msp1;
	public CC_SIO sio;
	public CC_IP ip;
	public CC_OP op;
	public CC_RDR rdr;
	public CC_MP mp;
	public CC_CP cp;
	public CC_ACR acr;
	public CC_ALVL alvl;
	public CC_ALVL_EX alvl_ex;
	public CC_ALVL_SPC alvl_spc;
	public CC_TRGR trgr;
	public CC_TRGR_128 trgr128;
	public CC_ACTN actn;
	public CC_ACTNREM actn_rem;
	public CC_MPG mpg;
	public CC_SCP_LOGIN scp_login;
	public CC_SCP_LOGIN_USERS scp_login_users;
	public CC_SCP_LOGIN_HTS scp_login_hts;
	public CC_AREA_SPC area_spc;
	public CC_ACCEXCEPTION acc_excpt;
	public CC_RLEDSPC rled_spc;
	public CC_RTXTSPC rtxt_spc;
	public CC_SIOAESCTL sio_aes_ctl;
	public CC_ACRLOGDENY acr_logdeny;
	public CC_UCMND ucmnd;
	public CC_UCMND_BKGD ucmnd_bkgd;
	public CC_SCP_DOWN down;
	public CC_FIRMWARE firmware;
	public CC_ATTACHSCP attach;
	public CC_CONFIGSAVE configsave;
	public CC_CONFIGDELTA configdelta;
	public CC_DUALPORTCONTROL dual_prt;
	public CC_AESCTL aes_ctl;
	public CC_POLLMODE poll_mode;
	public CC_FILETRANSFER file_download;
	public CC_HEX_OUT_INTERNAL hex_out_internal;
	/**
	 * A public field can be assigned directly, but that does not change the selected member.
	 * Follow the assignment with setType, or use setTypedValue, or the new value is never written.
	 */
	public CC_RESET reset;
	public CC_TIME time;
	public CC_TRANINDEX tran_idx;
	public CC_CARDDELETEI64 crd_deli64;
	public CC_CARDCLEANUP crd_clean;
	public CC_MPMASK mp_mask;
	public CC_CPCTL cp_ctl;
	public CC_ACRMODE acr_mode;
	public CC_FOMASK fo_mask;
	public CC_HOMASK ho_mask;
	public CC_UNLOCK unlock;
	public CC_PROCEDURE proc_ctl;
	public CC_TVCOMMAND tv_ctl;
	public CC_TZCOMMAND tz_ctl;
	public CC_ACRLEDMODE led_mode;
	public CC_OEMCODE oem_code;
	public CC_PASSWORD pswd;
	public CC_SCPID scp_id;
	public CC_APBFREEPASSI64 apb_freei64;
	public CC_MPGSET mpg_set;
	public CC_AREASET area_set;
	public CC_USELIMITI64 use_limiti64;
	public CC_HEXOUT hexout;
	public CC_OFFLINETIME scp_oltm;
	public CC_RLED_TMP rled_tmp;
	public CC_LCDTEXT lcd_text;
	public CC_SIODC sio_dc;
	public CC_SIOHEX sio_hex;
	public CC_HOSTRESPONSE host_response;
	public CC_NV_ARG_SET nv_arg_set;
	public CC_CARD_SIM card_sim;
	public CC_DIAG diag;
	public CC_TEMP_ACR_MODE temp_acr_mode;
	public CC_OPER_MODE oper_mode;
	public CC_ACR_OSDP_PASSTHROUGH acr_osdp_pt;
	public CC_KEYS_SIM key_sim;
	public CC_CTL_REBOOT ctl_reboot;
	public CC_CARD_SIM_RAW card_sim_raw;
	/**
	 * Reading one of these fields yields meaningful data only when the native side filled that
	 * same member. Other fields view the same bytes through a different layout, or hold stale Java
	 * values.
	 */
	public CC_IDREQUEST idrq;
	public CC_TRANSRQ tran_srq;
	public CC_MSP1SRQ msp1_srq;
	public CC_SIOSRQ sio_srq;
	public CC_MPSRQ mp_srq;
	public CC_CPSRQ cp_srq;
	public CC_ACRSRQ acr_srq;
	public CC_TZSRQ tz_srq;
	public CC_TVSRQ tv_srq;
	public CC_MPGSRQ mpg_srq;
	public CC_AREASRQ area_srq;
	public CC_SIO_RLYCT_SRQ sio_rlyct;
	public CC_SIO_HID_MFG sio_hid_mfg;
	public CC_ELEV_RELAY_INFO elev_relay_info;
	public CC_ELALVLSPC elalvl_spc;
	public CC_ELALVL elalvl;
	public CC_READ cfg_read;
	public CC_STRSRQ sts_read;
	public CC_CERT_INFO cert_info;
	public CC_BATCH_TRANS batch_trans;
	public CC_WEB_CONFIG_NOTES web_notes;
	public CC_WEB_CONFIG_NETWORK web_network;
	public CC_WEB_CONFIG_HOST_COMM_PRIM web_host_comm_prim;
	public CC_WEB_CONFIG_WEB_CONN web_conn;
	public CC_WEB_CONFIG_SESSION_TMR web_session_tmr;
	public CC_WEB_CONFIG_AUTO_SAVE web_auto_save;
	public CC_WEB_CONFIG_NETWORK_DIAG web_net_diag;
	public CC_WEB_CONFIG_TIME_SERVER web_time_server;
	public CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics;
	public CC_WEB_CONFIG_APPLY_REBOOT web_apply_reboot;
	public CC_WEB_CONFIG_READ web_read;
	public tagSioCommand sio_cmnd;
	public CC_RMS rms;
	public CC_SIO_NETWORK sio_network;
	public CC_ADBC_FILE adbf;
	public CC_DAYLIGHT dst;
	public CC_UCMND_MACRO ucmnd_macro;
	public CC_UCMND_BURGX ucmnd_burgx;
	public CC_IPSSRQ ips_srq;
	public CC_IPSSRQPTS ips_srq_pts;
	public CC_ICVT icvt;
	public CC_CFMT cfmt;
	public CC_TZ timezone;
	public CC_HOL holiday;
	public CC_ADBS adbs;
	public CC_SCP scp;
	public CC_AREA area;
	/**
	 * A member larger than all current ones would grow every instance. It would also change the
	 * size copied by value and the spacing of elements in arrays built by newArray, and these must
	 * match the native definition.
	 */
	public CC_ADBC_RECORD adbc;
	public CC_ADBC_RECORD32 adbc32;
	public CC_ADBC_R32DBL adbc32d;
	public CC_ADBC_I64 adbcI64;
	public CC_ADBC_I64DT adbcI64dt;
	public CC_ADBC_I64DTIC32A128 adbcI64dtic32a128;
	public CC_ADBC_I64DTIC32A128FF adbcI64dtic32a128ff;
	public CC_ADBC_I64DTIC32A255FF adbcI64dtic32a255ff;
	public CC_SCP_TZEX scp_timezone_ex;
	public CC_IPS_ALLOC ips_alloc;
	public CC_IPS_CONFIG ips_cfg;
	public CC_IPS_POINTS ips_pts;
	public CC_IPS_POINTS_SIA ips_pts_sia;
	public CC_SCP_LOGIN_RESOURCES scp_login_resources;
	public CC_POINT_NAME pt_name;
	public CC_LANGUAGE_CODE_PAGES lang_code_pages;
	public CC_ACR_EXTENDED_LED_DEFAULT acr_extended_led_default;
	public tagCC_ASDBS asdbs;
	public tagCC_ASSET as_add;
	public tagCC_ASSETI64 as_addi64;
	public tagCC_ASSET_DEL as_del;
	public tagCC_ASSET_GROUP as_group;
	public CC_SCP_BIODBSPEC1 bio_dbs1;
	public CC_SCP_BIODBADD1 bio_add1;
	public CC_SCP_BIODBADD1I64 bio_add1i64;
	public CC_SCP_BIODBADD_BIN bio_add_bin;
	public CC_AESTEST aes_test;
	public CC_DELETE_FILE delete_file;
	public CC_FS_FILE_INFO fs_file_info;
	public CC_CARDDELETE crd_del;
	public CC_CARDDELETEDBL crd_deldbl;
	public CC_APBFREEPASS apb_free;
	public CC_APBFREEPASSDBL apb_freedbl;
	public CC_USELIMIT use_limit;
	public CC_USELIMITDBL use_limitdbl;
	public CC_IPS_SET ips_set;
	public CC_SIO_RDR_HEX sio_rdr_hex;
	public CC_ACR_OAL acr_oal;
	public CC_OSDP_TRANSFER osdp_transfer;
	public CC_UTAGREQUEST utag_rq;
	public CC_EL_FLOOR_CONFIG el_floor_config;
	public CC_EL_CAB_ACCESS el_cab_access;
	public CC_PKG_INFO pkg_info;
	public CC_READ_BIO cfg_read_bio;
	public CC_WEB_CONFIG_HOST_COMM_ALT web_host_comm_alt;
	public CC_WEB_CONFIG_CENTRAL_STATION web_central_station;
	/**
	 * Last member. Because all members overlap, appending a field here changes no existing offset;
	 * only a larger size would change the union.
	 */
	public CC_WEB_CONFIG_CARD_DB_SIZE web_card_db_size;
}
