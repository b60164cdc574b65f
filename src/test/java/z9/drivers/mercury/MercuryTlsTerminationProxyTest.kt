/*
 * Checks that MercuryTlsTerminationProxy decrypts a panel's TLS connection and relays the SCP
 * frames in the clear to a host and back, logging each connection, and that start prunes old log
 * sets. The first test runs an ScpTcpSimulator as the host with two scripted server frames. It
 * then plays the panel by opening plain TCP to the proxy and running TLS over it in server mode.
 * Frames are checked on both sides, followed by the three log files one connection leaves. The
 * second test seeds a directory with aged log sets and checks which ones survive start.
 */
package z9.drivers.mercury

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import org.junit.jupiter.api.io.TempDir
import z9.drivers.mercury.scp.tcpsim.ScpTcpConversationParser
import z9.drivers.mercury.scp.tcpsim.ScpTcpFrame
import z9.drivers.mercury.scp.tcpsim.ScpTcpFrameCodec
import z9.drivers.mercury.scp.tcpsim.ScpTcpSimulator

/**
 * The limit applies to every test in the class, so a hung proxy or simulator fails the run instead
 * of blocking it.
 */
@Timeout(60)
class MercuryTlsTerminationProxyTest {

    @TempDir
    lateinit var dir: File

    @Test
    fun panelTlsIsSplicedToTheHostAndLogged() {
        // The panel is the TLS server; the proxy, as TLS client, trusts the panel's certificate.
        val keyStore = panelKeyStore()
        val panelTls = SSLContext.getInstance("TLS").apply {
            // The panel side holds the key store's private key and certificate; the null trust
            // managers and random source let SSLContext.init pick its defaults.
            init(KeyManagerFactory.getInstance("SunX509").apply { init(keyStore, PASSWORD) }.keyManagers, null, null)
        }
        val proxyTls = SSLContext.getInstance("TLS").apply {
            // The proxy presents no key of its own and trusts what the key store holds; the
            // certificate is self-signed, so it is its own trust anchor, which is what lets the
            // handshake succeed.
            init(null, TrustManagerFactory.getInstance("PKIX").apply { init(keyStore) }.trustManagers, null)
        }
        // The panel reads these two server-to-controller frames in this order and writes its ID
        // report between them.
        val idRequest = ScpTcpFrame.create(ScpTcpFrame.Direction.SRV_TO_CTRL, byteArrayOf(0, 1, 2, 0, 0, 0))
        val poll = ScpTcpFrame.create(ScpTcpFrame.Direction.SRV_TO_CTRL, byteArrayOf(1))
        // The panel's reply is the first controller-to-server frame of a recorded conversation,
        // taken as raw bytes and written unchanged into the TLS stream.
        val idReport = ScpTcpConversationParser.parse(File("stubs/idreport-sample.txt").inputStream())
            .first { it.direction == ScpTcpFrame.Direction.CTRL_TO_SRV }.rawBytes
        // Frames are added from the simulator's callback and read by the test thread at the end,
        // hence the concurrent list.
        val atHost = CopyOnWriteArrayList<ScpTcpFrame>()
        // Port 0 lets the simulator bind any free port, read back through actualPort; only
        // controller frames are recorded and the other callbacks do nothing.
        val host = ScpTcpSimulator(0, listOf(idRequest.toCoreBytes(), poll.toCoreBytes()), object : ScpTcpSimulator.ConnectionHandler {
            override fun onControllerFrame(frame: ScpTcpFrame) { atHost.add(frame) }
            override fun onServerFrameSent(bytes: ByteArray) {}
            override fun onConversationComplete() {}
            override fun onError(e: Exception) {}
        }).apply { start() }
        val logDir = File(dir, "logs")
        // Opening and at once closing a server socket yields a free port number for the proxy to
        // listen on.
        val proxyPort = ServerSocket(0).use { it.localPort }
        // The proxy listens on proxyPort and connects to the simulator on loopback; the last two
        // arguments are the log-set caps, which the second test shows as a set count and a day
        // limit, so one new set stays well inside them.
        val proxy = MercuryTlsTerminationProxy(proxyPort, "127.0.0.1", host.actualPort, proxyTls, logDir, 10, 7)
        try {
            proxy.start()
            // The test connects with plain TCP and runs TLS over that socket as the server, so the
            // proxy's outgoing handshake meets the panel's certificate; autoClose true closes the
            // raw socket along with the SSL socket.
            val raw = Socket("127.0.0.1", proxyPort)
            (panelTls.socketFactory.createSocket(raw, "127.0.0.1", proxyPort, true) as SSLSocket).use { panel ->
                panel.useClientMode = false
                // A 10 s read timeout makes a missing frame fail with an exception rather than
                // block until the class timeout.
                panel.soTimeout = 10_000
                val input = panel.inputStream
                // readFrame must yield a whole Frame, or the cast fails; equality with idRequest
                // shows the host's bytes crossed the proxy into TLS unchanged.
                assertEquals(idRequest, (ScpTcpFrameCodec.readFrame(input) as ScpTcpFrameCodec.ReadResult.Frame).frame)
                panel.outputStream.write(idReport)
                assertEquals(poll, (ScpTcpFrameCodec.readFrame(input) as ScpTcpFrameCodec.ReadResult.Frame).frame)
                // The host ends the conversation; the proxy closes the panel's connection.
                assertEquals(-1, input.read())
            }
        } finally {
            // Both are closed even when an assertion fails, releasing their ports and threads.
            proxy.close(); host.close()
        }
        // The host saw exactly one controller frame, byte for byte the ID report, so the
        // panel-to-host direction decrypts without loss.
        assertArrayEquals(idReport, atHost.single().toBytes())

        // Sorting by name puts the plain .log first, because '.' sorts before '_' in the
        // "_decoded" and "_frames" names that share its prefix.
        val logs = logDir.listFiles()!!.sortedBy { it.name }
        assertEquals(3, logs.size)
        // The main log records the first server-to-controller frame with its direction and byte
        // count.
        assertTrue(logs[0].readText().contains("SRV  >>> CTRL (12 bytes)"), logs[0].readText())
        // One 5 s deadline covers all three files, because the closing line may be written after
        // the test's side of the connection has already ended.
        val deadline = System.currentTimeMillis() + 5_000
        for (log in logs) {
            while (!log.readText().contains("=== Connection closed at ") && System.currentTimeMillis() < deadline) Thread.sleep(20)
            // The closing marker must be the last line, so nothing is logged after the close.
            assertTrue(log.readLines().last().startsWith("=== Connection closed at "), log.name)
        }
    }

    @Test
    fun startPrunesLogSetsBeyondTheCaps() {
        val now = System.currentTimeMillis()
        val ages = listOf(10L * 24 * 60, 3L, 2L, 1L)   // minutes: one set past 7 days, three recent
        // Set n+1 gets its own time fragment 00000(n+1), and each set has the three suffixes a
        // live connection writes.
        for ((n, age) in ages.withIndex()) {
            for (suffix in listOf("", "_frames", "_decoded")) {
                File(dir, "tcpproxy_conn${n + 1}_20240101_00000${n + 1}$suffix.log").apply {
                    // Age comes from the modification time, not the name: 10 days for set 1 and 3,
                    // 2 and 1 minutes for sets 2 to 4.
                    writeText("x"); setLastModified(now - age * 60_000)
                }
            }
        }
        // A file outside the naming pattern must be left alone.
        File(dir, "other.log").writeText("kept")

        // No connection is made here, so the ports and default context only fill the constructor;
        // the caps are 2 sets and 7 days.
        val proxy = MercuryTlsTerminationProxy(0, "127.0.0.1", 1, SSLContext.getDefault(), dir, 2, 7)
        proxy.start()
        // start alone does the pruning; close just releases the listener before the directory is
        // checked.
        proxy.close()

        // Set 1 goes for being past 7 days, and set 2 goes as the oldest of the three recent sets
        // under the cap of 2, leaving sets 3 and 4 beside other.log.
        assertEquals(listOf("other.log") + listOf(3, 4).flatMap { n ->
            listOf("", "_decoded", "_frames").map { "tcpproxy_conn${n}_20240101_00000$n$it.log" }
        }, dir.list()!!.sorted())
    }

    /** A PKCS12 key store with a self-signed certificate, made by the JDK's keytool. */
    private fun panelKeyStore(): KeyStore {
        val file = File(dir, "panel.p12")
        // keytool comes from the running JDK, so the test needs no tool on the PATH.
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        // A one-day validity is enough for the run; the store and key share one password, which
        // KeyManagerFactory.init and KeyStore.load use again.
        val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "panel", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=panel", "-validity", "1", "-storetype", "PKCS12", "-keystore", file.path,
            "-storepass", String(PASSWORD), "-keypass", String(PASSWORD))
            .redirectErrorStream(true).start()
        // Waits up to 30 s; on a timeout or a nonzero exit, the tool's merged output becomes the
        // failure message, and exitValue is only read once waitFor has returned true.
        assertTrue(process.waitFor(30, TimeUnit.SECONDS) && process.exitValue() == 0, process.inputStream.bufferedReader().readText())
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD) } }
    }

    private companion object {
        /**
         * One password for keytool, KeyManagerFactory.init and KeyStore.load.
         */
        val PASSWORD = "changeit".toCharArray()
    }
}
