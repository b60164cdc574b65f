/*
 * Adapts the MercuryLibrary native-driver interface to a remote bridge reached over gRPC. Each
 * supported call converts JNA byte buffers to strings, forwards them through
 * MercuryBridgeGrpcClient and returns the reply's result, while calls taking native structures or
 * pointers throw UnsupportedOperationException. Incoming messages take a separate path: the first
 * scpGetMessage starts one daemon thread that runs the client's streaming call and pushes each
 * ScpReply into an unbounded queue, and later calls poll that queue and convert one reply into the
 * caller's tagSCPReply. The stream thread and callers share the queue, the streamStarted flag and
 * streamError. The client connects in initializeMercuryLibrary, and close clears the flag,
 * interrupts and briefly joins the thread, then closes the client.
 */
package z9.drivers.mercury.grpc;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import mercury.MercuryBridgeOuterClass;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.MercuryLibrary;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.util.Logging;

/**
 * Implements the MercuryLibrary interface over gRPC.
 * 
 * All API calls are forwarded to a Mercury bridge service through
 * a MercuryBridgeGrpcClient.
 * 
 * The message streaming is replaced by a server-streaming RPC:
 * a background thread reads ScpReply messages from the gRPC stream
 * and exposes them via a BlockingQueue for non-blocking scpGetMessage.
 */
public class MercuryGrpc implements MercuryLibrary, Closeable {
	
	private static final Logger logger = LogManager.getLogger(MercuryGrpc.class);
	
	/**
	 * Passed as the interval argument to client.streamMessages when the stream thread starts.
	 */
	private static final int STREAM_POLL_INTERVAL_MS = 10;
	
	/**
	 * Upper bound each scpGetMessage waits for a queued reply before returning 0, so a caller's
	 * poll loop blocks at most about 50 ms per call.
	 */
	private static final long GET_MESSAGE_POLL_TIMEOUT_MS = 50;

	private final String host;
	private final int port;
	/**
	 * Consulted only when the stream fails, to log the failure at info rather than error during
	 * driver shutdown; the two-argument constructor supplies one that always returns false.
	 */
	private final BooleanSupplier stoppingSupplier;
	private final MercuryBridgeGrpcClient client;
	private final GrpcScpReplyConverter converter;
	
	/**
	 * Hand-off from the stream thread (producer) to scpGetMessage callers (consumers); it has no
	 * capacity limit, so replies pile up if callers stop polling.
	 */
	private final LinkedBlockingQueue<mercury.MercuryBridgeOuterClass.ScpReply> replyQueue = new LinkedBlockingQueue<>();
	/**
	 * Set by the first ensureStreamStarted so only one stream thread runs until close clears it;
	 * once cleared, a stream failure is no longer recorded or logged.
	 */
	private final AtomicBoolean streamStarted = new AtomicBoolean(false);
	/**
	 * Volatile because the stream thread writes it and callers of scpGetMessage read it; it is
	 * never reset, so after a failure every later scpGetMessage throws.
	 */
	private volatile Exception streamError;
	private Thread streamThread;

	public MercuryGrpc(String host, int port) {
		this(host, port, () -> false);
	}

	public MercuryGrpc(String host, int port, BooleanSupplier stoppingSupplier) {
		this.client = new MercuryBridgeGrpcClient();
		this.converter = new GrpcScpReplyConverter();
		this.host = host;
		this.port = port;
		this.stoppingSupplier = stoppingSupplier;
	}

	@Override
	public void initializeMercuryLibrary(String mercuryPath) throws Exception {
		logger.info("Initializing MercuryGrpc: " + host + ":" + port);
		client.connect(host, port);
	}

	/**
	 * Non-blocking message retrieval. 
	 * 
	 * Uses a background thread that reads from the gRPC server-streaming
	 * RPC and enqueues messages. This method polls the queue with a short
	 * timeout.
	 */
	@Override
	public int scpGetMessage(short nChannelID, tagSCPReply pReply) {
		// The channel id of the first call decides which channel the single stream serves; later
		// calls with other ids read from the same queue.
		ensureStreamStarted(nChannelID);
		
		// Checked before polling, so once the stream has failed, replies still waiting in the
		// queue are no longer handed out.
		if (streamError != null) {
			throw new RuntimeException("gRPC bridge stream failed", streamError);
		}
		
		try {
			mercury.MercuryBridgeOuterClass.ScpReply grpcReply = replyQueue.poll(
					GET_MESSAGE_POLL_TIMEOUT_MS, TimeUnit.MILLISECONDS);
			// 0 means nothing arrived within GET_MESSAGE_POLL_TIMEOUT_MS; 1 below means pReply was
			// filled.
			if (grpcReply == null) {
				return 0; // timeout - treated same as non-blocking
			}
			
			int replyType = grpcReply.getReplyType();
			// Type 2 replies are always logged at info; other types are logged only when debug is
			// enabled, which avoids building a string for every message.
			if (replyType == 2 /* comm status reply */) {
				logger.info("scpGetMessage: CommStatus scp=" + grpcReply.getScpNumber()
						+ " status=" + grpcReply.getCommStatus().getStatus()
						+ " error=" + grpcReply.getCommStatus().getErrorCode()
						+ " chan=" + grpcReply.getCommStatus().getChannelId()
						+ " queueSize=" + replyQueue.size());
			} else if (logger.isDebugEnabled()) {
				logger.debug("scpGetMessage: dequeued type=" + replyType
						+ " scp=" + grpcReply.getScpNumber() + " queueSize=" + replyQueue.size());
			}
			// pReply is written only on this path, when a reply was actually dequeued.
			converter.convert(grpcReply, pReply);
			return 1;
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the calling thread still sees the interruption, and
			// reports no message.
			Thread.currentThread().interrupt();
			return 0;
		}
	}

	@Override
	public int scpGetScpMessage(short nScpId, tagSCPReply pReply) {
		// The SCP id is passed on as the channel id, so there is no per-SCP filtering: the reply
		// may belong to any SCP, and if this call comes first its id starts the stream.
		return scpGetMessage(nScpId, pReply);
	}

	/**
	 * Starts the background thread that reads from the gRPC StreamMessages RPC.
	 */
	private void ensureStreamStarted(short channelId) {
		// compareAndSet lets exactly one of several concurrent callers create the thread.
		if (streamStarted.compareAndSet(false, true)) {
			logger.info("Starting gRPC StreamMessages background thread");
			streamThread = new Thread(() -> {
				try {
					// Blocks this thread for the life of the stream, calling the callback per
					// reply; a normal return ends the thread without setting streamError.
					client.streamMessages(channelId, STREAM_POLL_INTERVAL_MS, grpcReply -> {
						if (grpcReply.getReplyType() == 2 /* comm status reply */) {
							logger.info("StreamMessages: received CommStatus scp=" + grpcReply.getScpNumber()
									+ " from bridge, queueing (queueSize=" + replyQueue.size() + ")");
						}
						replyQueue.add(grpcReply);
					});
				} catch (Exception e) {
					// Only report error if we're still supposed to be running
					if (streamStarted.get()) {
						// Stored in all three branches so scpGetMessage reports the failure; only
						// the log level differs between them.
						streamError = e;
						if (stoppingSupplier.getAsBoolean()) {
							logger.info("StreamMessages closed during driver shutdown: " 
						 + Logging.deEscalate(e));
						} else if (isGracefulServerGoingAway(e)) {
							logger.warn("StreamMessages: gRPC server closed connection cleanly: " 
									+ Logging.deEscalate(e));
						} else {
							logger.error("StreamMessages error: " + e, e);
						}
					}
				}
				logger.info("StreamMessages background thread exiting");
			}, "MercuryGrpc-StreamMessages");
			// Daemon so a stream that is still blocked does not keep the JVM alive.
			streamThread.setDaemon(true);
			streamThread.start();
		}
	}

        /**
         * True if the first StatusRuntimeException in the cause chain of t
         * (possibly t itself) has code UNAVAILABLE and a description containing
         * "NO_ERROR", i.e. the server closed the connection cleanly.
         * 
         * The search stops at the first StatusRuntimeException found.
         */
	public static boolean isGracefulServerGoingAway(Throwable t) {
	    Throwable cur = t;
	    while (cur != null) {
	        if (cur instanceof StatusRuntimeException) {
	            StatusRuntimeException sre = (StatusRuntimeException) cur;
	            Status status = sre.getStatus();
	            // Any other code ends the search with false, even if a deeper cause would match,
	            // e.g. CANCELLED wrapping an UNAVAILABLE/NO_ERROR cause.
	            if (status.getCode() != Status.Code.UNAVAILABLE) {
	                return false;
	            }
	            // gRPC reports connection-close events as
	            // UNAVAILABLE with a description of "NO_ERROR".
	            String desc = status.getDescription();
	            return desc != null && desc.contains("NO_ERROR");
	        }
	        cur = cur.getCause();
	    }
	    return false;
	}

	@Override
	public void close() {
		logger.info("Closing MercuryGrpc");
		// Cleared before interrupting so the exception the stream thread may throw while ending is
		// neither stored nor logged.
		streamStarted.set(false);
		if (streamThread != null) {
			streamThread.interrupt();
			try {
				// Waits at most 3 seconds; the client is closed regardless of whether the thread
				// has ended.
				streamThread.join(3000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		client.close();
	}

	// ---- Delegation to gRPC client methods ----

	@Override
	public int scpStartup(ByteBuffer pathBuffer, short commMode) {
		String drvPath = JNAUtil.nullTerminatedByteBuffertoString(pathBuffer);
		logger.info("scpStartup(\"" + drvPath + "\", " + commMode + ")");
		mercury.MercuryBridgeOuterClass.StartupResponse resp = client.startup(drvPath, commMode);
		int result = resp.getResult();
		// 0 signals failure here; the bridge's error text is logged and the 0 is still returned to
		// the caller.
		if (result == 0) {
			logger.error("gRPC Startup failed: " + resp.getError());
		}
		return result;
	}

	@Override
	public int scpConfigCommand(ByteBuffer command) {
		String cmd = JNAUtil.nullTerminatedByteBuffertoString(command);
		return client.configCommand(cmd);
	}

	@Override
	public int scpConfigCommandWithTag(ByteBuffer command, int lCommandTag) {
		String cmd = JNAUtil.nullTerminatedByteBuffertoString(command);
		return client.configCommandWithTag(cmd, lCommandTag);
	}

	@Override
	public short scpCheckAttached(short nScpId) {
		// The client's int result is narrowed to short, keeping only its low 16 bits.
		return (short) client.checkAttached(nScpId);
	}

	@Override
	public short scpCheckOnline(short nScpId) {
		return (short) client.checkOnline(nScpId);
	}

	@Override
	public int scpGetDllVersion() {
		mercury.MercuryBridgeOuterClass.GetDllVersionResponse resp = client.getDllVersion();
		// The (int) cast keeps the low 32 bits of the raw version.
		return (int) resp.getRawVersion();
	}

	@Override
	public int scpDebugSetFile(int nLevel, ByteBuffer fileName) {
		String filePath = JNAUtil.nullTerminatedByteBuffertoString(fileName);
		mercury.MercuryBridgeOuterClass.DebugSetFileResponse resp = client.debugSetFile(nLevel, filePath);
		return resp.getResult();
	}

	@Override
	public int GetScpReplySize() {
		// Each size getter makes its own getStructSizes call; nothing is cached.
		return client.getStructSizes().getScpReplySize();
	}

	@Override
	public int GetCfgCmndSize() {
		return client.getStructSizes().getCfgCmndSize();
	}

	@Override
	public int GetEtime() {
		return client.getEtime();
	}

	@Override
	public int GetGMTOffset() {
		return client.getGMTOffset();
	}

	@Override
	public int GetDaylightOffset() {
		return client.getDaylightOffset();
	}

	@Override
	public int GetScpLocalTime(short nScpID, int e_time) {
		return client.getScpLocalTime(nScpID, e_time);
	}

	@Override
	public int LongToDTS(int[] letime, ByteBuffer datestring) {
		// Writes the formatted date as a null-terminated string into datestring.
		String formatted = client.longToDTS(letime[0]);
		// getBytes uses the platform default charset; datestring needs room for these bytes plus
		// the terminator, or put throws BufferOverflowException. Only letime[0] is read.
		byte[] bytes = formatted.getBytes();
		datestring.put(bytes);
		datestring.put((byte) 0);
		// Returns 1 whenever the client call and buffer writes complete; failures surface as
		// exceptions instead.
		return 1;
	}

	@Override
	public int scpDebugSet(int nLevel) {
		return client.debugSet(nLevel);
	}

	@Override
	public int scpDebug(int type, ByteBuffer lpszMessage) {
		String msg = JNAUtil.nullTerminatedByteBuffertoString(lpszMessage);
		return client.debug(type, msg);
	}

	@Override
	public int scpGetPostError() {
		return client.getPostError();
	}

	@Override
	public int scpGetTagLastPosted(short scp) {
		return client.getTagLastPosted(scp);
	}

	@Override
	public int scpGetTagLastSent(short scp) {
		return client.getTagLastSent(scp);
	}

	@Override
	public int scpGetDriverState(short nChnlId) {
		return client.getDriverState(nChnlId);
	}

	@Override
	public int SelectOnMessage(int lMicrosecondsTimeout) {
		return client.selectOnMessage(lMicrosecondsTimeout);
	}

	// ---- Methods not supported via the gRPC bridge ----

	@Override
	public int scpCfgCmnd(tagCFG_CMND cp) {
		// These calls take native structures or pointers, which the bridge does not forward, so
		// callers get an exception rather than a status code.
		throw new UnsupportedOperationException("scpCfgCmnd not supported via gRPC bridge");
	}

	@Override
	public int scpCfgCmndWithTag(tagCFG_CMND cp, int lCommandTag) {
		throw new UnsupportedOperationException("scpCfgCmndWithTag not supported via gRPC bridge");
	}

	@Override
	public NativeLong scpMakeAuthCode(short nNvArgType, long nNvArgValue,
			NativeLong nCmndAuthCode, short nProductId, NativeLong nSerialNumber) {
		throw new UnsupportedOperationException("scpMakeAuthCode not supported via gRPC bridge");
	}

	@Override
	public int scpAes128_Util(int nCommandCode, Pointer pVArg0, Pointer pVArg1,
			Pointer pVArg2, Pointer pVArg3, Pointer pVArg4) {
		throw new UnsupportedOperationException("scpAes128_Util not supported via gRPC bridge");
	}

	@Override
	public short scpGetDownloadMap(short nScpId, ShortBuffer load_map) {
		throw new UnsupportedOperationException("scpGetDownloadMap not supported via gRPC bridge");
	}
}
