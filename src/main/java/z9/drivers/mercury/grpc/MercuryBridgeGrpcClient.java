/*
 * Wraps the generated MercuryBridge blocking stub so callers can use plain Java arguments and
 * return values. connect opens a channel and stub; every other RPC method builds a request from
 * its arguments, makes one blocking call, and returns either the whole response or a single field
 * of it. connect must run before any RPC method, because the stub is null until then. close shuts
 * the channel down gracefully, then forcibly. The methods fall into groups: lifecycle, debug, host
 * commands, time, diagnostics, message pump and streaming.
 */
package z9.drivers.mercury.grpc;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import mercury.MercuryBridgeGrpc;
import mercury.MercuryBridgeOuterClass.*;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MercuryBridgeGrpcClient {
    private static final Logger logger = LogManager.getLogger(MercuryBridgeGrpcClient.class);

    /**
     * channel and blockingStub are both null until connect runs; any RPC method called earlier
     * throws NullPointerException.
     */
    private ManagedChannel channel;
    private MercuryBridgeGrpc.MercuryBridgeBlockingStub blockingStub;

    public void connect(String host, int port) {
        logger.info("Connecting to Mercury gRPC Bridge at " + host + ":" + port);
        // The channel uses no TLS. build() does not contact the server, since gRPC channels
        // connect lazily, so "Connected" is logged before the bridge has been reached; the first
        // RPC is where an unreachable bridge shows up.
        this.channel = ManagedChannelBuilder.forAddress(host, port)
            .usePlaintext()
            .build();
        this.blockingStub = MercuryBridgeGrpc.newBlockingStub(channel);
        logger.info("Connected");
    }

    // --- Lifecycle ---
    public StartupResponse startup(String drvPath, int mode) {
        StartupRequest req = StartupRequest.newBuilder()
            .setDrvPath(drvPath)
            .setStartupMode(mode)
            .build();
        // Returns the whole response so the caller can read every field of it, unlike the
        // host-command methods, which pick out one value.
        return blockingStub.startup(req);
    }

    public ShutdownResponse shutdown() {
        // RPCs that take no arguments send the shared empty default message instead of building a
        // new one.
        return blockingStub.shutdown(ShutdownRequest.getDefaultInstance());
    }

    public GetDllVersionResponse getDllVersion() {
        return blockingStub.getDllVersion(GetDllVersionRequest.getDefaultInstance());
    }

    public GetStructSizesResponse getStructSizes() {
        return blockingStub.getStructSizes(GetStructSizesRequest.getDefaultInstance());
    }

    // --- Debug ---
    public DebugSetFileResponse debugSetFile(int level, String filePath) {
        DebugSetFileRequest req = DebugSetFileRequest.newBuilder()
            .setLevel(level)
            .setFilePath(filePath)
            .build();
        return blockingStub.debugSetFile(req);
    }

    // --- Host Commands ---
    public int configCommand(String command) {
        ConfigCommandRequest req = ConfigCommandRequest.newBuilder()
            .setCommand(command)
            .build();
        ConfigCommandResponse resp = blockingStub.configCommand(req);
        // Only the sequence number assigned by the bridge is returned; any other response fields
        // are dropped. configCommandWithTag shares this response type.
        return resp.getSequenceNumber();
    }

    public int configCommandWithTag(String command, int tag) {
        ConfigCommandWithTagRequest req = ConfigCommandWithTagRequest.newBuilder()
            .setCommand(command)
            .setCommandTag(tag)
            .build();
        ConfigCommandResponse resp = blockingStub.configCommandWithTag(req);
        return resp.getSequenceNumber();
    }

    public int checkAttached(int scpId) {
        CheckAttachedRequest req = CheckAttachedRequest.newBuilder()
            .setScpId(scpId)
            .build();
        // Returns the raw status int from the response; mapping it to a meaning is left to the
        // caller.
        return blockingStub.checkAttached(req).getStatus();
    }

    public int checkOnline(int scpId) {
        CheckOnlineRequest req = CheckOnlineRequest.newBuilder()
            .setScpId(scpId)
            .build();
        return blockingStub.checkOnline(req).getOnline();
    }

    // --- Etime ---
    public int getEtime() {
        // Each time getter returns one field of its response; failures surface as gRPC runtime
        // exceptions from the stub rather than as return codes.
        return blockingStub.getEtime(GetEtimeRequest.getDefaultInstance()).getETime();
    }

    public int getGMTOffset() {
        return blockingStub.getGMTOffset(GetGMTOffsetRequest.getDefaultInstance()).getOffsetSeconds();
    }

    public int getDaylightOffset() {
        return blockingStub.getDaylightOffset(GetDaylightOffsetRequest.getDefaultInstance()).getOffsetSeconds();
    }

    public int getScpLocalTime(int scpId, int eTime) {
        GetScpLocalTimeRequest req = GetScpLocalTimeRequest.newBuilder()
            .setScpId(scpId)
            .setETime(eTime)
            .build();
        return blockingStub.getScpLocalTime(req).getLocalTime();
    }

    public String longToDTS(int eTime) {
        LongToDTSRequest req = LongToDTSRequest.newBuilder()
            .setETime(eTime)
            .build();
        return blockingStub.longToDTS(req).getDateString();
    }

    // --- Diagnostics ---
    public int debugSet(int level) {
        DebugSetRequest req = DebugSetRequest.newBuilder().setLevel(level).build();
        return blockingStub.debugSet(req).getResult();
    }

    public int debug(int type, String message) {
        DebugMsgRequest req = DebugMsgRequest.newBuilder().setType(type).setMessage(message).build();
        return blockingStub.debug(req).getResult();
    }

    public int getPostError() {
        return blockingStub.getPostError(GetPostErrorRequest.getDefaultInstance()).getError();
    }

    public int getTagLastPosted(int scpId) {
        GetTagLastPostedRequest req = GetTagLastPostedRequest.newBuilder().setScpId(scpId).build();
        return blockingStub.getTagLastPosted(req).getTag();
    }

    public int getTagLastSent(int scpId) {
        GetTagLastSentRequest req = GetTagLastSentRequest.newBuilder().setScpId(scpId).build();
        return blockingStub.getTagLastSent(req).getTag();
    }

    public int getDriverState(int channelId) {
        GetDriverStateRequest req = GetDriverStateRequest.newBuilder().setChannelId(channelId).build();
        return blockingStub.getDriverState(req).getState();
    }

    // --- Message Pump ---
    public int selectOnMessage(int timeoutUs) {
        SelectOnMessageRequest req = SelectOnMessageRequest.newBuilder().setTimeoutUs(timeoutUs).build();
        // Blocks the calling thread for the whole RPC, including whatever wait the bridge performs
        // for the given timeout.
        return blockingStub.selectOnMessage(req).getResult();
    }

    // --- Streaming ---
    public void streamMessages(int channelId, int pollIntervalMs, Consumer<ScpReply> callback) {
        StreamMessagesRequest req = StreamMessagesRequest.newBuilder()
            .setChannelId(channelId)
            .setPollIntervalMs(pollIntervalMs)
            .build();
        // A server-streaming call: hasNext blocks until the next reply arrives or the stream ends.
        // This method therefore returns only when the server closes the stream, and a stream error
        // is thrown from hasNext or next.
        Iterator<ScpReply> it = blockingStub.streamMessages(req);
        while (it.hasNext()) {
            // The callback runs on the calling thread, so a slow callback delays reading the next
            // reply.
            callback.accept(it.next());
        }
    }

    /**
     * Shutdown lets in-flight calls finish for up to 5 seconds, then cancels them; this is a no-op
     * if connect never ran.
     */
    public void close() {
        if (channel != null) {
            logger.info("Shutting down gRPC channel");
            channel.shutdown();
            try {
                if (!channel.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS)) {
                    channel.shutdownNow();
                }
            } catch (InterruptedException e) {
                logger.warn("Channel shutdown interrupted", e);
                // shutdownNow runs on interrupt as well as when the 5-second wait times out.
                channel.shutdownNow();
            }
        }
    }
}
