/*
 * Maps the native union that carries one controller reply onto JNA memory: reply layouts, status
 * reports, configuration records and a 300-byte raw buffer all overlay the same native bytes. The
 * union is as large as its biggest member, so it is never smaller than 300 bytes. Most members
 * have a typed constructor that stores the value and calls setType, so JNA knows which member to
 * write. The Pointer constructor instead maps onto memory the native side has already filled and
 * leaves the choice of member to the caller. The array helper and the ByValue and ByReference
 * variants follow the same pattern as the other unions in this package.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

public class SCP_REPLYTYPE extends Union<SCP_REPLYTYPE, SCP_REPLYTYPE.ByValue, SCP_REPLYTYPE.ByReference > {
	/**
	 * Each field is one view of the same native bytes; reading a member other than the one the
	 * native side filled yields those bytes reinterpreted in that member's layout.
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
	public tagSCPReplySrIps sts_ips;
	public tagSCPReplySrIpsPts sts_ips_pts;
	public tagSCPReplyDualPort dual_prt;
	public tagSCPReplyBioAddResult bio_result;
	public tagSCPReplyCmndStatusExt cmnd_sts_ext;
	public tagSCPReplyLoginInfo login_info;
	public tagSCPReplyPkgInfo pkg_info;
	public tagSCPReplyCertInfo cert_info;
	public tagSCPReplyElevRelayInfo elev_relay_info;
	public tagSCPReplySrFileInfo sts_file;
	public CC_WEB_CONFIG_NOTES web_notes;
	public CC_WEB_CONFIG_NETWORK web_network;
	public CC_WEB_CONFIG_HOST_COMM_PRIM web_host_comm_prim;
	public CC_WEB_CONFIG_SESSION_TMR web_session_tmr;
	public CC_WEB_CONFIG_WEB_CONN web_conn;
	public CC_WEB_CONFIG_AUTO_SAVE web_auto_save;
	public CC_WEB_CONFIG_NETWORK_DIAG web_net_diag;
	public CC_WEB_CONFIG_TIME_SERVER web_time_server;
	public CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics;
	public CC_WEB_CONFIG_HOST_COMM_ALT web_host_comm_alt;
	public CC_WEB_CONFIG_CENTRAL_STATION web_central_station;
	public CC_WEB_CONFIG_CARD_DB_SIZE web_card_db_size;
	public tagSCPReplyOsdpPassthrough osdp_passthrough;
	public tagSCPReplySioRelayCounts sio_relay_counts;
	public tagSCPReplyHidMfgInfo hid_mfg_info;
	public tagSioReply sio_reply;
	public tagSCPReplyLibUpdate lib_upd;
	public CC_SCP_ADBS adbs;
	public CC_MP mp;
	public CC_CP cp;
	public CC_ACR acr;
	public CC_SCP_TZ tz;
	public CC_SCP_TZEX tzex;
	public CC_SCP_HOL hldy;
	public CC_ALVL alvl;
	public CC_TRGR trgr;
	public CC_TRGR_128 trgr128;
	public CC_ADBC_I64DTIC32 adbc;
	public CC_ADBC_I64DTIC32A255FF adbc255FF;
	public CC_SCP_BIODBADD_BIN bio_bin;
	public tagSCPReplyMemRead mem_read;
	public CC_ACCEXCEPTION acc_excpt;
	public tagSCPReplyStrStatus str_sts;
	/**
	 * Raw view of the reply. Its 300-element length is fixed when the layout is computed and sets
	 * the union's minimum size, so the whole reply can be copied out as bytes whatever its type.
	 */
	public byte reply_buffer[] = new byte[300];
	public SCP_REPLYTYPE() {
		super();
	}
	/**
	 * Each typed constructor below follows this pattern: it keeps the caller's struct in its field
	 * and makes that member active, so a later write of the union copies that member's bytes to
	 * native memory.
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
	 * Configuration records overlay the same bytes as the replies above; whichever member was made
	 * active is the only one JNA writes.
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
	public SCP_REPLYTYPE(CC_WEB_CONFIG_DIAGNOSTICS web_diagnostics) {
		super();
		this.web_diagnostics = web_diagnostics;
		setType(CC_WEB_CONFIG_DIAGNOSTICS.class);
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
	public SCP_REPLYTYPE(tagSioReply sio_reply) {
		super();
		this.sio_reply = sio_reply;
		setType(tagSioReply.class);
	}
	public SCP_REPLYTYPE(tagSCPReplyLibUpdate lib_upd) {
		super();
		this.lib_upd = lib_upd;
		setType(tagSCPReplyLibUpdate.class);
	}
	/**
	 * Controller database records share the union as well; each covers as many bytes as its own
	 * layout, and a write of that member leaves the bytes past it untouched.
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
	public SCP_REPLYTYPE(CC_SCP_TZEX tzex) {
		super();
		this.tzex = tzex;
		setType(CC_SCP_TZEX.class);
	}
	public SCP_REPLYTYPE(CC_SCP_HOL hldy) {
		super();
		this.hldy = hldy;
		setType(CC_SCP_HOL.class);
	}
	public SCP_REPLYTYPE(CC_ALVL alvl) {
		super();
		this.alvl = alvl;
		setType(CC_ALVL.class);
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
	 * As with every typed constructor, a null argument is stored as is, and setType still selects
	 * its class.
	 */
	public SCP_REPLYTYPE(tagSCPReplyStrStatus str_sts) {
		super();
		this.str_sts = str_sts;
		setType(tagSCPReplyStrStatus.class);
	}
	/**
	 * The length check compares against the 300-element array that the field initializer has
	 * already created. Any other length would change the union's native size, so the constructor
	 * throws IllegalArgumentException instead. A null array throws NullPointerException on the
	 * length access.
	 */
	public SCP_REPLYTYPE(byte reply_buffer[]) {
		super();
		if ((reply_buffer.length != this.reply_buffer.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array itself is kept, not copied, so edits made to it before the union is
		// written reach native memory.
		this.reply_buffer = reply_buffer;
		// byte[].class selects the raw buffer as the active member.
		setType(byte[].class);
	}
	/**
	 * Wraps native memory at peer, which must span the full union, at least 300 bytes; no member
	 * is chosen here.
	 */
	public SCP_REPLYTYPE(Pointer peer) {
		super(peer);
	}
	/**
	 * Factories for the plain, ByReference and ByValue variants named in the base class's type
	 * parameters.
	 */
	protected ByReference newByReference() {
		return new ByReference();
	}
	protected ByValue newByValue() {
		return new ByValue();
	}
	protected SCP_REPLYTYPE newInstance() {
		return new SCP_REPLYTYPE();
	}
	/**
	 * Each element is a full-size union laid out back to back, so a native array of replies can be
	 * walked by index.
	 */
	public static SCP_REPLYTYPE[] newArray(int arrayLength) {
		return Union.newArray(SCP_REPLYTYPE.class, arrayLength);
	}
	/**
	 * JNA passes this marker subclass to native code as a pointer to the union.
	 */
	public static class ByReference extends SCP_REPLYTYPE implements Structure.ByReference {
		
	}
	/**
	 * Passing this marker subclass by value copies the whole union, at least 300 bytes, into the
	 * call.
	 */
	public static class ByValue extends SCP_REPLYTYPE implements Structure.ByValue {
		
	}
}
