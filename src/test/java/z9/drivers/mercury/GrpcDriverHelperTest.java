/*
 * Runs a DriverHelper against an in-process gRPC Mercury bridge and checks traffic in both
 * directions: the tagged commands the bridge receives, and the replies that reach the receiver
 * observer. The bridge subclass records each request as tag:command before handing it on. A
 * dynamic proxy implements the receiver observer and turns each call into one line of text. The
 * test waits for four replies, stops the helper, and then compares both lists.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import io.grpc.stub.StreamObserver;

import mercury.MercuryBridgeOuterClass.ConfigCommandResponse;
import mercury.MercuryBridgeOuterClass.ConfigCommandWithTagRequest;
import mercury.standin.MercuryBridgeStandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import z9.drivers.mercury.grpc.GrpcMplLibraryFactory;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatusExt;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;

class GrpcDriverHelperTest {

	/**
	 * DriverHelper over GrpcMplLibraryFactory(host, port): start, tagged commands, replies streamed,
	 * converted and dispatched by the receiver thread, then stop with its shutdown commands.
	 */
	@Test
	@Timeout(60)
	void driverHelperRunsOverTheGrpcBridge(@TempDir Path logDir) throws Exception {
		// Copy-on-write lists, because gRPC and receiver threads append while the test thread
		// polls and reads them.
		List<String> commands = new CopyOnWriteArrayList<>();
		MercuryBridgeStandIn bridge = new MercuryBridgeStandIn() {
			@Override
			public void configCommandWithTag(ConfigCommandWithTagRequest req, StreamObserver<ConfigCommandResponse> observer) {
				commands.add(req.getCommandTag() + ":" + req.getCommand());
				super.configCommandWithTag(req, observer);
			}
		};
		// The returned port goes to the GrpcMplLibraryFactory below, so the helper connects to
		// this bridge.
		int port = bridge.start(0);
		List<String> replies = new CopyOnWriteArrayList<>();
		// Every observer method lands here. args[0] is the reply, and a second argument, when
		// present, is written first (the -1 and 7001 in the expected list). Returning null is
		// valid only for void or reference return types.
		MercuryReceiverThreadObserver receiverObserver = (MercuryReceiverThreadObserver) Proxy.newProxyInstance(
				MercuryReceiverThreadObserver.class.getClassLoader(), new Class<?>[] {MercuryReceiverThreadObserver.class},
				(proxy, method, args) -> {
					Object r = args == null ? null : args[0];
					replies.add((args != null && args.length > 1 ? args[1] + " " : "")
							+ (r instanceof tagSCPReplyCmndStatusExt ? "status-ext " + ((tagSCPReplyCmndStatusExt) r).lSequenceFirst
							: r instanceof tagSCPReplyCommStatus ? "comm " + ((tagSCPReplyCommStatus) r).status
							: r instanceof tagSCPReplyIDReport ? "id " + ((tagSCPReplyIDReport) r).device_id + "/" + ((tagSCPReplyIDReport) r).device_ver
							: method.getName() + " " + r));
					return null;
				});
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		// A one-element array lets the anonymous observer reach the helper, which is assigned only
		// after the observer is built.
		DriverHelper[] helper = new DriverHelper[1];
		DriverHelperObserver driver = new DriverHelperObserver() {
			@Override
			public void sysLevelSetup() {
				// These two setup commands reach the bridge with tags 1 and 2, in this order.
				helper[0].send("11 512 1 0 0 1", "");
				helper[0].send("12 8001 7 3002 0 1400", "");
			}

			@Override
			public void onHelperFailure(Exception e) {
				// A helper failure becomes an assertion failure instead of passing silently.
				throw new AssertionError(e);
			}
		};
		helper[0] = new DriverHelper("/opt/mercury", logDir.toString(), null, new GrpcMplLibraryFactory("localhost", port),
				Thread.currentThread().getThreadGroup(), scheduler, driver, receiverObserver, new ConcurrentHashMap<>(), 1 << 20, 3);
		try {
			helper[0].start();
			// Polls every 20 ms; the 60-second timeout ends the test if four replies never arrive.
			while (replies.size() < 4) {
				Thread.sleep(20);
			}
			helper[0].stop();
		} finally {
			scheduler.shutdownNow();
			bridge.stop();
		}
		// Only the first four replies are compared, since more may still arrive before shutdown
		// completes.
		assertEquals(List.of("-1 status-ext 1", "-1 status-ext 2", "7001 comm 2", "7001 id 3/27"), replies.subList(0, 4));
		// Tags rise from 1 across setup and stop, so "14 0" and "203 0" come from stop().
		assertEquals(List.of("1:11 512 1 0 0 1", "2:12 8001 7 3002 0 1400", "3:14 0", "4:203 0"), commands);
	}
}
