/*
 * STAND-IN, not the Mercury gRPC bridge. The real bridge is a native program wrapping the panel
 * vendor's libmpl, which cannot be had here. This is a small grpc-java server built from the same
 * src/main/protobuf/mercury_bridge.proto, bound to loopback, so that the driver's gRPC back-end
 * (z9.drivers.mercury.grpc), its embedded mode and tools/StandAloneAeroGrpcBridgeTester can run.
 *
 * It plays one controller (an Aero X1100 reporting as SCP 7001) behind an IP-client channel:
 * every tagged command is answered with its tag as sequence number and a CmndStatusExt; an
 * IP-client channel command ("12 <channel> <type & 0xff = 7> ...") brings the controller online
 * (comm status, then ID report); "301 <scp>" resets it: offline, then back the same way; "402 <scp>"
 * gets a transaction log status (an empty log). A command's status comes before its replies, and
 * both before the command's answer, so the statuses stream in command order. Only the RPCs that
 * the project's code reaches are implemented; the others answer UNIMPLEMENTED.
 *
 * Command line (the one MercuryBridgeProcess launches): --port P [--lib-path L] [--drv-path D].
 * The library and driver paths are accepted and not used.
 */
package mercury.standin;

import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.ByteString;

import mercury.MercuryBridgeGrpc;
import mercury.MercuryBridgeOuterClass.*;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;

public class MercuryBridgeStandIn extends MercuryBridgeGrpc.MercuryBridgeImplBase {
	private static final Logger logger = LogManager.getLogger(MercuryBridgeStandIn.class);

	/** The SCP number the controller reports, as the project's TCP host library reports it. */
	public static final int SCP_NUMBER = 7001;
	/** 1.2.3.4, in the layout MercuryUtil.dllVersionToString reads. */
	private static final int DLL_VERSION = 0x01020304;

	private final LinkedBlockingQueue<ScpReply> outbox = new LinkedBlockingQueue<>();
	private volatile boolean stopped;
	private volatile int channelId;
	private Server server;

	public static void main(String[] args) throws Exception {
		int port = 50051;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--port")) {
				port = Integer.parseInt(args[i + 1]);
			} else if (!args[i].equals("--lib-path") && !args[i].equals("--drv-path")) {
				throw new IllegalArgumentException("Unknown option " + args[i]);
			}
		}
		MercuryBridgeStandIn bridge = new MercuryBridgeStandIn();
		bridge.start(port);
		Runtime.getRuntime().addShutdownHook(new Thread(bridge::stop));
		bridge.server.awaitTermination();
	}

	/** Binds to loopback (port 0: any free port) and returns the port. */
	public int start(int port) throws IOException {
		server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port))
				.addService(this).build().start();
		logger.info("Mercury gRPC bridge stand-in listening on " + server.getListenSockets());
		return server.getPort();
	}

	/** Ends the open message streams once the queued replies are sent, then the server. */
	public void stop() {
		stopped = true;
		server.shutdown();
		try {
			if (!server.awaitTermination(5, TimeUnit.SECONDS)) {
				server.shutdownNow();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static <T> void answer(StreamObserver<T> observer, T response) {
		observer.onNext(response);
		observer.onCompleted();
	}

	@Override
	public void startup(StartupRequest req, StreamObserver<StartupResponse> observer) {
		logger.info("Startup drv_path=" + req.getDrvPath() + " mode=" + req.getStartupMode());
		answer(observer, StartupResponse.newBuilder().setResult(1).build());
	}

	@Override
	public void getDllVersion(GetDllVersionRequest req, StreamObserver<GetDllVersionResponse> observer) {
		answer(observer, GetDllVersionResponse.newBuilder().setRawVersion(DLL_VERSION).setVersionStr("1.2.3.4 (stand-in)").build());
	}

	@Override
	public void getStructSizes(GetStructSizesRequest req, StreamObserver<GetStructSizesResponse> observer) {
		answer(observer, GetStructSizesResponse.newBuilder()
				.setScpReplySize(new tagSCPReply().size()).setCfgCmndSize(new tagCFG_CMND().size()).build());
	}

	@Override
	public void debugSetFile(DebugSetFileRequest req, StreamObserver<DebugSetFileResponse> observer) {
		logger.info("DebugSetFile level=" + req.getLevel() + " file=" + req.getFilePath());
		answer(observer, DebugSetFileResponse.newBuilder().setResult(1).build());
	}

	@Override
	public void debugSet(DebugSetRequest req, StreamObserver<DebugSetResponse> observer) {
		logger.info("DebugSet level=" + req.getLevel());
		answer(observer, DebugSetResponse.newBuilder().setResult(1).build());
	}

	@Override
	public void getEtime(GetEtimeRequest req, StreamObserver<GetEtimeResponse> observer) {
		answer(observer, GetEtimeResponse.newBuilder().setETime((int) (System.currentTimeMillis() / 1000L)).build());
	}

	@Override
	public void getGMTOffset(GetGMTOffsetRequest req, StreamObserver<GetGMTOffsetResponse> observer) {
		answer(observer, GetGMTOffsetResponse.newBuilder().setOffsetSeconds(TimeZone.getDefault().getRawOffset() / 1000).build());
	}

	@Override
	public void getDaylightOffset(GetDaylightOffsetRequest req, StreamObserver<GetDaylightOffsetResponse> observer) {
		TimeZone zone = TimeZone.getDefault();
		int dst = zone.inDaylightTime(new java.util.Date()) ? zone.getDSTSavings() / 1000 : 0;
		answer(observer, GetDaylightOffsetResponse.newBuilder().setOffsetSeconds(dst).build());
	}

	@Override
	public void getScpLocalTime(GetScpLocalTimeRequest req, StreamObserver<GetScpLocalTimeResponse> observer) {
		int offset = TimeZone.getDefault().getOffset(req.getETime() * 1000L) / 1000;
		answer(observer, GetScpLocalTimeResponse.newBuilder().setLocalTime(req.getETime() + offset).build());
	}

	@Override
	public void configCommandWithTag(ConfigCommandWithTagRequest req, StreamObserver<ConfigCommandResponse> observer) {
		String command = req.getCommand().trim();
		int tag = req.getCommandTag();
		logger.info("Command (tag=" + tag + "): " + command);
		String[] t = command.split("\\s+");
		// The SCP a command addresses is its first or second argument ("302 <scp>", "1107 0 <scp>");
		// host-level commands (11, 12, 14, 203) name none and are answered for SCP -1.
		int scp = (t.length > 1 && t[1].equals(String.valueOf(SCP_NUMBER))) || (t.length > 2 && t[2].equals(String.valueOf(SCP_NUMBER))) ? SCP_NUMBER : -1;
		queue(ScpReply.newBuilder().setScpNumber(scp).setReplyType(23)
				.setCmndStatusExt(CmndStatusExt.newBuilder().setStatus(1).setSeqFirst(tag).setSeqLast(tag)));
		if (t[0].equals("12") && t.length > 2 && (Integer.parseInt(t[2]) & 0xff) == 7) {
			channelId = Integer.parseInt(t[1]);
			controllerOnline();
		} else if (t[0].equals("301") && scp == SCP_NUMBER) {
			queue(ScpReply.newBuilder().setScpNumber(SCP_NUMBER).setReplyType(2)
					.setCommStatus(CommStatus.newBuilder().setStatus(1).setChannelId(channelId)));
			controllerOnline();
		} else if (t[0].equals("402") && scp == SCP_NUMBER) {
			queue(ScpReply.newBuilder().setScpNumber(SCP_NUMBER).setReplyType(6).setTranStatus(TranStatus.newBuilder()));
		}
		answer(observer, ConfigCommandResponse.newBuilder().setSequenceNumber(tag).build());
	}

	/** Comm status online on the IP-client channel, then the controller's ID report. */
	private void controllerOnline() {
		queue(ScpReply.newBuilder().setScpNumber(SCP_NUMBER).setReplyType(2)
				.setCommStatus(CommStatus.newBuilder().setStatus(2).setChannelId(channelId).setPrimaryComm(3)));
		queue(ScpReply.newBuilder().setScpNumber(SCP_NUMBER).setReplyType(4)
				.setIdReport(IdReport.newBuilder().setDeviceId(3).setDeviceVer(27).setSftRevMajor(1).setSftRevMinor(0)
						.setSerialNumber(123456).setScpId(SCP_NUMBER).setESec((int) (System.currentTimeMillis() / 1000L))
						.setMacAddr(ByteString.copyFrom(new byte[] {0x00, 0x06, (byte) 0x8e, 0x01, 0x02, 0x03}))));
	}

	private void queue(ScpReply.Builder reply) {
		outbox.add(reply.build());
	}

	/** Streams the queued replies; kept open until the client cancels, or until the stand-in stops and all are sent. */
	@Override
	public void streamMessages(StreamMessagesRequest req, StreamObserver<ScpReply> observer) {
		logger.info("StreamMessages channel_id=" + req.getChannelId() + " poll_interval_ms=" + req.getPollIntervalMs());
		ServerCallStreamObserver<ScpReply> call = (ServerCallStreamObserver<ScpReply>) observer;
		call.setOnCancelHandler(() -> { });
		try {
			while (!call.isCancelled()) {
				ScpReply reply = outbox.poll(Math.max(req.getPollIntervalMs(), 1), TimeUnit.MILLISECONDS);
				if (reply != null) {
					observer.onNext(reply);
				} else if (stopped) {
					break;
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (call.isCancelled()) {
			logger.info("StreamMessages cancelled by the client");
		} else {
			observer.onCompleted();
		}
	}
}
