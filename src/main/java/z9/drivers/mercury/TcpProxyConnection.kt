/*
 * Relays one accepted controller socket to a newly opened local connection at the server port,
 * copying bytes both ways on two daemon threads. Each thread runs forward: it reads a chunk,
 * records it through the shared TcpTrafficLogger, and passes it on unchanged. It then feeds the
 * chunk to its own frame accumulator so that complete frames are annotated and, for
 * server-to-controller traffic, decoded against controllerState. Whichever thread first sees its
 * stream end or fail calls close, which shuts both sockets and so ends the other thread's blocked
 * read. No bytes move until start is called.
 */
package z9.drivers.mercury

import java.io.Closeable
import java.io.File
import java.net.Socket

import org.apache.logging.log4j.LogManager

import z9.drivers.mercury.scp.tcpsim.ScpBinaryCommandDecoder
import z9.drivers.mercury.scp.tcpsim.ScpControllerState
import z9.drivers.mercury.scp.tcpsim.ScpFrameAccumulator
import z9.drivers.mercury.scp.tcpsim.ScpFrameAnnotator
import z9.drivers.mercury.scp.tcpsim.ScpTcpFrame

/**
 * Represents a single proxied connection between a MERCURY controller and the MPL server.
 *
 * Two independent threads forward raw TCP bytes:
 *   - Controller -> Server (CTRL >>> SRV)
 *   - Server -> Controller (SRV >>> CTRL)
 *
 * All traffic is logged to files via [TcpTrafficLogger].
 *
 * The proxy connects to the real MPL server on the local host at [mplPort].
 */
class TcpProxyConnection(
    private val controllerSocket: Socket,
    private val mplPort: Int,
    private val proxyPort: Int,
    private val connectionNumber: Int,
    logDir: File
) : Closeable {

    private val logger = LogManager.getLogger(TcpProxyConnection::class.java)

    /** Shared controller state. */
    val controllerState = ScpControllerState()

    /** Decoder that maintains state across frames to decode server->controller data responses. */
    private val commandDecoder = ScpBinaryCommandDecoder(controllerState)

    /**
     * Opened during construction, so a refused connection makes the constructor throw before any
     * log files exist.
     */
    private val mplSocket: Socket = Socket("127.0.0.1", mplPort)
    /**
     * If the log files cannot be created, the server socket just opened is closed before the error
     * propagates, since no caller ever gets a reference that could close it.
     */
    private val trafficLogger = try {
        TcpTrafficLogger(logDir, connectionNumber,
            controllerSocket.remoteSocketAddress.toString(), proxyPort, mplPort)
    } catch (e: Exception) {
        mplSocket.close()
        throw e
    }

    /**
     * Read by both pump threads and written by close, so volatile makes a shutdown visible to the
     * loops without locking.
     */
    @Volatile
    private var closed = false

    /** Start the bidirectional byte-pump threads. */
    fun start() {
        val ctrlToSrv = Thread({
            forward(controllerSocket.getInputStream(), mplSocket.getOutputStream(),
                TcpTrafficLogger.Direction.CONTROLLER_TO_SERVER)
        }, "TcpProxy-conn${connectionNumber}-ctrl>srv")
        // Daemon threads, so an open connection does not keep the JVM alive.
        ctrlToSrv.isDaemon = true

        val srvToCtrl = Thread({
            forward(mplSocket.getInputStream(), controllerSocket.getOutputStream(),
                TcpTrafficLogger.Direction.SERVER_TO_CONTROLLER)
        }, "TcpProxy-conn${connectionNumber}-srv>ctrl")
        srvToCtrl.isDaemon = true

        ctrlToSrv.start()
        srvToCtrl.start()
    }

    private fun forward(input: java.io.InputStream, output: java.io.OutputStream,
                        direction: TcpTrafficLogger.Direction) {
        val buf = ByteArray(8192)
        // One accumulator per direction, because a frame may span several reads and its bytes must
        // not mix with the other direction's stream.
        val accumulator = ScpFrameAccumulator()
        val frameDirection = when (direction) {
            TcpTrafficLogger.Direction.CONTROLLER_TO_SERVER -> ScpTcpFrame.Direction.CTRL_TO_SRV
            TcpTrafficLogger.Direction.SERVER_TO_CONTROLLER -> ScpTcpFrame.Direction.SRV_TO_CTRL
        }
        try {
            while (!closed) {
                val len = input.read(buf)
                // A result of -1 means the peer closed its side; leaving the loop reaches finally,
                // which tears down both directions.
                if (len < 0) break // Stream closed
                trafficLogger.log(direction, buf, 0, len)
                // The bytes are forwarded before annotation, so parsing cannot alter or hold them
                // back, and each chunk is flushed at once instead of waiting in a buffer.
                output.write(buf, 0, len)
                output.flush()

                // Annotate frames
                accumulator.feed(buf, 0, len)
                drainAnnotations(accumulator, direction, frameDirection)
            }
        } catch (e: Exception) {
            // After close, reads on the closed sockets throw; those expected exceptions are not
            // logged.
            if (!closed) {
                logger.debug("TcpProxy conn#{} {} stream ended: {}", connectionNumber, direction, e.message)
            }
        } finally {
            close()
        }
    }

    /**
     * Pulls out every complete frame or keepalive the accumulator holds, stopping when tryParse
     * returns null because the buffered bytes do not yet form a whole one.
     */
    private fun drainAnnotations(accumulator: ScpFrameAccumulator,
                                 logDirection: TcpTrafficLogger.Direction,
                                 frameDirection: ScpTcpFrame.Direction) {
        try {
            while (true) {
                val result = accumulator.tryParse() ?: break
                when (result) {
                    is ScpFrameAccumulator.ParseResult.Frame -> {
                        // Decode command frames and update controller state + decoded log
                        if (logDirection == TcpTrafficLogger.Direction.SERVER_TO_CONTROLLER) {
                            val payload = result.frame.payload
                            // Only server-to-controller frames reach the decoder, so its state is
                            // touched by that one pump thread alone.
                            if (ScpBinaryCommandDecoder.isCommandFrame(payload)) {
                                val decoded = commandDecoder.decode(payload)
                                if (decoded != null) {
                                    // Example: payload bytes 0x0A and 0xFF give "0A FF"; the mask
                                    // maps negative signed bytes into 00..FF.
                                    val hex = payload.joinToString(" ") { "%02X".format(it.toInt() and 0xFF) }
                                    trafficLogger.logDecoded("$decoded | $hex")
                                }
                            }
                        }
                        // Every frame gets a line in the frames log, whether or not it was
                        // decoded.
                        trafficLogger.logAnnotation(logDirection,
                            ScpFrameAnnotator.annotate(result.frame, frameDirection))
                    }
                    is ScpFrameAccumulator.ParseResult.Keepalive -> {
                        trafficLogger.logAnnotation(logDirection,
                            ScpFrameAnnotator.annotateKeepalive())
                    }
                }
            }
        } catch (e: Exception) {
            // Caught here so that a bad frame ends only this drain and never the forwarding loop.
            logger.debug("TcpProxy conn#{} annotation error: {}", connectionNumber, e.message)
        }
    }

    /**
     * Synchronized together with the flag check, so the two pump threads and an outside caller
     * cannot run the teardown twice.
     */
    @Synchronized
    override fun close() {
        if (closed) return
        closed = true
        logger.info("TcpProxy conn#{} closing", connectionNumber)
        // Each close is guarded separately, so a failure in one still lets the sockets close.
        try { trafficLogger.close() } catch (_: Exception) {}
        try { controllerSocket.close() } catch (_: Exception) {}
        try { mplSocket.close() } catch (_: Exception) {}
    }
}
