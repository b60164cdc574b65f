/*
 * Adapts the Windows Mercury driver DLL, reached through the JNA mapping MpwLibrary, to the
 * MercuryLibrary interface. initializeMercuryLibrary must run first: it picks the 32- or 64-bit
 * DLL from os.arch and stores the loaded handle in mpwLibrary, which the forwarding methods then
 * use. Most methods pass their arguments straight on, wrapping ints into NativeLong on the way in
 * and turning boolean or NativeLong results into int on the way out. Replies fetched by
 * scpGetMessage and scpGetScpMessage are read into the mpw structures and then copied by
 * convertMpwToMplScpReply into the caller's mpl reply. That copy chooses a union member by reply
 * type and, for transactions, by tran_type and sometimes a further code.
 */
package z9.drivers.mercury;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpw.CC_WEB_CONFIG_NOTES;
import z9.drivers.mercury.mpw.MpwLibrary;
import z9.drivers.mercury.mpw.tagSCPReply;
import z9.drivers.mercury.mpw.tagSCPReplyBioAddResult;
import z9.drivers.mercury.mpw.tagSCPReplyCmndStatus;
import z9.drivers.mercury.mpw.tagSCPReplyCmndStatusExt;
import z9.drivers.mercury.mpw.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpw.tagSCPReplyDualPort;
import z9.drivers.mercury.mpw.tagSCPReplyIDReport;
import z9.drivers.mercury.mpw.tagSCPReplyLoginInfo;
import z9.drivers.mercury.mpw.tagSCPReplyNAK;
import z9.drivers.mercury.mpw.tagSCPReplyPkgInfo;
import z9.drivers.mercury.mpw.tagSCPReplySrAcr;
import z9.drivers.mercury.mpw.tagSCPReplySrArea;
import z9.drivers.mercury.mpw.tagSCPReplySrCp;
import z9.drivers.mercury.mpw.tagSCPReplySrIps;
import z9.drivers.mercury.mpw.tagSCPReplySrIpsPts;
import z9.drivers.mercury.mpw.tagSCPReplySrMp;
import z9.drivers.mercury.mpw.tagSCPReplySrMpg;
import z9.drivers.mercury.mpw.tagSCPReplySrMsp1Drvr;
import z9.drivers.mercury.mpw.tagSCPReplySrSio;
import z9.drivers.mercury.mpw.tagSCPReplySrTv;
import z9.drivers.mercury.mpw.tagSCPReplySrTz;
import z9.drivers.mercury.mpw.tagSCPReplyTranStatus;
import z9.drivers.mercury.mpw.tagSCPReplyTransaction;
import z9.drivers.mercury.mpw.tagSCPReplyUTAGReport;
import z9.drivers.mercury.mpw.tagSioReply;
import z9.drivers.mercury.mpw.tagTypeAcr;
import z9.drivers.mercury.mpw.tagTypeAcrExtFeatureCoS;
import z9.drivers.mercury.mpw.tagTypeAcrExtFeatureStls;
import z9.drivers.mercury.mpw.tagTypeActivate;
import z9.drivers.mercury.mpw.tagTypeArea;
import z9.drivers.mercury.mpw.tagTypeAsci;
import z9.drivers.mercury.mpw.tagTypeAsset;
import z9.drivers.mercury.mpw.tagTypeAssetI64;
import z9.drivers.mercury.mpw.tagTypeBatchReport;
import z9.drivers.mercury.mpw.tagTypeBio1;
import z9.drivers.mercury.mpw.tagTypeBio1I64;
import z9.drivers.mercury.mpw.tagTypeCardBcd;
import z9.drivers.mercury.mpw.tagTypeCardBin;
import z9.drivers.mercury.mpw.tagTypeCardFull;
import z9.drivers.mercury.mpw.tagTypeCardID;
import z9.drivers.mercury.mpw.tagTypeCoS;
import z9.drivers.mercury.mpw.tagTypeCoSDoor;
import z9.drivers.mercury.mpw.tagTypeDblCardFull;
import z9.drivers.mercury.mpw.tagTypeDblCardID;
import z9.drivers.mercury.mpw.tagTypeHostCardFullPin;
import z9.drivers.mercury.mpw.tagTypeI64CardFull;
import z9.drivers.mercury.mpw.tagTypeI64CardFullAAM;
import z9.drivers.mercury.mpw.tagTypeI64CardFullIc32;
import z9.drivers.mercury.mpw.tagTypeI64CardID;
import z9.drivers.mercury.mpw.tagTypeI64CardIDAAM;
import z9.drivers.mercury.mpw.tagTypeMPG;
import z9.drivers.mercury.mpw.tagTypeMpgIps;
import z9.drivers.mercury.mpw.tagTypeOperatingMode;
import z9.drivers.mercury.mpw.tagTypeREX;
import z9.drivers.mercury.mpw.tagTypeSioComm;
import z9.drivers.mercury.mpw.tagTypeSioDiag;
import z9.drivers.mercury.mpw.tagTypeSys;
import z9.drivers.mercury.mpw.tagTypeSysComm;
import z9.drivers.mercury.mpw.tagTypeUseLimit;
import z9.drivers.mercury.mpw.tagTypeUserCmnd;
import z9.drivers.mercury.mpw.tagTypeUserCmndX;
import z9.drivers.mercury.mpw.tagTypeWebActivity;

/**
 * Holds one MpwLibrary handle per instance and translates between the mpw JNA types the DLL fills
 * and the mpl types that callers of MercuryLibrary use.
 */
public class MercuryWindows implements MercuryLibrary {

	private static final Logger logger = LogManager.getLogger(MercuryWindows.class);

	/**
	 * Stays null until initializeMercuryLibrary succeeds; the forwarding methods dereference it
	 * directly, so calling any of them first ends in a NullPointerException.
	 */
	private MpwLibrary mpwLibrary;

	/**
	 * Loads the DLL found under mercuryPath, choosing the file name by the JVM's architecture, and
	 * throws if it cannot be linked. For example, mercuryPath C:/mercury on a 64-bit JVM yields
	 * C:/mercury/Scpd_Net64.dll, and on a 32-bit JVM C:/mercury/Scpd_Net.dll.
	 */
	@Override
	public void initializeMercuryLibrary(String mercuryPath) throws Exception {

		// Runs before MpwLibrary.INSTANCE is first referenced below, so whatever it sets is
		// already in force when the library is looked up.
		JNAUtil.setNoSys();
		String dllPath;
		// The choice follows os.arch, which reports the JVM's architecture rather than the
		// machine's, so a 32-bit JVM on 64-bit Windows still picks Scpd_Net.dll.
		if (is64Bit()) {
			dllPath = mercuryPath + "/Scpd_Net64.dll";
		} else {
			dllPath = mercuryPath + "/Scpd_Net.dll";
		}
		// The path is stored as a system property before MpwLibrary.INSTANCE is touched, because
		// touching that field is what runs MpwLibrary's static initialization.
		System.setProperty("library.mpw", dllPath);
		File dllFile = new File(dllPath);
		// A missing file is only logged as a warning; loading is still attempted below, so any
		// failure is reported from there.
		if (!dllFile.exists()) {
			logger.warn("Does not exist: " + dllFile);
		}
		if (logger.isDebugEnabled()) { logger.debug("library.mpw: " + System.getProperty("library.mpw")); }

		if (logger.isDebugEnabled()) { logger.debug("Obtaining handle to MpwLibrary.INSTANCE"); }
		try {
			mpwLibrary = MpwLibrary.INSTANCE; // load the Mercury dll
		} catch(UnsatisfiedLinkError e) {
			// os.arch and the chosen path are logged so a wrong architecture or location can be
			// read from the log. The link error is then rethrown wrapped in a checked Exception,
			// and mpwLibrary is left null.
			logger.warn("os.arch: " + System.getProperty("os.arch"));
			logger.warn("dllPath: " + dllPath);
			logger.error(e,e);
			throw new Exception(e);
		}
		if (logger.isDebugEnabled()) { logger.debug("Obtained handle to MpwLibrary.INSTANCE"); }

	} // initializeMercuryLibrary(String mercuryPath)

	/**
	 * Returns true when os.arch contains 64, so amd64 and x86_64 both give true while x86 gives
	 * false; a missing property also gives false instead of throwing.
	 */
	public static boolean is64Bit(){
		String arch = System.getProperty("os.arch");
		return arch!=null && (arch.contains("64") || arch.equals("amd64"));
	}

	@Override public int scpStartup(ByteBuffer drvPath,short commMode){
		return 1;
	}

	/**
	 Copies a reply read through the Windows (mpw) structures into the equivalent mpl structures,
	 field by field, then writes each copied union member with JNA Structure.writeField(String).
	 */
	private void convertMpwToMplScpReply(tagSCPReply mpwReply, z9.drivers.mercury.mpl.tagSCPReply mplReply ) {

		// The panel number and reply type are copied for every reply before the switch; only the
		// default case later overwrites the type.
		mplReply.nSCPNumber = mpwReply.nSCPNumber;

		mplReply.type = mpwReply.type;

		// The reply type picks the member of union u that holds the payload. Every case except 1
		// reads one member from the mpw reply with readField, copies its fields into the
		// same-named mpl member, and writes that member with writeField so the mpl union's native
		// memory holds the copied values.
		switch(mpwReply.type) {

		case 0:
		{
			// Type 0 carries only the raw byte buffer; the array returned by readField becomes the
			// mpl buffer.
			mplReply.u.reply_buffer = (byte[])mpwReply.u.readField("reply_buffer");
			mplReply.u.writeField("reply_buffer");
			break;
		}
		case 1:
		{
			// Type 1 has no union payload to copy, so only the panel number and type set above
			// reach the caller.
			break;
		}
		case 2:
		{
			tagSCPReplyCommStatus mpw_comm = (tagSCPReplyCommStatus)mpwReply.u.readField("comm");
			// The comm-status fields are assigned directly, with no NativeLong narrowing needed
			// for any of them.
			mplReply.u.comm.current_alternate_comm =  mpw_comm.current_alternate_comm;
			mplReply.u.comm.current_primary_comm = mpw_comm.current_primary_comm;
			mplReply.u.comm.error_code = mpw_comm.error_code;
			mplReply.u.comm.nChannelId = mpw_comm.nChannelId;
			mplReply.u.comm.previous_alternate_comm = mpw_comm.previous_alternate_comm;
			mplReply.u.comm.previous_primary_comm = mpw_comm.previous_primary_comm;
			mplReply.u.comm.status = mpw_comm.status;
			mplReply.u.writeField("comm");
			break;
		}
		case 3:
		{
			tagSCPReplyNAK mpw_nak = (tagSCPReplyNAK)mpwReply.u.readField("nak");
			mplReply.u.nak.command = mpw_nak.command;
			// NativeLong members of the mpw structs are narrowed with intValue() wherever the mpl
			// struct holds an int. On Windows a native long is 32 bits, so narrowing keeps all
			// bits of the value.
			mplReply.u.nak.data = mpw_nak.data.intValue();
			mplReply.u.nak.reason = mpw_nak.reason;
			mplReply.u.nak.description_code = mpw_nak.description_code;
			mplReply.u.writeField("nak");
			break;
		}
		case 4:
		{
			tagSCPReplyIDReport mpw_id = (tagSCPReplyIDReport)mpwReply.u.readField("id");
			// The database counts, RAM sizes, e_sec, serial number and build count arrive as
			// NativeLong and are narrowed the same way; the remaining identity and switch fields
			// are assigned as they are.
			mplReply.u.id.adb_active = mpw_id.adb_active.intValue();
			mplReply.u.id.adb_max = mpw_id.adb_max.intValue();
			mplReply.u.id.bio1_active = mpw_id.bio1_active.intValue();
			mplReply.u.id.bio1_max = mpw_id.bio1_max.intValue();
			mplReply.u.id.bio2_active = mpw_id.bio2_active.intValue();
			mplReply.u.id.bio2_max = mpw_id.bio2_max.intValue();
			mplReply.u.id.config_flags = mpw_id.config_flags;
			mplReply.u.id.db_active = mpw_id.db_active.intValue();
			mplReply.u.id.db_max = mpw_id.db_max.intValue();
			mplReply.u.id.device_id = mpw_id.device_id;
			mplReply.u.id.device_ver = mpw_id.device_ver;
			mplReply.u.id.dip_switch_current = mpw_id.dip_switch_current;
			mplReply.u.id.dip_switch_pwrup = mpw_id.dip_switch_pwrup;
			mplReply.u.id.e_sec = mpw_id.e_sec.intValue();
			mplReply.u.id.firmware_advisory = mpw_id.firmware_advisory;
			mplReply.u.id.mac_addr = mpw_id.mac_addr;
			mplReply.u.id.nOemCode = mpw_id.nOemCode;
			mplReply.u.id.oper_mode = mpw_id.oper_mode;
			mplReply.u.id.ram_free = mpw_id.ram_free.intValue();
			mplReply.u.id.ram_size = mpw_id.ram_size.intValue();
			mplReply.u.id.scp_id = mpw_id.scp_id;
			mplReply.u.id.scp_in_1 = mpw_id.scp_in_1;
			mplReply.u.id.scp_in_2 = mpw_id.scp_in_2;
			mplReply.u.id.serial_number = mpw_id.serial_number.intValue();
			mplReply.u.id.sft_rev_major = mpw_id.sft_rev_major;
			mplReply.u.id.sft_rev_minor = mpw_id.sft_rev_minor;
			mplReply.u.id.tls_status = mpw_id.tls_status;
			mplReply.u.id.scp_in_3 = mpw_id.scp_in_3;
			mplReply.u.id.cumulative_bld_cnt = mpw_id.cumulative_bld_cnt.intValue();
			mplReply.u.writeField("id");
			break;
		}
		case 5:
		{
			tagSCPReplyUTAGReport mpw_utag = (tagSCPReplyUTAGReport)mpwReply.u.readField("utags");
			// The tag list goes through JNAUtil.toIntArray before it is stored, while nCount and
			// nFirst are plain assignments.
			mplReply.u.utags.list = JNAUtil.toIntArray(mpw_utag.list);
			mplReply.u.utags.nCount = mpw_utag.nCount;
			mplReply.u.utags.nFirst = mpw_utag.nFirst;
			mplReply.u.writeField("utags");
			break;
		}
		case 6:
		{
			tagSCPReplyTranStatus mpw_tran_sts = (tagSCPReplyTranStatus)mpwReply.u.readField("tran_sts");
			// Capacity and the three log positions are NativeLong and narrowed; only disabled is
			// assigned directly.
			mplReply.u.tran_sts.capacity  = mpw_tran_sts.capacity.intValue();
			mplReply.u.tran_sts.disabled = mpw_tran_sts.disabled;
			mplReply.u.tran_sts.last_loggd = mpw_tran_sts.last_loggd.intValue();
			mplReply.u.tran_sts.last_rprtd = mpw_tran_sts.last_rprtd.intValue();
			mplReply.u.tran_sts.oldest = mpw_tran_sts.oldest.intValue();
			mplReply.u.writeField("tran_sts");
			break;
		}
		case 7:
		{
			// Transactions are the deepest case: the fixed header is copied first, then one arg
			// member is chosen by tran_type, and finally the whole tran member is written after
			// the inner switch.
			tagSCPReplyTransaction mpw_tran = (tagSCPReplyTransaction)mpwReply.u.readField("tran");

			mplReply.u.tran.ser_num = mpw_tran.ser_num.intValue();
			mplReply.u.tran.source_number = mpw_tran.source_number;
			mplReply.u.tran.source_type = mpw_tran.source_type;
			mplReply.u.tran.time = mpw_tran.time.intValue();
			mplReply.u.tran.tran_code = mpw_tran.tran_code;
			mplReply.u.tran.tran_type = mpw_tran.tran_type;

			// Each tran_type case reads its own arg member from mpw_tran.arg and writes the
			// matching mpl arg member. A tran_type without a case is logged and no arg member is
			// written, yet the header set above is still written after the switch.
			switch(mplReply.u.tran.tran_type) {
			case 1:
			{
				// System transactions use two layouts: tran_code 2 or 3 carries the comm-status
				// fields in sys_comm, while any other code, for example 1, carries only error_code
				// in sys.
				if (mpw_tran.tran_code == 2 || mpw_tran.tran_code == 3) {
					tagTypeSysComm mpw_sys_comm = (tagTypeSysComm)mpw_tran.arg.readField("sys_comm");
					mplReply.u.tran.arg.sys_comm.current_alternate_comm = mpw_sys_comm.current_alternate_comm;
					mplReply.u.tran.arg.sys_comm.current_primary_comm = mpw_sys_comm.current_primary_comm;
					mplReply.u.tran.arg.sys_comm.error_code = mpw_sys_comm.error_code;
					mplReply.u.tran.arg.sys_comm.previous_alternate_comm = mpw_sys_comm.previous_alternate_comm;
					mplReply.u.tran.arg.sys_comm.previous_primary_comm = mpw_sys_comm.previous_primary_comm;

					mplReply.u.tran.arg.writeField("sys_comm");
				}
				else {
					tagTypeSys mpw_sys = (tagTypeSys)mpw_tran.arg.readField("sys");
					mplReply.u.tran.arg.sys.error_code = mpw_sys.error_code;
					mplReply.u.tran.arg.writeField("sys");
				}
				break;
			}
			case 2:
			{
				// The SIO comm argument copies the module's firmware, hardware, product and
				// encryption fields; ser_num is the only NativeLong here and is narrowed.
				tagTypeSioComm mpw_s_comm = (tagTypeSioComm)mpw_tran.arg.readField("s_comm");
				mplReply.u.tran.arg.s_comm.comm_sts = mpw_s_comm.comm_sts;
				mplReply.u.tran.arg.s_comm.mac_addr = mpw_s_comm.mac_addr;
				mplReply.u.tran.arg.s_comm.model = mpw_s_comm.model;
				mplReply.u.tran.arg.s_comm.nEncConfig = mpw_s_comm.nEncConfig;
				mplReply.u.tran.arg.s_comm.nEncKeyStatus = mpw_s_comm.nEncKeyStatus;
				mplReply.u.tran.arg.s_comm.nExtendedInfoValid = mpw_s_comm.nExtendedInfoValid;
				mplReply.u.tran.arg.s_comm.nFirmwareApp = mpw_s_comm.nFirmwareApp;
				mplReply.u.tran.arg.s_comm.nFirmwareBoot = mpw_s_comm.nFirmwareBoot;
				mplReply.u.tran.arg.s_comm.nFirmwareLdr = mpw_s_comm.nFirmwareLdr;
				mplReply.u.tran.arg.s_comm.nHardwareId = mpw_s_comm.nHardwareId;
				mplReply.u.tran.arg.s_comm.nHardwareRev = mpw_s_comm.nHardwareRev;
				mplReply.u.tran.arg.s_comm.nOemCode = mpw_s_comm.nOemCode;
				mplReply.u.tran.arg.s_comm.nProductId = mpw_s_comm.nProductId;
				mplReply.u.tran.arg.s_comm.nProductVer = mpw_s_comm.nProductVer;
				mplReply.u.tran.arg.s_comm.revision = mpw_s_comm.revision;
				mplReply.u.tran.arg.s_comm.ser_num = mpw_s_comm.ser_num.intValue();
				mplReply.u.tran.arg.writeField("s_comm");
				break;
			}
			case 3:
			{
				tagTypeCardBin mpw_c_bin = (tagTypeCardBin)mpw_tran.arg.readField("c_bin");
				mplReply.u.tran.arg.c_bin.bit_array = mpw_c_bin.bit_array;
				mplReply.u.tran.arg.c_bin.bit_count = mpw_c_bin.bit_count;
				mplReply.u.tran.arg.writeField("c_bin");
				break;
			}
			case 4:
			{
				tagTypeCardBcd mpw_c_bcd = (tagTypeCardBcd)mpw_tran.arg.readField("c_bcd");
				mplReply.u.tran.arg.c_bcd.bcd_array = mpw_c_bcd.bcd_array;
				mplReply.u.tran.arg.c_bcd.digit_count = mpw_c_bcd.digit_count;
				mplReply.u.tran.arg.writeField("c_bcd");
				break;
			}
			case 5:
			{
				tagTypeCardFull mpw_c_full = (tagTypeCardFull)mpw_tran.arg.readField("c_full");
				// In the card layouts that use NativeLong, cardholder_id and facility_code are
				// narrowed; the double-width and I64 layouts further down assign cardholder_id
				// directly and narrow only facility_code and, where needed, issue_code.
				mplReply.u.tran.arg.c_full.cardholder_id = mpw_c_full.cardholder_id.intValue();
				mplReply.u.tran.arg.c_full.encoded_card = mpw_c_full.encoded_card;
				mplReply.u.tran.arg.c_full.facility_code = mpw_c_full.facility_code.intValue();
				mplReply.u.tran.arg.c_full.floor_number = mpw_c_full.floor_number;
				mplReply.u.tran.arg.c_full.format_number = mpw_c_full.format_number;
				mplReply.u.tran.arg.c_full.issue_code = mpw_c_full.issue_code;
				mplReply.u.tran.arg.writeField("c_full");
				break;
			}
			case 6:
			{
				tagTypeCardID mpw_c_id = (tagTypeCardID)mpw_tran.arg.readField("c_id");
				mplReply.u.tran.arg.c_id.cardholder_id = mpw_c_id.cardholder_id.intValue();
				mplReply.u.tran.arg.c_id.floor_number = mpw_c_id.floor_number;
				mplReply.u.tran.arg.c_id.format_number = mpw_c_id.format_number;
				mplReply.u.tran.arg.c_id.card_type_flags = mpw_c_id.card_type_flags;
				mplReply.u.tran.arg.c_id.elev_cab = mpw_c_id.elev_cab;
				mplReply.u.tran.arg.writeField("c_id");
				break;
			}
			case 7:
			{
				// Change-of-state arguments carry the old and new status side by side, and both
				// are copied so the transition can be read from the mpl reply.
				tagTypeCoS mpw_cos = (tagTypeCoS)mpw_tran.arg.readField("cos");
				mplReply.u.tran.arg.cos.old_sts = mpw_cos.old_sts;
				mplReply.u.tran.arg.cos.status = mpw_cos.status;
				mplReply.u.tran.arg.writeField("cos");
				break;
			}
			case 8:
			{
				tagTypeREX mpw_rex = (tagTypeREX)mpw_tran.arg.readField("rex");
				mplReply.u.tran.arg.rex.rex_number = mpw_rex.rex_number;
				mplReply.u.tran.arg.writeField("rex");
				break;
			}
			case 9:
			{
				tagTypeCoSDoor mpw_door = (tagTypeCoSDoor)mpw_tran.arg.readField("door");
				mplReply.u.tran.arg.door.ap_prior = mpw_door.ap_prior;
				mplReply.u.tran.arg.door.ap_status = mpw_door.ap_status;
				mplReply.u.tran.arg.door.door_prior = mpw_door.door_prior;
				mplReply.u.tran.arg.door.door_status = mpw_door.door_status;
				mplReply.u.tran.arg.writeField("door");
				break;
			}
			case 10:
			{
				// nothing is copied for keypad transactions
				break;
			}
			case 11:
			{
				tagTypeUserCmnd mpw_usrcmd = (tagTypeUserCmnd)mpw_tran.arg.readField("usrcmd");
				mplReply.u.tran.arg.usrcmd.keys = mpw_usrcmd.keys;
				mplReply.u.tran.arg.usrcmd.nKeys = mpw_usrcmd.nKeys;
				mplReply.u.tran.arg.writeField("usrcmd");
				break;
			}
			case 12:
			{
				tagTypeActivate mpw_act = (tagTypeActivate)mpw_tran.arg.readField("act");
				mplReply.u.tran.arg.act.activationCount = mpw_act.activationCount.intValue();
				mplReply.u.tran.arg.writeField("act");
				break;
			}
			case 13:
			{
				tagTypeAcr mpw_acr = (tagTypeAcr)mpw_tran.arg.readField("acr");
				mplReply.u.tran.arg.acr.actl_flags = mpw_acr.actl_flags;
				mplReply.u.tran.arg.acr.actl_flags_e = mpw_acr.actl_flags_e;
				mplReply.u.tran.arg.acr.prior_flags = mpw_acr.prior_flags;
				mplReply.u.tran.arg.acr.prior_flags_e = mpw_acr.prior_flags_e;
				mplReply.u.tran.arg.acr.prior_mode = mpw_acr.prior_mode;
				// The two authentication-mode flag words are NativeLong and narrowed; the other
				// flag and mode fields are copied as they are.
				mplReply.u.tran.arg.acr.auth_mod_flags = mpw_acr.auth_mod_flags.intValue();
				mplReply.u.tran.arg.acr.prior_auth_mod_flags = mpw_acr.prior_auth_mod_flags.intValue();
				mplReply.u.tran.arg.writeField("acr");
				break;
			}
			case 14:
			{
				tagTypeMPG mpw_mpg = (tagTypeMPG)mpw_tran.arg.readField("mpg");
				mplReply.u.tran.arg.mpg.mask_count = mpw_mpg.mask_count;
				mplReply.u.tran.arg.mpg.nActiveMps = mpw_mpg.nActiveMps;
				mplReply.u.tran.arg.mpg.nMpList  = mpw_mpg.nMpList;
				mplReply.u.tran.arg.writeField("mpg");
				break;
			}
			case 15:
			{
				tagTypeArea mpw_area = (tagTypeArea)mpw_tran.arg.readField("area");
				// Occupancy values are narrowed from NativeLong; the two status bytes are copied
				// directly.
				mplReply.u.tran.arg.area.occ_spc = mpw_area.occ_spc.intValue();
				mplReply.u.tran.arg.area.occupancy = mpw_area.occupancy.intValue();
				mplReply.u.tran.arg.area.prior_status = mpw_area.prior_status;
				mplReply.u.tran.arg.area.status = mpw_area.status;
				mplReply.u.tran.arg.writeField("area");
				break;
			}
			case 16:
			{
				tagTypeAsset mpw_asset = (tagTypeAsset)mpw_tran.arg.readField("asset");
				mplReply.u.tran.arg.asset.cardholder_id = mpw_asset.cardholder_id;
				mplReply.u.tran.arg.asset.cardholder_tran_code = mpw_asset.cardholder_tran_code;
				mplReply.u.tran.arg.asset.cardholder_tran_type = mpw_asset.cardholder_tran_type;
				mplReply.u.tran.arg.asset.cAssetId = mpw_asset.cAssetId;
				mplReply.u.tran.arg.writeField("asset");
				break;
			}
			case 17:
			{
				tagTypeBio1 mpw_bio1 = (tagTypeBio1)mpw_tran.arg.readField("bio1");
				mplReply.u.tran.arg.bio1.card_number = mpw_bio1.card_number;
				mplReply.u.tran.arg.bio1.cBioTemplate = mpw_bio1.cBioTemplate;
				mplReply.u.tran.arg.bio1.nScore = mpw_bio1.nScore;
				mplReply.u.tran.arg.bio1.nTemplateSize = mpw_bio1.nTemplateSize;
				mplReply.u.tran.arg.writeField("bio1");
				break;
			}
			case 18:
			{
				tagTypeUserCmndX mpw_usrcmdx = (tagTypeUserCmndX)mpw_tran.arg.readField("usrcmdx");
				mplReply.u.tran.arg.usrcmdx.nArgCount = mpw_usrcmdx.nArgCount;
				// The argument array is converted with JNAUtil.toIntArray, the same way the utag
				// list is handled in reply type 5, while the count and ids are plain assignments.
				mplReply.u.tran.arg.usrcmdx.nArgs = JNAUtil.toIntArray(mpw_usrcmdx.nArgs);
				mplReply.u.tran.arg.usrcmdx.nUserCmndId = mpw_usrcmdx.nUserCmndId;
				mplReply.u.tran.arg.usrcmdx.nUserId = mpw_usrcmdx.nUserId;
				mplReply.u.tran.arg.writeField("usrcmdx");
				break;
			}
			case 19:
			{
				tagTypeUseLimit mpw_c_uselimit = (tagTypeUseLimit)mpw_tran.arg.readField("c_uselimit");
				mplReply.u.tran.arg.c_uselimit.cardholder_id = mpw_c_uselimit.cardholder_id;
				mplReply.u.tran.arg.c_uselimit.use_count = mpw_c_uselimit.use_count;
				mplReply.u.tran.arg.writeField("c_uselimit");
				break;
			}
			case 20:
			{
				tagTypeWebActivity mpw_webactivity = (tagTypeWebActivity)mpw_tran.arg.readField("web_activity");
				mplReply.u.tran.arg.web_activity.iCurUserId = mpw_webactivity.iCurUserId;
				mplReply.u.tran.arg.web_activity.iObjectUserId = mpw_webactivity.iObjectUserId;
				mplReply.u.tran.arg.web_activity.iType = mpw_webactivity.iType;
				mplReply.u.tran.arg.web_activity.szObjectUser = mpw_webactivity.szObjectUser;
				mplReply.u.tran.arg.web_activity.ipAddress = mpw_webactivity.ipAddress;
				mplReply.u.tran.arg.writeField("web_activity");
				break;
			}
			case 21:
			{
				// Case 21 and 22 are the double-width card layouts; cardholder_id is assigned
				// without conversion and only facility_code needs narrowing in case 21.
				tagTypeDblCardFull mpw_c_fulldbl = (tagTypeDblCardFull)mpw_tran.arg.readField("c_fulldbl");
				mplReply.u.tran.arg.c_fulldbl.cardholder_id = mpw_c_fulldbl.cardholder_id;
				mplReply.u.tran.arg.c_fulldbl.encoded_card = mpw_c_fulldbl.encoded_card;
				mplReply.u.tran.arg.c_fulldbl.facility_code = mpw_c_fulldbl.facility_code.intValue();
				mplReply.u.tran.arg.c_fulldbl.floor_number = mpw_c_fulldbl.floor_number;
				mplReply.u.tran.arg.c_fulldbl.format_number = mpw_c_fulldbl.format_number;
				mplReply.u.tran.arg.c_fulldbl.issue_code = mpw_c_fulldbl.issue_code;
				mplReply.u.tran.arg.writeField("c_fulldbl");
				break;
			}
			case 22:
			{
				tagTypeDblCardID mpw_c_iddbl = (tagTypeDblCardID)mpw_tran.arg.readField("c_iddbl");
				mplReply.u.tran.arg.c_iddbl.cardholder_id = mpw_c_iddbl.cardholder_id;
				mplReply.u.tran.arg.c_iddbl.floor_number = mpw_c_iddbl.floor_number;
				mplReply.u.tran.arg.c_iddbl.format_number = mpw_c_iddbl.format_number;
				mplReply.u.tran.arg.c_iddbl.card_type_flags = mpw_c_iddbl.card_type_flags;
				mplReply.u.tran.arg.c_iddbl.elev_cab = mpw_c_iddbl.elev_cab;
				mplReply.u.tran.arg.writeField("c_iddbl");
				break;
			}
			case 23:
			{
				tagTypeMpgIps mpw_mpg_ips = (tagTypeMpgIps)mpw_tran.arg.readField("mpg_ips");
				// The three state fields are copied first; the nested union uIpsCos is then chosen
				// by nIpsCosReason as read from the mpw reply.
				mplReply.u.tran.arg.mpg_ips.nIpsCosReason = mpw_mpg_ips.nIpsCosReason;
				mplReply.u.tran.arg.mpg_ips.nIpsStateCurrent = mpw_mpg_ips.nIpsStateCurrent;
				mplReply.u.tran.arg.mpg_ips.nIpsStatePrior = mpw_mpg_ips.nIpsStatePrior;

				// Reasons 2 and 3 share the sIpsCos_Acr layout, 6 uses sIpsPtSet and 1 uses
				// sIpsCos_Cos. Any other reason is logged with the panel and source number, only
				// the three state fields above are kept, and mpg_ips is still written after this
				// switch.
				switch (mpwReply.u.tran.arg.mpg_ips.nIpsCosReason) {
				case 2:
				case 3:
				{
					tagTypeMpgIps.uIpsCos_union.sIpsCos_Acr_struct mpw_sIpsCos_Acr = (tagTypeMpgIps.uIpsCos_union.sIpsCos_Acr_struct)mpwReply.u.tran.arg.mpg_ips.uIpsCos.readField("sIpsCos_Acr");
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Acr.nCardholderId = mpw_sIpsCos_Acr.nCardholderId;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Acr.nIpsCosAction = mpw_sIpsCos_Acr.nIpsCosAction;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Acr.nIpsCosActionSrcNumber = mpw_sIpsCos_Acr.nIpsCosActionSrcNumber;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Acr.nIpsCosActionSrcType = mpw_sIpsCos_Acr.nIpsCosActionSrcType;
					// The nested member is written into uIpsCos inside each case, before mpg_ips
					// itself is written as a whole after the switch.
					mplReply.u.tran.arg.mpg_ips.uIpsCos.writeField("sIpsCos_Acr");
					break;
				}
				case 6:
				{
					tagTypeMpgIps.uIpsCos_union.sIpsPtSet_struct mpw_sIpsPtSet = (tagTypeMpgIps.uIpsCos_union.sIpsPtSet_struct)mpwReply.u.tran.arg.mpg_ips.uIpsCos.readField("sIpsPtSet");
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsPtSet.nIpsPointNumber = mpw_sIpsPtSet.nIpsPointNumber;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsPtSet.nIpsPointType = mpw_sIpsPtSet.nIpsPointType;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsPtSet.nIpsSourceNumber = mpw_sIpsPtSet.nIpsSourceNumber;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsPtSet.nIpsSourceType = mpw_sIpsPtSet.nIpsSourceType;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsPtSet.nPointModeCurrent = mpw_sIpsPtSet.nPointModeCurrent;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsPtSet.nPointModePrior = mpw_sIpsPtSet.nPointModePrior;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.writeField("sIpsPtSet");
					break;
				}
				case 1:
				{
					tagTypeMpgIps.uIpsCos_union.sIpsCos_Cos_struct mpw_sIpsCos_Cos = (tagTypeMpgIps.uIpsCos_union.sIpsCos_Cos_struct)mpwReply.u.tran.arg.mpg_ips.uIpsCos.readField("sIpsCos_Cos");
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Cos.nIpsCosSourceNumber = mpw_sIpsCos_Cos.nIpsCosSourceNumber;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Cos.nIpsCosSourceStateCurrent = mpw_sIpsCos_Cos.nIpsCosSourceStateCurrent;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Cos.nIpsCosSourceStatePrior = mpw_sIpsCos_Cos.nIpsCosSourceStatePrior;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.sIpsCos_Cos.nIpsCosSourceType = mpw_sIpsCos_Cos.nIpsCosSourceType;
					mplReply.u.tran.arg.mpg_ips.uIpsCos.writeField("sIpsCos_Cos");
					break;
				}
				default:
					logger.error("Mercury enSCPReplyTransaction processing. Invalid tranTypeMpgIps nIpsCosReason of "
							+ mplReply.u.tran.arg.mpg_ips.nIpsCosReason + "for panel "
							+ mplReply.nSCPNumber + "source number " + mplReply.u.tran.source_number );
					break;
				}

				mplReply.u.tran.arg.writeField("mpg_ips");
				break;
			}
			case 24:
			{
				// Only prev_oper is copied from the operating-mode argument.
				tagTypeOperatingMode mpw_operatingmode = (tagTypeOperatingMode)mpw_tran.arg.readField("oper_mode");
				mplReply.u.tran.arg.oper_mode.prev_oper = mpw_operatingmode.prev_oper;
				mplReply.u.tran.arg.writeField("oper_mode");
				break;
			}
			case 28:
			{
				tagTypeBatchReport mpw_batch_report = (tagTypeBatchReport)mpw_tran.arg.readField("batch_report");
				mplReply.u.tran.arg.batch_report.trigNum = mpw_batch_report.trigNum;
				// activationCount is the only NativeLong in the batch report and is narrowed;
				// trigger, source, type and code map are copied as they are.
				mplReply.u.tran.arg.batch_report.activationCount = mpw_batch_report.activationCount.intValue();
				mplReply.u.tran.arg.batch_report.sourceNumber = mpw_batch_report.sourceNumber;
				mplReply.u.tran.arg.batch_report.tranType = mpw_batch_report.tranType;
				mplReply.u.tran.arg.batch_report.tranCodeMap = mpw_batch_report.tranCodeMap;
				mplReply.u.tran.arg.writeField("batch_report");
				break;
			}
			case 32:
			{
				tagTypeAssetI64 mpw_asseti64 = (tagTypeAssetI64)mpw_tran.arg.readField("asseti64");
				mplReply.u.tran.arg.asseti64.cardholder_id = mpw_asseti64.cardholder_id;
				mplReply.u.tran.arg.asseti64.cardholder_tran_code = mpw_asseti64.cardholder_tran_code;
				mplReply.u.tran.arg.asseti64.cardholder_tran_type = mpw_asseti64.cardholder_tran_type;
				mplReply.u.tran.arg.asseti64.cAssetId = mpw_asseti64.cAssetId;
				mplReply.u.tran.arg.writeField("asseti64");
				break;
			}
			case 33:
			{
				tagTypeBio1I64 mpw_bio1i64 = (tagTypeBio1I64)mpw_tran.arg.readField("bio1i64");
				mplReply.u.tran.arg.bio1i64.card_number = mpw_bio1i64.card_number;
				mplReply.u.tran.arg.bio1i64.cBioTemplate = mpw_bio1i64.cBioTemplate;
				mplReply.u.tran.arg.bio1i64.nScore = mpw_bio1i64.nScore;
				mplReply.u.tran.arg.bio1i64.nTemplateSize = mpw_bio1i64.nTemplateSize;
				mplReply.u.tran.arg.writeField("bio1i64");
				break;
			}
			case 37:
			{
				// Cases 37, 38, 53, 54 and 69 use the I64 card layouts: cardholder_id is assigned
				// without conversion, while facility_code, and issue_code where it is a
				// NativeLong, are narrowed.
				tagTypeI64CardFull mpw_c_fulli64 = (tagTypeI64CardFull)mpw_tran.arg.readField("c_fulli64");
				mplReply.u.tran.arg.c_fulli64.cardholder_id = mpw_c_fulli64.cardholder_id;
				mplReply.u.tran.arg.c_fulli64.encoded_card = mpw_c_fulli64.encoded_card;
				mplReply.u.tran.arg.c_fulli64.facility_code = mpw_c_fulli64.facility_code.intValue();
				mplReply.u.tran.arg.c_fulli64.floor_number = mpw_c_fulli64.floor_number;
				mplReply.u.tran.arg.c_fulli64.format_number = mpw_c_fulli64.format_number;
				mplReply.u.tran.arg.c_fulli64.issue_code = mpw_c_fulli64.issue_code;
				mplReply.u.tran.arg.writeField("c_fulli64");
				break;
			}
			case 38:
			{
				tagTypeI64CardID mpw_c_idi64 = (tagTypeI64CardID)mpw_tran.arg.readField("c_idi64");
				mplReply.u.tran.arg.c_idi64.cardholder_id = mpw_c_idi64.cardholder_id;
				mplReply.u.tran.arg.c_idi64.floor_number = mpw_c_idi64.floor_number;
				mplReply.u.tran.arg.c_idi64.format_number = mpw_c_idi64.format_number;
				mplReply.u.tran.arg.c_idi64.card_type_flags = mpw_c_idi64.card_type_flags;
				mplReply.u.tran.arg.c_idi64.elev_cab = mpw_c_idi64.elev_cab;
				mplReply.u.tran.arg.writeField("c_idi64");
				break;
			}
			case 53:
			{
				// Unlike c_fulli64, this layout also narrows issue_code from NativeLong.
				tagTypeI64CardFullIc32 mpw_c_fulli64i32 = (tagTypeI64CardFullIc32)mpw_tran.arg.readField("c_fulli64i32");
				mplReply.u.tran.arg.c_fulli64i32.cardholder_id = mpw_c_fulli64i32.cardholder_id;
				mplReply.u.tran.arg.c_fulli64i32.encoded_card = mpw_c_fulli64i32.encoded_card;
				mplReply.u.tran.arg.c_fulli64i32.facility_code = mpw_c_fulli64i32.facility_code.intValue();
				mplReply.u.tran.arg.c_fulli64i32.floor_number = mpw_c_fulli64i32.floor_number;
				mplReply.u.tran.arg.c_fulli64i32.format_number = mpw_c_fulli64i32.format_number;
				mplReply.u.tran.arg.c_fulli64i32.issue_code = mpw_c_fulli64i32.issue_code.intValue();
				mplReply.u.tran.arg.writeField("c_fulli64i32");
				break;
			}
			case 54:
			{
				tagTypeI64CardIDAAM mpw_c_idi64AAM = (tagTypeI64CardIDAAM)mpw_tran.arg.readField("c_idi64AAM");
				mplReply.u.tran.arg.c_idi64AAM.cardholder_id = mpw_c_idi64AAM.cardholder_id;
				mplReply.u.tran.arg.c_idi64AAM.floor_number = mpw_c_idi64AAM.floor_number;
				mplReply.u.tran.arg.c_idi64AAM.format_number = mpw_c_idi64AAM.format_number;
				// The authentication data, its length and its type are copied together, so the
				// length in nAuthDataLen stays paired with the bytes in nAuthData.
				mplReply.u.tran.arg.c_idi64AAM.nAuthData = mpw_c_idi64AAM.nAuthData;
				mplReply.u.tran.arg.c_idi64AAM.nAuthDataLen = mpw_c_idi64AAM.nAuthDataLen;
				mplReply.u.tran.arg.c_idi64AAM.nAuthModType = mpw_c_idi64AAM.nAuthModType;
				mplReply.u.tran.arg.c_idi64AAM.card_type_flags = mpw_c_idi64AAM.card_type_flags;
				mplReply.u.tran.arg.c_idi64AAM.elev_cab = mpw_c_idi64AAM.elev_cab;
				mplReply.u.tran.arg.writeField("c_idi64AAM");
				break;
			}
			case 64:
			{
				tagTypeAcrExtFeatureStls mpw_extfeat_stls = (tagTypeAcrExtFeatureStls)mpw_tran.arg.readField("extfeat_stls");
				// Extended-feature status copies the data, type, hardware type and status fields
				// as they are, with no narrowing.
				mplReply.u.tran.arg.extfeat_stls.nExtFeatureData = mpw_extfeat_stls.nExtFeatureData;
				mplReply.u.tran.arg.extfeat_stls.nExtFeatureType = mpw_extfeat_stls.nExtFeatureType;
				mplReply.u.tran.arg.extfeat_stls.nHardwareType = mpw_extfeat_stls.nHardwareType;
				mplReply.u.tran.arg.extfeat_stls.nExtFeatureStatus = mpw_extfeat_stls.nExtFeatureStatus;
				mplReply.u.tran.arg.writeField("extfeat_stls");
				break;
			}
			case 65:
			{
				tagTypeAcrExtFeatureCoS mpw_extfeat_cos = (tagTypeAcrExtFeatureCoS)mpw_tran.arg.readField("extfeat_cos");
				mplReply.u.tran.arg.extfeat_cos.nExtFeatureData = mpw_extfeat_cos.nExtFeatureData;
				mplReply.u.tran.arg.extfeat_cos.nExtFeaturePoint = mpw_extfeat_cos.nExtFeaturePoint;
				mplReply.u.tran.arg.extfeat_cos.nExtFeatureType = mpw_extfeat_cos.nExtFeatureType;
				mplReply.u.tran.arg.extfeat_cos.nHardwareType = mpw_extfeat_cos.nHardwareType;
				mplReply.u.tran.arg.extfeat_cos.nStatus = mpw_extfeat_cos.nStatus;
				mplReply.u.tran.arg.extfeat_cos.nStatusPrior = mpw_extfeat_cos.nStatusPrior;
				mplReply.u.tran.arg.extfeat_cos.nExtFeatureStatus = mpw_extfeat_cos.nExtFeatureStatus;
				mplReply.u.tran.arg.writeField("extfeat_cos");
				break;
			}
			case 66:
			{
				// Host PIN reads carry the usual full-card fields plus pin; facility_code and
				// issue_code are narrowed as in the other full-card layouts.
				tagTypeHostCardFullPin mpw_c_fullHostPin = (tagTypeHostCardFullPin)mpw_tran.arg.readField("c_fullHostPin");
				mplReply.u.tran.arg.c_fullHostPin.cardholder_id = mpw_c_fullHostPin.cardholder_id;
				mplReply.u.tran.arg.c_fullHostPin.encoded_card = mpw_c_fullHostPin.encoded_card;
				mplReply.u.tran.arg.c_fullHostPin.facility_code = mpw_c_fullHostPin.facility_code.intValue();
				mplReply.u.tran.arg.c_fullHostPin.floor_number = mpw_c_fullHostPin.floor_number;
				mplReply.u.tran.arg.c_fullHostPin.format_number = mpw_c_fullHostPin.format_number;
				mplReply.u.tran.arg.c_fullHostPin.issue_code = mpw_c_fullHostPin.issue_code.intValue();
				mplReply.u.tran.arg.c_fullHostPin.pin = mpw_c_fullHostPin.pin;
				mplReply.u.tran.arg.writeField("c_fullHostPin");
				break;
			}
			case 69:
			{
				tagTypeI64CardFullAAM mpw_c_fulli64AAM = (tagTypeI64CardFullAAM)mpw_tran.arg.readField("c_fulli64AAM");
				mplReply.u.tran.arg.c_fulli64AAM.cardholder_id = mpw_c_fulli64AAM.cardholder_id;
				mplReply.u.tran.arg.c_fulli64AAM.encoded_card = mpw_c_fulli64AAM.encoded_card;
				mplReply.u.tran.arg.c_fulli64AAM.facility_code = mpw_c_fulli64AAM.facility_code.intValue();
				mplReply.u.tran.arg.c_fulli64AAM.floor_number = mpw_c_fulli64AAM.floor_number;
				mplReply.u.tran.arg.c_fulli64AAM.format_number = mpw_c_fulli64AAM.format_number;
				mplReply.u.tran.arg.c_fulli64AAM.issue_code = mpw_c_fulli64AAM.issue_code.intValue();
				mplReply.u.tran.arg.c_fulli64AAM.nAuthData = mpw_c_fulli64AAM.nAuthData;
				mplReply.u.tran.arg.c_fulli64AAM.nAuthDataLen = mpw_c_fulli64AAM.nAuthDataLen;
				mplReply.u.tran.arg.c_fulli64AAM.nAuthModType = mpw_c_fulli64AAM.nAuthModType;
				mplReply.u.tran.arg.writeField("c_fulli64AAM");
				break;
			}
			case 126:
			{
				tagTypeAsci mpw_t_diag = (tagTypeAsci)mpw_tran.arg.readField("t_diag");
				// The diagnostic text buffer is carried across as the array read from the mpw
				// argument.
				mplReply.u.tran.arg.t_diag.bfr = mpw_t_diag.bfr;
				mplReply.u.tran.arg.writeField("t_diag");
				break;
			}
			case 127:
			{
				tagTypeSioDiag mpw_s_diag = (tagTypeSioDiag)mpw_tran.arg.readField("s_diag");
				// SIO diagnostics copy the buffer together with its length, so the caller knows
				// how much of it holds data.
				mplReply.u.tran.arg.s_diag.bfr = mpw_s_diag.bfr;
				mplReply.u.tran.arg.s_diag.length = mpw_s_diag.length;
				mplReply.u.tran.arg.writeField("s_diag");
				break;
			}
			default:
				// Unknown tran_type values are logged with the panel number; no arg member is
				// copied for them.
				Logger logger = LogManager.getLogger(MercuryWindows.class);
				logger.error("Mercury enSCPReplyTransaction processing. Invalid tran_type " + mplReply.u.tran.tran_type + "for panel " + mplReply.nSCPNumber);
				break;
			} // switch(mplReply.u.tran.tran_type)
			// Written once for every transaction, matched tran_type or not, so the header fields
			// copied above always reach the mpl reply.
			mplReply.u.writeField("tran");
			break;
		} // transaction reply

		// From here on the reply types are status reports, each copying one member; baud_rate is
		// narrowed from NativeLong and the other driver fields are assigned directly.
		case 8:  // {008}
		{
			tagSCPReplySrMsp1Drvr mpw_sts_drvr = (tagSCPReplySrMsp1Drvr) mpwReply.u.readField("sts_drvr");
			mplReply.u.sts_drvr.baud_rate = mpw_sts_drvr.baud_rate.intValue();
			mplReply.u.sts_drvr.mode = mpw_sts_drvr.mode;
			mplReply.u.sts_drvr.number = mpw_sts_drvr.number;
			mplReply.u.sts_drvr.port = mpw_sts_drvr.port;
			mplReply.u.sts_drvr.throughput = mpw_sts_drvr.throughput;
			mplReply.u.writeField("sts_drvr");
			break;
		}
		case 9:   // {009}
		{
			tagSCPReplySrSio mpw_sts_sio = (tagSCPReplySrSio) mpwReply.u.readField("sts_sio");
			// com_retries and serial_number are the NativeLong fields of the SIO status and are
			// narrowed; all other fields are assigned directly.
			mplReply.u.sts_sio.com_retries = mpw_sts_sio.com_retries.intValue();
			mplReply.u.sts_sio.com_status = mpw_sts_sio.com_status;
			mplReply.u.sts_sio.ct_stat = mpw_sts_sio.ct_stat;
			mplReply.u.sts_sio.inputs = mpw_sts_sio.inputs;
			mplReply.u.sts_sio.ip_stat = mpw_sts_sio.ip_stat;
			mplReply.u.sts_sio.mac_addr = mpw_sts_sio.mac_addr;
			mplReply.u.sts_sio.model = mpw_sts_sio.model;
			mplReply.u.sts_sio.msp1_dnum = mpw_sts_sio.msp1_dnum;
			mplReply.u.sts_sio.nEncConfig = mpw_sts_sio.nEncConfig;
			mplReply.u.sts_sio.nEncKeyStatus = mpw_sts_sio.nEncKeyStatus;
			mplReply.u.sts_sio.nExtendedInfoValid = mpw_sts_sio.nExtendedInfoValid;
			mplReply.u.sts_sio.nFirmwareApp = mpw_sts_sio.nFirmwareApp;
			mplReply.u.sts_sio.nFirmwareBoot = mpw_sts_sio.nFirmwareBoot;
			mplReply.u.sts_sio.nFirmwareLdr = mpw_sts_sio.nFirmwareLdr;
			mplReply.u.sts_sio.nHardwareId = mpw_sts_sio.nHardwareId;
			mplReply.u.sts_sio.nHardwareRev = mpw_sts_sio.nHardwareRev;
			mplReply.u.sts_sio.nOemCode = mpw_sts_sio.nOemCode;
			mplReply.u.sts_sio.nProductId = mpw_sts_sio.nProductId;
			mplReply.u.sts_sio.nProductVer = mpw_sts_sio.nProductVer;
			mplReply.u.sts_sio.number = mpw_sts_sio.number;
			mplReply.u.sts_sio.op_stat = mpw_sts_sio.op_stat;
			mplReply.u.sts_sio.outputs = mpw_sts_sio.outputs;
			mplReply.u.sts_sio.pw_stat = mpw_sts_sio.pw_stat;
			mplReply.u.sts_sio.rdr_stat = mpw_sts_sio.rdr_stat;
			mplReply.u.sts_sio.readers = mpw_sts_sio.readers;
			mplReply.u.sts_sio.revision = mpw_sts_sio.revision;
			mplReply.u.sts_sio.serial_number = mpw_sts_sio.serial_number.intValue();
			mplReply.u.sts_sio.emg_stat = mpw_sts_sio.emg_stat;
			mplReply.u.writeField("sts_sio");
			break;
		}
		case 10:			// {010}
		{
			tagSCPReplySrMp mpw_sts_mp = (tagSCPReplySrMp) mpwReply.u.readField("sts_mp");
			// Status replies 10, 11, 13 and 14 share the same shape of first, count and status,
			// and are copied field for field.
			mplReply.u.sts_mp.count = mpw_sts_mp.count;
			mplReply.u.sts_mp.first = mpw_sts_mp.first;
			mplReply.u.sts_mp.status = mpw_sts_mp.status;
			mplReply.u.writeField("sts_mp");
			break;
		}
		case 11:			// {011}
		{
			tagSCPReplySrCp mpw_sts_cp = (tagSCPReplySrCp) mpwReply.u.readField("sts_cp");
			mplReply.u.sts_cp.count = mpw_sts_cp.count;
			mplReply.u.sts_cp.first = mpw_sts_cp.first;
			mplReply.u.sts_cp.status = mpw_sts_cp.status;
			mplReply.u.writeField("sts_cp");
			break;
		}
		case 12:  		// {012}
		{
			tagSCPReplySrAcr mpw_sts_acr = (tagSCPReplySrAcr) mpwReply.u.readField("sts_acr");
			// Reader status copies the door, strike, REX, LED and feature fields as they are; only
			// nAuthModFlags needs narrowing.
			mplReply.u.sts_acr.actl_flags = mpw_sts_acr.actl_flags;
			mplReply.u.sts_acr.actl_flags_extd = mpw_sts_acr.actl_flags_extd;
			mplReply.u.sts_acr.altrdr_status = mpw_sts_acr.altrdr_status;
			mplReply.u.sts_acr.ap_status = mpw_sts_acr.ap_status;
			mplReply.u.sts_acr.door_status = mpw_sts_acr.door_status;
			mplReply.u.sts_acr.led_mode = mpw_sts_acr.led_mode;
			mplReply.u.sts_acr.mode = mpw_sts_acr.mode;
			mplReply.u.sts_acr.nExtFeatureStatus = mpw_sts_acr.nExtFeatureStatus;
			mplReply.u.sts_acr.nExtFeatureType = mpw_sts_acr.nExtFeatureType;
			mplReply.u.sts_acr.nHardwareType = mpw_sts_acr.nHardwareType;
			mplReply.u.sts_acr.number = mpw_sts_acr.number;
			mplReply.u.sts_acr.rdr_status = mpw_sts_acr.rdr_status;
			mplReply.u.sts_acr.rex_status0 = mpw_sts_acr.rex_status0;
			mplReply.u.sts_acr.rex_status1 = mpw_sts_acr.rex_status1;
			mplReply.u.sts_acr.strk_status = mpw_sts_acr.strk_status;
			mplReply.u.sts_acr.nAuthModFlags = mpw_sts_acr.nAuthModFlags.intValue();
			mplReply.u.writeField("sts_acr");
			break;
		}

		case 13:			// {013}
		{
			tagSCPReplySrTz mpw_sts_tz = (tagSCPReplySrTz) mpwReply.u.readField("sts_tz");
			mplReply.u.sts_tz.count = mpw_sts_tz.count;
			mplReply.u.sts_tz.first = mpw_sts_tz.first;
			mplReply.u.sts_tz.status = mpw_sts_tz.status;
			mplReply.u.writeField("sts_tz");
			break;
		}

		case 14:			// {014}
		{
			tagSCPReplySrTv mpw_sts_tv = (tagSCPReplySrTv) mpwReply.u.readField("sts_tv");
			mplReply.u.sts_tv.count = mpw_sts_tv.count;
			mplReply.u.sts_tv.first = mpw_sts_tv.first;
			mplReply.u.sts_tv.status = mpw_sts_tv.status;
			mplReply.u.writeField("sts_tv");
			break;
		}
		case 15:		// {015}
		{
			tagSCPReplyCmndStatus mpw_cmnd_sts = (tagSCPReplyCmndStatus) mpwReply.u.readField("cmnd_sts");
			// Command status carries a nested nak whose data field is narrowed like the type 3
			// NAK, along with the narrowed sequence number.
			mplReply.u.cmnd_sts.sequence_number = mpw_cmnd_sts.sequence_number.intValue();
			mplReply.u.cmnd_sts.status = mpw_cmnd_sts.status;
			mplReply.u.cmnd_sts.nak.command = mpw_cmnd_sts.nak.command;
			mplReply.u.cmnd_sts.nak.data = mpw_cmnd_sts.nak.data.intValue();
			mplReply.u.cmnd_sts.nak.reason = mpw_cmnd_sts.nak.reason;
			mplReply.u.writeField("cmnd_sts");
			break;
		}
		case 16:			// {016}
		{
			tagSCPReplySrMpg mpw_sts_mpg = (tagSCPReplySrMpg) mpwReply.u.readField("sts_mpg");
			mplReply.u.sts_mpg.active_mp_list = mpw_sts_mpg.active_mp_list;
			mplReply.u.sts_mpg.mask_count = mpw_sts_mpg.mask_count;
			mplReply.u.sts_mpg.num_active = mpw_sts_mpg.num_active;
			mplReply.u.sts_mpg.number = mpw_sts_mpg.number;
			mplReply.u.writeField("sts_mpg");
			break;
		}
		case 17:			// {017}
		{
			tagSCPReplySrArea mpw_sts_area = (tagSCPReplySrArea) mpwReply.u.readField("sts_area");
			// occ_spc and occupancy are narrowed from NativeLong; flags and number are assigned
			// directly.
			mplReply.u.sts_area.flags = mpw_sts_area.flags;
			mplReply.u.sts_area.number = mpw_sts_area.number;
			mplReply.u.sts_area.occ_spc = mpw_sts_area.occ_spc.intValue();
			mplReply.u.sts_area.occupancy = mpw_sts_area.occupancy.intValue();
			mplReply.u.writeField("sts_area");
			break;
		}
		case 18:		// {018}
		{
			tagSCPReplyDualPort mpw_dual_prt = (tagSCPReplyDualPort) mpwReply.u.readField("dual_prt");
			mplReply.u.dual_prt.number = mpw_dual_prt.number;
			mplReply.u.dual_prt.stat_alternate = mpw_dual_prt.stat_alternate;
			mplReply.u.dual_prt.stat_primary = mpw_dual_prt.stat_primary;
			mplReply.u.dual_prt.stat_this = mpw_dual_prt.stat_this;
			mplReply.u.writeField("dual_prt");
			break;
		}
		case 19:	// {019}
		{
			tagSCPReplyBioAddResult mpw_bio_result = (tagSCPReplyBioAddResult) mpwReply.u.readField("bio_result");
			mplReply.u.bio_result.nBioType = mpw_bio_result.nBioType;
			mplReply.u.bio_result.nCardId = mpw_bio_result.nCardId;
			// nCommandTag is the only NativeLong in the biometric result and is narrowed; the
			// type, card id and result are assigned directly.
			mplReply.u.bio_result.nCommandTag = mpw_bio_result.nCommandTag.intValue();
			mplReply.u.bio_result.nResult = mpw_bio_result.nResult;
			mplReply.u.writeField("bio_result");
			break;
		}
		case 21:			// {021}
		{
			tagSCPReplySrIps mpw_sts_ips = (tagSCPReplySrIps) mpwReply.u.readField("sts_ips");
			mplReply.u.sts_ips.nIpsNumber = mpw_sts_ips.nIpsNumber;
			mplReply.u.sts_ips.nIpsState = mpw_sts_ips.nIpsState;
			mplReply.u.sts_ips.nPointsActive = mpw_sts_ips.nPointsActive;
			mplReply.u.sts_ips.nPointsBypassed = mpw_sts_ips.nPointsBypassed;
			mplReply.u.sts_ips.nPointsDisabled = mpw_sts_ips.nPointsDisabled;
			mplReply.u.sts_ips.nPointsFaulted = mpw_sts_ips.nPointsFaulted;
			mplReply.u.sts_ips.nPointsOffLine = mpw_sts_ips.nPointsOffLine;
			mplReply.u.sts_ips.nPointsTotal = mpw_sts_ips.nPointsTotal;
			mplReply.u.writeField("sts_ips");
			break;
		}
		case 22:		// {022}
		{
			// Unlike type 21, this reply also carries nPointsFirst, nPointsNumber and a per-point
			// list that is copied in the loop below.
			tagSCPReplySrIpsPts mpw_sts_ips_pts = (tagSCPReplySrIpsPts) mpwReply.u.readField("sts_ips_pts");
			mplReply.u.sts_ips_pts.nIpsNumber = mpw_sts_ips_pts.nIpsNumber;
			mplReply.u.sts_ips_pts.nIpsState = mpw_sts_ips_pts.nIpsState;
			mplReply.u.sts_ips_pts.nPointsActive = mpw_sts_ips_pts.nPointsActive;
			mplReply.u.sts_ips_pts.nPointsBypassed = mpw_sts_ips_pts.nPointsBypassed;
			mplReply.u.sts_ips_pts.nPointsDisabled = mpw_sts_ips_pts.nPointsDisabled;
			mplReply.u.sts_ips_pts.nPointsFaulted = mpw_sts_ips_pts.nPointsFaulted;
			mplReply.u.sts_ips_pts.nPointsFirst = mpw_sts_ips_pts.nPointsFirst;
			mplReply.u.sts_ips_pts.nPointsNumber = mpw_sts_ips_pts.nPointsNumber;
			mplReply.u.sts_ips_pts.nPointsOffLine = mpw_sts_ips_pts.nPointsOffLine;
			mplReply.u.sts_ips_pts.nPointsTotal = mpw_sts_ips_pts.nPointsTotal;
			// The loop runs to nPointsNumber, the count of points carried in this reply, and
			// indexes both point arrays directly.
			for (int index = 0; index < mpw_sts_ips_pts.nPointsNumber; index++) {
				// A fresh mpl list entry is created for each index before its three fields are
				// set. nPointsNumber must not exceed the length of either sPtList array, or the
				// loop throws ArrayIndexOutOfBoundsException; for example, nPointsNumber 3 fills
				// entries 0 to 2 and leaves later entries as they were.
				mplReply.u.sts_ips_pts.sPtList[index] = new z9.drivers.mercury.mpl.tagSCPReplySrIpsPts.sPtList_struct();
				if (mplReply.u.sts_ips_pts.sPtList[index] != null) {
					mplReply.u.sts_ips_pts.sPtList[index].nPtFlags = mpw_sts_ips_pts.sPtList[index].nPtFlags;
					mplReply.u.sts_ips_pts.sPtList[index].nPtLink = mpw_sts_ips_pts.sPtList[index].nPtLink;
					mplReply.u.sts_ips_pts.sPtList[index].nPtStatus = mpw_sts_ips_pts.sPtList[index].nPtStatus;
				}
			}
			mplReply.u.writeField("sts_ips_pts");
			break;
		}
		case 23:  // {023}
		{
			tagSCPReplyCmndStatusExt mpw_cmnd_sts_ext = (tagSCPReplyCmndStatusExt) mpwReply.u.readField("cmnd_sts_ext");
			// The extended command status reports a first and last sequence number, both narrowed
			// from NativeLong, alongside one status and a nak whose data is narrowed as well.
			mplReply.u.cmnd_sts_ext.lSequenceFirst = mpw_cmnd_sts_ext.lSequenceFirst.intValue();
			mplReply.u.cmnd_sts_ext.lSequenceLast = mpw_cmnd_sts_ext.lSequenceLast.intValue();
			mplReply.u.cmnd_sts_ext.status = mpw_cmnd_sts_ext.status;
			mplReply.u.cmnd_sts_ext.nak.command = mpw_cmnd_sts_ext.nak.command;
			mplReply.u.cmnd_sts_ext.nak.data = mpw_cmnd_sts_ext.nak.data.intValue();
			mplReply.u.cmnd_sts_ext.nak.reason = mpw_cmnd_sts_ext.nak.reason;
			mplReply.u.writeField("cmnd_sts_ext");
			break;
		}
		case 24:      // {024}
		{
			tagSCPReplyLoginInfo mpw_logininfo = (tagSCPReplyLoginInfo) mpwReply.u.readField("login_info");
			// Login info fields are copied as they are, with no narrowing needed.
			mplReply.u.login_info.acctType = mpw_logininfo.acctType;
			mplReply.u.login_info.name = mpw_logininfo.name;
			mplReply.u.login_info.notes = mpw_logininfo.notes;
			mplReply.u.login_info.userId = mpw_logininfo.userId;
			mplReply.u.login_info.userType = mpw_logininfo.userType;
			mplReply.u.writeField("login_info");
			break;
		}
		case 25:        // {025}
		{
			tagSCPReplyPkgInfo mpw_pkginfo = (tagSCPReplyPkgInfo) mpwReply.u.readField("pkg_info");
			// The package fields are copied as they are.
			mplReply.u.pkg_info.installDate = mpw_pkginfo.installDate;
			mplReply.u.pkg_info.pkgName     = mpw_pkginfo.pkgName;
			mplReply.u.pkg_info.pkgVersion  = mpw_pkginfo.pkgVersion;
			mplReply.u.writeField("pkg_info");
			break;
		}
		case 26:       // {026}
		{
			CC_WEB_CONFIG_NOTES mpw_web_notes = (CC_WEB_CONFIG_NOTES) mpwReply.u.readField("web_notes");
			// The panel number and notes are copied as they are.
			mplReply.u.web_notes.scp_number = mpw_web_notes.scp_number;
			mplReply.u.web_notes.notes      = mpw_web_notes.notes;
			mplReply.u.writeField("web_notes");
			break;
		}
		case 601:          // {601}
		{
			// The SIO reply value is still copied and written, so the caller receives it even
			// though this type is logged as unsupported.
			tagSioReply mpw_sio_reply = (tagSioReply) mpwReply.u.readField("sio_reply");
			mplReply.u.sio_reply.nSioReply = mpw_sio_reply.nSioReply;
			Logger logger = LogManager.getLogger(MercuryWindows.class);
			logger.error("Mercury enCcSioReply processing not currently supported");

			mplReply.u.writeField("sio_reply");
			break;
		}
		default:
			Logger logger = LogManager.getLogger(MercuryWindows.class);
			// Any other reply type is logged with its original number before the type is reset, so
			// the log keeps the value that the mpl reply no longer shows; the reset to 0 makes the
			// reported type match the reply_buffer member written next.
			logger.error("Mercury reply processing for panel " + mplReply.nSCPNumber + " reply type " + mpwReply.type + " is not currently supported");

			// unsupported replies are passed on as a raw reply buffer
			mplReply.type = 0;
			mplReply.u.reply_buffer = (byte[])mpwReply.u.readField("reply_buffer");
			mplReply.u.writeField("reply_buffer");
			break;
		}
	}

	/**
	 * Reads the next reply on a channel into a fresh mpw reply and converts it into pReply only
	 * when the DLL returns true. On a 0 result pReply is left untouched, so callers must check the
	 * result before reading it.
	 */
	@Override public int scpGetMessage(short nChannelID, z9.drivers.mercury.mpl.tagSCPReply pReply) {
		tagSCPReply mpwReply = new tagSCPReply();
		int ret = mpwLibrary.scpGetMessage(nChannelID, mpwReply)?1:0;
		if (ret == 1) {
			convertMpwToMplScpReply(mpwReply, pReply);
		}
		return ret;
	}

	/**
	 * Works like scpGetMessage but fetches the reply for one panel chosen by nScpId; pReply is
	 * filled only when 1 is returned.
	 */
	@Override public int scpGetScpMessage(short nScpId, z9.drivers.mercury.mpl.tagSCPReply pReply) {
		tagSCPReply mpwReply = new tagSCPReply();
		int ret = mpwLibrary.scpGetScpMessage(nScpId, mpwReply)?1:0;
		if (ret == 1) {
			convertMpwToMplScpReply(mpwReply, pReply);
		}
		return ret;
	}

	/**
	 * The level is wrapped in NativeLong to match the native long parameter, and the boolean
	 * result is mapped to 1 for true and 0 for false.
	 */
	@Override public int scpDebugSet(int nLevel) {
		NativeLong wnLevel = new NativeLong(nLevel);
		return mpwLibrary.scpDebugSet(wnLevel)?1:0;
	}

	/**
	 * The level is wrapped in NativeLong, fn is passed through as a ByteBuffer, and true from the
	 * DLL becomes 1.
	 */
	@Override public int scpDebugSetFile(int nLevel, ByteBuffer fn) {
		return mpwLibrary.scpDebugSetFile(new NativeLong(nLevel), fn)?1:0;
	}

	/**
	 * type and the message buffer pass straight through; the boolean result becomes 1 or 0.
	 */
	@Override public int scpDebug(int type, ByteBuffer lpszMessage) {
		return mpwLibrary.scpDebug(type, lpszMessage)?1:0;
	}

	/**
	 * The command travels as raw bytes in the ByteBuffer with no conversion here; true from the
	 * DLL becomes 1.
	 */
	@Override public int scpConfigCommand(ByteBuffer command) {
		return mpwLibrary.scpConfigCommand(command)?1:0;
	}

	@Override public int scpConfigCommandWithTag(ByteBuffer command, int lCommandTag) {
		return mpwLibrary.scpConfigCommand(command)?1:0;
	}

	/**
	 * The short status value is returned exactly as the DLL gives it, without mapping to 1 or 0.
	 */
	@Override public short scpCheckAttached(short nScpId) {
		return mpwLibrary.scpCheckAttached(nScpId);
	}

	@Override public short scpCheckOnline(short nScpId) {
		return mpwLibrary.scpCheckOnline(nScpId);
	}

	/**
	 * Structured tagCFG_CMND commands are not accepted by this class; this method and
	 * scpCfgCmndWithTag throw UnsupportedOperationException on every call.
	 */
	@Override public int scpCfgCmnd(tagCFG_CMND cp) {
		throw new UnsupportedOperationException();
	}

	@Override public int scpCfgCmndWithTag(tagCFG_CMND cp, int lCommandTag) {
		throw new UnsupportedOperationException();
	}

	/**
	 * NativeLong results from here on are narrowed with intValue() to fit the int return types of
	 * MercuryLibrary.
	 */
	@Override public int scpGetPostError() {
		return mpwLibrary.scpGetPostError().intValue();
	}

	@Override public int scpGetTagLastPosted(short scp) {
		return mpwLibrary.scpGetTagLastPosted(scp).intValue();
	}

	@Override public int scpGetTagLastSent(short scp) {
		return mpwLibrary.scpGetTagLastSent(scp).intValue();
	}

	/**
	 * load_map is passed to the DLL as is, and the short result is returned unchanged.
	 */
	@Override public short scpGetDownloadMap(short nScpId, ShortBuffer load_map) {
		return mpwLibrary.scpGetDownloadMap(nScpId, load_map);
	}

	@Override public int scpGetDllVersion() {
		return mpwLibrary.scpGetDllVersion().intValue();
	}

	@Override public int scpGetDriverState(short nChnlId) {
		return mpwLibrary.scpGetDriverState(nChnlId).intValue();
	}

	/**
	 * The int time array is converted by JNAUtil.toNativeLongArray for the native call; datestring
	 * is passed through and the boolean result becomes 1 or 0.
	 */
	@Override public int LongToDTS(int[] letime, ByteBuffer datestring) {
		return mpwLibrary.LongToDTS(JNAUtil.toNativeLongArray(letime), datestring)?1:0;
	}

	@Override public int GetEtime() {
		return mpwLibrary.GetEtime().intValue();
	}

	@Override public int GetGMTOffset() {
		return mpwLibrary.GetGMTOffset().intValue();
	}

	@Override public int GetDaylightOffset() {
		return mpwLibrary.GetDaylightOffset().intValue();
	}

	/**
	 * e_time is wrapped in NativeLong on the way in and the NativeLong result narrowed on the way
	 * out.
	 */
	@Override public int GetScpLocalTime(short nScpID, int e_time) {
		return mpwLibrary.GetScpLocalTime(nScpID, new NativeLong(e_time)).intValue();
	}

	/**
	 * The DLL's own structure sizes are returned as int with no conversion.
	 */
	@Override public int GetCfgCmndSize() {
		return mpwLibrary.GetCfgCmndSize();
	}

	@Override public int GetScpReplySize() {
		return mpwLibrary.GetScpReplySize();
	}

	@Override public int SelectOnMessage(int lMicrosecondsTimeout) {
		return 1;
	}

	/**
	 * No conversion happens here: callers supply the NativeLong arguments themselves and receive
	 * the DLL's NativeLong result unchanged.
	 */
	@Override
	public NativeLong scpMakeAuthCode(short nNvArgType, long nNvArgValue, NativeLong nCmndAuthCode,
			short nProductId, NativeLong nSerialNumber) {
		return mpwLibrary.scpMakeAuthCode(nNvArgType, nNvArgValue, nCmndAuthCode, nProductId, nSerialNumber);
	}

	/**
	 * The pointer arguments and the int result pass through with no conversion in either
	 * direction.
	 */
	@Override
	public int scpAes128_Util(int nCommandCode, Pointer pVArg0, Pointer pVArg1, Pointer pVArg2, Pointer pVArg3, Pointer pVArg4) {
		return mpwLibrary.scpAes128_Util(nCommandCode, pVArg0, pVArg1, pVArg2, pVArg3, pVArg4);
	}

}
