/*
 * Stands in for the native access-control library by serving one controller over TCP. It listens
 * on a port, answers each accepted connection with a queued online CommStatus, asks the controller
 * for its ID, polls it every five seconds, and turns the controller's frames into tagSCPReply
 * structures. Inbound data goes from the accept thread to a per-connection receiver thread,
 * through handleControllerFrame into the ID report, transaction or batch parsers, then through
 * enqueueReply into replyQ, where scpGetMessage hands replies to the caller. Outbound frames share
 * connectedOutput and a sequence counter kept in 0 to 3, both guarded by outboundLock. scpStartup
 * must run before any connection is accepted, and close stops the loops through the closed flag.
 */
package z9.drivers.mercury.scp.tcpsim

import com.sun.jna.NativeLong
import com.sun.jna.Pointer
import java.io.Closeable
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import z9.drivers.mercury.JNAUtil
import z9.drivers.mercury.MercuryLibrary
import z9.drivers.mercury.mpl.SCP_REPLYTYPE
import z9.drivers.mercury.mpl.SCP_TRANS_TYPE
import z9.drivers.mercury.mpl.tagCFG_CMND
import z9.drivers.mercury.mpl.tagSCPReply
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus
import z9.drivers.mercury.mpl.tagSCPReplyIDReport
import z9.drivers.mercury.mpl.tagSCPReplyTransaction
import z9.drivers.mercury.mpl.tagTypeAcr
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureCoS
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureStls
import z9.drivers.mercury.mpl.tagTypeActivate
import z9.drivers.mercury.mpl.tagTypeArea
import z9.drivers.mercury.mpl.tagTypeAsci
import z9.drivers.mercury.mpl.tagTypeAsset
import z9.drivers.mercury.mpl.tagTypeAssetI64
import z9.drivers.mercury.mpl.tagTypeBatchReport
import z9.drivers.mercury.mpl.tagTypeBio1
import z9.drivers.mercury.mpl.tagTypeBio1I64
import z9.drivers.mercury.mpl.tagTypeBioExt
import z9.drivers.mercury.mpl.tagTypeCardBcd
import z9.drivers.mercury.mpl.tagTypeCardBin
import z9.drivers.mercury.mpl.tagTypeCardFull
import z9.drivers.mercury.mpl.tagTypeCardID
import z9.drivers.mercury.mpl.tagTypeCoS
import z9.drivers.mercury.mpl.tagTypeCoSDoor
import z9.drivers.mercury.mpl.tagTypeCoSElevator
import z9.drivers.mercury.mpl.tagTypeCoSElevatorAccess
import z9.drivers.mercury.mpl.tagTypeDblCardFull
import z9.drivers.mercury.mpl.tagTypeDblCardID
import z9.drivers.mercury.mpl.tagTypeFileDownloadStatus
import z9.drivers.mercury.mpl.tagTypeHostCardFullPin
import z9.drivers.mercury.mpl.tagTypeI64CardFull
import z9.drivers.mercury.mpl.tagTypeI64CardFullAAM
import z9.drivers.mercury.mpl.tagTypeI64CardFullIc32
import z9.drivers.mercury.mpl.tagTypeI64CardID
import z9.drivers.mercury.mpl.tagTypeI64CardIDAAM
import z9.drivers.mercury.mpl.tagTypeMPG
import z9.drivers.mercury.mpl.tagTypeMpgIps
import z9.drivers.mercury.mpl.tagTypeOAL
import z9.drivers.mercury.mpl.tagTypeOperatingMode
import z9.drivers.mercury.mpl.tagTypeREX
import z9.drivers.mercury.mpl.tagTypeSioComm
import z9.drivers.mercury.mpl.tagTypeSioDiag
import z9.drivers.mercury.mpl.tagTypeSys
import z9.drivers.mercury.mpl.tagTypeUseLimit
import z9.drivers.mercury.mpl.tagTypeUserCmnd
import z9.drivers.mercury.mpl.tagTypeUserCmndX
import z9.drivers.mercury.mpl.tagTypeWebActivity
import z9.drivers.mercury.sim.MplSimControl
import z9.drivers.mercury.sim.MplSimPlan

/**
 * Implements the library interface for callers, the simulator control hooks and Closeable. A
 * listenPort of 0 lets the operating system pick a free port, which actualPort then reports. Many
 * library calls are not implemented and throw UnsupportedOperationException as soon as they are
 * called.
 */
class ScpTcpMplLibrary(
    private val listenPort: Int = 0,
    private val simPlan: MplSimPlan
) : MercuryLibrary, MplSimControl, Closeable {
    private val logger: Logger = LogManager.getLogger(ScpTcpMplLibrary::class.java)
    /**
     * Unbounded queue between the threads that parse controller frames (plus any outside
     * enqueueReply caller) and the thread blocked in scpGetMessage. add never blocks, and replies
     * come out in arrival order.
     */
    private val replyQ: BlockingQueue<tagSCPReply> = LinkedBlockingQueue()

    /**
     * Created by scpStartup and null before that, so acceptLoop and actualPort treat a null value
     * as not started.
     */
    private var serverSocket: ServerSocket? = null
    /**
     * Thread handles are only stored. receiverThread and pollThread are overwritten on each new
     * connection, and nothing here joins or interrupts them.
     */
    private var acceptThread: Thread? = null
    private var receiverThread: Thread? = null
    private var pollThread: Thread? = null

    /**
     * Set once by close and read by every loop. A thread only notices it at its next check, so a
     * thread blocked in accept or read is woken by close shutting the socket it waits on.
     */
    @Volatile private var closed = false
    /**
     * Holds the most recently accepted socket. A newer connection overwrites it, and close shuts
     * only this one.
     */
    @Volatile private var connectedSocket: Socket? = null
    /**
     * Output stream of the current connection, or null when no link is up. sendWireFrame silently
     * drops frames while it is null. Swaps happen under outboundLock.
     */
    @Volatile private var connectedOutput: OutputStream? = null

    /**
     * Next outbound sequence number, kept in the range 0 to 3 by nextSeq.
     */
    private var outboundSeq = 0
    /**
     * Guards outboundSeq, the swaps of connectedOutput and each frame write, so frames from the
     * poll thread and from config calls never interleave on the socket.
     */
    private val outboundLock = Any()

    /**
     * Channel id put into the CommStatus built for each connection. It starts at 8001 and is
     * replaced only by a config command with code 12 whose channel argument is at least 8001.
     */
    @Volatile
    var ipClientChannelId: Int = 8001
        private set

    /**
     * SCP number stamped on every reply built in this class, whatever SCP id the controller
     * reports.
     */
    @Volatile
    var connectedScpNumber: Short = 7001
        private set

    /**
     * Reports the bound port once scpStartup has run. This matters when listenPort is 0 and the
     * port is chosen at bind time. Before startup it reads 0.
     */
    val actualPort: Int get() = serverSocket?.localPort ?: 0

    /**
     * Not implemented here; any call throws UnsupportedOperationException.
     */
    override fun initializeMercuryLibrary(mercuryPath: String) {
        throw UnsupportedOperationException()
    }

    /**
     * Notifies the sim plan before binding, so a failing bind (port in use) throws out of here
     * after the plan has already seen the startup. The path and mode only appear in the debug log.
     * The result is 0 whenever the method returns.
     */
    override fun scpStartup(drvPath: ByteBuffer, commMode: Short): Int {
        simPlan.onScpStartup(this)
        // Binds on all local addresses; port 0 picks an ephemeral port.
        serverSocket = ServerSocket(listenPort)
        logger.info("ScpTcpMplLibrary listening on port {}", serverSocket!!.localPort)
        // Runs as a daemon thread, so the accept loop never keeps the JVM alive on its own.
        acceptThread = Thread({ acceptLoop() }, "ScpTcpMplLibrary-accept")
        acceptThread!!.isDaemon = true
        acceptThread!!.start()
        logger.debug("scpStartup(\"{}\", {}): returning 0", JNAUtil.nullTerminatedByteBuffertoString(drvPath), commMode)
        return 0
    }

    /**
     * Reports a fixed version value of 1.
     */
    override fun scpGetDllVersion(): Int {
        val result = 1
        logger.debug("scpGetDllVersion: returning {}", result)
        return result
    }

    /**
     * Blocks until a reply is queued, then sets the caller's structure from its SCP number, type
     * and union, so the caller keeps its own pReply. Returns 1 for a delivered reply and 0 when
     * the waiting thread is interrupted. close does not wake a caller waiting here.
     */
    override fun scpGetMessage(nChannelID: Short, pReply: tagSCPReply): Int {
        return try {
            val reply = replyQ.take()
            pReply.nSCPNumber = reply.nSCPNumber
            pReply.type = reply.type
            pReply.u = reply.u
            val result = 1
            logger.debug("scpGetMessage({}, {}): returning {} (nSCPNumber={} type={})", nChannelID, pReply.javaClass.simpleName, result, pReply.nSCPNumber, pReply.type)
            result
        } catch (e: InterruptedException) {
            logger.info("scpGetMessage({}, {}): interrupted, returning 0", nChannelID, pReply.javaClass.simpleName)
            0
        }
    }

    /**
     * Returns -1 for every command. First it hands the text to the sim plan and looks for one
     * shape: a first token of 12 followed by a channel id of at least 8001. For example "12 8005
     * ..." sets ipClientChannelId to 8005, while "12 42" or "12 abc" leave it unchanged.
     */
    override fun scpConfigCommand(command: ByteBuffer): Int {
        val cmdStr = JNAUtil.nullTerminatedByteBuffertoString(command)
        simPlan.onScpConfigCommand(this, cmdStr)
        // The !! assertion makes a null string from the buffer conversion throw
        // NullPointerException here, after the sim plan has already received it.
        val parts = cmdStr!!.split(" ")
        if (parts.isNotEmpty()) {
            // A non-numeric first token maps to 0 and matches no command.
            val cmdCode = parts[0].toIntOrNull() ?: 0
            if (cmdCode == 12 && parts.size > 1) {
                val channelId = parts[1].toIntOrNull() ?: 0
                // Channel ids below 8001 are ignored, as is a missing or non-numeric second token,
                // which reads as 0.
                if (channelId >= 8001) {
                    ipClientChannelId = channelId
                    logger.info("IP Client channel created: channelId={}", channelId)
                }
            }
        }
        logger.debug("scpConfigCommand(\"{}\"): returning -1", cmdStr)
        return -1
    }

    /**
     * Echoes the command tag back as the result. When the first space-separated token is exactly
     * "401", it also writes an ID request to the controller, but only while a connection is up;
     * otherwise sendWireFrame drops it without notice.
     */
    override fun scpConfigCommandWithTag(command: ByteBuffer, lCommandTag: Int): Int {
        val cmdStr = JNAUtil.nullTerminatedByteBuffertoString(command)
        simPlan.onScpConfigCommand(this, cmdStr)
        val parts = cmdStr!!.split(" ")
        if (parts.isNotEmpty() && parts[0] == "401") {
            logger.info("Detected scpIdRequest (401) command, sending wire ID request")
            sendIdRequest()
        }
        logger.debug("scpConfigCommandWithTag(\"{}\", {}): returning {}", cmdStr, lCommandTag, lCommandTag)
        return lCommandTag
    }

    /**
     * Only forwards the level to the sim plan, and always returns 0.
     */
    override fun scpDebugSet(nLevel: Int): Int {
        simPlan.onScpDebugSet(nLevel)
        return 0
    }

    /**
     * The file name is ignored; only the level reaches the sim plan.
     */
    override fun scpDebugSetFile(nLevel: Int, fn: ByteBuffer): Int {
        simPlan.onScpDebugSet(nLevel)
        return 0
    }

    /**
     * Discards the message and returns 0.
     */
    override fun scpDebug(type: Int, lpszMessage: ByteBuffer): Int {
        return 0
    }

    /**
     * Fixed at 0, as are the GMT and daylight offsets below.
     */
    override fun GetEtime(): Int {
        logger.debug("GetEtime: returning 0")
        return 0
    }

    override fun GetGMTOffset(): Int {
        logger.debug("GetGMTOffset: returning 0")
        return 0
    }

    override fun GetDaylightOffset(): Int {
        logger.debug("GetDaylightOffset: returning 0")
        return 0
    }

    /**
     * Returns the input time unchanged, so no local-time offset is applied for any SCP.
     */
    override fun GetScpLocalTime(nScpID: Short, e_time: Int): Int {
        logger.debug("GetScpLocalTime: returning e_time={} (no change)", e_time)
        return e_time
    }

    /**
     * Both size queries report 0.
     */
    override fun GetCfgCmndSize(): Int = 0

    override fun GetScpReplySize(): Int = 0

    /**
     * Not implemented here. This call and the other throwing calls below fail on first use.
     */
    override fun scpGetScpMessage(nScpId: Short, pReply: tagSCPReply): Int {
        throw UnsupportedOperationException()
    }

    override fun scpCheckAttached(nScpId: Short): Short {
        throw UnsupportedOperationException()
    }

    override fun scpCheckOnline(nScpId: Short): Short {
        throw UnsupportedOperationException()
    }

    override fun scpCfgCmnd(cp: tagCFG_CMND): Int {
        throw UnsupportedOperationException()
    }

    /**
     * Passes the structure to the sim plan and echoes the tag. Nothing is sent over the wire.
     */
    override fun scpCfgCmndWithTag(cp: tagCFG_CMND, lCommandTag: Int): Int {
        simPlan.onScpCfgCmndWithTag(cp)
        return lCommandTag
    }

    override fun scpGetPostError(): Int {
        throw UnsupportedOperationException()
    }

    override fun scpGetTagLastPosted(scp: Short): Int {
        throw UnsupportedOperationException()
    }

    override fun scpGetTagLastSent(scp: Short): Int {
        throw UnsupportedOperationException()
    }

    override fun scpGetDownloadMap(nScpId: Short, load_map: ShortBuffer): Short {
        throw UnsupportedOperationException()
    }

    override fun scpGetDriverState(nChnlId: Short): Int {
        throw UnsupportedOperationException()
    }

    override fun LongToDTS(letime: IntArray, datestring: ByteBuffer): Int {
        throw UnsupportedOperationException()
    }

    override fun SelectOnMessage(lMicrosecondsTimeout: Int): Int {
        throw UnsupportedOperationException()
    }

    override fun scpMakeAuthCode(
        nNvArgType: Short,
        nNvArgValue: Long,
        nCmndAuthCode: NativeLong,
        nProductId: Short,
        nSerialNumber: NativeLong
    ): NativeLong {
        throw UnsupportedOperationException()
    }

    override fun scpAes128_Util(
        nCommandCode: Int,
        pVArg0: Pointer,
        pVArg1: Pointer,
        pVArg2: Pointer,
        pVArg3: Pointer,
        pVArg4: Pointer
    ): Int {
        throw UnsupportedOperationException()
    }

    /**
     * Appends to replyQ without blocking. As a public override it lets code outside this class
     * inject replies into the same queue the wire parsers fill, so both kinds share one order.
     */
    override fun enqueueReply(r: tagSCPReply) {
        replyQ.add(r)
    }

    // --- TCP accept loop ---

    private fun acceptLoop() {
        // Runs until close, and each pass accepts one connection and gives it its own receiver
        // thread. It does not wait for the previous connection to end, so a new controller
        // connection takes over connectedSocket while older receiver threads keep running until
        // their sockets fail.
        while (!closed) {
            try {
                // A null server socket ends the loop. After close, accept throws SocketException
                // instead; that is caught below, and the loop then exits on the closed check.
                val socket = serverSocket?.accept() ?: break
                logger.info("ScpTcpMplLibrary accepted connection from {}", socket.remoteSocketAddress)
                connectedSocket = socket
                receiverThread = Thread({ handleConnection(socket) }, "ScpTcpMplLibrary-receiver")
                receiverThread!!.isDaemon = true
                receiverThread!!.start()
            } catch (e: SocketException) {
                if (!closed) {
                    logger.warn("ScpTcpMplLibrary accept error: {}", e.message)
                }
            } catch (e: Exception) {
                if (!closed) {
                    logger.warn("ScpTcpMplLibrary accept error", e)
                }
            }
        }
    }

    /**
     * Owns one connection from accept to disconnect. It publishes its output stream, queues an
     * online CommStatus, sends an ID request and starts a poll thread. It then reads frames until
     * end of stream, a socket error or close. use closes the socket on every exit.
     */
    private fun handleConnection(socket: Socket) {
        // Declared outside use so the finally block can tell whether connectedOutput still belongs
        // to this connection.
        var ownOutput: OutputStream? = null
        try {
            socket.use { sock ->
                val input = sock.getInputStream()
                ownOutput = sock.getOutputStream()
                // Publishing under the lock makes a frame write already in progress on the
                // previous stream finish before the swap.
                synchronized(outboundLock) { connectedOutput = ownOutput }

                // Send online CommStatus
                val commStatus = tagSCPReplyCommStatus()
                // The status, comm and error values are fixed; only the channel id and SCP number
                // vary. The channel id is read once here, so a later config command does not
                // change a CommStatus already queued.
                commStatus.status = 2
                commStatus.error_code = 0
                // toShort keeps the value intact only up to 32767; the default 8001 fits.
                commStatus.nChannelId = ipClientChannelId.toShort()
                commStatus.current_primary_comm = 3
                commStatus.previous_primary_comm = 0
                commStatus.current_alternate_comm = 0
                commStatus.previous_alternate_comm = 0

                val commReply = tagSCPReply()
                commReply.type = 2 // CommStatus
                commReply.nSCPNumber = connectedScpNumber
                commReply.u = SCP_REPLYTYPE(commStatus)
                // The union is written before the reply is queued, as on the ID report and
                // transaction paths, so the consumer thread never receives an unwritten reply.
                commReply.u.write()
                logger.info("Enqueuing CommStatus (online) for SCP {} on channel {}", connectedScpNumber, ipClientChannelId)
                // Queued before the ID request is sent, so a consumer sees this connection's
                // CommStatus before the ID report this connection later receives.
                enqueueReply(commReply)

                // Send ID request immediately on connection
                sendIdRequest()

                // Start poll thread (sends a poll every 5 seconds)
                startPollThread()

                // Reader loop: read controller -> simulator frames
                while (!closed) {
                    try {
                        // Blocks until a whole frame or a keepalive arrives. Read errors other
                        // than end of stream and socket errors escape to the outer catch, which
                        // also ends the connection.
                        val result = ScpTcpFrameCodec.readFrame(input)
                        when (result) {
                            is ScpTcpFrameCodec.ReadResult.Frame -> {
                                handleControllerFrame(result.frame)
                            }
                            is ScpTcpFrameCodec.ReadResult.Keepalive -> {
                                logger.debug("Received keepalive from controller")
                            }
                        }
                    } catch (e: EOFException) {
                        // End of stream ends the loop normally, and the socket closes on leaving
                        // use.
                        logger.info("Controller disconnected")
                        break
                    } catch (e: SocketException) {
                        if (!closed) {
                            logger.warn("Socket error reading controller frame: {}", e.message)
                        }
                        break
                    }
                }
            }
        } catch (e: Exception) {
            if (!closed) {
                logger.warn("ScpTcpMplLibrary connection error", e)
            }
        } finally {
            // Cleared on every exit path, unless a newer connection has already replaced it, so
            // that polls and ID requests stop once the link is gone.
            // The poll thread itself keeps running until close.
            synchronized(outboundLock) { if (connectedOutput === ownOutput) connectedOutput = null }
        }
    }

    /**
     * Sorts frames by payload size and marker bytes, in a fixed order. An 82-byte payload is
     * treated as an ID report unless byte 1 is 0x81. A 6-byte payload with 0x81 0x01 is
     * an ACK, so it never reaches handleTransaction.
     */
    private fun handleControllerFrame(frame: ScpTcpFrame) {
        // Frames are matched in a fixed order. An 82-byte payload reaches the ID report test
        // before any 0x81 test, and an 82-byte payload with 0x81 at byte 1 falls through to the
        // transaction branch.
        val payload = frame.payload
        // An empty payload is dropped before any index is read.
        if (payload.isEmpty()) return
        val payloadSize = payload.size

        // ID Report: 2 header bytes + 80 bytes of tagSCPReplyIDReport data
        if (payloadSize == 82 && payload[1] != 0x81.toByte()) {
            // For example, an 82-byte payload whose byte 1 is 0x02 is parsed as an ID report,
            // whatever its sequence byte.
            handleIdReport(payload)
            return
        }

        // ACK from controller: [seq, 0x81, 0x01, ...]
        if (payloadSize == 6 && payload[1] == 0x81.toByte() && payload[2] == 0x01.toByte()) {
            // Only the sequence byte is logged; the ACK is not matched against any sent sequence
            // number. %02X on a byte prints its unsigned form, so -1 shows as FF.
            val seq = String.format("%02X", payload[0])
            logger.debug("Received ACK from controller, seq=0x{}", seq)
            return
        }

        // Two-byte poll ACK
        if (payloadSize == 2) {
            // Any 2-byte payload counts as a poll acknowledgement, whatever its second byte.
            val seq = String.format("%02X", payload[0])
            logger.debug("Received poll ACK from controller, seq=0x{}", seq)
            return
        }

        // Single-byte poll ACK
        if (payloadSize == 1) {
            // One-byte payloads have the same shape as the outbound poll and are treated as its
            // acknowledgement.
            val seq = String.format("%02X", payload[0])
            logger.debug("Received poll ACK (1-byte) from controller, seq=0x{}", seq)
            return
        }

        // Transaction event: seq(1) + reply type 0x81 at payload[1] + transaction fields
        if (payloadSize > 6 && payload[1] == 0x81.toByte()) {
            // Reached for payloads of 7 bytes or more with 0x81 at byte 1, including 82-byte ones.
            // Payloads of 3 to 5 bytes, and 6-byte ones without 0x81 0x01, fall to the log below.
            handleTransaction(payload)
            return
        }

        // Unknown frame type
        val seq = String.format("%02X", payload[0])
        logger.debug("Received unrecognized controller frame: {} bytes, payload[0]=0x{}", payloadSize, seq)
    }

    /**
     * Parse a 82-byte wire response into tagSCPReplyIDReport.
     * Wire format: [seq(1), reply_type(1), device_id(2), device_ver(2), sft_rev_major(2), sft_rev_minor(2),
     * serial_number(4), ram_size(4), ram_free(4), e_sec(4), db_max(4), db_active(4),
     * dip_switch_pwrup(1), dip_switch_current(1), scp_id(2), ...,
     * nOemCode(2) at offset 62, mac_addr(6) at offset 64, tls_status(1) at offset 70, oper_mode(1) at offset 71]
     */
    private fun handleIdReport(payload: ByteArray) {
        // All wire fields are little-endian. The fixed block runs from payload offset 2 through
        // scp_id at offsets 36 and 37. The later fields are read by absolute offset, so bytes 38
        // to 61 are not read.
        logger.info("Parsing ID Report from wire ({} bytes)", payload.size)
        // The view starts at payload offset 2 and is limited to 80 bytes, so relative reads begin
        // right after the sequence and reply-type bytes. The caller has already ensured exactly 82
        // bytes.
        val buf = ByteBuffer.wrap(payload, 2, 80).order(ByteOrder.LITTLE_ENDIAN)
        val idReport = tagSCPReplyIDReport()
        idReport.device_id = buf.short
        idReport.device_ver = buf.short
        idReport.sft_rev_major = buf.short
        idReport.sft_rev_minor = buf.short
        idReport.serial_number = buf.int
        idReport.ram_size = buf.int
        idReport.ram_free = buf.int
        idReport.e_sec = buf.int
        idReport.db_max = buf.int
        idReport.db_active = buf.int
        idReport.dip_switch_pwrup = buf.get()
        idReport.dip_switch_current = buf.get()
        idReport.scp_id = buf.short
        // Assembled by hand in little-endian order. For example, 0x34 at offset 62 and 0x12 at 63
        // give 0x1234.
        idReport.nOemCode = ((payload[62].toInt() and 0xFF) or ((payload[63].toInt() and 0xFF) shl 8)).toShort()
        // Copies 6 bytes straight into the structure's array, so that array must hold at least 6
        // bytes or arraycopy throws.
        System.arraycopy(payload, 64, idReport.mac_addr, 0, 6)
        idReport.tls_status = payload[70]
        idReport.oper_mode = payload[71]

        val mac = idReport.mac_addr
        // The MAC is printed from the last byte to the first, so wire bytes 01 02 03 04 05 06 log
        // as 06:05:04:03:02:01. The structure keeps wire order.
        val macStr = String.format("%02x:%02x:%02x:%02x:%02x:%02x",
            mac[5].toInt() and 0xFF, mac[4].toInt() and 0xFF, mac[3].toInt() and 0xFF,
            mac[2].toInt() and 0xFF, mac[1].toInt() and 0xFF, mac[0].toInt() and 0xFF)
        logger.info("ID Report: device_id={} device_ver={} serial={} mac={} e_sec={} db_max={}",
            idReport.device_id, idReport.device_ver, idReport.serial_number, macStr, idReport.e_sec, idReport.db_max)

        // Each ID report becomes its own reply tagged with connectedScpNumber, not with the scp_id
        // read from the wire.
        val reply = tagSCPReply()
        reply.type = 4 // IDReport
        reply.nSCPNumber = connectedScpNumber
        reply.u = SCP_REPLYTYPE(idReport)
        reply.u.write()
        enqueueReply(reply)
    }

    /**
     * Parse a transaction event frame from the controller and enqueue as tagSCPReply with type=7.
     *
     * After readFrame strips the frame header, payload looks like:
     * [seq, 0x81, tran_type_lo, tran_type_hi, tran_code_lo, tran_code_hi,
     *  ser_num(4 LE), time(4 LE), source_type(2 LE), source_number(2 LE), arg data...]
     *
     * Minimum length: 2 (seq + 0x81) + 16 (tran_type through source_number) = 18 bytes
     */
    private fun handleTransaction(payload: ByteArray) {
        // Batch (collector) frame: payload[2] == 0x06 and payload[3] == 0x04
        if (payload.size > 10 && payload[2] == 0x06.toByte() && payload[3] == 0x04.toByte()) {
            // The batch test runs before the length check. A direct frame whose type bytes read
            // 0x06 then 0x04 (tran_type 0x0406 in little-endian) therefore always goes to the
            // batch parser.
            handleBatchTransaction(payload)
            return
        }

        // Below 18 bytes the fixed header cannot be read, and such frames are dropped without a
        // reply.
        if (payload.size < 18) {
            logger.debug("Received short transaction frame ({} bytes), ignoring", payload.size)
            return
        }
        // Relative reads start after the sequence and 0x81 bytes and follow the field order
        // documented above, all little-endian.
        val buf = ByteBuffer.wrap(payload, 2, payload.size - 2).order(ByteOrder.LITTLE_ENDIAN)
        // Masking keeps the 16-bit value unsigned for the when below. Bytes 0x05 0x00 give 5, and
        // 0xFF 0xFF give 65535 rather than -1.
        val tranType = buf.short.toInt() and 0xFFFF
        val tranCode = buf.short.toInt() and 0xFFFF
        val serNum = buf.int
        val time = buf.int
        val sourceType = buf.short.toInt() and 0xFFFF
        val sourceNumber = buf.short.toInt() and 0xFFFF

        logger.info("Received transaction: tran_type=0x{} tran_code={} ser_num={} time={} source={}/{}",
            String.format("%02X", tranType), tranCode, serNum, time, sourceType, sourceNumber)

        // tran_type and tran_code are stored back as shorts, so values above 32767 become negative
        // in the structure while the log shows the unsigned value.
        val tran = tagSCPReplyTransaction()
        tran.ser_num = serNum
        tran.time = time
        tran.source_type = sourceType.toShort()
        tran.source_number = sourceNumber.toShort()
        tran.tran_type = tranType.toShort()
        tran.tran_code = tranCode.toShort()

        // Populate typed arg union from remaining payload bytes (offset 18 in full payload)
        val argOffset = 18
        // Never negative, because shorter payloads returned above. Each field below is filled only
        // when argLen reaches the end of that field. Fields the payload does not reach keep
        // whatever value the new structure was created with.
        val argLen = payload.size - argOffset

        // Each case reads at fixed offsets from argOffset, and array copies are capped with
        // coerceAtMost, so surplus trailing bytes are ignored. Type numbers not listed fall to the
        // else branch.
        when (tranType) {
            1 -> { // TRAN_SYS: error_code (WORD)
                val sys = tagTypeSys()
                // A WORD needs 2 bytes. With argLen 1 the field is left unset rather than
                // half-read.
                if (argLen >= 2) sys.error_code = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(sys)
            }
            2 -> { // TRAN_SIO_COMM: comm_sts (WORD)
                val sioComm = tagTypeSioComm()
                if (argLen >= 2) sioComm.comm_sts = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(sioComm)
            }
            3 -> { // TRAN_CARD_BIN: bit_count (WORD) + bit_array (UCHAR[100])
                val cardBin = tagTypeCardBin()
                if (argLen >= 2) cardBin.bit_count = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                // The copy length is the remaining bytes capped at 100; for example argLen 10
                // copies the 8 bytes after the 2-byte count. The count field does not limit the
                // copy.
                if (argLen > 2) System.arraycopy(payload, argOffset + 2, cardBin.bit_array, 0, (argLen - 2).coerceAtMost(100))
                tran.arg = SCP_TRANS_TYPE(cardBin)
            }
            4 -> { // TRAN_CARD_BCD: digit_count (WORD) + bcd_array (UCHAR[100])
                val cardBcd = tagTypeCardBcd()
                if (argLen >= 2) cardBcd.digit_count = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 2) System.arraycopy(payload, argOffset + 2, cardBcd.bcd_array, 0, (argLen - 2).coerceAtMost(100))
                tran.arg = SCP_TRANS_TYPE(cardBcd)
            }
            5 -> { // TRAN_CARD_FULL
                val card = tagTypeCardFull()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                // Each threshold is the end offset of its field. facility_code covers arg bytes 2
                // to 5, so it needs argLen of at least 6.
                if (argLen >= 6) card.facility_code = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 10) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 6, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 12) card.issue_code = ByteBuffer.wrap(payload, argOffset + 10, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 14) card.floor_number = ByteBuffer.wrap(payload, argOffset + 12, 2).order(ByteOrder.LITTLE_ENDIAN).short
                // encoded_card starts after the 14 fixed bytes. argLen 20 copies 6 bytes, and
                // argLen 60 copies the cap of 32.
                if (argLen > 14) System.arraycopy(payload, argOffset + 14, card.encoded_card, 0, (argLen - 14).coerceAtMost(32))
                tran.arg = SCP_TRANS_TYPE(card)
            }
            6 -> { // TRAN_CARD_ID
                val cardId = tagTypeCardID()
                if (argLen >= 2) cardId.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) cardId.cardholder_id = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 8) cardId.floor_number = ByteBuffer.wrap(payload, argOffset + 6, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 10) cardId.card_type_flags = ByteBuffer.wrap(payload, argOffset + 8, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) cardId.elev_cab = ByteBuffer.wrap(payload, argOffset + 10, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(cardId)
            }
            7 -> { // TRAN_COS: status + old_sts (UCHAR)
                val cos = tagTypeCoS()
                // Single-byte fields are taken straight from the payload with no byte order.
                if (argLen >= 1) cos.status = payload[argOffset]
                if (argLen >= 2) cos.old_sts = payload[argOffset + 1]
                tran.arg = SCP_TRANS_TYPE(cos)
            }
            8 -> { // TRAN_REX: rex_number (WORD)
                val rex = tagTypeREX()
                if (argLen >= 2) rex.rex_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(rex)
            }
            9 -> { // TRAN_COS_DOOR: door_status, ap_status, ap_prior, door_prior (UCHAR)
                val door = tagTypeCoSDoor()
                if (argLen >= 1) door.door_status = payload[argOffset]
                if (argLen >= 2) door.ap_status = payload[argOffset + 1]
                if (argLen >= 3) door.ap_prior = payload[argOffset + 2]
                if (argLen >= 4) door.door_prior = payload[argOffset + 3]
                tran.arg = SCP_TRANS_TYPE(door)
            }
            11 -> { // TRAN_USER_CMND: nKeys (WORD) + keys (UCHAR[16])
                val userCmnd = tagTypeUserCmnd()
                if (argLen >= 2) userCmnd.nKeys = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 2) System.arraycopy(payload, argOffset + 2, userCmnd.keys, 0, (argLen - 2).coerceAtMost(16))
                tran.arg = SCP_TRANS_TYPE(userCmnd)
            }
            12 -> { // TRAN_ACTIVATE: activationCount (ULONG)
                val activate = tagTypeActivate()
                if (argLen >= 4) activate.activationCount = ByteBuffer.wrap(payload, argOffset, 4).order(ByteOrder.LITTLE_ENDIAN).int
                tran.arg = SCP_TRANS_TYPE(activate)
            }
            13 -> { // TRAN_ACR: ACR transaction fields
                val acr = tagTypeAcr()
                if (argLen >= 2) acr.actl_flags = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) acr.prior_flags = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) acr.prior_mode = ByteBuffer.wrap(payload, argOffset + 4, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 8) acr.actl_flags_e = ByteBuffer.wrap(payload, argOffset + 6, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 10) acr.prior_flags_e = ByteBuffer.wrap(payload, argOffset + 8, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 14) acr.auth_mod_flags = ByteBuffer.wrap(payload, argOffset + 10, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 18) acr.prior_auth_mod_flags = ByteBuffer.wrap(payload, argOffset + 14, 4).order(ByteOrder.LITTLE_ENDIAN).int
                tran.arg = SCP_TRANS_TYPE(acr)
            }
            14 -> { // TRAN_MPG: MPG transaction fields
                val mpg = tagTypeMPG()
                if (argLen >= 2) mpg.mask_count = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) mpg.nActiveMps = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 4) {
                    // Counts whole shorts after the 4 header bytes, capped at 20. For example
                    // argLen 9 gives (9 - 4) / 2 = 2 shorts, and the odd trailing byte is dropped.
                    val shortsToCopy = ((argLen - 4) / 2).coerceAtMost(20)
                    // The view is sized to exactly the shorts copied, so the loop never reads past
                    // the payload.
                    val shortBuf = ByteBuffer.wrap(payload, argOffset + 4, shortsToCopy * 2).order(ByteOrder.LITTLE_ENDIAN)
                    for (i in 0 until shortsToCopy) mpg.nMpList[i] = shortBuf.short
                }
                tran.arg = SCP_TRANS_TYPE(mpg)
            }
            15 -> { // TRAN_AREA: area transaction fields
                val area = tagTypeArea()
                if (argLen >= 2) area.status = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) area.occupancy = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 10) area.occ_spc = ByteBuffer.wrap(payload, argOffset + 6, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 12) area.prior_status = ByteBuffer.wrap(payload, argOffset + 10, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(area)
            }
            16 -> { // TRAN_ASSET: cAssetId (16 bytes) + cardholder tran type/code (2 x WORD) + cardholder_id (8 bytes double)
                val asset = tagTypeAsset()
                // The asset id takes up to the first 16 arg bytes, so an argLen below 16 fills
                // only part of it.
                if (argLen > 0) System.arraycopy(payload, argOffset, asset.cAssetId, 0, argLen.coerceAtMost(16))
                if (argLen >= 18) asset.cardholder_tran_type = ByteBuffer.wrap(payload, argOffset + 16, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 20) asset.cardholder_tran_code = ByteBuffer.wrap(payload, argOffset + 18, 2).order(ByteOrder.LITTLE_ENDIAN).short
                // Read as an 8-byte little-endian IEEE double, unlike the 64-bit integer read in
                // the I64 variant further down.
                if (argLen >= 28) asset.cardholder_id = ByteBuffer.wrap(payload, argOffset + 20, 8).order(ByteOrder.LITTLE_ENDIAN).double
                tran.arg = SCP_TRANS_TYPE(asset)
            }
            17 -> { // TRAN_BIO_1: card_number (double) + nScore (short) + nTemplateSize (short) + cBioTemplate (9 bytes)
                val bio = tagTypeBio1()
                if (argLen >= 8) bio.card_number = ByteBuffer.wrap(payload, argOffset, 8).order(ByteOrder.LITTLE_ENDIAN).double
                if (argLen >= 10) bio.nScore = ByteBuffer.wrap(payload, argOffset + 8, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) bio.nTemplateSize = ByteBuffer.wrap(payload, argOffset + 10, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 12) System.arraycopy(payload, argOffset + 12, bio.cBioTemplate, 0, (argLen - 12).coerceAtMost(9))
                tran.arg = SCP_TRANS_TYPE(bio)
            }
            18 -> { // TRAN_USER_CMND_X: nUserCmndId (short) + align0 (short) + nUserId (long) + nArgCount (short) + nArgs[4]
                val cmd = tagTypeUserCmndX()
                if (argLen >= 2) cmd.nUserCmndId = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) cmd.align0 = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) cmd.nUserId = ByteBuffer.wrap(payload, argOffset + 4, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 14) cmd.nArgCount = ByteBuffer.wrap(payload, argOffset + 12, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 14) {
                    // Counts whole 4-byte ints after the 14 fixed bytes, capped at 4. For example
                    // argLen 22 gives (22 - 14) / 4 = 2 values.
                    val intsToCopy = ((argLen - 14) / 4).coerceAtMost(4)
                    val intBuf = ByteBuffer.wrap(payload, argOffset + 14, intsToCopy * 4).order(ByteOrder.LITTLE_ENDIAN)
                    for (i in 0 until intsToCopy) cmd.nArgs[i] = intBuf.int
                }
                tran.arg = SCP_TRANS_TYPE(cmd)
            }
            19 -> { // TRAN_USE_LIMIT: use_count (short) + align (short) + cardholder_id (long)
                val ul = tagTypeUseLimit()
                if (argLen >= 2) ul.use_count = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) ul.align0 = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) ul.cardholder_id = ByteBuffer.wrap(payload, argOffset + 4, 8).order(ByteOrder.LITTLE_ENDIAN).long
                tran.arg = SCP_TRANS_TYPE(ul)
            }
            20 -> { // TRAN_WEB_ACTIVITY: iType + iCurUserId + iObjectUserId + szObjectUser[16]
                val web = tagTypeWebActivity()
                if (argLen >= 1) web.iType = payload[argOffset]
                if (argLen >= 2) web.iCurUserId = payload[argOffset + 1]
                if (argLen >= 3) web.iObjectUserId = payload[argOffset + 2]
                if (argLen > 3) System.arraycopy(payload, argOffset + 3, web.szObjectUser, 0, (argLen - 3).coerceAtMost(16))
                tran.arg = SCP_TRANS_TYPE(web)
            }
            21 -> { // TRAN_DBL_CARD_FULL
                val card = tagTypeDblCardFull()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) card.facility_code = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 14) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 6, 8).order(ByteOrder.LITTLE_ENDIAN).double
                if (argLen >= 16) card.issue_code = ByteBuffer.wrap(payload, argOffset + 14, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 18) card.floor_number = ByteBuffer.wrap(payload, argOffset + 16, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 18) System.arraycopy(payload, argOffset + 18, card.encoded_card, 0, (argLen - 18).coerceAtMost(32))
                tran.arg = SCP_TRANS_TYPE(card)
            }
            22 -> { // TRAN_DBL_CARD_ID
                val card = tagTypeDblCardID()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) card.align0 = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 4, 8).order(ByteOrder.LITTLE_ENDIAN).double
                if (argLen >= 14) card.floor_number = ByteBuffer.wrap(payload, argOffset + 12, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 16) card.card_type_flags = ByteBuffer.wrap(payload, argOffset + 14, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 18) card.elev_cab = ByteBuffer.wrap(payload, argOffset + 16, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(card)
            }
            23 -> { // TRAN_MPG_IPS: IPS fields
                val mpgIps = tagTypeMpgIps()
                if (argLen >= 2) mpgIps.nIpsStateCurrent = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) mpgIps.nIpsStatePrior = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) mpgIps.nIpsCosReason = ByteBuffer.wrap(payload, argOffset + 4, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(mpgIps)
            }
            24 -> { // TRAN_OPERATING_MODE: prev_oper
                val opMode = tagTypeOperatingMode()
                if (argLen >= 1) opMode.prev_oper = payload[argOffset]
                tran.arg = SCP_TRANS_TYPE(opMode)
            }
            25 -> { // TRAN_OAL: nReasonCode (UCHAR) + nData[4]
                val oal = tagTypeOAL()
                if (argLen >= 1) oal.nReasonCode = payload[argOffset]
                if (argLen > 1) System.arraycopy(payload, argOffset + 1, oal.nData, 0, (argLen - 1).coerceAtMost(4))
                tran.arg = SCP_TRANS_TYPE(oal)
            }
            26 -> { // TRAN_COS_ELEVATOR: prevFloorStatus + floorNumber (UCHAR)
                val cosElev = tagTypeCoSElevator()
                if (argLen >= 1) cosElev.prevFloorStatus = payload[argOffset]
                if (argLen >= 2) cosElev.floorNumber = payload[argOffset + 1]
                tran.arg = SCP_TRANS_TYPE(cosElev)
            }
            27 -> { // TRAN_FILE_DOWNLOAD_STATUS
                val dl = tagTypeFileDownloadStatus()
                if (argLen >= 1) dl.fileType = payload[argOffset]
                if (argLen > 1) System.arraycopy(payload, argOffset + 1, dl.fileName, 0, (argLen - 1).coerceAtMost(101))
                tran.arg = SCP_TRANS_TYPE(dl)
            }
            28 -> { // TRAN_BATCH_REPORT
                val batch = tagTypeBatchReport()
                if (argLen >= 2) batch.trigNum = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) batch.activationCount = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 7) batch.sourceType = payload[argOffset + 6]
                if (argLen >= 9) batch.sourceNumber = ByteBuffer.wrap(payload, argOffset + 7, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 10) batch.tranType = payload[argOffset + 9]
                if (argLen > 10) System.arraycopy(payload, argOffset + 10, batch.tranCodeMap, 0, (argLen - 10).coerceAtMost(16))
                tran.arg = SCP_TRANS_TYPE(batch)
            }
            29 -> { // TRAN_COS_ELEVATOR_ACCESS
                val elev = tagTypeCoSElevatorAccess()
                if (argLen >= 8) elev.cardholder_id = ByteBuffer.wrap(payload, argOffset, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen > 8) System.arraycopy(payload, argOffset + 8, elev.floors, 0, (argLen - 8).coerceAtMost(17))
                // floors spans arg bytes 8 to 24 (17 bytes), so nCardFormat sits at offset 25 and
                // needs argLen of at least 26.
                if (argLen >= 26) elev.nCardFormat = payload[argOffset + 25]
                tran.arg = SCP_TRANS_TYPE(elev)
            }
            32 -> { // TRAN_ASSET_I64
                val asset = tagTypeAssetI64()
                if (argLen > 0) System.arraycopy(payload, argOffset, asset.cAssetId, 0, argLen.coerceAtMost(16))
                if (argLen >= 18) asset.cardholder_tran_type = ByteBuffer.wrap(payload, argOffset + 16, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 20) asset.cardholder_tran_code = ByteBuffer.wrap(payload, argOffset + 18, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 28) asset.cardholder_id = ByteBuffer.wrap(payload, argOffset + 20, 8).order(ByteOrder.LITTLE_ENDIAN).long
                tran.arg = SCP_TRANS_TYPE(asset)
            }
            33 -> { // TRAN_BIO_1_I64
                val bio = tagTypeBio1I64()
                if (argLen >= 8) bio.card_number = ByteBuffer.wrap(payload, argOffset, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 10) bio.nScore = ByteBuffer.wrap(payload, argOffset + 8, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) bio.nTemplateSize = ByteBuffer.wrap(payload, argOffset + 10, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 12) System.arraycopy(payload, argOffset + 12, bio.cBioTemplate, 0, (argLen - 12).coerceAtMost(9))
                tran.arg = SCP_TRANS_TYPE(bio)
            }
            34 -> { // TRAN_BIO_EXT
                val bio = tagTypeBioExt()
                if (argLen >= 8) bio.card_number = ByteBuffer.wrap(payload, argOffset, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 10) bio.nQuality = ByteBuffer.wrap(payload, argOffset + 8, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) bio.nTemplateSize = ByteBuffer.wrap(payload, argOffset + 10, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 14) bio.nBioType = ByteBuffer.wrap(payload, argOffset + 12, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(bio)
            }
            37 -> { // TRAN_CARD_FULL_I64
                val card = tagTypeI64CardFull()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) card.facility_code = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 14) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 6, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 16) card.issue_code = ByteBuffer.wrap(payload, argOffset + 14, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 18) card.floor_number = ByteBuffer.wrap(payload, argOffset + 16, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 18) System.arraycopy(payload, argOffset + 18, card.encoded_card, 0, (argLen - 18).coerceAtMost(32))
                tran.arg = SCP_TRANS_TYPE(card)
            }
            38 -> { // TRAN_CARD_ID_I64
                val card = tagTypeI64CardID()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) card.align0 = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 4, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 14) card.floor_number = ByteBuffer.wrap(payload, argOffset + 12, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 16) card.card_type_flags = ByteBuffer.wrap(payload, argOffset + 14, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 18) card.elev_cab = ByteBuffer.wrap(payload, argOffset + 16, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(card)
            }
            53 -> { // TRAN_CARD_FULL_I64_IC32
                val card = tagTypeI64CardFullIc32()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) card.facility_code = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 14) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 6, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 18) card.issue_code = ByteBuffer.wrap(payload, argOffset + 14, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 20) card.floor_number = ByteBuffer.wrap(payload, argOffset + 18, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 20) System.arraycopy(payload, argOffset + 20, card.encoded_card, 0, (argLen - 20).coerceAtMost(32))
                tran.arg = SCP_TRANS_TYPE(card)
            }
            54 -> { // TRAN_CARD_ID_I64_AAM
                val card = tagTypeI64CardIDAAM()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) card.align0 = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 12) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 4, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 14) card.floor_number = ByteBuffer.wrap(payload, argOffset + 12, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 16) card.nAuthModType = ByteBuffer.wrap(payload, argOffset + 14, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 18) card.nAuthDataLen = ByteBuffer.wrap(payload, argOffset + 16, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 18) System.arraycopy(payload, argOffset + 18, card.nAuthData, 0, (argLen - 18).coerceAtMost(32))
                // nAuthData fills arg bytes 18 to 49, so card_type_flags follows at 50 and
                // elev_cab at 52.
                if (argLen >= 52) card.card_type_flags = ByteBuffer.wrap(payload, argOffset + 50, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 54) card.elev_cab = ByteBuffer.wrap(payload, argOffset + 52, 2).order(ByteOrder.LITTLE_ENDIAN).short
                tran.arg = SCP_TRANS_TYPE(card)
            }
            64 -> { // TRAN_ACR_EXT_FEATURE_STLS
                val ext = tagTypeAcrExtFeatureStls()
                if (argLen >= 2) ext.nExtFeatureType = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) ext.nHardwareType = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 4) System.arraycopy(payload, argOffset + 4, ext.nExtFeatureData, 0, (argLen - 4).coerceAtMost(16))
                // Feature data covers arg bytes 4 to 19. Status bytes are copied only when arg
                // byte 20 exists.
                if (argLen > 20) {
                    // nExtFeatureStatus starts at offset 20 relative to arg start
                    val statusStart = 20
                    System.arraycopy(payload, argOffset + statusStart, ext.nExtFeatureStatus, 0, (argLen - statusStart).coerceAtMost(32))
                }
                tran.arg = SCP_TRANS_TYPE(ext)
            }
            65 -> { // TRAN_ACR_EXT_FEATURE_COS
                val ext = tagTypeAcrExtFeatureCoS()
                if (argLen >= 2) ext.nExtFeatureType = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 4) ext.nHardwareType = ByteBuffer.wrap(payload, argOffset + 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) ext.nExtFeaturePoint = ByteBuffer.wrap(payload, argOffset + 4, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 7) ext.nStatus = payload[argOffset + 6]
                if (argLen >= 8) ext.nStatusPrior = payload[argOffset + 7]
                if (argLen > 8) System.arraycopy(payload, argOffset + 8, ext.nExtFeatureData, 0, (argLen - 8).coerceAtMost(16))
                // The same layout as the case above, shifted by the four bytes of point and
                // status: data covers arg bytes 8 to 23, and status starts at 24.
                if (argLen > 24) {
                    val statusStart = 24
                    System.arraycopy(payload, argOffset + statusStart, ext.nExtFeatureStatus, 0, (argLen - statusStart).coerceAtMost(32))
                }
                tran.arg = SCP_TRANS_TYPE(ext)
            }
            66 -> { // TRAN_HOST_CARD_FULL_PIN
                val card = tagTypeHostCardFullPin()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) card.facility_code = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 14) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 6, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 18) card.issue_code = ByteBuffer.wrap(payload, argOffset + 14, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 20) card.floor_number = ByteBuffer.wrap(payload, argOffset + 18, 2).order(ByteOrder.LITTLE_ENDIAN).short
                // pin occupies arg bytes 20 to 27, and encoded_card starts at 28.
                if (argLen > 20) System.arraycopy(payload, argOffset + 20, card.pin, 0, (argLen - 20).coerceAtMost(8))
                if (argLen > 28) System.arraycopy(payload, argOffset + 28, card.encoded_card, 0, (argLen - 28).coerceAtMost(32))
                tran.arg = SCP_TRANS_TYPE(card)
            }
            69 -> { // TRAN_CARD_FULL_I64_AAM
                val card = tagTypeI64CardFullAAM()
                if (argLen >= 2) card.format_number = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen >= 6) card.facility_code = ByteBuffer.wrap(payload, argOffset + 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 14) card.cardholder_id = ByteBuffer.wrap(payload, argOffset + 6, 8).order(ByteOrder.LITTLE_ENDIAN).long
                if (argLen >= 18) card.issue_code = ByteBuffer.wrap(payload, argOffset + 14, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (argLen >= 20) card.floor_number = ByteBuffer.wrap(payload, argOffset + 18, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 20) System.arraycopy(payload, argOffset + 20, card.encoded_card, 0, (argLen - 20).coerceAtMost(32))
                // AAM trailer
                if (argLen >= 54) card.nAuthModType = ByteBuffer.wrap(payload, argOffset + 52, 2).order(ByteOrder.LITTLE_ENDIAN).short
                // The trailer sits after a full 32-byte encoded_card (arg bytes 20 to 51), so it
                // is read only when the payload reaches past that block.
                if (argLen >= 56) card.nAuthDataLen = ByteBuffer.wrap(payload, argOffset + 54, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 56) System.arraycopy(payload, argOffset + 56, card.nAuthData, 0, (argLen - 56).coerceAtMost(32))
                tran.arg = SCP_TRANS_TYPE(card)
            }
            126 -> { // TRAN_ASCI: bfr[100]
                val asci = tagTypeAsci()
                // There is no prefix here: the whole argument area, capped at 100 bytes, goes into
                // the buffer. With argLen 0 nothing is copied.
                val len = argLen.coerceAtMost(100)
                System.arraycopy(payload, argOffset, asci.bfr, 0, len)
                tran.arg = SCP_TRANS_TYPE(asci)
            }
            127 -> { // TRAN_SIO_DIAG: length (WORD) + bfr[100] (UCHAR)
                val sioDiag = tagTypeSioDiag()
                if (argLen >= 2) sioDiag.length = ByteBuffer.wrap(payload, argOffset, 2).order(ByteOrder.LITTLE_ENDIAN).short
                if (argLen > 2) System.arraycopy(payload, argOffset + 2, sioDiag.bfr, 0, (argLen - 2).coerceAtMost(100))
                tran.arg = SCP_TRANS_TYPE(sioDiag)
            }
            else -> {
                // Unknown type: use an empty tagTypeSys arg
                val sys = tagTypeSys()
                // Unknown types still produce a reply, so the consumer sees every transaction;
                // only the union holds a blank tagTypeSys.
                tran.arg = SCP_TRANS_TYPE(sys)
                logger.debug("Unknown transaction type 0x{}, using default arg", String.format("%02X", tranType))
            }
        }

        // Wrap as tagSCPReply with type=7 (Transaction)
        val reply = tagSCPReply()
        // Every transaction, direct or expanded from a batch, becomes its own reply with this type
        // and connectedScpNumber.
        reply.type = 7
        reply.nSCPNumber = connectedScpNumber
        reply.u = SCP_REPLYTYPE(tran)
        // Written before queuing, like the other replies built here.
        reply.u.write()
        enqueueReply(reply)
    }

    /**
     * Parse a collector batch report frame and expand it into individual tagSCPReplyTransaction records.
     *
     * Collector wire format (payload after stripping the frame header):
     * Offset 0: seq byte
     * Offset 1: 0x81
     * Offset 2-3: 0x06, 0x04
     * Offset 4-5: batch_length (WORD)
     * Offset 6-9: starting ser_num (LONG)
     * Offset 10+: N records, each frame_length bytes
     *
     * Record layout (frame_length >= 10):
     * Offset 0-3: time (LONG)
     * Offset 4: source_type (UCHAR)
     * Offset 5: source_number (UCHAR)
     * Offset 6: reserved (UCHAR)
     * Offset 7: tran_type (UCHAR)
     * Offset 8: tran_code (UCHAR)
     * Offset 9: frame_length (UCHAR)
     * Offset 10+: extra data (frame_length - 10 bytes)
     *
     * Each record gets ser_num = starting ser_num + index, enqueued as individual tagSCPReply type=7.
     */
    private fun handleBatchTransaction(payload: ByteArray) {
        // The caller already requires more than 10 bytes, so this check matters only if the method
        // is reached some other way.
        if (payload.size < 10) {
            logger.debug("Batch frame too short ({} bytes), ignoring", payload.size)
            return
        }
        // payload[4:6] = batch_length, payload[6:10] = starting ser_num
        val headerBuf = ByteBuffer.wrap(payload, 4, 6).order(ByteOrder.LITTLE_ENDIAN)
        val batchLength = headerBuf.short.toInt() and 0xFFFF
        // Starting serial number; each record takes the next one in turn.
        var serNum = headerBuf.int
        // Records begin after the sequence byte, 0x81, the two marker bytes, batch_length and the
        // starting ser_num: 1 + 1 + 2 + 2 + 4 = 10.
        val recordsStart = 10

        var recordCount = 0
        val tranTypesSeen = mutableSetOf<Int>()
        var offset = recordsStart

        // Runs while a full 10-byte record header fits, driven by the payload size and each
        // record's own length byte. A trailing fragment shorter than 10 bytes is ignored without a
        // warning.
        while (offset + 10 <= payload.size) {
            // Each header gets its own little-endian view, so record offsets never depend on reads
            // from the previous record.
            val recordBuf = ByteBuffer.wrap(payload, offset, 10).order(ByteOrder.LITTLE_ENDIAN)
            val time = recordBuf.int
            val srcType = recordBuf.get().toInt() and 0xFF
            val srcNum = recordBuf.get().toInt() and 0xFF
            // All header fields here are single bytes widened to unsigned ints.
            recordBuf.get() // reserved field at offset+6, skip
            val tranType = recordBuf.get().toInt() and 0xFF
            val tranCode = recordBuf.get().toInt() and 0xFF
            val recordLength = recordBuf.get().toInt() and 0xFF

            // A length under 10 would not move offset past the header, and 0 would loop forever.
            // So iteration stops here and the remaining records are dropped. Records already
            // expanded stay queued.
            if (recordLength < 10) {
                logger.warn("Batch record {} has invalid length {} (< 10), stopping iteration", recordCount, recordLength)
                break
            }

            // Counts the extra bytes after the 10-byte header.
            val argLen = recordLength - 10
            // If a record claims more bytes than the payload holds, its extra data is dropped but
            // its header still becomes a transaction. The loop then ends, because offset moves
            // past the payload size.
            val argData = if (argLen > 0 && offset + recordLength <= payload.size) {
                payload.copyOfRange(offset + 10, offset + recordLength)
            } else {
                ByteArray(0)
            }

            // Build a single-transaction payload to reuse handleTransaction
            // Format: seq, 0x81, tran_type(WORD), tran_code(WORD), ser_num(LONG), time(LONG), source_type(WORD), source_number(WORD), arg...
            val simBuf = ByteBuffer.allocate(1 + 1 + 16 + argData.size).order(ByteOrder.LITTLE_ENDIAN)
            // Rebuilds the layout handleTransaction expects, 18 bytes plus extra data, reusing the
            // batch's sequence byte. tran_type is a single byte here, so the high byte written at
            // index 3 is 0. The rebuilt frame therefore never matches the batch test and never
            // recurses.
            simBuf.put(payload[0])
            simBuf.put(0x81.toByte())
            // The one-byte values widen to WORDs. For example source number 0xC8 becomes 200,
            // written as C8 00.
            simBuf.putShort(tranType.toShort())
            simBuf.putShort(tranCode.toShort())
            simBuf.putInt(serNum)
            simBuf.putInt(time)
            simBuf.putShort(srcType.toShort())
            simBuf.putShort(srcNum.toShort())
            simBuf.put(argData)
            // Each record is parsed and queued before the next is read, so replyQ keeps the batch
            // order.
            handleTransaction(simBuf.array())

            tranTypesSeen.add(tranType)
            // For example, a starting ser_num of 100 with three records gives 100, 101 and 102.
            serNum++
            recordCount++
            offset += recordLength
        }

        // serNum has already moved past the last record, so the logged range is start through
        // serNum - 1. With no records the range reads start to start - 1.
        logger.info("Processed batch transaction: {} records, ser_num range {}-{}, tran_types={}",
            recordCount, serNum - recordCount, serNum - 1,
            tranTypesSeen.joinToString(",") { String.format("0x%02X", it) })
    }

    // --- Outbound commands ---

    private fun nextSeq(): Int {
        // Returns the current value and advances it modulo 4, giving 0, 1, 2, 3, 0 and so on
        // across all outbound frames. The counter is not reset when a new controller connects.
        synchronized(outboundLock) {
            val seq = outboundSeq
            outboundSeq = (outboundSeq + 1) and 0x03
            return seq
        }
    }

    /**
     * Returns silently when no link is up, and logs and swallows write errors, so callers never
     * learn whether a frame went out.
     */
    private fun sendWireFrame(payload: ByteArray) {
        // Read once outside the lock, so the frame goes to the stream that was current at this
        // moment.
        val output = connectedOutput ?: return
        // Encoded before taking the lock, so only the write and flush are serialised.
        val frame = ScpTcpFrame.create(ScpTcpFrame.Direction.SRV_TO_CTRL, payload)
        // Write and flush stay together under the lock, so no other frame lands between them.
        synchronized(outboundLock) {
            try {
                output.write(frame.toCoreBytes())
                output.flush()
                logger.debug("Sent wire frame: {} bytes payload", payload.size)
            } catch (e: Exception) {
                if (!closed) logger.warn("Error sending wire frame: {}", e.message)
            }
        }
    }

    /**
     * Send ID request: frame payload [seq, 0x01, 0x02, 0x00, 0x00, 0x00].
     */
    private fun sendIdRequest() {
        // The sequence is taken even when no connection is up, so a dropped request still advances
        // the counter.
        val seq = nextSeq()
        // Only the sequence byte varies; the other five bytes are fixed.
        val payload = byteArrayOf(seq.toByte(), 0x01, 0x02, 0x00, 0x00, 0x00)
        logger.info("Sending ID request with seq={}", seq)
        sendWireFrame(payload)
    }

    /**
     * A poll is just the sequence byte. The controller's 1- or 2-byte replies are logged as poll
     * ACKs.
     */
    private fun sendPoll() {
        val seq = nextSeq()
        val payload = byteArrayOf(seq.toByte())
        sendWireFrame(payload)
    }

    /**
     * Start the poll thread that sends a one-byte poll every 5 seconds while connected.
     */
    private fun startPollThread() {
        // Each call starts a new thread, so each connection gets its own. Each one keeps running
        // until close rather than ending with its connection, and skips polls while no output is
        // published.
        pollThread = Thread({
            logger.info("Poll thread started")
            while (!closed) {
                try {
                    // Sleeps first, so the first poll goes out about 5 seconds after the
                    // connection, not at once.
                    Thread.sleep(5_000)
                    // Checked after the sleep, so no poll is tried after close or while
                    // disconnected. sendWireFrame checks for null again because the link can drop
                    // between the two reads.
                    if (!closed && connectedOutput != null) {
                        sendPoll()
                    }
                } catch (e: InterruptedException) {
                    // Nothing here interrupts this thread, so it normally ends on the closed check
                    // after its current sleep.
                    break
                } catch (e: Exception) {
                    if (!closed) {
                        logger.debug("Poll thread error: {}", e.message)
                    }
                }
            }
            logger.info("Poll thread stopped")
        }, "ScpTcpMplLibrary-poll")
        // Runs as a daemon thread, so a sleeping poll thread does not hold the JVM open.
        pollThread!!.isDaemon = true
        pollThread!!.start()
    }

    /**
     * Sets the flag first, so the threads woken by the socket closes below treat their exceptions
     * as shutdown and stay quiet. The reply queue is left as it is.
     */
    override fun close() {
        // A second call returns at once.
        if (closed) return
        closed = true
        logger.info("ScpTcpMplLibrary shutting down")
        // Closing the current connection ends its receiver's blocking read. Older, replaced
        // connections are not closed here.
        try { connectedSocket?.close() } catch (_: Exception) {}
        // Closing the server socket breaks accept with a SocketException, and the accept loop then
        // ends on its closed check.
        try { serverSocket?.close() } catch (_: Exception) {}
    }
}
