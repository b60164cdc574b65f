/*
 * Tests the TCP controller simulator and the TCP MPL library. The first test has a host simulator
 * download two cards, a trigger and a procedure, then poll. Mid-conversation the controller is
 * made to present three cards, and the test checks the transactions the host receives and the
 * procedure the controller fires. The second test checks that the ID-report patch helpers keep a
 * valid frame. The third checks that the library keeps polling a newer link after an older one
 * closes.
 */
package z9.drivers.mercury.scp.tcpsim

import java.io.File
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import z9.drivers.mercury.mpl.tagCFG_CMND
import z9.drivers.mercury.sim.MplSimControl
import z9.drivers.mercury.sim.MplSimPlan

@Timeout(30)
class ScpTcpControllerSimTest {

    private val idReport = ScpTcpConversationParser.parse(File("stubs/idreport-sample.txt").inputStream())
        .first { it.direction == ScpTcpFrame.Direction.CTRL_TO_SRV }.rawBytes

    @Test
    fun cardGrantedOnlyWhenDownloadedAndActive_andMatchingTriggerFiresItsProcedure() {
        // Declared before the handler because the handler uses it; the handler only runs once the
        // simulator has been created and started.
        lateinit var sim: ScpTcpControllerSim
        val transactions = CopyOnWriteArrayList<ByteArray>()
        var answers = 0
        val handler = object : ScpTcpSimulator.ConnectionHandler {
            override fun onControllerFrame(frame: ScpTcpFrame) {
                // After the 4th answer the host's credentials, trigger and procedure are decoded;
                // the cards are presented before the host sends its polls.
                if (++answers == 4) {
                    sim.simulateCardPresentation(1001, 2)
                    sim.simulateCardPresentation(1002, 2)
                    sim.simulateCardPresentation(1003, 2)
                }
                // Only payloads longer than 6 bytes count as transactions; shorter replies such as
                // poll answers are skipped.
                if (frame.payload.size > 6) transactions.add(frame.payload)
            }
            override fun onServerFrameSent(bytes: ByteArray) {}
            override fun onConversationComplete() {}
            override fun onError(e: Exception) {}
        }
        val host = ScpTcpSimulator(0, listOf(
            frame(1, 0x07, 0x02, 0, 13, 0, 0x01, 0xE9, 0x03, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),  // card 1001 active
            frame(2, 0x07, 0x02, 0, 13, 0, 0x00, 0xEA, 0x03, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),  // card 1002 inactive
            // trigger 1: ACR (9) 2, card ID (6), code map bit 13 (granted), procedure 5
            frame(3, 0x06, 0x06, 0, 22, 0, 1, 0, 9, 2, 0, 6, 0x00, 0x04, 0, 0, 1, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            // procedure 5: action 3, ACR 2 to mode 4
            frame(0, 0x06, 0x07, 0, 6, 0, 5, 0, 3, 0, 2, 4),
            frame(1), frame(2), frame(3), frame(0)), handler)
        host.start()
        try {
            // The controller's handler is null; card presentation is driven from the host's
            // handler instead.
            sim = ScpTcpControllerSim.reactive("127.0.0.1", host.actualPort, idReport, null, null)
            sim.start()
            assertTrue(sim.awaitConversationComplete(10, TimeUnit.SECONDS))
            sim.close()
        } finally {
            host.close()
        }

        // tran_type 6, tran_code, source ACR (9) number 2, as the host parses them
        assertEquals(listOf(listOf(6, 13, 9, 2), listOf(6, 5, 9, 2), listOf(6, 5, 9, 2)), transactions.map {
            // le16 reads each field at its fixed byte offset in the payload.
            listOf(le16(it, 2), le16(it, 4), le16(it, 14), le16(it, 16))
        })
        val fired = sim.controllerState.firedProcedures.toList()
        // Only the granted transaction (code 13) fired a procedure, number 5, because the trigger
        // matches that code only.
        assertEquals(listOf(13 to 5), fired.map { it.tranCode to it.procedure?.procNumber })
        // Procedure 5 set ACR 2 to mode 4.
        assertEquals(mapOf(2 to 4), sim.controllerState.acrModes.toMap())
    }

    @Test
    fun patchedIdReportKeepsAValidFrame() {
        // 900 as a little-endian 32-bit value is 84 03 00 00 and 12 is 0C 00 00 00, the eight
        // bytes expected at payload offset 26.
        val patched = ScpTcpControllerSim.patchIdReportAckSeq(
            ScpTcpControllerSim.patchIdReportDbMax(idReport, maxLen = 900, activeLen = 12), 3)
        val frame = ScpTcpFrame.fromBytes(patched)
        // The CRC must still hold after both patches change the payload.
        assertTrue(frame.isCrcValid())
        assertEquals(idReport.size, patched.size)
        // The trailing byte of the frame is kept as 0xFF.
        assertEquals(0xFF, patched.last().toInt() and 0xFF)
        // The acknowledged sequence patched in above lands in the first payload byte.
        assertEquals(3, frame.payload[0].toInt())
        assertArrayEquals(byteArrayOf(0x84.toByte(), 3, 0, 0, 12, 0, 0, 0), frame.payload.copyOfRange(26, 34))
    }

    @Test
    fun aReconnectedControllerIsStillPolledWhenItsOlderLinkEnds() {
        // A plan that does nothing on any callback.
        val host = ScpTcpMplLibrary(0, object : MplSimPlan {
            override fun onScpStartup(simControl: MplSimControl) {}
            override fun onScpConfigCommand(simControl: MplSimControl, command: String) {}
            override fun onScpDebugSet(nLevel: Int) {}
            override fun onScpCfgCmndWithTag(cp: tagCFG_CMND) {}
        })
        host.scpStartup(ByteBuffer.wrap("mpl_drv\u0000".toByteArray()), 1)
        try {
            // each link is first asked for its ID report
            val older = Socket("127.0.0.1", host.actualPort)
            // A timeout makes a missing frame fail the test instead of hanging.
            older.soTimeout = 8_000
            ScpTcpFrameCodec.readFrame(older.getInputStream())
            Socket("127.0.0.1", host.actualPort).use { newer ->
                newer.soTimeout = 8_000
                ScpTcpFrameCodec.readFrame(newer.getInputStream())
                // The older link is closed while the newer one stays open.
                older.close()
                // The newer link must still receive a real frame, not some other read result.
                assertTrue(ScpTcpFrameCodec.readFrame(newer.getInputStream()) is ScpTcpFrameCodec.ReadResult.Frame)
            }
        } finally {
            host.close()
        }
    }

    /**
     * Little-endian 16-bit read: bytes 0xE9, 0x03 give 233 + (3 << 8) = 1001.
     */
    private fun le16(p: ByteArray, offset: Int) = (p[offset].toInt() and 0xFF) or ((p[offset + 1].toInt() and 0xFF) shl 8)

    private fun frame(vararg bytes: Int): ByteArray =
        ScpTcpFrame.create(ScpTcpFrame.Direction.SRV_TO_CTRL, ByteArray(bytes.size) { bytes[it].toByte() }).toCoreBytes()
}
