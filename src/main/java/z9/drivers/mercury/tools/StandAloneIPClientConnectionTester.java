package z9.drivers.mercury.tools;

import java.io.File;
import java.nio.ByteBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.MercuryLinux;
import z9.drivers.mercury.MercuryUtil;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.om.MercuryScpEncryptionType;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;

/**
 * Tests for using SCP with the IP Channel. Assumes the panel will talk to z9
 * over the IP Channel.
 *
 */
@NoObfuscate(reason=NoObfuscateReason.ENTRYPOINT)
public final class StandAloneIPClientConnectionTester {
	private final static Logger logger = LogManager.getLogger(StandAloneIPClientConnectionTester.class);
	private final static MercuryLinux mercuryLinux = new MercuryLinux();

	private StandAloneIPClientConnectionTester() {
		super();
	}

	/**
	 * Given a list of objects, assemble them into a space separated string
	 *
	 * @param arguments list of objects
	 *
	 * @return space separated string
	 */
	public static String assembleCommand(Object... arguments) {
		StringBuilder sb = new StringBuilder();
		// An empty argument list throws ArrayIndexOutOfBoundsException, because arguments[0] is
		// read with no length check.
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
		// 0xff prints as 255, so this yields "11 255 255 0 0 1".
		return assembleCommand(11, 0xff, 0xff, "0", "0", "1");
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
		int Ctype = 0;
		if(encryptionType == MercuryScpEncryptionType.TLS_REQUIRED) {
			if(verifyControllerCert) {
				// enable controller authentication
				Ctype = 0x307;
			} else {
				// dis-allow controller authentication
				Ctype = 0x107;
			}
		} else {
			if(verifyControllerCert) {
				// enable controller authentication
				Ctype = 0x207;
			} else {
				// dis-allow controller authentication
				Ctype = 0x7;
			}
		}
		// With timeout 1400, TLS_REQUIRED, no verification and port 3001 this yields "12 8001 263
		// 3001 0 1400".
		return assembleCommand(12, 8001, Ctype, port, "0", scpReplyTimeout);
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

		// Replies with SCP number -1 are logged separately and skip the general log line below.
		if(scpReply.nSCPNumber == -1) {
			logger.info(String.format("SCPReply scpGetMessage scpReply.nSCPNumber is -1 scpReply.type is %d", scpReply.type));
			return;
		}

		// always log regardless
		logger.info("scpGetMessage ret: " + returnVal + " scp: " +  scpReply.nSCPNumber + " type: " + scpReply.type);

		// ID Report
		if(scpReply.type == 4) {
			// Only type 4 replies are decoded; every other type gets just the summary line above.
			tagSCPReplyIDReport data = (tagSCPReplyIDReport) scpReply.u.readField("id");
			logger.info("Incoming Connection SCP: " + scpReply.nSCPNumber + " SCPreply (getReply="+returnVal+") - SCPReplyIDReport: " +
				String.format("device_id=%s device_ver=%s sft_rev_major=%s sft_rev_minor=%s serial_number=%s ram_size=%s ram_free=%s e_sec=%s db_max=%s db_active=%s dip_switch_pwrup=%s dip_switch_current=%s scp_id=%s firmware_advisory=%s scp_in_1=%s scp_in_2=%s adb_max=%s adb_active=%s nOemCode=%s config_flags=%s",
					data.device_id, data.device_ver, data.sft_rev_major, data.sft_rev_minor, data.serial_number,
					data.ram_size, data.ram_free, data.e_sec, data.db_max, data.db_active, data.dip_switch_pwrup,
					data.dip_switch_current, data.scp_id, data.firmware_advisory, data.scp_in_1, data.scp_in_2,
					data.adb_max, data.adb_active, data.nOemCode, data.config_flags)
			);
		}
	}

	/**
	 * Where to begin?
	 *
	 * @param args not currently used
	 */
	public static void main(String []args) {

		try {
			logger.info("Start");

			/*
			 * Hard-code mercury path for development or production
			 */
			String mercuryPathEcplise = "../z9-platform-mercury/src/main/dist/mercury/64";
			String mercuryPathProduction = "./native/mercury/64";
			final String mercuryPath;

			File mercuryPathEcpliseFile = new File(mercuryPathEcplise);
			// The development directory wins whenever it exists relative to the working directory,
			// so the result depends on where the tool is launched.
			if(mercuryPathEcpliseFile.exists()) {
				mercuryPath = mercuryPathEcplise;
			} else {
				mercuryPath = mercuryPathProduction;
			}

			mercuryLinux.initializeMercuryLibrary(mercuryPath);

			String fullMplDrvPath = mercuryPath + "/mpl_drv";
			ByteBuffer mplDrvBuffer = JNAUtil.toNullTerminatedByteBuffer(fullMplDrvPath);

			mercuryLinux.scpDebugSetFile(2,JNAUtil.toNullTerminatedByteBuffer("./log/ScpDebug.txt"));

			// Startup must follow initializeMercuryLibrary and scpDebugSetFile, and must come
			// before any config command.
			int result = mercuryLinux.scpStartup(mplDrvBuffer, (short) 0x1);
			logger.info("scpStartup: " + result);
			int dllVersion = mercuryLinux.scpGetDllVersion();
			if(dllVersion == 0) {
				throw new RuntimeException("MPL Version is 0");
			}
			logger.info("MPL Version: " + MercuryUtil.dllVersionToString(dllVersion));

			//sysLvlSpec
			result = mercuryLinux.scpConfigCommandWithTag(JNAUtil.toNullTerminatedByteBuffer(sysLvlSpec(), "ISO-8859-1"), 0);
			logger.info("sysLvlSpec: " + result);

			//IPClientServerSpec
			result = mercuryLinux.scpConfigCommandWithTag(JNAUtil.toNullTerminatedByteBuffer(createIPClientChannel(1400, MercuryScpEncryptionType.TLS_REQUIRED, false, 3001), "ISO-8859-1"), 0);
			logger.info("createIPClientChannel: " + result);
			
			// The loop never ends on its own; only a Throwable escaping getMessage ends the
			// process, with exit code 1.
			while(true) {
				getMessage();
			}

	
		} catch(Throwable t) {
			logger.fatal(t, t);
			System.exit(1);
		}
	}
}
