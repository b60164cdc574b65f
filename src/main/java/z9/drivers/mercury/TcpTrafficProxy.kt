package z9.drivers.mercury

import java.io.Closeable
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import org.apache.logging.log4j.LogManager

/**
 * TCP transparent proxy that sits between a MERCURY controller and the real MPL server.
 *
 * For each accepted connection, the proxy opens a connection to the real MPL server and
 * forwards all bytes bidirectionally, logging every chunk of traffic to files on disk.
 */
class TcpTrafficProxy(
    private val proxyPort: Int,
    private val mplPort: Int,
    private val logDir: File
) : Closeable {

    private val logger = LogManager.getLogger(TcpTrafficProxy::class.java)
    private val connectionCounter = AtomicInteger(0)
    /**
     * Copy-on-write lets close() iterate while the accept thread may still be adding connections.
     */
    private val connections = CopyOnWriteArrayList<TcpProxyConnection>()
    private var serverSocket: ServerSocket? = null
    @Volatile
    private var closed = false

    /** Start the accept loop in a daemon thread. */
    fun start() {
        // Binding happens on the caller's thread, so a port already in use throws from start()
        // rather than inside the accept thread.
        serverSocket = ServerSocket(proxyPort)
        logger.info("TcpTrafficProxy started on port {} -> MPL port {}, logging to {}",
            proxyPort, mplPort, logDir.absolutePath)
        val acceptThread = Thread({ acceptLoop() }, "TcpProxy-accept")
        acceptThread.isDaemon = true
        acceptThread.start()
    }

    private fun acceptLoop() {
        while (!closed) {
            try {
                // A null socket only occurs before start(); close() instead makes accept() throw,
                // which ends the loop because closed is already set.
                val socket = serverSocket?.accept() ?: break
                val connNum = connectionCounter.incrementAndGet()
                logger.info("TcpProxy accepted connection #{} from {}", connNum, socket.remoteSocketAddress)
                // A failed constructor, for example when the MPL server is down, closes only this
                // controller socket and the loop keeps accepting.
                val conn = try {
                    TcpProxyConnection(socket, mplPort, proxyPort, connNum, logDir)
                } catch (e: Exception) {
                    socket.close()
                    throw e
                }
                connections.add(conn)
                conn.start()
            } catch (e: Exception) {
                if (!closed) {
                    logger.warn("TcpProxy accept error: {}", e.message)
                }
            }
        }
    }

    override fun close() {
        if (closed) return
        // Set before closing the socket so the resulting accept exception is not logged as an
        // error.
        closed = true
        logger.info("TcpTrafficProxy shutting down")
        try { serverSocket?.close() } catch (_: Exception) {}
        for (conn in connections) {
            try { conn.close() } catch (_: Exception) {}
        }
        connections.clear()
    }
}
