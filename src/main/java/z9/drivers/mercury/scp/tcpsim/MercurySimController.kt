package z9.drivers.mercury.scp.tcpsim

import io.javalin.http.Context
import org.apache.logging.log4j.LogManager
import java.io.File
import java.util.Base64

/**
 * Holds one [ScpTcpControllerSim] at a time and exposes lifecycle operations
 * (start/stop) plus a status snapshot for the HTTP control plane.
 *
 * Tolerant of repeated start/stop calls: each [start] closes any
 * previously-running sim first.
 */
class MercurySimController(
    private val defaultDaemonHost: String,
    private val defaultDaemonPort: Int,
    private val defaultIdReportPath: String?
) {

    private val logger = LogManager.getLogger(MercurySimController::class.java)

    @Volatile
    private var sim: ScpTcpControllerSim? = null

    @Volatile
    private var lastDaemonHost: String? = null

    @Volatile
    private var lastDaemonPort: Int? = null

    /**
     * Starts a sim and returns it. If a sim is already running it is closed first.
     *
     * ID Report precedence: request.idReportBase64 > request.idReportPath (a file inside the
     * folder the sim runs in) > the [defaultIdReportPath] passed at construction.
     */
    @Synchronized
    fun start(req: StartRequest): ScpTcpControllerSim {
        stop()

        val host = req.daemonHost ?: defaultDaemonHost
        val port = req.daemonPort ?: defaultDaemonPort

        val rawIdReport = req.idReportBase64?.let { Base64.getDecoder().decode(it) }
            ?: req.idReportPath?.let { loadIdReportFromFile(insideWorkingDir(it)) }
            ?: defaultIdReportPath?.let { loadIdReportFromFile(File(it)) }
            ?: throw IllegalArgumentException(
                "ID Report frame is required: pass idReportBase64 or idReportPath in body, " +
                    "or launch with --idReport <path>"
            )

        var idReport = rawIdReport
        // Optional database capacity patches.
        if (req.emptyDb == true) {
            idReport = ScpTcpControllerSim.patchIdReportEmptyDb(idReport)
        } else if (req.dbMax != null) {
            idReport = ScpTcpControllerSim.patchIdReportDbMax(
                idReport,
                maxLen = req.dbMax!!,
                activeLen = req.dbActive ?: 0
            )
        }
        if (req.ackSeq != null) {
            idReport = ScpTcpControllerSim.patchIdReportAckSeq(idReport, req.ackSeq!!.toByte())
        }
        if (req.macAddress != null) {
            idReport = ScpTcpControllerSim.patchIdReportMac(idReport, req.macAddress!!)
        }

        val newSim = ScpTcpControllerSim.reactive(
            daemonHost = host,
            daemonPort = port,
            idReportBytes = idReport,
            null,
            null
        )
        newSim.start()
        sim = newSim
        lastDaemonHost = host
        lastDaemonPort = port
        logger.info("Started Mercury controller sim, dialing {}:{}", host, port)
        return newSim
    }

    @Synchronized
    fun stop() {
        val s = sim ?: return
        try {
            s.close()
        } catch (e: Exception) {
            logger.warn("close failed: {}", e.message)
        }
        sim = null
    }

    fun statusSnapshot(): Map<String, Any?> {
        val s = sim
        return mapOf(
            "running" to (s != null),
            "daemonHost" to lastDaemonHost,
            "daemonPort" to lastDaemonPort
        )
    }

    fun requireSim(ctx: Context): ScpTcpControllerSim? {
        val s = sim
        if (s == null) {
            ctx.status(409).json(mapOf("error" to "sim is not running; POST /sim to start"))
            return null
        }
        return s
    }

    /** A path from a request is read only inside the folder the sim runs in. */
    private fun insideWorkingDir(path: String): File {
        val dir = File("").canonicalFile
        val file = File(path).canonicalFile
        require(file.toPath().startsWith(dir.toPath())) { "ID Report path must lie inside ${dir.path}" }
        return file
    }

    /**
     * Loads the ID Report bytes from a file. The file is first parsed as a
     * recorded conversation and the raw bytes of the first controller-to-server
     * message are returned. If no such message is found or the parse fails, the
     * file is assumed to already contain raw framed bytes and is returned as-is.
     */
    private fun loadIdReportFromFile(file: File): ByteArray {
        if (!file.exists()) {
            throw IllegalArgumentException("ID Report file not found: ${file.absolutePath}")
        }
        val raw = file.readBytes()
        try {
            val messages = ScpTcpConversationParser.parse(raw.inputStream())
            for (msg in messages) {
                if (msg.direction == ScpTcpFrame.Direction.CTRL_TO_SRV) return msg.rawBytes
            }
        } catch (e: Exception) {
            logger.debug("Conversation parse failed for {}, treating as raw bytes: {}", file, e.message)
        }
        return raw
    }
}
