package z9.drivers.mercury.scp.tcpsim

import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException

import org.apache.logging.log4j.LogManager

/**
 * TCP server that replays a canned SCP conversation.
 *
 * The simulator listens on a TCP port, accepts connections, and for each
 * one replays a sequence of server-initiated frames. After each server frame
 * except the last it reads one controller frame (discarding it) before
 * sending the next.
 *
 * Usage:
 * ```
 * val sim = ScpTcpSimulator(port = 0, serverMessages = listOf(bytes1, bytes2, ...))
 * sim.start()
 * println("Listening on port ${sim.actualPort}")
 * // ... connect a client ...
 * sim.close()
 * ```
 */
class ScpTcpSimulator(
    private val port: Int = 0,
    private val serverMessages: List<ByteArray>,
    private val connectionHandler: ConnectionHandler? = null
) : Closeable {

    /**
     * Observer for conversation events.
     */
    interface ConnectionHandler {
        /** Called for each controller frame read (and discarded). */
        fun onControllerFrame(frame: ScpTcpFrame)

        /** Called for each server frame that has been sent. */
        fun onServerFrameSent(bytes: ByteArray)

        /** Called when the full conversation completes. */
        fun onConversationComplete()

        /** Called on a socket or I/O error. */
        fun onError(e: Exception)
    }

    private val logger = LogManager.getLogger(ScpTcpSimulator::class.java)

    private var serverSocket: ServerSocket? = null

    /**
     * Volatile so that accept and connection threads see close() at once.
     */
    @Volatile
    private var closed = false

    private var acceptThread: Thread? = null

    /**
     * The actual port the server is listening on.
     * Useful when [port] is 0 (ephemeral).
     */
    val actualPort: Int
        get() = serverSocket?.localPort ?: 0

    /**
     * Starts the server in a background thread.  The server accepts
     * connections until closed and replays the canned conversation on each.
     */
    fun start() {
        serverSocket = ServerSocket(port)
        // With port 0 this logs the port the system actually picked.
        logger.info("ScpTcpSimulator listening on port {}", serverSocket!!.localPort)

        acceptThread = Thread(::acceptLoop, "ScpTcpSimulator-accept").apply {
            // Daemon threads do not keep the JVM alive if close() is never called.
            isDaemon = true
            start()
        }
    }

    private fun acceptLoop() {
        while (!closed) {
            val socket: Socket?
            try {
                // A null socket leaves the loop; once close() has run, accept throws
                // SocketException, and the loop check then ends it.
                socket = serverSocket?.accept() ?: break
            } catch (e: SocketException) {
                if (!closed) {
                    logger.warn("ScpTcpSimulator accept error: {}", e.message)
                }
                // The loop only stops when closed is set, so an accept that keeps failing is
                // retried without any pause.
                continue
            } catch (e: Exception) {
                if (!closed) {
                    logger.warn("ScpTcpSimulator accept error", e)
                }
                continue
            }

            logger.info("ScpTcpSimulator accepted connection from {}", socket.remoteSocketAddress)

            // Each connection gets its own thread, so several clients can replay the conversation
            // at the same time.
            val connThread = Thread({ handleConnection(socket) }, "ScpTcpSimulator-conn").apply {
                isDaemon = true
                start()
            }
        }
    }

    private fun handleConnection(socket: Socket) {
        try {
            socket.use { sock ->
                val input = sock.getInputStream()
                val output = sock.getOutputStream()

                for ((index, serverMsg) in serverMessages.withIndex()) {
                    // close() does not close open client sockets; this check stops a replay
                    // between messages.
                    if (closed) break

                    // Send server message
                    output.write(serverMsg)
                    output.flush()
                    connectionHandler?.onServerFrameSent(serverMsg)
                    logger.debug("Sent server message #{} ({} bytes)", index + 1, serverMsg.size)

                    // Read controller reply (we ignore its content), except after the last message
                    if (index + 1 < serverMessages.size) {
                        try {
                            val result = ScpTcpFrameCodec.readFrame(input)
                            when (result) {
                                is ScpTcpFrameCodec.ReadResult.Frame -> {
                                    connectionHandler?.onControllerFrame(result.frame)
                                    logger.debug("Received controller frame: {}", result.frame)
                                }
                                is ScpTcpFrameCodec.ReadResult.Keepalive -> {
                                    logger.debug("Received keepalive, reading next frame")
                                    // Keepalive — read the next real frame
                                    val frameResult = ScpTcpFrameCodec.readFrame(input)
                                    if (frameResult is ScpTcpFrameCodec.ReadResult.Frame) {
                                        connectionHandler?.onControllerFrame(frameResult.frame)
                                    }
                                }
                            }
                        } catch (e: EOFException) {
                            // A disconnect mid-conversation still falls through to
                            // onConversationComplete.
                            logger.info("Controller disconnected")
                            break
                        }
                    }
                }

                connectionHandler?.onConversationComplete()
                logger.info("ScpTcpSimulator conversation complete")
            }
        } catch (e: EOFException) {
            logger.info("Controller disconnected")
        } catch (e: SocketException) {
            // Errors caused by our own close() are not reported to the handler.
            if (!closed) {
                logger.warn("ScpTcpSimulator connection error: {}", e.message)
                connectionHandler?.onError(e)
            }
        } catch (e: IOException) {
            if (!closed) {
                logger.warn("ScpTcpSimulator IO error", e)
                connectionHandler?.onError(e)
            }
        }
    }

    override fun close() {
        if (closed) return
        closed = true
        logger.info("ScpTcpSimulator shutting down")
        try {
            serverSocket?.close()
        } catch (_: Exception) {
            // Best effort
        }
    }
}
