/*
 * Runs DriverHelper on the native library under native/mercury/64 and checks three things: the
 * replies it hands to the receiver observer, that stop leaves no threads, and the commands the
 * library writes to its debug file. The receiver observer is a dynamic proxy that flattens each
 * callback into one string. The driver observer sends two setup commands when the helper calls
 * sysLevelSetup. The test sends two more, polls until the replies arrive, then stops the helper;
 * the two shutdown commands that stop sends appear last in the debug file.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;

class NativeMplLibraryFactoryTest {

	/**
	 * DriverHelper on the native library (the stand-in libmpl.so built into native/mercury/64):
	 * start, tagged commands, replies dispatched by the receiver thread, then stop with its shutdown commands.
	 */
	@Test
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void driverHelperRunsOnTheNativeLibrary(@TempDir Path logDir) throws Exception {
		List<String> replies = new CopyOnWriteArrayList<>();
		MercuryReceiverThreadObserver receiverObserver = (MercuryReceiverThreadObserver) Proxy.newProxyInstance(
				MercuryReceiverThreadObserver.class.getClassLoader(), new Class<?>[] {MercuryReceiverThreadObserver.class},
				(proxy, method, args) -> {
					Object r = args[0];
					// Callbacks with two or more arguments record args[1] (controller 1 here) plus
					// the comm status, the ID and version, or the method name; one-argument
					// callbacks record the name and the argument.
					replies.add(args.length < 2 ? method.getName() + " " + r : args[1] + " "
							+ (r instanceof tagSCPReplyCommStatus ? "comm " + ((tagSCPReplyCommStatus) r).status
							: r instanceof tagSCPReplyIDReport ? "id " + ((tagSCPReplyIDReport) r).device_id + "/" + ((tagSCPReplyIDReport) r).device_ver
							: method.getName()));
					// The observer methods return nothing, so the handler returns null.
					return null;
				});
		// The one-element array lets the anonymous observer reach a helper built after it; start
		// runs after the assignment, so helper[0] is set by the time the setup commands go out.
		DriverHelper[] helper = new DriverHelper[1];
		DriverHelperObserver driver = new DriverHelperObserver() {
			@Override
			public void sysLevelSetup() {
				helper[0].send("11 512 1 0 0 1", "");
				helper[0].send("12 8001 7 3001 0 1400", "");
			}

			@Override
			public void onHelperFailure(Exception e) {
				// Any failure the helper reports is turned into a test failure.
				throw new AssertionError(e);
			}
		};
		// The helper's threads go into this group, so activeCount can show afterwards that stop
		// ended them.
		ThreadGroup threads = new ThreadGroup("native-mpl");
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		// One absolute path to the library directory serves both the helper and the factory.
		String mercuryPath = Paths.get("native/mercury/64").toAbsolutePath().toString();
		helper[0] = new DriverHelper(mercuryPath, logDir.toString(), null, new NativeMplLibraryFactory(mercuryPath),
				threads, scheduler, driver, receiverObserver, new ConcurrentHashMap<>(), 1 << 20, 3);
		try {
			helper[0].start();
			// The first two replies, comm status 2 and ID report 3/8, arrive after start without
			// any command from the test.
			while (replies.size() < 2) {
				Thread.sleep(10);
			}
			// After these two commands, four more replies arrive, six in all.
			helper[0].send("402 1", "");
			helper[0].send("301 1", "");
			while (replies.size() < 6) {
				Thread.sleep(10);
			}
			// stop sends the shutdown commands that the debug file lists as tags 5 and 6.
			helper[0].stop();
		} finally {
			// The scheduler is shut down even when a wait or an assertion fails, so its thread
			// does not outlive the test.
			scheduler.shutdownNow();
		}
		// The exact list also fixes the order in which the receiver thread dispatched the replies.
		assertEquals(List.of("1 comm 2", "1 id 3/8", "1 onSCPReplyTranStatus", "1 comm 1", "1 comm 2", "1 id 3/8"), replies);
		// No active threads remain in the group after stop.
		assertEquals(0, threads.activeCount());
		// the library's SCP debug file (level 1, the helper's default) records each command with its tag
		List<String> commands = Files.readAllLines(logDir.resolve("scpdebug.txt")).stream()
				.filter(l -> l.contains(" command tag ")).map(l -> l.substring(l.indexOf(" tag ") + 5)).toList();
		// Tags count up from 1 over every command, both sent and shutdown; cutting at the index of
		// " tag " plus 5, its length, leaves "tag: command".
		assertEquals(List.of("1: 11 512 1 0 0 1", "2: 12 8001 7 3001 0 1400", "3: 402 1", "4: 301 1", "5: 14 0", "6: 203 0"), commands);
	}
}
