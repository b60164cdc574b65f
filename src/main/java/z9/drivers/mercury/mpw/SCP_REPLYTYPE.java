/*
 * A JNA mapping of one native reply union that overlays many reply and record layouts, plus a raw
 * 300-byte buffer, in the same memory, so a single object can carry whichever reply a native call
 * returns. Each typed constructor stores its argument in the matching field and calls setType with
 * that field's class, which tells JNA which member is active for marshalling. The byte-array
 * constructor checks the length first. The Pointer constructor instead wraps memory that already
 * holds a reply, and the three factory overrides let the runtime base class create plain,
 * ByReference or ByValue forms.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

/**
 * All members share offset 0, and the native size is that of the largest member. Because
 * reply_buffer is 300 bytes, the union is never smaller than 300 bytes, and any larger struct
 * member raises that size.
 */
public class SCP_REPLYTYPE extends com.ochafik.lang.jnaerator.runtime.Union<SCP_REPLYTYPE, SCP_REPLYTYPE.ByValue, SCP_REPLYTYPE.ByReference > {
	/**
	 * Every field is a view of the same bytes. Assigning a field without calling setType does not
	 * choose it for marshalling, so the value JNA writes may come from a different member than the
	 * one just changed.
	 */
	public tagSCPReplyCommStatus comm;
	public tagSCPReplyNAK nak;
	public tagSCPReplyIDReport id;
	public tagSCPReplyUTAGReport utags;
	public tagSCPReplyTranStatus tran_sts;
	public tagSCPReplyTransaction tran;
	public tagSCPReplySrMsp1Drvr sts_drvr;
	public tagSCPReplySrSio sts_sio;
	public tagSCPReplySrMp sts_mp;
	public tagSCPReplySrCp sts_cp;
	public tagSCPReplySrAcr sts_acr;
	public tagSCPReplySrTz sts_tz;
	public tagSCPReplySrTv sts_tv;
	public tagSCPReplyCmndStatus cmnd_sts;
	public tagSCPReplySrMpg sts_mpg;
	public tagSCPReplySrArea sts_area;
	public tagSCPReplyDualPort dual_prt;
	public tagSCPReplyBioAddResult bio_result;
	public tagSCPReplyCmndStatusExt cmnd_sts_ext;
	public tagSCPReplyLoginInfo login_info;
	public tagSCPReplyPkgInfo pkg_info;
	public tagSCPReplyCertInfo cert_info;
	public tagSCPReplyElevRelayInfo elev_relay_info;
	public tagSCPReplySrFileInfo sts_file;
	/**
	 * The CC_ record types share storage with the tag reply types above. Which member holds
	 * meaningful data depends on what the native side filled in, not on anything stored in this
	 * class.
	 */
	public CC_WEB_CONFIG_NOTES web_notes;
	public CC_WEB_CONFIG_NETWORK web_network;
	public CC_WEB_CONFIG_HOST_COMM_PRIM web_host_comm_prim;
	public CC_WEB_CONFIG_SESSION_TMR web_session_tmr;
	public CC_WEB_CONFIG_WEB_CONN web_conn;
	public CC_WEB_CONFIG_AUTO_SAVE web_auto_save;
	public CC_WEB_CONFIG_NETWORK_DIAG web_net_diag;
	public CC_WEB_CONFIG_TIME_SERVER web_time_server;
	public tagSCPReplySrIps sts_ips;
	public tagSCPReplySrIpsPts sts_ips_pts;
	public CC_WEB_CONFIG_HOST_COMM_ALT web_host_comm_alt;
	public CC_WEB_CONFIG_CENTRAL_STATION web_central_station;
	public CC_WEB_CONFIG_CARD_DB_SIZE web_card_db_size;
	public CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics;
	public tagSCPReplyOsdpPassthrough osdp_passthrough;
	public tagSCPReplySioRelayCounts sio_relay_counts;
	public tagSCPReplyHidMfgInfo hid_mfg_info;
	public tagSioReply sio_reply;
	public CC_SCP_ADBS adbs;
	public CC_MP mp;
	public CC_CP cp;
	public CC_ACR acr;
	public CC_SCP_TZ tz;
	public CC_SCP_HOL hldy;
	public CC_TRGR trgr;
	public CC_TRGR_128 trgr128;
	public CC_ALVL_EX alvlEx;
	public CC_ALVL alvl;
	public CC_SCP_TZEX tzex;
	public CC_ADBC_I64DTIC32 adbc;
	public CC_ADBC_I64DTIC32A255FF adbc255FF;
	public CC_SCP_BIODBADD_BIN bio_bin;
	public tagSCPReplyMemRead mem_read;
	public CC_ACCEXCEPTION acc_excpt;
	public tagSCPReplyStrStatus str_sts;
	/**
	 * The initializer fixes the Java array at 300 elements, which JNA needs in order to size an
	 * inline array member. It is also the length that the byte-array constructor checks against.
	 */
	public byte reply_buffer[] = new byte[300];
	public SCP_REPLYTYPE() {
		super();
	}
	/**
	 * This constructor sets the pattern for every typed constructor below. The argument is stored
	 * as given, not copied, so later changes to that struct object are what JNA writes when the
	 * union is next written; setType then marks it active.
	 */
	public SCP_REPLYTYPE(tagSCPReplyCommStatus comm) {
		super();
		this.comm = comm;
		setType(tagSCPReplyCommStatus.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyNAK nak) {
		super();
		this.nak = nak;
		setType(tagSCPReplyNAK.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyIDReport id) {
		super();
		this.id = id;
		setType(tagSCPReplyIDReport.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyUTAGReport utags) {
		super();
		this.utags = utags;
		setType(tagSCPReplyUTAGReport.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyTranStatus tran_sts) {
		super();
		this.tran_sts = tran_sts;
		setType(tagSCPReplyTranStatus.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyTransaction tran) {
		super();
		this.tran = tran;
		setType(tagSCPReplyTransaction.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrMsp1Drvr sts_drvr) {
		super();
		this.sts_drvr = sts_drvr;
		setType(tagSCPReplySrMsp1Drvr.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrSio sts_sio) {
		super();
		this.sts_sio = sts_sio;
		setType(tagSCPReplySrSio.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrMp sts_mp) {
		super();
		this.sts_mp = sts_mp;
		setType(tagSCPReplySrMp.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrCp sts_cp) {
		super();
		this.sts_cp = sts_cp;
		setType(tagSCPReplySrCp.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrAcr sts_acr) {
		super();
		this.sts_acr = sts_acr;
		setType(tagSCPReplySrAcr.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrTz sts_tz) {
		super();
		this.sts_tz = sts_tz;
		setType(tagSCPReplySrTz.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrTv sts_tv) {
		super();
		this.sts_tv = sts_tv;
		setType(tagSCPReplySrTv.class);
	}
	/**
	 * cmnd_sts and cmnd_sts_ext are separate members over the same bytes. Choosing one through its
	 * constructor decides which layout JNA writes.
	 */
	public SCP_REPLYTYPE(tagSCPReplyCmndStatus cmnd_sts) {
		super();
		this.cmnd_sts = cmnd_sts;
		setType(tagSCPReplyCmndStatus.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrMpg sts_mpg) {
		super();
		this.sts_mpg = sts_mpg;
		setType(tagSCPReplySrMpg.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrArea sts_area) {
		super();
		this.sts_area = sts_area;
		setType(tagSCPReplySrArea.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyDualPort dual_prt) {
		super();
		this.dual_prt = dual_prt;
		setType(tagSCPReplyDualPort.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyBioAddResult bio_result) {
		super();
		this.bio_result = bio_result;
		setType(tagSCPReplyBioAddResult.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyCmndStatusExt cmnd_sts_ext) {
		super();
		this.cmnd_sts_ext = cmnd_sts_ext;
		setType(tagSCPReplyCmndStatusExt.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyLoginInfo login_info) {
		super();
		this.login_info = login_info;
		setType(tagSCPReplyLoginInfo.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyPkgInfo pkg_info) {
		super();
		this.pkg_info = pkg_info;
		setType(tagSCPReplyPkgInfo.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyCertInfo cert_info) {
		super();
		this.cert_info = cert_info;
		setType(tagSCPReplyCertInfo.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyElevRelayInfo elev_relay_info) {
		super();
		this.elev_relay_info = elev_relay_info;
		setType(tagSCPReplyElevRelayInfo.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrFileInfo sts_file) {
		super();
		this.sts_file = sts_file;
		setType(tagSCPReplySrFileInfo.class);
	}
	/**
	 * The constructors from here on follow the same pattern of storing the value and then calling
	 * setType. Each member type appears only once in this union, so every class passed to setType
	 * maps to exactly one field. A class that matched no field would be rejected by JNA.
	 */
	public SCP_REPLYTYPE(CC_WEB_CONFIG_NOTES web_notes) {
		super();
		this.web_notes = web_notes;
		setType(CC_WEB_CONFIG_NOTES.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_NETWORK web_network) {
		super();
		this.web_network = web_network;
		setType(CC_WEB_CONFIG_NETWORK.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_HOST_COMM_PRIM web_host_comm_prim) {
		super();
		this.web_host_comm_prim = web_host_comm_prim;
		setType(CC_WEB_CONFIG_HOST_COMM_PRIM.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_SESSION_TMR web_session_tmr) {
		super();
		this.web_session_tmr = web_session_tmr;
		setType(CC_WEB_CONFIG_SESSION_TMR.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_WEB_CONN web_conn) {
		super();
		this.web_conn = web_conn;
		setType(CC_WEB_CONFIG_WEB_CONN.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_AUTO_SAVE web_auto_save) {
		super();
		this.web_auto_save = web_auto_save;
		setType(CC_WEB_CONFIG_AUTO_SAVE.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_NETWORK_DIAG web_net_diag) {
		super();
		this.web_net_diag = web_net_diag;
		setType(CC_WEB_CONFIG_NETWORK_DIAG.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_TIME_SERVER web_time_server) {
		super();
		this.web_time_server = web_time_server;
		setType(CC_WEB_CONFIG_TIME_SERVER.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrIps sts_ips) {
		super();
		this.sts_ips = sts_ips;
		setType(tagSCPReplySrIps.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySrIpsPts sts_ips_pts) {
		super();
		this.sts_ips_pts = sts_ips_pts;
		setType(tagSCPReplySrIpsPts.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_HOST_COMM_ALT web_host_comm_alt) {
		super();
		this.web_host_comm_alt = web_host_comm_alt;
		setType(CC_WEB_CONFIG_HOST_COMM_ALT.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_CENTRAL_STATION web_central_station) {
		super();
		this.web_central_station = web_central_station;
		setType(CC_WEB_CONFIG_CENTRAL_STATION.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_CARD_DB_SIZE web_card_db_size) {
		super();
		this.web_card_db_size = web_card_db_size;
		setType(CC_WEB_CONFIG_CARD_DB_SIZE.class);
	}
	public SCP_REPLYTYPE(CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics) {
		super();
		this.web_diagnostics = web_diagnostics;
		setType(CC_WEB_CONFIG_DIAGNOSTICS.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyOsdpPassthrough osdp_passthrough) {
		super();
		this.osdp_passthrough = osdp_passthrough;
		setType(tagSCPReplyOsdpPassthrough.class);
	}
	public SCP_REPLYTYPE(tagSCPReplySioRelayCounts sio_relay_counts) {
		super();
		this.sio_relay_counts = sio_relay_counts;
		setType(tagSCPReplySioRelayCounts.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyHidMfgInfo hid_mfg_info) {
		super();
		this.hid_mfg_info = hid_mfg_info;
		setType(tagSCPReplyHidMfgInfo.class);
	}
	public SCP_REPLYTYPE(tagSioReply sio_reply) {
		super();
		this.sio_reply = sio_reply;
		setType(tagSioReply.class);
	}
	/**
	 * Selection is by class, not by field name. Adding a member therefore needs both a field of a
	 * type not used elsewhere here and a constructor like this one.
	 */
	public SCP_REPLYTYPE(CC_SCP_ADBS adbs) {
		super();
		this.adbs = adbs;
		setType(CC_SCP_ADBS.class);
	}
	public SCP_REPLYTYPE(CC_MP mp) {
		super();
		this.mp = mp;
		setType(CC_MP.class);
	}
	public SCP_REPLYTYPE(CC_CP cp) {
		super();
		this.cp = cp;
		setType(CC_CP.class);
	}
	public SCP_REPLYTYPE(CC_ACR acr) {
		super();
		this.acr = acr;
		setType(CC_ACR.class);
	}
	public SCP_REPLYTYPE(CC_SCP_TZ tz) {
		super();
		this.tz = tz;
		setType(CC_SCP_TZ.class);
	}
	public SCP_REPLYTYPE(CC_SCP_HOL hldy) {
		super();
		this.hldy = hldy;
		setType(CC_SCP_HOL.class);
	}
	public SCP_REPLYTYPE(CC_TRGR trgr) {
		super();
		this.trgr = trgr;
		setType(CC_TRGR.class);
	}
	public SCP_REPLYTYPE(CC_TRGR_128 trgr128) {
		super();
		this.trgr128 = trgr128;
		setType(CC_TRGR_128.class);
	}
	public SCP_REPLYTYPE(CC_ALVL_EX alvlEx) {
		super();
		this.alvlEx = alvlEx;
		setType(CC_ALVL_EX.class);
	}
	public SCP_REPLYTYPE(CC_ALVL alvl) {
		super();
		this.alvl = alvl;
		setType(CC_ALVL.class);
	}
	public SCP_REPLYTYPE(CC_SCP_TZEX tzex) {
		super();
		this.tzex = tzex;
		setType(CC_SCP_TZEX.class);
	}
	public SCP_REPLYTYPE(CC_ADBC_I64DTIC32 adbc) {
		super();
		this.adbc = adbc;
		setType(CC_ADBC_I64DTIC32.class);
	}
	public SCP_REPLYTYPE(CC_ADBC_I64DTIC32A255FF adbc255FF) {
		super();
		this.adbc255FF = adbc255FF;
		setType(CC_ADBC_I64DTIC32A255FF.class);
	}
	public SCP_REPLYTYPE(CC_SCP_BIODBADD_BIN bio_bin) {
		super();
		this.bio_bin = bio_bin;
		setType(CC_SCP_BIODBADD_BIN.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyMemRead mem_read) {
		super();
		this.mem_read = mem_read;
		setType(tagSCPReplyMemRead.class);
	}
	public SCP_REPLYTYPE(CC_ACCEXCEPTION acc_excpt) {
		super();
		this.acc_excpt = acc_excpt;
		setType(CC_ACCEXCEPTION.class);
	}
	/**
	 * This is the last struct-typed constructor. Only the raw-buffer and Pointer forms follow, and
	 * they differ in how they set up the union.
	 */
	public SCP_REPLYTYPE(tagSCPReplyStrStatus str_sts) {
		super();
		this.str_sts = str_sts;
		setType(tagSCPReplyStrStatus.class);
	}
	/**
	 * For example, a 300-element array passes the check and becomes the active member as it is. A
	 * 256-element array throws before assignment, leaving this.reply_buffer as the default array.
	 * A null argument fails with NullPointerException when its length is read.
	 */
	public SCP_REPLYTYPE(byte reply_buffer[]) {
		super();
		// the raw buffer must match the fixed native size of the union member
		if ((reply_buffer.length != this.reply_buffer.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.reply_buffer = reply_buffer;
		// byte[].class selects reply_buffer, because no other member of this union has that type.
		setType(byte[].class);
	}
	/**
	 * Wraps existing native memory, such as a reply filled in by a native call, without choosing a
	 * member. Callers set the type of the reply they expect before reading, since every member
	 * decodes the same bytes.
	 */
	public SCP_REPLYTYPE(Pointer peer) {
		super(peer);
	}
	/**
	 * Each factory returns a new, empty instance. None copies this union's fields or memory.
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
	protected SCP_REPLYTYPE newInstance() {
		return new SCP_REPLYTYPE();
	}
	/**
	 * Returns arrayLength unions created by the runtime base class for this class, so the cast to
	 * SCP_REPLYTYPE[] holds.
	 */
	public static SCP_REPLYTYPE[] newArray(int arrayLength) {
		return (SCP_REPLYTYPE[]) Union.newArray(SCP_REPLYTYPE.class, arrayLength);
	}
	/**
	 * When used as a parameter or struct field, JNA passes this form as a pointer to the union.
	 */
	public static class ByReference extends SCP_REPLYTYPE implements com.sun.jna.Structure.ByReference {
		
	};
	/**
	 * When used as a parameter or struct field, JNA passes this form's bytes inline, copied by
	 * value.
	 */
	public static class ByValue extends SCP_REPLYTYPE implements com.sun.jna.Structure.ByValue {
		
	};
}
