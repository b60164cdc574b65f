/*
 * Checks that the TCP proxy passes frames between a controller and a host unchanged and logs each
 * connection, and that it closes sockets when a connection cannot be completed. The first test
 * chains host simulator, proxy and reactive controller simulator, and records what each end
 * receives through handler callbacks. Only after all three are closed does it compare the recorded
 * frames and read the three log files. The second test covers an upstream port with nothing
 * listening and a log path that cannot become a directory.
 */
package z9.drivers.mercury

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import org.junit.jupiter.api.io.TempDir
import z9.drivers.mercury.scp.tcpsim.ScpTcpControllerSim
import z9.drivers.mercury.scp.tcpsim.ScpTcpConversationParser
import z9.drivers.mercury.scp.tcpsim.ScpTcpFrame
import z9.drivers.mercury.scp.tcpsim.ScpTcpSimulator

@Timeout(30)
class TcpTrafficProxyTest {

    @TempDir
    lateinit var logDir: File

    /**
     * The controller simulator sends these exact bytes as its ID report, so the host must receive
     * them unchanged.
     */
    private val idReport = ScpTcpConversationParser.parse(File("stubs/idreport-sample.txt").inputStream())
        .first { it.direction == ScpTcpFrame.Direction.CTRL_TO_SRV }.rawBytes

    @Test
    fun framesPassUnchangedAndAreLogged() {
        // Byte pairs are little-endian, so 0xE9, 0x03 gives 0x03E9 = 1001, the card number.
        val hostFrames = listOf(
            frame(0, 1, 2, 0, 0, 0),                                                          // ID request
            frame(1, 0x07, 0x02, 0, 13, 0, 0x01, 0xE9, 0x03, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),  // credential 1001
            frame(2), frame(3))                                                               // polls
        // Thread-safe lists, since the simulator callbacks may run on threads other than the
        // test's.
        val atHost = CopyOnWriteArrayList<ByteArray>()
        val atController = CopyOnWriteArrayList<ByteArray>()
        // Port 0 lets the host bind any free port, read back through actualPort.
        val host = ScpTcpSimulator(0, hostFrames, handler(onController = { atHost.add(it.toBytes()) })).apply { start() }
        val proxyPort = freePort()
        val proxy = TcpTrafficProxy(proxyPort, host.actualPort, logDir).apply { start() }
        // The controller connects to the proxy rather than the host, so every byte in both
        // directions crosses the proxy.
        val controller = ScpTcpControllerSim.reactive("127.0.0.1", proxyPort, idReport, null,
            handler(onServer = { atController.add(it) }))
        try {
            controller.start()
            assertTrue(controller.awaitConversationComplete(10, TimeUnit.SECONDS))
        } finally {
            // Closing the proxy before the logs are read lets each log end with the close marker
            // checked below.
            controller.close(); proxy.close(); host.close()
        }

        // Byte arrays are compared as lists because ByteArray equality is by identity.
        assertEquals(hostFrames.map { it.toList() }, atController.map { it.toList() })
        assertArrayEquals(idReport, atHost[0])
        // Masking turns the signed byte 0x81 (-127) into 129, so it matches 0x81 in the expected
        // list.
        assertEquals(listOf(1, 0x81, 1, 0, 0, 0), ScpTcpFrame.fromBytes(atHost[1]).payload.map { it.toInt() and 0xFF })
        assertEquals(listOf(2, 0), ScpTcpFrame.fromBytes(atHost[2]).payload.map { it.toInt() })

        // Sorting by name fixes the order the destructuring relies on: dump, then decoded, then
        // frames.
        val logs = logDir.listFiles()!!.sortedBy { it.name }
        assertEquals(3, logs.size)
        val (dump, decoded, frames) = logs.map { it.readText() }
        // The first host frame is 12 bytes; its 0C 00 reads as 12 little-endian, and the payload
        // 00 01 02 00 follows.
        assertTrue(dump.contains("SRV  >>> CTRL (12 bytes)") && dump.contains("5B 00 0C 00 00 01 02 00"), dump)
        assertTrue(dump.contains("CTRL >>> SRV "), dump)
        for (line in listOf("COMMAND: ID_REQUEST", "ID_REPORT: device_id=3 serial=123456 mac=66:55:44:33:22:11",
                "ACK seq=0x01", "POLL seq=0x02")) {
            assertTrue(frames.contains(line), "$line in $frames")
        }
        assertTrue(decoded.contains("ID_REQUEST (count=1)") && decoded.contains("CREDENTIAL card=1001 active=true"), decoded)
        // All three logs, not just one, must end with the close marker.
        for (log in logDir.listFiles()!!) {
            assertTrue(log.readLines().last().startsWith("=== Connection closed at "), log.name)
        }
    }

    @Test
    fun failedUpstreamOrLoggerClosesTheSockets() {
        // No MPL server: the controller sees the connection close at once.
        val noMplPort = freePort()
        // Nothing listens on the second free port, so the proxy's upstream connect fails.
        TcpTrafficProxy(noMplPort, freePort(), logDir).use { proxy ->
            proxy.start()
            assertClosedByPeer(Socket("127.0.0.1", noMplPort))
        }
        // The log directory cannot be made: the upstream connection is closed as well.
        val badLogPort = freePort()
        ServerSocket(0).use { mpl ->
            TcpTrafficProxy(badLogPort, mpl.localPort, File(logDir, "file").apply { writeText("") }).use { proxy ->
                proxy.start()
                val controller = Socket("127.0.0.1", badLogPort)
                // The upstream side is accepted first, then both ends must see end-of-stream.
                assertClosedByPeer(mpl.accept())
                assertClosedByPeer(controller)
            }
        }
    }

    /**
     * A read returning -1 means the peer closed the connection; no data within 3 s throws a
     * timeout and fails the test.
     */
    private fun assertClosedByPeer(socket: Socket) = socket.use {
        it.soTimeout = 3_000
        assertEquals(-1, it.getInputStream().read())
    }

    /**
     * The port is released before it is returned, so another process could take it in between.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    /**
     * Each int is truncated to a byte, so 0xE9 is stored as -23.
     */
    private fun frame(vararg bytes: Int): ByteArray =
        ScpTcpFrame.create(ScpTcpFrame.Direction.SRV_TO_CTRL, ByteArray(bytes.size) { bytes[it].toByte() }).toCoreBytes()

    /** Hears the controller frames a host reads, or the host frames a controller reads. */
    private fun handler(onController: (ScpTcpFrame) -> Unit = {}, onServer: (ByteArray) -> Unit = {}) =
        object : ScpTcpSimulator.ConnectionHandler {
            override fun onControllerFrame(frame: ScpTcpFrame) = onController(frame)
            override fun onServerFrameSent(bytes: ByteArray) = onServer(bytes)
            override fun onConversationComplete() {}
            override fun onError(e: Exception) {}
        }
}
