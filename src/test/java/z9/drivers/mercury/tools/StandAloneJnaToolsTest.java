/*
 * Each tool runs as a child JVM with the same java and classpath, its merged output written to a
 * file in the temp directory. await polls that file until a marker appears, the child exits or 60
 * s pass, and always kills the child afterwards. The tests check the library path reported, the
 * channel set-up, the decoded ID report and the commands sent. The ordering experiment's two runs
 * are started together and compared through the command descriptions extracted by sent.
 */
package z9.drivers.mercury.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The three tools on the native library, each run as a program from the project root (./native/…/64). */
class StandAloneJnaToolsTest {

	@TempDir
	Path dir;

	/** Starts a tool's main in a child JVM from the project root, its output going to the file {@code name}. */
	private Process start(String name, Class<?> tool, Map<String, String> env, String... props) throws Exception {
		List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path")));
		// Properties come before the class name so they become JVM system properties, not program
		// arguments.
		command.addAll(List.of(props));
		command.add(tool.getName());
		ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(dir.resolve(name).toFile());
		// These variables are added on top of the inherited environment.
		pb.environment().putAll(env);
		return pb.start();
	}

	/** The tool's output once it holds {@code end} (or the tool has exited, or 60 s have passed); the tool is then ended. */
	private String await(String name, Process p, String end) throws Exception {
		long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
		try {
			String out;
			// The file is re-read every 50 ms; the output is returned even without the marker, so
			// the assertions then fail and show it.
			while (!(out = Files.readString(dir.resolve(name))).contains(end) && p.isAlive() && System.nanoTime() < deadline) {
				Thread.sleep(50);
			}
			return out;
		} finally {
			// Waiting after the kill makes sure the process is gone before the temp directory is
			// removed.
			p.destroyForcibly().waitFor();
		}
	}

	@Test
	void ipClientTesterCreatesTheChannelAndDecodesTheIdReport() throws Exception {
		String out = await("ip", start("ip", StandAloneIPClientConnectionTester.class, Map.of()), "SCPReplyIDReport");
		assertTrue(out.contains("library.mpl: ./native/mercury/64/libmpl.so") && out.contains("MPL Version: 0.0.0.1")
				&& out.contains("createIPClientChannel: 0") && out.contains("scpGetMessage ret: 1 scp: 1 type: 2"), out);
		assertTrue(out.contains("Incoming Connection SCP: 1 SCPreply (getReply=1) - SCPReplyIDReport: device_id=3 device_ver=8 "), out);
	}

	@Test
	void aeroTesterSendsTheX1100InitSetToTheReportedScp() throws Exception {
		// The stub takes its SCP number and device from these variables; -Daero.tls=true shows up
		// in the output as TLS_REQUIRED.
		Process p = start("aero", StandAloneAeroIPClientConnectionTester.class, Map.of("MPL_STUB_SCP", "7001", "MPL_STUB_DEVICE", "3 27"), "-Daero.tls=true");
		String out = await("aero", p, "=== Aero init commands sent ===");
		assertTrue(out.contains("library.mpl: ./native/aero/64/libmpl.so") && out.contains("createIPClientChannel (encryption=TLS_REQUIRED, port 3002): 0")
				&& out.contains("*** ID REPORT *** SCP: 7001 device_id=3 device_ver=27 ") && out.contains("=== Aero init commands sent ==="), out);
		// Exactly 22 SEND lines must be addressed to SCP 7001.
		assertEquals(22, out.split("SEND> \\d+ 0 7001 ", -1).length - 1, out);
		assertFalse(out.contains("command result"), out);
	}

	@Test
	void schedOrderingExperimentRunsBothOrdersAndCleansUp() throws Exception {
		String[] props = {"-DobserveSec=0", "-DdelayMs=100", "-DdoorPreset=false", "-DpreSeed=false"};
		// Both experiments run at the same time, each with its own output file.
		Process exp1 = start("exp1", StandAloneSchedOrderingExperiment.class, Map.of(), concat("-Dexp=1", props));
		Process exp2 = start("exp2", StandAloneSchedOrderingExperiment.class, Map.of(), concat("-Dexp=2", props));
		// Every run must start with the begin steps and end with the cleanup steps; only the
		// middle three differ.
		List<String> cleanup = List.of("trigger disable", "procedure deleteAll", "timezone Never");
		List<String> begin = List.of("sysLvlSpec", "createIPClientChannel(plain, 3002)", "transactionLogStatusReq", "startTransactions (303 -2)",
				"trigger disable (pre-clean)", "procedure deleteAll (pre-clean)", "timezone Never (pre-clean)");
		String out1 = await("exp1", exp1, "=== Experiment 1 complete ===");
		String out2 = await("exp2", exp2, "=== Experiment 2 complete ===");
		// Experiment 1 sends the timezone before trigger and procedure, and experiment 2 sends it
		// after them.
		assertEquals(concat(begin, List.of("timezone (Bug A: 3103 BEFORE trigger/proc)", "trigger (Bug A: 117 AFTER 3103)", "procedure (Bug A: 118 AFTER 3103)"), cleanup), sent(out1), out1);
		assertEquals(concat(begin, List.of("trigger (correct: 117 BEFORE 3103)", "procedure (correct: 118 BEFORE 3103)", "timezone (correct: 3103 AFTER trigger/proc)"), cleanup), sent(out2), out2);
		for (String out : List.of(out1, out2)) {
			// (?s) lets . cross newlines, so the TRAN_STATUS receipt must come before the
			// startTransactions line; no return code may be negative.
			assertTrue(out.matches("(?s).*RECV scp=1 TRAN_STATUS.*==> startTransactions.*") && out.contains("==> timezone Never: 3103 0 1 10 0 0 0 0 \"\"")
					&& out.contains("3103 0 1 10 2 0 0 1 127 0 1439 \"\"") && !out.contains("rc=-") && out.contains("complete ==="), out);
		}
	}

	/** The descriptions of the commands a run sent, in order. */
	private static List<String> sent(String out) {
		// Takes the text between "==> " and the last ": ", so "==> timezone Never: 3103 0 1 …"
		// yields "timezone Never".
		return out.lines().filter(l -> l.contains("==> ")).map(l -> l.substring(l.indexOf("==> ") + 4, l.lastIndexOf(": "))).toList();
	}

	/**
	 * Array form for ProcessBuilder properties: first followed by rest.
	 */
	private static String[] concat(String first, String... rest) {
		return concat(List.of(first), List.of(rest)).toArray(new String[0]);
	}

	@SafeVarargs
	private static List<String> concat(List<String>... lists) {
		List<String> all = new ArrayList<>();
		for (List<String> l : lists) {
			all.addAll(l);
		}
		return all;
	}
}
