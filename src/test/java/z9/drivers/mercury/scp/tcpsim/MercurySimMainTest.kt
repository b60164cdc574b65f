/*
 * End-to-end tests that launch MercurySimMain's main on a background thread and drive its REST
 * endpoints over HTTP, then check what reaches the host side. Host wraps ScpTcpMplLibrary on an
 * ephemeral port, with a reader thread that drains scpGetMessage replies into a queue that next
 * filters by reply type. The simulator helper instead replays canned host frames through
 * ScpTcpSimulator and records the controller's answers. startMain must run before any call,
 * because it sets the base URL. Every Host and simulator registers itself in toClose, and tearDown
 * closes them only after DELETE /sim has stopped the sim.
 */
package z9.drivers.mercury.scp.tcpsim

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.ByteBuffer
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import z9.drivers.mercury.mpl.tagCFG_CMND
import z9.drivers.mercury.mpl.tagSCPReply
import z9.drivers.mercury.sim.MplSimControl
import z9.drivers.mercury.sim.MplSimPlan

/**
 * Runs MercurySimMain as its command line does and drives its REST API against the project's
 * host side: ScpTcpMplLibrary listening on the daemon port, or ScpTcpSimulator replaying frames.
 */
@Timeout(60)
class MercurySimMainTest {

    private val http = HttpClient.newHttpClient()
    private val json = ObjectMapper()
    /**
     * Relative path, so the tests must run with the project directory as the working directory.
     */
    private val idReportFile = File("stubs/idreport-sample.txt")
    /**
     * Parsed once per test instance; the raw bytes of the first controller-to-server frame are
     * reused as the Base64 ID report, and construction throws if no such frame exists.
     */
    private val idReportBytes = ScpTcpConversationParser.parse(idReportFile.inputStream())
        .first { it.direction == ScpTcpFrame.Direction.CTRL_TO_SRV }.rawBytes
    private val toClose = mutableListOf<Closeable>()
    /**
     * Empty until startMain assigns it, so call only builds a usable URI after startMain.
     */
    private var base = ""

    @AfterEach
    fun tearDown() {
        // The sim is stopped first, so it is no longer connected when the hosts and simulators it
        // dials are closed.
        call("DELETE", "/sim")
        toClose.forEach { it.close() }
    }

    @Test
    fun startStopAndStatus() {
        startMain()
        // A POST with no body and no --idReport on the command line is rejected with 400.
        val (missing, error) = call("POST", "/sim")
        assertEquals(400, missing)
        assertTrue(error["error"].asText().startsWith("ID Report frame is required"), error.toString())
        val outside = File.createTempFile("idreport", ".txt").apply { deleteOnExit(); writeBytes(idReportFile.readBytes()) }
        // The same bytes under a temp-file path are still refused, so the rejection depends on the
        // path, not on the content.
        val (refused, why) = call("POST", "/sim", """{"idReportPath":"${outside.path}","daemonPort":${Host().port}}""")
        assertEquals(400, refused, why.toString())
        // Both failed starts leave the sim stopped.
        assertEquals(false, call("GET", "/sim/status").second["running"].asBoolean())

        val host = Host()
        val (ok, status) = call("POST", "/sim", """{"idReportPath":"${idReportFile.path}","daemonPort":${host.port}}""")
        assertEquals(200, ok)
        assertEquals(true, status["running"].asBoolean())
        assertEquals(host.port, status["daemonPort"].asInt())
        // The values checked below are the ones stored in the sample ID report file.
        val plain = host.next(4).u.id
        assertEquals(123456, plain.serial_number)
        assertEquals(5000, plain.db_max)
        assertEquals(7, plain.db_active)

        // Each restart dials a fresh host library, which serves one connection at a time.
        val patch = Base64.getEncoder().encodeToString(idReportBytes)
        val second = Host()
        call("POST", "/sim", """{"idReportBase64":"$patch","daemonPort":${second.port},
            "dbMax":900,"dbActive":12,"ackSeq":3,"macAddress":"aa:bb:cc:dd:ee:f0"}""")
        val patched = second.next(4).u.id
        assertEquals(900, patched.db_max)
        assertEquals(12, patched.db_active)
        // The MAC is stored in reverse byte order: aa:bb:cc:dd:ee:f0 becomes f0 ee dd cc bb aa in
        // mac_addr.
        assertArrayEquals(byteArrayOf(0xf0.toByte(), 0xee.toByte(), 0xdd.toByte(), 0xcc.toByte(), 0xbb.toByte(), 0xaa.toByte()),
            patched.mac_addr)

        val third = Host()
        // emptyDb sets db_active to 0 but leaves db_max at the file's 5000.
        call("POST", "/sim", """{"idReportBase64":"$patch","daemonPort":${third.port},"emptyDb":true}""")
        val empty = third.next(4).u.id
        assertEquals(5000, empty.db_max)
        assertEquals(0, empty.db_active)

        assertEquals(true, call("GET", "/sim/status").second["running"].asBoolean())
        // DELETE answers with the new status, which shows the sim already stopped.
        assertEquals(false, call("DELETE", "/sim").second["running"].asBoolean())
        assertEquals(false, call("GET", "/sim/status").second["running"].asBoolean())
    }

    @Test
    fun connectedAndConversationComplete() {
        val host = Host()
        // Command-line flags replace the POST: --autoStart dials the host as soon as main runs.
        startMain("--daemonPort", "${host.port}", "--idReport", idReportFile.path, "--autoStart")
        assertEquals(true, call("GET", "/sim/connected").second["connected"].asBoolean())
        assertEquals(123456, host.next(4).u.id.serial_number)
        // The host library keeps the connection open: no end of conversation.
        assertEquals(false, call("GET", "/sim/conversationComplete?timeoutMs=300").second["conversationComplete"].asBoolean())

        val answers = LinkedBlockingQueue<ScpTcpFrame>()
        val replay = simulator(listOf(frame(0, 1, 2, 0, 0, 0), frame(1)), answers)
        // With no ID report in the body, the restart reuses the one from the command line.
        call("POST", "/sim", """{"daemonPort":${replay.actualPort}}""")
        assertEquals(true, call("GET", "/sim/connected").second["connected"].asBoolean())
        assertEquals(true, call("GET", "/sim/conversationComplete").second["conversationComplete"].asBoolean())
        // The controller's first answer carries the ID report frame without its first four bytes,
        // which is 82 payload bytes (4 up to 86).
        assertArrayEquals(idReportBytes.copyOfRange(4, 86), answers.poll(5, TimeUnit.SECONDS)!!.payload)
    }

    @Test
    fun queuedTransactionsReachTheHost() {
        startMain()
        val tran = """{"tranType":7,"tranCode":1,"serNum":42,"time":1700000000,"sourceType":7,"sourceNumber":3,"argDataBase64":"AQA="}"""
        // Queuing a transaction before any sim has started is refused with 409.
        assertEquals(409, call("POST", "/sim/transactions", tran).first)
        val host = Host()
        call("POST", "/sim", """{"idReportPath":"${idReportFile.path}","daemonPort":${host.port}}""")
        // A transaction body with only tranType is rejected with 400.
        assertEquals(400, call("POST", "/sim/transactions", """{"tranType":7}""").first)
        // A transaction posted to /sim/transactions is reported as not part of a batch.
        assertEquals(false, call("POST", "/sim/transactions", tran).second["batch"].asBoolean())
        val batch = """{"tranType":2,"tranCode":5,"serNum":100,"time":1700000001,"sourceType":4,"sourceNumber":1}"""
        assertEquals(true, call("POST", "/sim/transactions/batch", batch).second["batch"].asBoolean())
        // 62 bytes of argument data make this batch's payload 82 bytes, the size of an ID report
        call("POST", "/sim/transactions/batch", """{"tranType":2,"tranCode":5,"serNum":101,"time":1700000001,"sourceType":4,""" +
            """"sourceNumber":1,"argDataBase64":"${Base64.getEncoder().encodeToString(ByteArray(62))}"}""")

        // All go to the host with the next poll (every 5 s).
        val single = host.next(7).u.tran
        // Each header field is widened to Int so that one list comparison covers the whole reply.
        assertEquals(listOf(7, 1, 42, 1700000000, 7, 3), listOf<Int>(single.tran_type.toInt(), single.tran_code.toInt(),
            single.ser_num, single.time, single.source_type.toInt(), single.source_number.toInt()))
        // The argument data from argDataBase64 shows up in the cos.status field.
        assertEquals(1, single.arg.cos.status.toInt())
        // The batched entries arrive after the single transaction, in the order they were posted.
        val batched = host.next(7).u.tran
        assertEquals(listOf(2, 5, 100, 1700000001, 4, 1), listOf<Int>(batched.tran_type.toInt(), batched.tran_code.toInt(),
            batched.ser_num, batched.time, batched.source_type.toInt(), batched.source_number.toInt()))
        // The padded batch entry, whose payload matches the ID report size, still arrives as a
        // transaction (type 7).
        assertEquals(101, host.next(7).u.tran.ser_num)
    }

    @Test
    fun cardPresentationReachesTheHost() {
        startMain()
        val host = Host()
        call("POST", "/sim", """{"idReportPath":"${idReportFile.path}","daemonPort":${host.port}}""")
        assertEquals(400, call("POST", "/sim/cardPresentation", """{"sourceNumber":2}""").first)
        // A cardPresentation without cardNumber is rejected; a valid one echoes the number back.
        assertEquals(4242, call("POST", "/sim/cardPresentation", """{"cardNumber":4242,"sourceNumber":2}""").second["cardNumber"].asInt())

        val card = host.next(7).u.tran
        // The host downloaded no credential, so the card is denied.
        assertEquals(listOf(6, 5, 9, 2), listOf<Int>(card.tran_type.toInt(), card.tran_code.toInt(),
            card.source_type.toInt(), card.source_number.toInt()))
        // The presented card number is carried in the transaction's cardholder_id.
        assertEquals(4242, card.arg.c_id.cardholder_id)
    }

    @Test
    fun stateShowsDecodedHostCommands() {
        startMain()
        val replay = simulator(listOf(
            frame(0, 1, 2, 0, 0, 0),
            frame(1, 0x07, 0x02, 0, 13, 0, 0x01, 0xE9, 0x03, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            frame(2, 0x06, 0x02, 0, 4, 0, 3, 1, 2, 3),
            frame(*(intArrayOf(3, 0x06, 0x0F, 0, 25, 0, 1, 0, 0, 0, 0, 0, 2, 0, 8) + "Door One".map { it.code } + IntArray(8))),
            frame(0)))
        // The replayed frames are the only host commands the sim receives before the conversation
        // ends.
        call("POST", "/sim", """{"idReportPath":"${idReportFile.path}","daemonPort":${replay.actualPort}}""")
        assertEquals(true, call("GET", "/sim/conversationComplete").second["conversationComplete"].asBoolean())

        // The full state counts one ID request, from the replay's opening frame.
        val state = call("GET", "/sim/state").second
        assertEquals(1, state["idRequestCount"].asInt())
        val fields = listOf("credentials", "cardFormats", "cmdWordHits", "pointNames", "decodedCommandLog")
            .associateWith { field -> call("GET", "/sim/state/$field").also { assertEquals(200, it.first) }.second }
        fields.forEach { (field, body) -> assertEquals(state[field], body, field) }
        assertTrue(fields.getValue("credentials")["1001"]["active"].asBoolean())
        assertEquals(3, fields.getValue("cardFormats")["3"]["formatNumber"].asInt())
        assertEquals(mapOf("258" to 1, "1538" to 1, "1551" to 1, "1794" to 1),
            json.convertValue(fields.getValue("cmdWordHits"), Map::class.java))
        assertEquals("Door One", fields.getValue("pointNames")[0]["text"].asText())
        assertTrue(fields.getValue("decodedCommandLog").any { it.asText().startsWith("CREDENTIAL card=1001 active=true") })
    }

    /** Starts MercurySimMain with [args] on a free REST port (its main blocks, so on a thread). */
    private fun startMain(vararg args: String) {
        // Binds to port 0 and releases it at once to learn a free port; another process could
        // still take it before main binds it.
        val port = ServerSocket(0).use { it.localPort }
        // main blocks, so it runs on a daemon thread that does not keep the test JVM alive.
        Thread { MercurySimMain.main(arrayOf("--restPort", "$port", *args)) }.apply { isDaemon = true; start() }
        base = "http://127.0.0.1:$port"
        // Retries every 50 ms for up to 10 s; an IOException means the REST server is not
        // listening yet, and the last one is rethrown on timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            try { call("GET", "/sim/status"); return } catch (e: IOException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(50)
            }
        }
    }

    /**
     * Sends the body even for GET and DELETE, and parses every response as JSON, so a body that is
     * not JSON fails the test.
     */
    private fun call(method: String, path: String, body: String = ""): Pair<Int, JsonNode> {
        val request = HttpRequest.newBuilder(URI.create(base + path))
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build()
        val response = http.send(request, HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to json.readTree(response.body())
    }

    /** A host frame (SRV→CTRL) whose payload is [bytes]. */
    private fun frame(vararg bytes: Int): ByteArray =
        ScpTcpFrame.create(ScpTcpFrame.Direction.SRV_TO_CTRL, ByteArray(bytes.size) { bytes[it].toByte() }).toCoreBytes()

    /**
     * The simulator listens on a free port (0) and is started and registered for closing before it
     * is returned; answers is optional.
     */
    private fun simulator(messages: List<ByteArray>, answers: LinkedBlockingQueue<ScpTcpFrame>? = null): ScpTcpSimulator {
        val handler = object : ScpTcpSimulator.ConnectionHandler {
            // Only frames coming from the controller are recorded; the other callbacks are
            // ignored.
            override fun onControllerFrame(frame: ScpTcpFrame) { answers?.add(frame) }
            override fun onServerFrameSent(bytes: ByteArray) {}
            override fun onConversationComplete() {}
            override fun onError(e: Exception) {}
        }
        return ScpTcpSimulator(0, messages, handler).also { it.start(); toClose.add(it) }
    }

    /** ScpTcpMplLibrary listening on a free port, its replies taken by scpGetMessage on a thread. */
    private inner class Host {
        private val replies = LinkedBlockingQueue<tagSCPReply>()
        /**
         * The plan callbacks are no-ops, because the test reads only the replies.
         */
        private val library = ScpTcpMplLibrary(0, object : MplSimPlan {
            override fun onScpStartup(simControl: MplSimControl) {}
            override fun onScpConfigCommand(simControl: MplSimControl, command: String) {}
            override fun onScpDebugSet(nLevel: Int) {}
            override fun onScpCfgCmndWithTag(cp: tagCFG_CMND) {}
        })
        /**
         * A new tagSCPReply is used on each pass, because the queued replies must not be
         * overwritten.
         */
        private val reader = Thread {
            while (true) {
                val reply = tagSCPReply()
                // A return of 0 from scpGetMessage ends the loop.
                if (library.scpGetMessage(0, reply) == 0) break
                replies.add(reply)
            }
        }
        val port: Int

        init {
            // The library starts with a NUL-terminated driver name, and only after startup can its
            // actual port be read.
            library.scpStartup(ByteBuffer.wrap("mpl_drv\u0000".toByteArray()), 1)
            port = library.actualPort
            reader.isDaemon = true
            reader.start()
            // The reader is interrupted before the library is closed.
            toClose.add(Closeable { reader.interrupt(); library.close() })
        }

        /** The next reply of [type] (2 comm status, 4 ID report, 7 transaction). */
        fun next(type: Int): tagSCPReply {
            // One 15-second deadline covers the whole wait; once it has passed, poll gets a
            // negative timeout, returns null and the test fails.
            val deadline = System.currentTimeMillis() + 15_000
            while (true) {
                val reply = replies.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                    ?: throw AssertionError("no reply of type $type")
                // Replies of other types, such as comm status, are discarded while waiting.
                if (reply.type == type) return reply
            }
        }
    }
}
