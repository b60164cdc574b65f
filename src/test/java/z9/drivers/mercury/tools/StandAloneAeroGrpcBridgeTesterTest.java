package z9.drivers.mercury.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;

import mercury.standin.MercuryBridgeStandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class StandAloneAeroGrpcBridgeTesterTest {

	/** The tester, run as a program against the stand-in bridge, initialises, resets and re-initialises the controller. */
	@Test
	@Timeout(value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void testerRunsItsInitialisationTwiceAroundOneReset() throws Exception {
		MercuryBridgeStandIn bridge = new MercuryBridgeStandIn();
		int port = bridge.start(0);
		ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), StandAloneAeroGrpcBridgeTester.class.getName())
				.redirectErrorStream(true);
		pb.environment().put("GRPC_BRIDGE_HOST", "localhost");
		pb.environment().put("GRPC_BRIDGE_PORT", String.valueOf(port));
		Process tester = pb.start();
		StringBuilder out = new StringBuilder();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(tester.getInputStream()))) {
			int initRuns = 0;
			for (String line; (line = r.readLine()) != null; ) {
				out.append(line).append('\n');
				// after the second run the stand-in stops, which ends the tester's stream
				if (line.contains("=== Aero init commands sent ===") && ++initRuns == 2) {
					new Thread(bridge::stop).start();
				}
			}
			assertEquals(0, tester.waitFor(), out.toString());
		} finally {
			// Kills the child if it is still running after an assertion failure.
			tester.destroyForcibly();
			bridge.stop();
		}
		String log = out.toString();
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
		// the number of occurrences, even one at the very end.
		assertEquals(2, log.split("\\*\\*\\* ID REPORT \\*\\*\\*", -1).length - 1, log);
		assertEquals(1, log.split("Sending reset \\(301\\)", -1).length - 1, log);
		// All 61 commands must be counted and all 61 acknowledged.
		assertTrue(log.contains("Stream ended") && log.contains("Total:        61") && log.contains("OK:           61"), log);
	}
}
