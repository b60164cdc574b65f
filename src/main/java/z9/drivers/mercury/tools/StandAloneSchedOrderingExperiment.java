package z9.drivers.mercury.tools;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.MercuryLinux;
import z9.drivers.mercury.MercuryUtil;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSCPReplyTransaction;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;

/**
 * Standalone tool that checks how the order of schedule (3103), trigger (117) and
 * procedure (118) config commands affects a Mercury SCP panel.
 * <ul>
 * <li>Experiment 1 sends the schedule before the trigger and procedure.</li>
 * <li>Experiment 2 sends the trigger and procedure before the schedule.</li>
 * </ul>
 * <p>
 * Default: wide active window (00:00-23:59, every day) so the experiment can be
 * run at any time of day. At the end the trigger is disabled, the procedure is
 * deleted and the schedule is set to Never.
 * <p>
 * Slots, ACR and modes can be chosen via system properties ({@code exp},
 * {@code schedNum}, {@code procNum}, {@code trigNum}, {@code acrNumber},
 * {@code acrModeOnAct}, ...). Choose slots that are not used by any existing
 * panel programming.
 */
@NoObfuscate(reason = NoObfuscateReason.ENTRYPOINT)
public final class StandAloneSchedOrderingExperiment {

	private static final Logger logger = LogManager.getLogger(StandAloneSchedOrderingExperiment.class);

	private static final MercuryLinux mercuryLinux = new MercuryLinux();

	private static final int SCP_ID = 1;

	// Default ACR mode set by the procedure; override via -DacrModeOnAct=<value>.
	private static final int DEFAULT_ACR_MODE_ON_ACTIVATE = 2;
	private static final int ACT_TYP_ACR_MODE = 3;
	private static final int ACT_PROC_EXECUTE_PREFIX_0 = 2;
	private static final int ACT_PROC_EXECUTE_PREFIX_1 = 4;
	private static final int LAST_MODIFIED_PLACEHOLDER = 0;
	private static final int SCPID_IN_ACTION_ARGS = 0;

	private StandAloneSchedOrderingExperiment() {
		// utility class
	}

	/* --- low-level packet builders ------------------------------------------ */

	/**
	 * Command strings are the MPL packet type followed by the arguments as
	 * space-separated tokens. Quoted strings pass through verbatim (the literal
	 * {@code "\"\""} is used for the unused name field).
	 */
	private static String sysLvlSpec() {
		return assembleCommand(
				11,
				255,
				255,
				"0",
				"0",
				"1");
	}

	private static String createPlainIPClientChannel(int port) {
		return assembleCommand(
				12,
				8001,
				7,
				port,
				"0",
				1400);
	}

	/**
	 * MPL packet 3103 with a single active interval.
	 *
	 * @param daysOfWeekMask bitmask where bit i (0=Sunday..6=Saturday) selects
	 *                       which day-of-week the schedule's active interval
	 *                       covers. 0x7F = every day; 0x02 = Monday only.
	 * @param startTimeMin   active interval start, minutes since 00:00.
	 * @param endTimeMin     active interval end, minutes since 00:00.
	 */
	private static String timeZoneSpec_SingleInterval(int scpId, int schedNum, int daysOfWeekMask,
			int startTimeMin, int endTimeMin) {
		return assembleCommand(
				3103,
				0,
				scpId,
				schedNum,
				2,
				0,
				0,
				1,
				daysOfWeekMask,
				startTimeMin,
				endTimeMin,
				"\"\"");                                   // name unused
	}

	/** 3103 with zero intervals (Never). */
	private static String timeZoneSpec_Never(int scpId, int schedNum) {
		return assembleCommand(
				3103,
				0,
				scpId,
				schedNum,
				0,
				0,
				0,
				0,
				"\"\"");
	}

	/**
	 * MPL packet 117 body for a trigger on schedule {@code schedNum} that runs
	 * procedure {@code procNum}.
	 */
	private static String triggerSpec_OnActivate(int scpId, int trigNum, int procNum, int schedNum) {
		// Passed through as-is in the trigger's code-map field.
		int codeMap = 4;
		return assembleCommand(
				117,
				SCPID_IN_ACTION_ARGS,
				scpId,
				trigNum,
				2,
				procNum,
				15,
				schedNum,
				12,
				codeMap,
				1,
				"0 0 0 0 0 0 0 0");     // brace-less 8-byte array
	}

	/** MPL packet 117 body that disables the trigger. */
	private static String triggerSpec_Disabled(int scpId, int trigNum) {
		return assembleCommand(
				117,
				SCPID_IN_ACTION_ARGS,
				scpId,
				trigNum,
				0,
				0,
				0,
				-1,
				0,
				0,
				0,
				"0 0 0 0 0 0 0 0");
	}

	/** MPL packet 118 body: {@code act_typ=ACT_TYP_ACR_MODE}, optionally with flag 0x100 when prefix is 1. */
	private static String procedureSpec_AcrMode(int scpId, int procNum, int prefix, int acrNumber, int acrMode) {
		// With prefix 1 the action type becomes 0x103; every caller here passes prefix 0, so it
		// stays 3.
		int actionType = ACT_TYP_ACR_MODE | (prefix == 1 ? 0x100 : 0);
		return assembleCommand(
				118,
				SCPID_IN_ACTION_ARGS,
				scpId,
				procNum,
				actionType,
				LAST_MODIFIED_PLACEHOLDER,
				acrNumber,
				acrMode);
	}

	/** MPL packet 118 body used to delete the procedure during cleanup. */
	private static String procedureSpec_DeleteAll(int scpId, int procNum) {
		return assembleCommand(
				118,
				SCPID_IN_ACTION_ARGS,
				scpId,
				procNum,
				0,
				0);
	}

	/* --- tx helpers --------------------------------------------------------- */

	private static int sendCmd(String description, String cmd) {
		logger.info("==> {}: {}", description, cmd);
		ByteBuffer buf = JNAUtil.toNullTerminatedByteBuffer(cmd, "ISO-8859-1");
		int rc = mercuryLinux.scpConfigCommandWithTag(buf, 0);
		logger.info("    {}: rc={}", description, rc);
		return rc;
	}

	/* --- receive loop ------------------------------------------------------- */

	/**
	 * Released by the receive loop when the panel sends its ID report and its
	 * transaction status reply.
	 */
	private static final CountDownLatch idReportLatch = new CountDownLatch(1);
	/**
	 * Each latch counts down once; later ID reports or status replies call countDown on a latch
	 * already at zero, which has no effect.
	 */
	private static final CountDownLatch tranStatusLatch = new CountDownLatch(1);

	/** Minimal receive loop that logs inbound SCP messages as they arrive. */
	private static Thread startReceiverThread() {
		Thread t = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					tagSCPReply scpReply = new tagSCPReply();
					// The short argument 32767 is the largest value a Java short can hold.
					int rc = mercuryLinux.scpGetMessage((short) 32767, scpReply);
					// A zero return is treated as no message waiting; the 5 ms sleep keeps the
					// loop from spinning a CPU core.
					if (rc == 0) {
						Thread.sleep(5);
						continue;
					}
					// Replies whose nSCPNumber is -1 are dropped without logging.
					if (scpReply.nSCPNumber == -1)
						continue;

					if (scpReply.type == 4) {
						logger.info("RECV scp={} ID_REPORT", scpReply.nSCPNumber);
						idReportLatch.countDown();
					}
					else if (scpReply.type == 6) {
						logger.info("RECV scp={} TRAN_STATUS (ready to startTransactions)", scpReply.nSCPNumber);
						tranStatusLatch.countDown();
					}
					else if (scpReply.type == 7) {
						// The union member is read by name, so it must match the field named
						// "tran" in tagSCPReply's union; reading it is only meaningful when type
						// is 7.
						tagSCPReplyTransaction tran = (tagSCPReplyTransaction) scpReply.u.readField("tran");
						logger.info("RECV scp={} TRAN ser_num={} time={} src_type={} src_num={} tran_type={} tran_code={}",
								scpReply.nSCPNumber, tran.ser_num, tran.time,
								tran.source_type, tran.source_number,
								tran.tran_type, tran.tran_code);
					}
					else {
						logger.info("RECV scp={} type={} (other)", scpReply.nSCPNumber, scpReply.type);
					}
				}
				catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					return;
				}
				catch (Throwable th) {
					logger.error("Receiver thread caught", th);
				}
			}
		}, "ScpRecv");
		// Daemon so the thread does not keep the JVM alive; main also ends with System.exit.
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** Request the panel's transaction log status (answered with TRAN_STATUS). */
	private static String transactionLogStatusReq(int scpId) {
		return assembleCommand(402, scpId);
	}

	/** Tell the panel to start uploading transaction events. */
	private static String startTransactions(int scpId) {
		// The panel ID and the -2 are joined into one token here; assembleCommand still separates
		// them with a space, giving "303 1 -2".
		return assembleCommand(303, scpId + " -2");
	}

	/**
	 * Sets the door to a given mode. Used to put the door into a known baseline so
	 * that the procedure-driven mode change is a real transition.
	 */
	private static String acrMode(int scpId, int acrNumber, int acrModeValue) {
		return assembleCommand(
				308,
				scpId,
				acrNumber,
				acrModeValue);
	}

	/* --- helper ------------------------------------------------------------- */

	/** Joins all args into one command string, separated by single spaces. */
	private static String assembleCommand(Object... args) {
		StringBuilder sb = new StringBuilder();
		// args[0] is read unconditionally, so calling with no arguments throws
		// ArrayIndexOutOfBoundsException; every caller passes the packet type first.
		sb.append(args[0]);
		for (int i = 1; i < args.length; i++) {
			sb.append(" ").append(args[i]);
		}
		return sb.toString();
	}

	/* --- main --------------------------------------------------------------- */

	public static void main(String[] args) throws Exception {
		// System-property overrides so slots / acrMode / door can be chosen
		// without editing the source.
		int experiment = Integer.parseInt(java.lang.System.getProperty("exp", "1"));
		int schedNum = Integer.parseInt(java.lang.System.getProperty("schedNum", "10"));
		int procNum = Integer.parseInt(java.lang.System.getProperty("procNum", "10"));
		int trigNum = Integer.parseInt(java.lang.System.getProperty("trigNum", "10"));
		int acrNumber = Integer.parseInt(java.lang.System.getProperty("acrNumber", "0"));
		int acrModeOnAct = Integer.parseInt(java.lang.System.getProperty("acrModeOnAct",
				String.valueOf(DEFAULT_ACR_MODE_ON_ACTIVATE)));
		int windowMin = Integer.parseInt(java.lang.System.getProperty("windowMin", "5"));
		int observeSec = Integer.parseInt(java.lang.System.getProperty("observeSec", "120"));
		int delayMs = Integer.parseInt(java.lang.System.getProperty("delayMs", "5000"));

		// -Dwide=false uses a narrow windowMin-minute window starting now, today only.
		boolean wide = Boolean.parseBoolean(java.lang.System.getProperty("wide", "true"));

		int startMinutes, endMinutes;
		int daysMask;
		if (wide) {
			startMinutes = 0;
			// 23 * 60 + 59 = 1439, the last minute of the day in minutes since 00:00.
			endMinutes = 23 * 60 + 59;
			daysMask = 0x7F; // Sun-Sat
		}
		else {
			ZoneId zone = ZoneId.systemDefault();
			LocalDateTime now = LocalDateTime.now(zone);
			startMinutes = now.getHour() * 60 + now.getMinute();
			// Clamped to 23:59 so the interval never crosses midnight; at 23:57 with windowMin=5
			// the window is 1437-1439, only 2 minutes long.
			endMinutes = Math.min(startMinutes + windowMin, 23 * 60 + 59);
			// Only today's bit is set, e.g. Wednesday gives 1 << 3 = 0x08, so the narrow window
			// never repeats on other days.
			daysMask = 1 << dayOfWeekToScpBit(now);
		}

		logger.info("=== StandAloneSchedOrderingExperiment ===");
		logger.info("Configuration: exp={} schedNum={} procNum={} trigNum={} acrNumber={} acrModeOnAct={}",
				experiment, schedNum, procNum, trigNum, acrNumber, acrModeOnAct);
		// The message says "today" even in wide mode, where daysMask is 0x7F and the window covers
		// every day; windowMin is logged but only shapes the window when wide=false.
		logger.info(String.format("Active window: today (daysMask=0x%s) %d:%02d - %d:%02d (%d min)",
				Integer.toHexString(daysMask),
				startMinutes / 60, startMinutes % 60,
				endMinutes / 60, endMinutes % 60,
				windowMin));

		String mercuryPathDev = "../z9-platform-mercury/src/main/dist/mercury/64";
		String mercuryPathProd = "./native/mercury/64";
		// The relative development path is used if it exists under the working directory;
		// otherwise the packaged ./native path is used.
		String mercuryPath = (new File(mercuryPathDev).exists()) ? mercuryPathDev : mercuryPathProd;

		mercuryLinux.initializeMercuryLibrary(mercuryPath);

		ByteBuffer mplDrvPath = JNAUtil.toNullTerminatedByteBuffer(mercuryPath + "/mpl_drv");
		mercuryLinux.scpDebugSetFile(2, JNAUtil.toNullTerminatedByteBuffer("./log/SchedOrderingScpDebug.txt"));

		// The driver binary mpl_drv must lie directly under mercuryPath.
		int startupRc = mercuryLinux.scpStartup(mplDrvPath, (short) 1);
		logger.info("scpStartup: rc={}", startupRc);
		int dllVersion = mercuryLinux.scpGetDllVersion();
		// A version of 0 is taken as a failed startup; scpStartup's own rc is only logged, not
		// checked.
		if (dllVersion == 0)
			throw new RuntimeException("MPL Version is 0 (mpl_drv not executable?)");
		logger.info("MPL Version: {}", MercuryUtil.dllVersionToString(dllVersion));

		// System config + IP-Client channel.
		sendCmd("sysLvlSpec", sysLvlSpec());
		sendCmd("createIPClientChannel(plain, 3002)", createPlainIPClientChannel(3002));

		// Start receiver + wait for panel to connect and report its ID.
		startReceiverThread();
		logger.info("Waiting (up to 120s) for panel to connect and emit ID Report...");
		if (!idReportLatch.await(120L, TimeUnit.SECONDS)) {
			throw new RuntimeException("Timed out waiting for panel ID Report. "
					+ "Is the panel powered and configured for IP-Client at this host's port 3002?");
		}
		logger.info("Panel connected.");

		// Enable transaction streaming. Two-step:
		//  1) transactionLogStatusReq, then wait for the TRAN_STATUS reply
		//     (latch: tranStatusLatch).
		//  2) startTransactions starts the upload stream.
		sendCmd("transactionLogStatusReq", transactionLogStatusReq(SCP_ID));
		logger.info("Waiting (up to 30s) for TranStatus reply...");
		if (!tranStatusLatch.await(30L, TimeUnit.SECONDS)) {
			throw new RuntimeException("Timed out waiting for TranStatus reply. "
					+ "Cannot start transaction streaming.");
		}
		sendCmd("startTransactions (303 -2)", startTransactions(SCP_ID));

		// Pre-experiment cleanup: clear any residual state from a prior run.
		logger.info("--- Pre-experiment cleanup (clear residual state) ---");
		// The same three commands as the final cleanup, in the same order: trigger disable, then
		// procedure delete, then schedule Never.
		sendCmd("trigger disable (pre-clean)", triggerSpec_Disabled(SCP_ID, trigNum));
		sendCmd("procedure deleteAll (pre-clean)", procedureSpec_DeleteAll(SCP_ID, procNum));
		sendCmd("timezone Never (pre-clean)", timeZoneSpec_Never(SCP_ID, schedNum));
		Thread.sleep(2000); // let the panel settle

		// Pre-config: set door to a known baseline so the experiment's procedure
		// (acrMode acrModeOnAct) is a real transition. presetMode must differ
		// from acrModeOnAct for that.
		boolean doorPreset = Boolean.parseBoolean(java.lang.System.getProperty("doorPreset", "true"));
		// With the defaults, preset mode 8 differs from acrModeOnAct 2; if both are set equal, the
		// procedure causes no visible mode change.
		int presetMode = Integer.parseInt(java.lang.System.getProperty("presetMode", "8"));
		if (doorPreset) {
			sendCmd(String.format("door pre-set ACR %d -> mode %d (so the procedure-driven mode %d is a real transition)",
					acrNumber, presetMode, acrModeOnAct), acrMode(SCP_ID, acrNumber, presetMode));
			Thread.sleep(2000); // let the panel settle before issuing the experiment commands
		}

		// Optional pre-seed of the schedule with a fixed inactive interval
		// (02:00-03:00, every day) before the main experiment, to establish a
		// prior state. Default: on. Override with -DpreSeed=false to disable.
		boolean preSeed = Boolean.parseBoolean(java.lang.System.getProperty("preSeed", "true"));
		if (preSeed) {
			int preDayMask = 0x7F;
			// 120 and 180 minutes since 00:00 are 02:00 and 03:00.
			int preStart = 120;
			int preEnd = 180;
			sendCmd("preSeed timezone (inactive interval 02:00-03:00 to establish prior state)",
					timeZoneSpec_SingleInterval(SCP_ID, schedNum, preDayMask, preStart, preEnd));
			logger.info("Pre-seed sent. Sleeping 3s before starting experiment.");
			Thread.sleep(3000);
		}
		logger.info("--- Experiment {} starting ---", experiment);

		switch (experiment) {
			case 1 -> runExperiment1_ScheduleFirstOrdering(schedNum, procNum, trigNum, acrNumber,
					acrModeOnAct, daysMask, startMinutes, endMinutes, delayMs);
			case 2 -> runExperiment2_CorrectOrdering(schedNum, procNum, trigNum, acrNumber,
					acrModeOnAct, daysMask, startMinutes, endMinutes);
			default -> throw new IllegalArgumentException("Unknown experiment number: " + experiment);
		}

		logger.info("--- Experiment commands all sent. Observing for {}s ---", observeSec);
		// Multiplying by 1000L makes the product a long, so large observeSec values do not
		// overflow int.
		Thread.sleep(observeSec * 1000L);

		logger.info("--- Cleanup ---");
		// Disable the trigger, delete the procedure and set the schedule to Never
		// so no experiment state remains on the panel.
		sendCmd("trigger disable", triggerSpec_Disabled(SCP_ID, trigNum));
		sendCmd("procedure deleteAll", procedureSpec_DeleteAll(SCP_ID, procNum));
		sendCmd("timezone Never", timeZoneSpec_Never(SCP_ID, schedNum));

		Thread.sleep(2000); // give the cleanup commands time before exit
		logger.info("=== Experiment {} complete ===", experiment);
		// Explicit exit ends the run even though the receiver thread is still polling.
		java.lang.System.exit(0);
	}

	/**
	 * Experiment 1 &mdash; schedule (3103) is sent BEFORE the trigger (117) and
	 * procedure (118) that reference it, with a delay in between.
	 */
	private static void runExperiment1_ScheduleFirstOrdering(int schedNum, int procNum, int trigNum,
			int acrNumber, int acrModeOnAct, int daysMask, int startMinutes, int endMinutes, int delayMs)
			throws InterruptedException {
		// The active window, and so the trigger source, exists for delayMs before the trigger and
		// procedure referencing it are defined.
		sendCmd("timezone (Bug A: 3103 BEFORE trigger/proc)",
				timeZoneSpec_SingleInterval(SCP_ID, schedNum, daysMask, startMinutes, endMinutes));

		// Delay between the schedule send and its references (default 5s; override
		// via -DdelayMs=<n>).
		Thread.sleep(delayMs);

		sendCmd("trigger (Bug A: 117 AFTER 3103)",
				triggerSpec_OnActivate(SCP_ID, trigNum, procNum, schedNum));
		// The procedure is sent after the trigger that names it, so for a moment the trigger
		// points at an undefined procedure.
		sendCmd("procedure (Bug A: 118 AFTER 3103)",
				procedureSpec_AcrMode(SCP_ID, procNum, 0, acrNumber, acrModeOnAct));
	}

	/**
	 * Experiment 2 &mdash; correct ordering: trigger and procedure definitions are
	 * sent BEFORE the schedule.
	 */
	private static void runExperiment2_CorrectOrdering(int schedNum, int procNum, int trigNum,
			int acrNumber, int acrModeOnAct, int daysMask, int startMinutes, int endMinutes)
			throws InterruptedException {
		sendCmd("trigger (correct: 117 BEFORE 3103)",
				triggerSpec_OnActivate(SCP_ID, trigNum, procNum, schedNum));
		sendCmd("procedure (correct: 118 BEFORE 3103)",
				procedureSpec_AcrMode(SCP_ID, procNum, 0, acrNumber, acrModeOnAct));
		// Brief delay before the schedule is sent.
		Thread.sleep(1000);
		sendCmd("timezone (correct: 3103 AFTER trigger/proc)",
				timeZoneSpec_SingleInterval(SCP_ID, schedNum, daysMask, startMinutes, endMinutes));
	}

	/**
	 * Map a {@link LocalDateTime} to the bit index used in the schedule's days mask:
	 * bit 0 = Sunday, bit 1 = Monday, ..., bit 6 = Saturday.
	 */
	private static int dayOfWeekToScpBit(LocalDateTime ldt) {
		return switch (ldt.getDayOfWeek()) {
			case SUNDAY -> 0;
			case MONDAY -> 1;
			case TUESDAY -> 2;
			case WEDNESDAY -> 3;
			case THURSDAY -> 4;
			case FRIDAY -> 5;
			case SATURDAY -> 6;
			// Required by the switch expression; DayOfWeek has only the seven cases above, so this
			// is never reached.
			default -> throw new IllegalStateException();
		};
	}
}
