/*
 * Tests the factory that launches a bridge executable and returns a MercuryGrpc library bound to
 * it. The first test runs the stub bridge from stubs/grpc-bridge on a free port and makes calls
 * through the library. After both library and factory are closed, it checks that nothing still
 * listens on that port. The second test reuses one factory against a directory that first has no
 * binary, then has a script that exits with code 3.
 */
package z9.drivers.mercury.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatusExt;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;

class GrpcMplLibraryFactoryTest {

	/**
	 * Thread group handed to each factory.
	 */
	private static final ThreadGroup GROUP = Thread.currentThread().getThreadGroup();

	private static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Polls until scpGetMessage returns nonzero, using a fresh reply each time so a failed call
	 * leaves no fields behind; only the test timeout bounds this loop.
	 */
	private static tagSCPReply nextReply(MercuryGrpc library) {
		tagSCPReply reply = new tagSCPReply();
		while (library.scpGetMessage((short) 0x7fff, reply) == 0) {
			reply = new tagSCPReply();
		}
		return reply;
	}

	/** Embedded mode: the bridge is launched through its launcher, answers, and is stopped on close. */
	@Test
	@Timeout(60)
	void embeddedBridgeIsStartedUsedAndStopped() throws Exception {
		int port = freePort();
		GrpcMplLibraryFactory factory = new GrpcMplLibraryFactory("stubs/grpc-bridge", "mercury-bridge", port, GROUP);
		MercuryGrpc library = (MercuryGrpc) factory.createMercuryLibrary();
		try {
			assertEquals(0x01020304, library.scpGetDllVersion());
			// The command is sent with tag 5, and the call must return that same 5.
			assertEquals(5, library.scpConfigCommandWithTag(JNAUtil.toNullTerminatedByteBuffer("12 8001 7 3002 0 1400"), 5));
			tagSCPReply reply = nextReply(library);
			// Replies arrive in this order: type 23 with sequence 5, matching the tag; then a comm
			// status of 2; then an ID report with device version 27.
			assertEquals(23, reply.type);
			// readField loads the chosen union member from native memory before it is read.
			assertEquals(5, ((tagSCPReplyCmndStatusExt) reply.u.readField("cmnd_sts_ext")).lSequenceFirst);
			reply = nextReply(library);
			assertEquals(2, ((tagSCPReplyCommStatus) reply.u.readField("comm")).status);
			reply = nextReply(library);
			assertEquals(27, ((tagSCPReplyIDReport) reply.u.readField("id")).device_ver);
		} finally {
			// The library is closed before the factory that started its bridge.
			library.close();
			factory.close();
		}
		// A refused connection shows the bridge stopped listening once the factory closed.
		assertThrows(ConnectException.class, () -> new Socket("localhost", port).close());
	}

	@Test
	@Timeout(30)
	void missingOrFailingBridgeIsReported(@TempDir Path dir) throws Exception {
		GrpcMplLibraryFactory factory = new GrpcMplLibraryFactory(dir.toString(), "mercury-bridge", freePort(), GROUP);
		// The temporary directory starts empty, so no bridge binary exists yet.
		assertTrue(assertThrows(IOException.class, factory::createMercuryLibrary).getMessage().contains("binary not found"));
		Path bridge = Files.writeString(dir.resolve("mercury-bridge"), "#!/bin/sh\nexit 3\n");
		// Without the execute bit the script could not be launched at all, and the exit-code error
		// would not be reached.
		assertTrue(bridge.toFile().setExecutable(true));
		assertTrue(assertThrows(IOException.class, factory::createMercuryLibrary).getMessage().contains("exited with code 3"));
	}
}
