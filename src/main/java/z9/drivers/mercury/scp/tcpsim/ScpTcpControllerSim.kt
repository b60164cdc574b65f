package z9.drivers.mercury.scp.tcpsim

import java.io.Closeable
import java.io.EOFException
import java.io.OutputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.apache.logging.log4j.LogManager

/**
 * Simulated Mercury controller that dials the host's TCP daemon and answers it.
 *
 * The host's ID request is answered with the configured ID report bytes, a poll with a poll ACK
 * (or with the transactions queued since the last poll), and every other command frame with the
 * 6-byte ACK `[seq, 0x81, 0x01, 0, 0, 0]`. Each host command frame is decoded into
 * [controllerState] by [ScpBinaryCommandDecoder]. Frames are written with their 0xFF trailer,
 * which the host's codec reads after every controller frame.
 *
 * Usage:
 * ```
 * val sim = ScpTcpControllerSim.reactive("127.0.0.1", 3001, idReportBytes, null, null)
 * sim.start()
 * sim.awaitConnected(5, TimeUnit.SECONDS)
 * sim.queueTransaction(7, 1, 42, time, 7, 3, byteArrayOf())
 * sim.close()
 * ```
 */
class ScpTcpControllerSim private constructor(
    private val daemonHost: String,
    private val daemonPort: Int,
    /** Framed wire bytes, sent as given (with their 0xFF trailer) in answer to an ID request. */
    private val idReportBytes: ByteArray,
    /** State the decoder fills; shown by the REST state routes. */
    val controllerState: ScpControllerState,
    /**
     * Told of each controller frame sent ([ScpTcpSimulator.ConnectionHandler.onControllerFrame]),
     * each host frame received ([ScpTcpSimulator.ConnectionHandler.onServerFrameSent]), the end of
     * the conversation and socket errors.
     */
    private val connectionHandler: ScpTcpSimulator.ConnectionHandler?
) : Closeable {

    companion object {
        /**
         * The payload is 82 bytes. db max and db active are LE32 fields at 26 and 30, and the MAC
         * spans 64..69.
         */
        private const val ID_REPORT_PAYLOAD_SIZE = 82
        private const val DB_MAX_OFFSET = 26
        private const val DB_ACTIVE_OFFSET = 30
        private const val MAC_OFFSET = 64

        /** Transaction source type of an access control reader (ACR). */
        const val SOURCE_TYPE_ACR = 9
        /** Card transaction type the host's door triggers watch (tagTypeCardID). */
        const val TRAN_TYPE_CARD_ID = 6
        /** A granted code: one of those the driver's door-access-granted triggers map (Domain2Mercury). */
        const val TRAN_CODE_GRANTED = 13
        /** Request rejected: not in card file. */
        const val TRAN_CODE_DENIED = 5

        /**
         * Creates a sim that answers the host's frames as they come. A null [controllerState]
         * gives the sim a fresh one; [connectionHandler] may be null.
         */
        fun reactive(
            daemonHost: String,
            daemonPort: Int,
            idReportBytes: ByteArray,
            controllerState: ScpControllerState? = null,
            connectionHandler: ScpTcpSimulator.ConnectionHandler? = null
        ): ScpTcpControllerSim = ScpTcpControllerSim(daemonHost, daemonPort, idReportBytes,
            controllerState ?: ScpControllerState(), connectionHandler)

        /** Sets db_active to 0: the controller reports an empty card database. */
        fun patchIdReportEmptyDb(idReport: ByteArray): ByteArray =
            patchIdReport(idReport) { putLe32(it, DB_ACTIVE_OFFSET, 0) }

        /**
         * Both values are written little-endian, so 1000 becomes bytes E8 03 00 00.
         */
        fun patchIdReportDbMax(idReport: ByteArray, maxLen: Int, activeLen: Int): ByteArray =
            patchIdReport(idReport) {
                putLe32(it, DB_MAX_OFFSET, maxLen)
                putLe32(it, DB_ACTIVE_OFFSET, activeLen)
            }

        /** Sets the seq byte (payload[0]) of the ID report. */
        fun patchIdReportAckSeq(idReport: ByteArray, seq: Byte): ByteArray =
            patchIdReport(idReport) { it[0] = seq }

        /**
         * Writes a MAC given as "aa:bb:cc:dd:ee:ff" (or with '-') to payload 64..69, last byte
         * first, since the host prints the MAC from byte 69 down to byte 64.
         */
        fun patchIdReportMac(idReport: ByteArray, mac: String): ByteArray {
            // Either separator is accepted, and each part is parsed as hex. A non-hex part throws
            // NumberFormatException, and toByte keeps only the low byte.
            val parts = mac.split(':', '-')
            require(parts.size == 6) { "MAC address must have 6 bytes: $mac" }
            return patchIdReport(idReport) { p ->
                for (i in 0 until 6) p[MAC_OFFSET + 5 - i] = parts[i].toInt(16).toByte()
            }
        }

        /**
         * Patches the payload of the first frame in [framed] (leading 0xFF bytes skipped) and
         * rebuilds it with a new CRC; bytes around the frame, such as its trailer, are kept.
         */
        private fun patchIdReport(framed: ByteArray, patch: (ByteArray) -> Unit): ByteArray {
            val start = frameStart(framed)
            val frame = ScpTcpFrame.fromBytes(framed, start)
            require(frame.payload.size == ID_REPORT_PAYLOAD_SIZE) {
                "ID Report payload must be $ID_REPORT_PAYLOAD_SIZE bytes, got ${frame.payload.size}"
            }
            // The payload is copied, so the caller's array is left unchanged.
            val payload = frame.payload.copyOf()
            patch(payload)
            val rebuilt = ScpTcpFrame.create(frame.direction, payload, frame.startByte).toCoreBytes()
            return framed.copyOfRange(0, start) + rebuilt +
                framed.copyOfRange(start + frame.frameLength, framed.size)
        }

        /** Index of the first byte that is not 0xFF (a trailer left before the frame). */
        private fun frameStart(framed: ByteArray): Int {
            // Empty or all-0xFF input finds no frame and fails the require.
            val start = framed.indexOfFirst { (it.toInt() and 0xFF) != 0xFF }
            require(start >= 0) { "ID Report holds no frame" }
            return start
        }

        private fun putLe32(p: ByteArray, offset: Int, value: Int) {
            // wrap sets the position to offset, so putInt writes bytes offset..offset+3. It throws
            // if they run past the array.
            ByteBuffer.wrap(p, offset, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(value)
        }
    }

    private val logger = LogManager.getLogger(ScpTcpControllerSim::class.java)
    private val decoder = ScpBinaryCommandDecoder(controllerState)

    /** Transaction payloads waiting for the next poll; their seq byte is set when sent. */
    private val pendingTransactions = ConcurrentLinkedQueue<ByteArray>()
    private val connected = CountDownLatch(1)
    private val conversationComplete = CountDownLatch(1)

    @Volatile private var closed = false
    @Volatile private var socket: Socket? = null
    private var readerThread: Thread? = null

    /**
     * Starts the reader thread, which dials the daemon (again every second until it answers or
     * the sim is closed) and then answers its frames until the daemon ends the conversation.
     */
    fun start() {
        // A daemon thread, so an unclosed sim does not keep the JVM alive.
        readerThread = Thread(::run, "ScpTcpControllerSim-$daemonHost:$daemonPort").apply {
            isDaemon = true
            start()
        }
    }

    fun awaitConnected(timeout: Long, unit: TimeUnit): Boolean = connected.await(timeout, unit)

    /** True once the daemon has closed the connection. */
    fun awaitConversationComplete(timeout: Long, unit: TimeUnit): Boolean =
        conversationComplete.await(timeout, unit)

    /**
     * Queues one transaction for the next poll, in the layout the host parses:
     * `[seq, 0x81, tranType LE16, tranCode LE16, serNum LE32, time LE32, sourceType LE16,
     * sourceNumber LE16, argData]`.
     */
    fun queueTransaction(tranType: Int, tranCode: Int, serNum: Int, time: Int,
                         sourceType: Int, sourceNumber: Int, argData: ByteArray) {
        // The fixed part is 2 + 2 + 2 + 4 + 4 + 2 + 2 = 18 bytes; with empty argData the frame is
        // 18 bytes.
        val buf = ByteBuffer.allocate(18 + argData.size).order(ByteOrder.LITTLE_ENDIAN)
        // The seq of 0 is only a placeholder; answer overwrites it with the poll's seq.
        buf.put(0).put(0x81.toByte())
        buf.putShort(tranType.toShort()).putShort(tranCode.toShort())
        buf.putInt(serNum).putInt(time)
        buf.putShort(sourceType.toShort()).putShort(sourceNumber.toShort())
        buf.put(argData)
        pendingTransactions.add(buf.array())
    }

    /**
     * Queues a collector batch of one record for the next poll: header
     * `[seq, 0x81, 0x06, 0x04, batch length LE16, serNum LE32]`, then the record
     * `{time LE32, sourceType, sourceNumber, 0, tranType, tranCode, length, argData}` whose
     * one-byte fields keep the low byte of their value.
     */
    fun queueBatchTransaction(tranType: Int, tranCode: Int, serNum: Int, time: Int,
                              sourceType: Int, sourceNumber: Int, argData: ByteArray) {
        // The record is 4 + 6 one-byte fields = 10 bytes plus argData, after a 10-byte header. 245
        // bytes of argData gives a record of 255, the most its length byte holds.
        val recordLength = 10 + argData.size
        require(recordLength <= 0xFF) { "batch argData is limited to 245 bytes" }
        val buf = ByteBuffer.allocate(10 + recordLength).order(ByteOrder.LITTLE_ENDIAN)
        buf.put(0).put(0x81.toByte()).put(0x06).put(0x04)
        buf.putShort(recordLength.toShort()).putInt(serNum)
        buf.putInt(time)
        // Only the low bytes are kept: a source number of 300 is sent as 44.
        buf.put(sourceType.toByte()).put(sourceNumber.toByte()).put(0)
        buf.put(tranType.toByte()).put(tranCode.toByte()).put(recordLength.toByte())
        buf.put(argData)
        pendingTransactions.add(buf.array())
    }

    /**
     * A card read at reader [sourceNumber]: granted when the host downloaded the card and it is
     * active, denied otherwise. The card transaction goes to the host with the next poll; the
     * triggers for this reader whose code map holds the transaction code fire their procedures,
     * and a procedure's ACR mode action sets that ACR's mode.
     */
    fun simulateCardPresentation(cardNumber: Long, sourceNumber: Int) {
        val credential = controllerState.credentials[cardNumber]
        // An unknown or inactive card gets the denied code.
        val tranCode = if (credential != null && credential.active) TRAN_CODE_GRANTED else TRAN_CODE_DENIED
        // tagTypeCardID: format_number LE16, cardholder_id LE32, floor_number, card_type_flags, elev_cab
        val arg = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(0).putInt(cardNumber.toInt()).array()
        queueTransaction(TRAN_TYPE_CARD_ID, tranCode, 0, (System.currentTimeMillis() / 1000).toInt(),
            SOURCE_TYPE_ACR, sourceNumber, arg)
        logger.info("Card {} at ACR {}: tran_code {}", cardNumber, sourceNumber, tranCode)

        val key = TriggerMatchKey(SOURCE_TYPE_ACR, TRAN_TYPE_CARD_ID, sourceNumber)
        for (trigger in controllerState.triggersByMatch[key].orEmpty()) {
            // The trigger fires only if bit tranCode of its code map is set; granted (13) tests
            // bit 13, 0x2000.
            if ((trigger.codeMap ushr tranCode) and 1L == 0L) continue
            val procedure = controllerState.proceduresByNumber[trigger.procId]
            // This is recorded even when no procedure has the trigger's number.
            controllerState.firedProcedures.add(FiredProcedureRecord(trigger, procedure, tranCode))
            val action = procedure?.acrModeAction ?: continue
            controllerState.acrModes[action.acrNumber] = action.acrMode
        }
    }

    private fun run() {
        // When close() wins before a connection is made, run returns without counting down
        // conversationComplete.
        val sock = dial() ?: return
        try {
            val input = sock.getInputStream()
            val output = sock.getOutputStream()
            while (!closed) {
                val result = ScpTcpFrameCodec.readFrame(input)
                // Any read result that is not a frame is skipped, and reading goes on.
                if (result is ScpTcpFrameCodec.ReadResult.Frame) {
                    connectionHandler?.onServerFrameSent(result.frame.toCoreBytes())
                    answer(result.frame.payload, output)
                }
            }
        } catch (e: EOFException) {
            logger.info("Daemon {}:{} ended the conversation", daemonHost, daemonPort)
        } catch (e: Exception) {
            // Errors after close() come from closing the socket and are not reported.
            if (!closed) {
                logger.warn("Controller sim connection error: {}", e.message)
                connectionHandler?.onError(e)
            }
        } finally {
            try { sock.close() } catch (_: Exception) {}
            // Completion is signalled only when the daemon ended the conversation, not after
            // close().
            if (!closed) {
                conversationComplete.countDown()
                connectionHandler?.onConversationComplete()
            }
        }
    }

    private fun dial(): Socket? {
        while (!closed) {
            try {
                val s = Socket(daemonHost, daemonPort)
                socket = s
                // close() may have run between the connect and the assignment above.
                if (closed) { s.close(); return null }
                logger.info("Controller sim connected to {}:{}", daemonHost, daemonPort)
                connected.countDown()
                return s
            } catch (e: Exception) {
                logger.debug("Dial {}:{} failed: {}", daemonHost, daemonPort, e.message)
                // The interrupt from close() ends the dialing.
                try { Thread.sleep(1_000) } catch (_: InterruptedException) { return null }
            }
        }
        return null
    }

    private fun answer(payload: ByteArray, output: OutputStream) {
        // An empty payload gets no answer.
        if (payload.isEmpty()) return
        val seq = payload[0]
        if (payload.size == 1) {
            // Poll: the queued transactions answer it, or a poll ACK when there are none.
            var tran = pendingTransactions.poll()
            // The poll ACK goes out only if nothing is queued; otherwise every queued transaction
            // answers this one poll, each with its seq.
            if (tran == null) send(output, byteArrayOf(seq, 0))
            while (tran != null) {
                tran[0] = seq
                send(output, tran)
                tran = pendingTransactions.poll()
            }
            return
        }
        // Every non-poll frame is decoded, ID requests included, before it is answered.
        decoder.decode(payload)
        // The command code is big-endian in payload bytes 1 and 2.
        val isIdRequest = payload.size >= 3 &&
            ((payload[1].toInt() and 0xFF) shl 8 or (payload[2].toInt() and 0xFF)) == ScpBinaryCommandDecoder.CMD_ID_REQUEST
        if (isIdRequest) {
            // The ID report is written as stored, not reframed, so its seq byte is whatever it
            // holds; patchIdReportAckSeq sets it.
            output.write(idReportBytes)
            output.flush()
            connectionHandler?.onControllerFrame(ScpTcpFrame.fromBytes(idReportBytes, frameStart(idReportBytes)))
        } else {
            send(output, byteArrayOf(seq, 0x81.toByte(), 0x01, 0, 0, 0))
        }
    }

    private fun send(output: OutputStream, payload: ByteArray) {
        val frame = ScpTcpFrame.create(ScpTcpFrame.Direction.CTRL_TO_SRV, payload)
        ScpTcpFrameCodec.writeFrame(output, frame)
        connectionHandler?.onControllerFrame(frame)
    }

    /** Closes the connection and stops the reader; a second call does nothing. */
    override fun close() {
        if (closed) return
        closed = true
        try { socket?.close() } catch (_: Exception) {}
        // The socket close unblocks readFrame, and the interrupt wakes dial from its sleep.
        readerThread?.interrupt()
    }
}
