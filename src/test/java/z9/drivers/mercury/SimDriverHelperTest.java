/*
 * Runs DriverHelper on SimMplLibrary, driven by DefaultMplSimPlan, and checks two paths. On the
 * reply path, the receiver thread and the delegating observer carry replies to a subclass of the
 * logging observer. That subclass records a short line in seen after each callback. The plan
 * override records every config command, so the test can check both what was sent and what came
 * back, including the helper's own commands at stop. A second test checks that the native factory
 * rejects an unsupported operating system.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagTypeAsci;
import z9.drivers.mercury.mpl.tagTypeCardBin;
import z9.drivers.mercury.mpl.tagTypeCardFull;
import z9.drivers.mercury.mpl.tagTypeSioComm;
import z9.drivers.mercury.sim.DefaultMplSimPlan;
import z9.drivers.mercury.sim.MplSimControl;
import z9.drivers.mercury.sim.SimMplLibraryFactory;

/**
 * DriverHelper on the simulated library: replies of DefaultMplSimPlan reach the logging observer
 * through the receiver thread and the delegating observer.
 */
class SimDriverHelperTest {
	/**
	 * The helper's threads add to this list while the test thread polls it, hence the concurrent
	 * list.
	 */
	private final List<String> seen = new CopyOnWriteArrayList<>();

	/** The logging observer, noting what reached it. */
	private class RecordingObserver extends LoggingMercuryReceiverThreadObserver {
		/**
		 * The same prefixes map is given to the helper, so both share it.
		 */
		RecordingObserver(ConcurrentHashMap<Integer, String> prefixes) {
			super(LogManager.getLogger(SimDriverHelperTest.class), prefixes);
		}

		@Override
		public void onSCPReplyCommStatus(tagSCPReplyCommStatus reply, short controller, int dateTime) throws MissingObjectException {
			// The logging observer runs first, so it is covered too; only then is the line
			// recorded.
			super.onSCPReplyCommStatus(reply, controller, dateTime);
			seen.add(controller + " comm " + reply.status);
		}

		@Override
		public void onSCPReplyIDReport(tagSCPReplyIDReport reply, short controller, int dateTime) throws MissingObjectException {
			super.onSCPReplyIDReport(reply, controller, dateTime);
			seen.add(controller + " id " + reply.device_id + "/" + reply.device_ver);
		}

		@Override
		public void onTranTypeSioComm(tagTypeSioComm t, int serNum, int time, short scp, short sourceType, short sourceNumber, short tranCode) throws MissingObjectException {
			super.onTranTypeSioComm(t, serNum, time, scp, sourceType, sourceNumber, tranCode);
			seen.add(scp + " sio comm " + t.comm_sts);
		}

		@Override
		public void onTranTypeCardBin(tagTypeCardBin t, int serNum, int time, short scp, short sourceType, short sourceNumber, short tranCode) throws MissingObjectException {
			super.onTranTypeCardBin(t, serNum, time, scp, sourceType, sourceNumber, tranCode);
			seen.add(scp + " card bin " + t.bit_count);
		}

		@Override
		public void onTranTypeCardFull(tagTypeCardFull t, int serNum, int time, short scp, short sourceType, short sourceNumber, short tranCode) throws MissingObjectException {
			super.onTranTypeCardFull(t, serNum, time, scp, sourceType, sourceNumber, tranCode);
			seen.add(scp + " card full");
		}

		@Override
		public void onTranTypeAsci(tagTypeAsci t, int serNum, int time, short scp, short sourceType, short sourceNumber, short tranCode) throws MissingObjectException {
			super.onTranTypeAsci(t, serNum, time, scp, sourceType, sourceNumber, tranCode);
			seen.add("ascii " + JNAUtil.nullTerminatedByteArrayToString(t.bfr));
		}
	}

	private void await(int size) throws InterruptedException {
		while (seen.size() < size) {
			Thread.sleep(10);
		}
	}

	@Test
	@Timeout(60)
	void simulatedControllerRepliesReachTheLoggingObserver(@TempDir Path logDir) throws Exception {
		List<String> commands = new CopyOnWriteArrayList<>();
		DefaultMplSimPlan plan = new DefaultMplSimPlan() {
			@Override
			public void onScpConfigCommand(MplSimControl simControl, String command) {
				commands.add(command);
				super.onScpConfigCommand(simControl, command);
			}
		};
		ConcurrentHashMap<Integer, String> prefixes = new ConcurrentHashMap<>();
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		DriverHelper[] helper = new DriverHelper[1];
		DriverHelperObserver driver = new DriverHelperObserver() {
			@Override
			public void sysLevelSetup() {
				// The only setup command, sent when the helper calls sysLevelSetup; it leads the
				// command list checked after stop.
				helper[0].send("207 1 8001", "");
			}

			@Override
			public void onHelperFailure(Exception e) {
				throw new AssertionError(e);
			}
		};
		// The one-element array lets the anonymous observer reach the helper, which is assigned
		// before start.
		helper[0] = new DriverHelper("/opt/mercury", logDir.toString(), 2, new SimMplLibraryFactory(plan),
				Thread.currentThread().getThreadGroup(), scheduler, driver, new RecordingObserver(prefixes), prefixes, 1 << 20, 3);
		try {
			helper[0].start();
			// The plan's first six replies arrive after start, beginning with an ASCII greeting.
			await(6);
			assertEquals(List.of("ascii Hello world from SimMplLibrary", "1 comm 2", "1 sio comm 3", "1 id 4/9",
					"1 card bin 26", "1 card full"), seen);

			// After this command, the plan sends comm 1, comm 2 and the ID report again, making
			// nine lines.
			helper[0].send("301 1", "");
			await(9);
			assertEquals(List.of("1 comm 1", "1 comm 2", "1 id 4/9"), seen.subList(6, 9));

			helper[0].stop();
			// stop adds "14 0" and "203 0" after the test's own commands.
			assertEquals(List.of("207 1 8001", "301 1", "14 0", "203 0"), commands);
		} finally {
			// The scheduler is shut down even if a wait or an assertion fails.
			scheduler.shutdownNow();
		}
	}

	@Test
	void nativeLibraryIsRefusedOnAnUnsupportedOperatingSystem() {
		String os = System.getProperty("os.name");
		// Changing os.name for the whole JVM makes the factory treat the host as SunOS until the
		// property is restored.
		System.setProperty("os.name", "SunOS");
		try {
			// createMercuryLibrary refuses the system with UnsupportedOperatingSystemException.
			assertThrows(UnsupportedOperatingSystemException.class, () -> new NativeMplLibraryFactory("/opt/mercury").createMercuryLibrary());
		} finally {
			// The original name is restored even when the assertion fails, so later tests see the
			// real system.
			System.setProperty("os.name", os);
		}
	}
}
