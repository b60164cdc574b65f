package z9.drivers.mercury.tools;

import java.io.File;
import java.nio.ByteBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.MercuryLinux;
import z9.drivers.mercury.MercuryUtil;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatusExt;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagSCPReplyTransaction;
import z9.drivers.mercury.om.MercuryScpEncryptionType;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;

/**
 * Tests for using SCP with the Aero IP Client Channel. Assumes the Aero will
 * talk to z9 over the IP Channel. Uses the development mercury library
 * directory if it exists, otherwise the production one, and initializes with
 * /mpl_drv.
 *
 */
@NoObfuscate(reason=NoObfuscateReason.ENTRYPOINT)
public final class StandAloneAeroIPClientConnectionTester {
	/**
	 * Shared by every helper and by main; the logger is static so each method can log without
	 * passing it around.
	 */
	private final static Logger logger = LogManager.getLogger(StandAloneAeroIPClientConnectionTester.class);
	/**
	 * One MercuryLinux instance serves the whole process; initializeMercuryLibrary must run on it
	 * before any other scp call.
	 */
	private final static MercuryLinux mercuryLinux = new MercuryLinux();

	// Track if we've sent Aero init commands yet
	private static volatile boolean downloadSent = false;

	private StandAloneAeroIPClientConnectionTester() {
		super();
	}

	/**
	 * Given a list of objects, assemble them into a space separated string
	 *
	 * @param arguments list of objects
	 *
	 * @return space separated string
	 */
	static String assembleCommand(Object... arguments) {
		// An empty argument list throws ArrayIndexOutOfBoundsException, because arguments[0] is
		// read with no length check.
		StringBuilder sb = new StringBuilder();
		sb.append(arguments[0]);
		for(int i = 1; i < arguments.length; i++) {
			sb.append(" ");
			sb.append(arguments[i]);
		}
		return sb.toString();
	}

	/**
	 * Create the SysLvlSpec
	 *
	 * @return the SysLvlSpec command
	 */
	static String sysLvlSpec() {
		// assembleCommand(11, 255, 255, "0", "0", "1") yields "11 255 255 0 0 1".
		return assembleCommand(11, 255, 255, "0", "0", "1");
	}

	/**
	 * Create IP channel
	 *
	 * @param scpReplyTimeout the IP channel timeout
	 * @param encryptionType the type of SSL encryption
	 * @param verifyControllerCert whether the controller certificate is verified
	 * @param port the channel port
	 *
	 * @return the IP channel command
	 */
	static String createIPClientChannel(long scpReplyTimeout, MercuryScpEncryptionType encryptionType, boolean verifyControllerCert, int port) {
		// The four cases cover both encryption settings and both verify settings; any encryption
		// type other than TLS_REQUIRED takes the second branch.
		int cType = 0;
		if(encryptionType == MercuryScpEncryptionType.TLS_REQUIRED) {
			if(verifyControllerCert) {
				// enable controller authentication
				cType = 0x307;
			} else {
				// dis-allow controller authentication
				cType = 0x107;
			}
		} else {
			if(verifyControllerCert) {
				// enable controller authentication
				cType = 0x207;
			} else {
				// dis-allow controller authentication
				cType = 0x7;
			}
		}
		// With timeout 1400, TLS_REQUIRED, no verification and port 3002 this yields "12 8001 263
		// 3002 0 1400", since 0x107 prints in decimal as 263.
		return assembleCommand(12, 8001, cType, port, "0", scpReplyTimeout);
	}

	/**
	 * Send an SCP command via config
	 *
	 * @param scpCmd the SCP command
	 */
	static void sendCommand(String scpCmd) {
		logger.info("SEND> " + scpCmd);
		// The string is encoded as ISO-8859-1 and null-terminated before it reaches the native
		// call; a non-zero result is only logged and never stops the sequence.
		int result = mercuryLinux.scpConfigCommandWithTag(JNAUtil.toNullTerminatedByteBuffer(scpCmd, "ISO-8859-1"), 0);
		if(result != 0) {
			logger.warn("  command result: " + result);
		}
	}

	/**
	 * Send Aero X1100 initialization commands
	 *
	 * @param scpId the SCP ID assigned by z9
	 */
	static void sendAeroInitCommands(int scpId) {
		// The commands go out in a fixed order, each 108 to 115 command built around scpId; main
		// sends the 11 and 12 commands before this runs.
		logger.info("=== Sending Aero X1100 init commands for SCP " + scpId + " ===");

		// cmd_108
		sendCommand("108 0 " + scpId + " 0 3 0 90 0 0");

		// cmd_109
		sendCommand("109 0 " + scpId + " 32 7 4 4 196 0 0 -1 1 0 0 0 0 3 0 -1 1 -1");

		// cmd_110: channels 0-6
		sendCommand("110 0 " + scpId + " 32 0 0 4 0");
		sendCommand("110 0 " + scpId + " 32 1 1 4 0");
		sendCommand("110 0 " + scpId + " 32 2 0 4 0");
		sendCommand("110 0 " + scpId + " 32 3 1 4 0");
		sendCommand("110 0 " + scpId + " 32 4 1 4 0");
		sendCommand("110 0 " + scpId + " 32 5 1 4 0");
		sendCommand("110 0 " + scpId + " 32 6 1 4 0");

		// cmd_111: channels 0-3
		sendCommand("111 0 " + scpId + " 32 0 0");
		sendCommand("111 0 " + scpId + " 32 1 0");
		sendCommand("111 0 " + scpId + " 32 2 0");
		sendCommand("111 0 " + scpId + " 32 3 0");

		// cmd_113
		sendCommand("113 0 " + scpId + " 0 32 4 0 0 0 0");
		sendCommand("113 0 " + scpId + " 1 32 5 0 0 0 0");
		sendCommand("113 0 " + scpId + " 2 32 6 0 0 0 0");

		// cmd_114
		sendCommand("114 0 " + scpId + " 0 32 1 1");
		sendCommand("114 0 " + scpId + " 1 32 3 1");

		// cmd_112
		sendCommand("112 0 " + scpId + " 32 0 1 2 1 0");
		sendCommand("112 0 " + scpId + " 32 1 1 0 1 0");

		// cmd_115
		sendCommand("115 0 " + scpId + " 0 0 -1 32 0 32 0 1 5 1 32 0 10 32 1 -1 0 0 0 -1 0 0 255 0 0 0 0 32 1 8 1 0 20 0 0 0 0 0");
		sendCommand("115 0 " + scpId + " 1 0 -1 32 1 32 2 1 5 1 32 2 10 32 3 -1 0 0 0 -1 0 0 255 0 0 0 0 32 1 5 1 0 20 0 0 0 0 0");

		logger.info("=== Aero init commands sent ===");
	}

	/**
	 * Map a transaction type to its name
	 *
	 * @param tranType the transaction type
	 *
	 * @return transaction type name
	 */
	static String tranTypeName(int tranType) {
		switch(tranType) {
		case 1:  return "Sys";
		case 2:  return "SioComm";
		case 3:  return "CardBin";
		case 4:  return "CardBcd";
		case 5:  return "CardFull";
		case 6:  return "CardID";
		case 7:  return "CoS";
		case 8:  return "REX";
		case 9:  return "CoSDoor";
		case 10: return "Procedure";
		case 11: return "UserCmnd";
		case 12: return "Activate";
		case 13: return "Acr";
		case 14: return "Mpg";
		case 15: return "Area";
		case 16: return "Asset";
		default: return "Unknown(" + tranType + ")";
		}
	}

	static void getMessage() {
		tagSCPReply scpReply = new tagSCPReply();
		int returnVal;
		try {
			// Any exception from the native call is logged and this poll is skipped, so the main
			// loop keeps running.
			returnVal = mercuryLinux.scpGetMessage((short) 0x7fff, scpReply);
		} catch(Exception e) {
			logger.error(e, e);
			return;
		}

		// A return of 0 means no message; the 5 ms sleep keeps the endless loop in main from
		// spinning the CPU.
		if(returnVal == 0) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// intentional
				logger.info(e, e);
			}
			return;
		}

		// Replies with SCP number -1 are only logged, and the init download is never triggered by
		// them.
		if(scpReply.nSCPNumber == -1) {
			logger.info(String.format("SCPReply nSCPNumber=-1 type=%d", scpReply.type));
			return;
		}

		if(scpReply.type == 4) {
			// Each readField name must match the reply type checked above: "id" for type 4, "tran"
			// for type 7, "cmnd_sts_ext" for type 23.
			tagSCPReplyIDReport data = (tagSCPReplyIDReport) scpReply.u.readField("id");
			logger.info("*** ID REPORT *** SCP: " + scpReply.nSCPNumber + " " +
				String.format("device_id=%s device_ver=%s sft_rev_major=%s sft_rev_minor=%s serial_number=%s ram_size=%s ram_free=%s scp_id=%s nOemCode=%s config_flags=%s",
					data.device_id, data.device_ver, data.sft_rev_major, data.sft_rev_minor, data.serial_number,
					data.ram_size, data.ram_free, data.scp_id, data.nOemCode, data.config_flags)
			);

			// Send init commands once after first ID Report
			if(!downloadSent) {
				// The flag is set before the commands go out, so a second ID report that arrives
				// while they are being sent does not start a second download.
				downloadSent = true;
				sendAeroInitCommands(scpReply.nSCPNumber);
			}
		} else if(scpReply.type == 7) {
			tagSCPReplyTransaction tran = (tagSCPReplyTransaction) scpReply.u.readField("tran");
			String typeName = tranTypeName(tran.tran_type);
			logger.info(String.format("*** TRANSACTION *** SCP=%d type=%s(%d) code=%d source_type=%d source_number=%d",
				scpReply.nSCPNumber, typeName, tran.tran_type,
				tran.tran_code, tran.source_type, tran.source_number));
			// Log SioComm details (type 2)
			if(tran.tran_type == 2) {
				logger.info("*** SIO COMM *** source_number=" + tran.source_number +
					" code=" + tran.tran_code + " (code 11=online, 12=offline)");
			}
		} else if(scpReply.type == 23) {
			tagSCPReplyCmndStatusExt cmdStatus = (tagSCPReplyCmndStatusExt) scpReply.u.readField("cmnd_sts_ext");
			logger.info(String.format("CmndStatusExt SCP=%d status=%d seq=%d..%d nak_reason=%d nak_data=%d",
				scpReply.nSCPNumber, cmdStatus.status, cmdStatus.lSequenceFirst, cmdStatus.lSequenceLast,
				cmdStatus.nak != null ? cmdStatus.nak.reason : 0, cmdStatus.nak != null ? cmdStatus.nak.data : 0));
		} else {
			logger.info(String.format("SCPReply SCP=%d type=%d", scpReply.nSCPNumber, scpReply.type));
		}
	}

	/**
	 * Where to begin?
	 *
	 * @param args not currently used
	 */
	public static void main(String []args) {

		try {
			logger.info("Start - Aero IP Client Connection Tester");

			// Aero mpl_drv path - development directory if present, otherwise production
			String aeroPathDev = "../z9-platform-mercury/src/main/dist/aero/64";
			String aeroPathProduction = "./native/aero/64";
			final String mercuryPath;

			File aeroPathDevFile = new File(aeroPathDev);
			// The development directory wins whenever it exists relative to the working directory,
			// so the result depends on where the tool is launched.
			if(aeroPathDevFile.exists()) {
				mercuryPath = aeroPathDev;
			} else {
				mercuryPath = aeroPathProduction;
			}
			logger.info("Using Aero mpl_drv from: " + mercuryPath);

			mercuryLinux.initializeMercuryLibrary(mercuryPath);

			// Use mpl_drv (NOT drv_mpl) for Aero initialization
			String fullMplDrvPath = mercuryPath + "/mpl_drv";
			ByteBuffer mplDrvBuffer = JNAUtil.toNullTerminatedByteBuffer(fullMplDrvPath);

			// Debug output is written to ./log/ScpDebug.txt relative to the working directory.
			mercuryLinux.scpDebugSetFile(2, JNAUtil.toNullTerminatedByteBuffer("./log/ScpDebug.txt"));

			int result = mercuryLinux.scpStartup(mplDrvBuffer, (short) 0x1);
			logger.info("scpStartup: " + result);

			int dllVersion = mercuryLinux.scpGetDllVersion();
			// A DLL version of 0 is treated as a fatal startup failure and is reported by the
			// outer catch.
			if(dllVersion == 0) {
				throw new RuntimeException("MPL Version is 0");
			}
			logger.info("MPL Version: " + MercuryUtil.dllVersionToString(dllVersion));

			// SysLvlSpec
			result = mercuryLinux.scpConfigCommandWithTag(JNAUtil.toNullTerminatedByteBuffer(sysLvlSpec(), "ISO-8859-1"), 0);
			logger.info("sysLvlSpec: " + result);

			// IPClientServerSpec with TLS encryption support
			// Check system property to enable TLS
			boolean tls = Boolean.parseBoolean(System.getProperty("aero.tls", "false"));
			MercuryScpEncryptionType enc = tls ? MercuryScpEncryptionType.TLS_REQUIRED : MercuryScpEncryptionType.NONE;

			// Port 3002 with or without TLS
			result = mercuryLinux.scpConfigCommandWithTag(JNAUtil.toNullTerminatedByteBuffer(createIPClientChannel(1400, enc, false, 3002), "ISO-8859-1"), 0);
			logger.info("createIPClientChannel (encryption={}, port 3002): {}", enc, result);

			logger.info("Waiting for Aero to connect...");

			// Main loop - keep checking for messages from Aero
			while(true) {
				getMessage();
			}

		} catch(Throwable t) {
			// Any Throwable during setup or polling is logged as fatal and the process exits with
			// status 1.
			logger.fatal(t, t);
			System.exit(1);
		}
	}
}
